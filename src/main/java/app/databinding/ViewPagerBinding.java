/*
 * Abstract binding that exposes a card, a ContentStateView, a title, a RecyclerView and a
 * ViewPager, all final and fixed at construction. The ProductDetailsViewModel is its only mutable
 * state: the abstract setViewModel writes it and getViewModel reads it back.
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
import androidx.viewpager.widget.ViewPager;

import com.fendatia.core.ui.contentstate.view.ContentStateView;

import app.screens.ProductDetailsViewModel;

public abstract class ViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ContentStateView contentStateView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Null until a subclass assigns it, so getViewModel can return null before the first assignment.
   */
  @Bindable
  protected ProductDetailsViewModel viewModel;

  @Nullable
  public ProductDetailsViewModel getViewModel() {
      return viewModel;
  }

  protected ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ContentStateView contentStateView, TextView titleView,
      RecyclerView recyclerView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.contentStateView = contentStateView;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable ProductDetailsViewModel viewModel);
}
