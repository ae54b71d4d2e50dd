/*
 * Data-binding base for the screen that lists all subcategories: it holds the RecyclerView and a
 * bindable AllSubCategoriesViewModel, whose setter the concrete binding supplies.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.screens.AllSubCategoriesViewModel;

public abstract class RewardsAllSubcategoriesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected AllSubCategoriesViewModel viewModel;

  /**
   * Returns the stored view model field, which is null while no view model has been stored in it.
   */
  @Nullable
  public AllSubCategoriesViewModel getViewModel() {
      return viewModel;
  }

  protected RewardsAllSubcategoriesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable AllSubCategoriesViewModel viewModel);
}
