package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.DranotoOrderViewModel;

/**
 * Base of the e-voucher order row binding: the partner label and the bound order view model.
 */
public abstract class TitleLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView mLabel;

  @Bindable
  protected DranotoOrderViewModel mViewModel;

  protected TitleLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLabel = label;
  }
}
