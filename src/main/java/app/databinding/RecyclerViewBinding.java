/*
 * Abstract binding holding one RecyclerView and a bindable AllSubCategoriesViewModel. A subclass
 * supplies the list through the constructor and implements setViewModel to store the view model,
 * which stays null until then.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.screens.AllSubCategoriesViewModel;

public abstract class RecyclerViewBinding extends ViewDataBinding {
  @Bindable
  protected AllSubCategoriesViewModel viewModel;

  @NonNull
  public final RecyclerView list;

  protected RecyclerViewBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setViewModel(
      @Nullable AllSubCategoriesViewModel viewModel);
}
