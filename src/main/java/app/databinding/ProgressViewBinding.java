/*
 * Base binding with no view fields that only holds a bindable ProductTagDisplay as its viewModel
 * variable, assignable only by subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.ProductTagDisplay;

public abstract class ProgressViewBinding extends ViewDataBinding {
  @Bindable
  protected ProductTagDisplay viewModel;

  protected ProgressViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
