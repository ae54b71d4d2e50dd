/*
 * Abstract ViewDataBinding that exposes no child views and only stores a protected, bindable
 * AddressSuggestionItem field for subclasses to read.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import address.suggestion.AddressSuggestionItem;

public abstract class AccountBinding extends ViewDataBinding {
  @Bindable
  protected AddressSuggestionItem viewModel;

  protected AccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
