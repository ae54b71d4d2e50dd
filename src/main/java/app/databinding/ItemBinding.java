/*
 * Abstract binding with no exposed views and no setter that only holds a protected, bindable
 * SortOptionScreen field for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.SortOptionScreen;

public abstract class ItemBinding extends ViewDataBinding {
  @Bindable
  protected SortOptionScreen viewModel;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
