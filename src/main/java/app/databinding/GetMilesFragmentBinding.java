/*
 * Abstract binding for a layout with a content-state view, a SwipeRefreshLayout and an
 * ImpressionsRecyclerView, and no bound variables. The static inflate methods build it from
 * R.layout.get_miles_fragment; the one-argument form uses the default DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

public abstract class GetMilesFragmentBinding extends ViewDataBinding {

    protected GetMilesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fendatia.core.ui.contentstate.view.ContentStateView contentState
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh
        , com.fendatia.core.ui.recyclerview.ImpressionsRecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentState = contentState;
        this.refresh = refresh;
        this.list = list;
    }
    @NonNull
    public final com.fendatia.core.ui.contentstate.view.ContentStateView contentState;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;
    @NonNull
    public final com.fendatia.core.ui.recyclerview.ImpressionsRecyclerView list;
    @NonNull
    public static GetMilesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GetMilesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller must add getRoot() to a view
        // hierarchy itself; the cast assumes the layout's binding class extends this one.
        return (GetMilesFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.get_miles_fragment, null, false, component);
    }
}
