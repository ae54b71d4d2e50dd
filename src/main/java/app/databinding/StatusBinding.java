/*
 * Abstract binding with no exposed views that only stores a protected, bindable
 * BalancePreferenceViewModel field; no setter or getter is declared here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.more.BalancePreferenceViewModel;

public abstract class StatusBinding extends ViewDataBinding {
  @Bindable
  protected BalancePreferenceViewModel viewModel;

  protected StatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
