/*
 * Base binding of a More menu entry: it exposes the entry's Button and keeps the bound
 * MoreMenuItem in a bindable field that the subclass fills through its setter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.more.MoreMenuItem;

public abstract class MoreItemViewBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @Bindable
  protected MoreMenuItem viewModel;

  protected MoreItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
