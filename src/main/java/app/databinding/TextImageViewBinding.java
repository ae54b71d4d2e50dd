/*
 * Abstract binding for a row with a title, a thumbnail and a subtitle; it holds a
 * CashMilesBalanceViewModel that concrete subclasses bind through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.CashMilesBalanceViewModel;

public abstract class TextImageViewBinding extends ViewDataBinding {

  @Bindable
  protected CashMilesBalanceViewModel mViewModel;

  @Nullable
  public CashMilesBalanceViewModel getViewModel() {
      return mViewModel;
  }

  protected TextImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView thumbnail, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.thumbnail = thumbnail;
    this.subtitleText = subtitleText;
  }

  /**
   * Implemented by the concrete subclass; getViewModel only returns the mViewModel field, so it
   * reflects whatever that implementation stores there.
   */
  public abstract void setViewModel(@Nullable CashMilesBalanceViewModel viewModel);

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView subtitleText;
}
