/*
 * Abstract binding for a layout with a single LinearLayout container and an action-button model,
 * whose setter each subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.ActionButtonModel;

public abstract class LinearLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * Holds the model last stored by the subclass setter; null until then.
   */
  @Bindable
  protected ActionButtonModel mViewModel;

  protected LinearLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * Subclasses decide how the model reaches the views.
   */
  public abstract void setViewModel(@Nullable ActionButtonModel viewModel);
}
