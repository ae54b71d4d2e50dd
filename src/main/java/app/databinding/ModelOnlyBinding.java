/*
 * Abstract binding with no view fields whose only state is a bindable TierTextWrapper model,
 * written through the abstract setViewModel and read back, possibly as null, through getViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding.mechanism.TierTextWrapper;

public abstract class ModelOnlyBinding extends ViewDataBinding {
  @Bindable
  protected TierTextWrapper viewModel;

  protected ModelOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TierTextWrapper viewModel);

  @Nullable
  public TierTextWrapper getViewModel() {
    return viewModel;
  }
}
