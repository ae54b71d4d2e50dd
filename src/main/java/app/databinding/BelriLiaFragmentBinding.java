/*
 * Abstract binding for a screen with a toolbar, a swipe-to-refresh list, a progress bar, a content
 * state view and an action button. Each view is a final field that the subclass constructor sets
 * once. The static inflate methods build the binding from the snap_history_fragment layout through
 * the data binding library, which picks the concrete subclass for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendatia.R;
import com.fendatia.core.ui.contentstate.view.ContentStateView;

public abstract class BelriLiaFragmentBinding extends ViewDataBinding {

  /**
   * Only the concrete binding subclass calls this, passing views it has already found in the
   * inflated layout; this base class stores them as given.
   */
  protected BelriLiaFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ContentStateView contentState, RecyclerView recyclerView,
      ProgressBar progressBar, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentState = contentState;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ContentStateView contentState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Passes the app's default binding component, so callers never have to supply one.
   */
  @NonNull
  public static BelriLiaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root and attachToRoot false, the view is inflated detached, and the caller adds
   * the returned binding's root itself.
   */
  @NonNull
  @Deprecated
  public static BelriLiaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BelriLiaFragmentBinding>inflateInternal(inflater, R.layout.snap_history_fragment, root, attachToRoot, component);
  }
}
