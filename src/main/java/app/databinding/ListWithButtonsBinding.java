/*
 * Abstract binding for a screen with a back button, a row of buttons, a title, an action button
 * and a RecyclerView list, tied to a rewards filter view model. Subclasses implement setViewModel.
 * getViewModel returns whatever was last stored in the protected field, or null before any set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.screens.RewardsFilterViewModel;

public abstract class ListWithButtonsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecyclerView itemList;

  @Bindable
  protected RewardsFilterViewModel mViewModel;

  @Nullable
  public RewardsFilterViewModel getViewModel() {
      return mViewModel;
  }

  /**
   * The five views are stored once as final fields, so callers reach them directly instead of
   * looking them up.
   */
  protected ListWithButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, LinearLayout buttonRow, TextView titleText, Button actionButton,
      RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.buttonRow = buttonRow;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.itemList = itemList;
  }

  public abstract void setViewModel(@Nullable RewardsFilterViewModel viewModel);
}
