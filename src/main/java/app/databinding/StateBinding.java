/*
 * Abstract binding with no views of its own that carries two bindable variables, a Boolean
 * enabledFlag and a BalanceSummary item view model, for subclasses to set and bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.balance.binding.BalanceSummary;

public abstract class StateBinding extends ViewDataBinding {
  @Bindable
  protected Boolean enabledFlag;

  @Bindable
  protected BalanceSummary itemViewModel;

  protected StateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
