/*
 * Abstract binding holding one TextView and a bindable PartnersViewModel, with no setter declared
 * for the model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.PartnersViewModel;

public abstract class TitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  protected PartnersViewModel model;

  protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
