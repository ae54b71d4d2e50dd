package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.more.MoreViewModel;

/**
 * Has no view fields, only a bindable MoreViewModel, and there is no setter here.
 */
public abstract class SecondaryModelBinding extends ViewDataBinding {
  @Bindable
  protected MoreViewModel viewModel;

  protected SecondaryModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
