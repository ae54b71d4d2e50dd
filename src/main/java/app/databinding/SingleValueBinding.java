/*
 * Abstract binding with no view fields of its own, only a bindable IconTitleText view model that
 * subclasses set and bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.region.IconTitleText;

public abstract class SingleValueBinding extends ViewDataBinding {
  @Bindable
  protected IconTitleText viewModel;

  protected SingleValueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
