/*
 * Base binding with no view fields. It holds only a protected bindable filter-option view model
 * for subclasses, and its constructor just forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.RewardsFilterOptionViewModel;

public abstract class ContentViewModelBinding extends ViewDataBinding {
  @Bindable
  protected RewardsFilterOptionViewModel mViewModel;

  protected ContentViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
