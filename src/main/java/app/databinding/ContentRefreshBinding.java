/*
 * Abstract binding that holds a recycler, a content-state view and a swipe-refresh layout from one
 * inflated layout. Subclasses supply the three views through the protected constructor, which
 * passes the binding component, root and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendatia.core.ui.contentstate.view.ContentStateView;
import com.fendatia.core.ui.recyclerview.ImpressionsRecyclerView;

public abstract class ContentRefreshBinding extends ViewDataBinding {

    @NonNull
    public final ImpressionsRecyclerView impressionsRecycler;

    @NonNull
    public final ContentStateView contentStateView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The parameter order is content state, refresh layout, then recycler, which differs from the
     * field order above.
     */
    protected ContentRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount, ContentStateView contentStateView, SwipeRefreshLayout refreshLayout, ImpressionsRecyclerView impressionsRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentStateView = contentStateView;
        this.refreshLayout = refreshLayout;
        this.impressionsRecycler = impressionsRecycler;
    }

}
