/*
 * Abstract binding with no view fields; it only holds a bindable all-products header model for
 * subclasses to set and read.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.AllProductsHeader;

public abstract class SimpleViewModelBinding extends ViewDataBinding {
  @Bindable
  protected AllProductsHeader mViewModel;

  protected SimpleViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
