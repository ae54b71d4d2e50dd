/*
 * Declares the binding for the transactions screen, with final fields for its three views and a
 * single factory that inflates it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendatia.R;
import com.fendatia.core.ui.contentstate.view.ContentStateView;

/**
 * Binding of R.layout.transactions_fragment: the transaction list inside its content state, under
 * pull to refresh. Declares no variables.
 */
public abstract class BaseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ContentStateView contentState;

  @NonNull
  public final RecyclerView transactionsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Subclasses pass the views found in the layout, and each field is assigned once here.
   */
  protected BaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentStateView contentState, RecyclerView transactionsList, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentState = contentState;
    this.transactionsList = transactionsList;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static BaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and is not attached, so the caller must add the root to
    // a hierarchy itself; unlike the other factories here, it passes a null binding component
    // rather than the default one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.transactions_fragment, null, false, null);
  }
}
