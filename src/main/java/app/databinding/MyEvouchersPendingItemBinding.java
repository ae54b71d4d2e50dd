/*
 * Binding base with no exposed views that only holds a bindable pending orders text view model for
 * subclasses to read and set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.PendingOrdersText;

public abstract class MyEvouchersPendingItemBinding extends ViewDataBinding {
  @Bindable
  protected PendingOrdersText mViewModel;

  protected MyEvouchersPendingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
