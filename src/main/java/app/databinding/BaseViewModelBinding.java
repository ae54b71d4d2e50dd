/*
 * Holds a bindable province item view model for a layout binding and exposes it read-only through
 * a getter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.onboarding2.ProvinceItemViewModel;

public abstract class BaseViewModelBinding extends ViewDataBinding {
  @Bindable
  protected ProvinceItemViewModel mViewModel;

  protected BaseViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

    /**
     * Returns whatever was last stored in mViewModel, or null before any view model is set.
     */
    @Nullable
    public ProvinceItemViewModel getViewModel() {
        return mViewModel;
    }
}
