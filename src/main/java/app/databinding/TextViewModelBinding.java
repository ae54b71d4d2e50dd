/*
 * Holds one text view and a bindable info section view model whose setter each subclass provides.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.InfoSectionViewModel;

public abstract class TextViewModelBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  protected InfoSectionViewModel mViewModel;

  protected TextViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    // The text view is kept in a final field; the model field starts null.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable InfoSectionViewModel viewModel);
}
