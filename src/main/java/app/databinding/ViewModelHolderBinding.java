/*
 * Abstract binding with no view fields that only holds a rewards filter option model for
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.RewardsFilterOptionViewModel;

public abstract class ViewModelHolderBinding extends ViewDataBinding {
  /**
   * Null until a subclass stores a model.
   */
  @Bindable
  protected RewardsFilterOptionViewModel mViewModel;

  protected ViewModelHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
