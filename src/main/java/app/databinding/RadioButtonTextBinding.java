/*
 * Abstract binding that pairs a RadioButton with a TextView, with a SortOptionItem as its bindable
 * viewModel; the constructor only keeps the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.SortOptionItem;

public abstract class RadioButtonTextBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView textView;

  /**
   * Protected, so only subclasses assign it.
   */
  @Bindable
  protected SortOptionItem viewModel;

  protected RadioButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.textView = textView;
  }
}
