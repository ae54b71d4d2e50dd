package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.more.MoreViewModel;

/**
 * Holds a bindable MoreViewModel view model but declares no view fields and no setter at this
 * level.
 */
public abstract class MoreOrderNewCardItemViewBinding extends ViewDataBinding {
  @Bindable
  protected MoreViewModel viewModel;

  protected MoreOrderNewCardItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
