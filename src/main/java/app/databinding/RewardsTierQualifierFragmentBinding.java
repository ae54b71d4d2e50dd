/*
 * Stores a TierQualifierScreen for its generated subclass and exposes it through getViewModel; the
 * abstract setter is where the subclass decides how the value is applied.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.TierQualifierScreen;

/**
 * Has no view fields; the layout only binds TierQualifierScreen through the view model setter.
 */
public abstract class RewardsTierQualifierFragmentBinding extends ViewDataBinding {
  @Bindable
  protected TierQualifierScreen viewModel;

  @Nullable
  public TierQualifierScreen getViewModel() {
      return viewModel;
  }

  protected RewardsTierQualifierFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TierQualifierScreen viewModel);
}
