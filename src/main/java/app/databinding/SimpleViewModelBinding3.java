/*
 * Binding base with no exposed views that holds a bindable sub category item view model, which
 * subclasses can set and read.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.SubCategoryItem;

public abstract class SimpleViewModelBinding3 extends ViewDataBinding {
  @Bindable
  protected SubCategoryItem mViewModel;

  protected SimpleViewModelBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
