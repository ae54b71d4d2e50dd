/*
 * Declares a label and two check boxes plus a bindable sort filter view model, whose setter each
 * concrete subclass must provide.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.SortFilterViewModel;

public abstract class CheckBoxPairBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final CheckBox secondCheckBox;

  @Bindable
  protected SortFilterViewModel mViewModel;

  protected CheckBoxPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox firstCheckBox, TextView labelView, CheckBox secondCheckBox) {
    // Each view reference is stored once and stays fixed for the binding's life; the model field
    // starts null.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCheckBox = firstCheckBox;
    this.labelView = labelView;
    this.secondCheckBox = secondCheckBox;
  }

  public abstract void setViewModel(@Nullable SortFilterViewModel viewModel);
}
