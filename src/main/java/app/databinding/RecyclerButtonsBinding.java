/*
 * Abstract binding for a screen with a primary button, a secondary button and a recycler view,
 * with an offers filter model that each subclass sets.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fendatia.core.ui.recyclerview.AriMilesMainRecyclerView;
import app.screens.OffersFilterViewModel;

public abstract class RecyclerButtonsBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final AriMilesMainRecyclerView recyclerView;

  /**
   * Stored by the subclass setter and returned by getViewModel; null until set.
   */
  @Bindable
  protected OffersFilterViewModel mViewModel;

  protected RecyclerButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, AriMilesMainRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.recyclerView = recyclerView;
  }

  @Nullable
  public OffersFilterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Subclasses decide how the filter model reaches the buttons and list.
   */
  public abstract void setViewModel(@Nullable OffersFilterViewModel viewModel);
}
