/*
 * Gives concrete checkout bindings a shared shape: a title TextView passed in through the
 * constructor and fixed after that, and a bindable checkout view model slot that each subclass
 * fills by implementing setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.DranoToCheckoutViewModel;

/**
 * Base of the e-voucher checkout binding: the partner title and the bound checkout view model.
 */
public abstract class TitleBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @Bindable
  protected DranoToCheckoutViewModel viewModel;

  /**
   * The title view comes last, after the three values the base ViewDataBinding takes.
   */
  protected TitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable DranoToCheckoutViewModel viewModel);
}
