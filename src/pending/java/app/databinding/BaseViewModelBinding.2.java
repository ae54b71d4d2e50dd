package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.more.MorePresenter;

/**
 * Holds a bindable MorePresenter view model but declares no view fields and no setter at this
 * level.
 */
public abstract class BaseViewModelBinding extends ViewDataBinding {
  @Bindable
  protected MorePresenter viewModel;

  protected BaseViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
