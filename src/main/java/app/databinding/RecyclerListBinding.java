/*
 * Abstract binding for a list layout that exposes its container and recycler view and holds a
 * SortOptionsScreen as the view model; concrete subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.screens.SortOptionsScreen;

public abstract class RecyclerListBinding extends ViewDataBinding {

  /**
   * Marked Bindable so property change notifications can name it; getViewModel returns whatever
   * was last stored here, which may be null.
   */
  @Bindable
  protected SortOptionsScreen mViewModel;

  @Nullable
  public SortOptionsScreen getViewModel() {
      return mViewModel;
  }

  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout listContainer, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable SortOptionsScreen viewModel);

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;
}
