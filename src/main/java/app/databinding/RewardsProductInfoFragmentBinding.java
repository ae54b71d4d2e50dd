/*
 * Base for the product info fragment binding: a subclass supplies the content state view through
 * the constructor and implements setViewModel, and getViewModel returns whatever mViewModel
 * currently holds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.ProductInfoViewModel;
import com.fendatia.core.ui.contentstate.view.ContentStateView;

/**
 * Holds one ContentStateView. setViewModel takes a nullable ProductInfoViewModel.
 */
public abstract class RewardsProductInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ContentStateView contentStateView;

  /**
   * Stays null until a subclass assigns it.
   */
  @Bindable
  protected ProductInfoViewModel mViewModel;

  @Nullable
  public ProductInfoViewModel getViewModel() {
      return mViewModel;
  }

  /**
   * The view is stored exactly as given; this constructor neither checks it nor clears tags.
   */
  protected RewardsProductInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentStateView contentStateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentStateView = contentStateView;
  }

  public abstract void setViewModel(@Nullable ProductInfoViewModel viewModel);
}
