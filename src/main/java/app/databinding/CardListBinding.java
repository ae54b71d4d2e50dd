/*
 * Holds a card with a title and a list, and two bindable variables: the sort screen view model and
 * a single sort option item. The getters return the stored fields; the setters are left to
 * concrete subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.screens.SortByViewModel;
import app.screens.SortOptionItem;

public abstract class CardListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView listView;

  @Bindable
  protected SortByViewModel mViewModel;

  @Bindable
  protected SortOptionItem mItemViewModel;

  protected CardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView titleView, RecyclerView listView) {
    // The views are stored as given in final fields; both variables start null.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleView = titleView;
    this.listView = listView;
  }

  @Nullable
  public SortByViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public SortOptionItem getItemViewModel() {
    return mItemViewModel;
  }

  public abstract void setViewModel(@Nullable SortByViewModel viewModel);

  public abstract void setItemViewModel(@Nullable SortOptionItem itemViewModel);
}
