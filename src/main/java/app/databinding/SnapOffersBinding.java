/*
 * Binds the snap_offers_fragment layout: an impressions recycler view inside a swipe refresh
 * layout, a content state view, an included empty state binding, an error view, a progress bar, a
 * retry button, an overlay view and a toolbar. The static inflate methods build it from an
 * inflater using the default or a given component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendatia.R;
import com.fendatia.core.ui.contentstate.view.ContentStateView;
import com.fendatia.core.ui.recyclerview.ImpressionsRecyclerView;
import com.fendatia.modules.snap.receipt.SnapReceiptErrorView;

public abstract class SnapOffersBinding extends ViewDataBinding {
  @NonNull
  public final View overlayView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ContentStateView contentStateView;

  /**
   * emptyContainer is a binding object, not a View. Its views and variables are reached through it.
   */
  @NonNull
  public final EmptyStateBinding emptyContainer;

  @NonNull
  public final ImpressionsRecyclerView listView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SnapReceiptErrorView errorView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  protected SnapOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView, Button retryButton, ContentStateView contentStateView,
      EmptyStateBinding emptyContainer, ImpressionsRecyclerView listView, ProgressBar progressBar,
      SnapReceiptErrorView errorView, SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
    // All nine members are stored once in final fields; none can be replaced after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.retryButton = retryButton;
    this.contentStateView = contentStateView;
    this.emptyContainer = emptyContainer;
    this.listView = listView;
    this.progressBar = progressBar;
    this.errorView = errorView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SnapOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component that DataBindingUtil holds as default, which is null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SnapOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attaching, so the returned root is detached and the caller
    // must add it to a view hierarchy.
    return ViewDataBinding.<SnapOffersBinding>inflateInternal(inflater, R.layout.snap_offers_fragment, null, false, component);
  }
}
