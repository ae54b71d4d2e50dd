/*
 * Abstract binding with no view fields; it holds a MyOrdersFeedCard view model for its concrete
 * subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.MyOrdersFeedCard;

public abstract class RewardsMyOrdersViewBinding extends ViewDataBinding {
  @Bindable
  protected MyOrdersFeedCard mViewModel;

  protected RewardsMyOrdersViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
