/*
 * Builds from one included child binding plus eight views found by id, and keeps the child in
 * step: it is attached as contained, invalidateAll invalidates it too, and each pass of
 * executeBindings runs its pending bindings. This binding itself binds no values, accepts no
 * variable and observes no field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

/**
 * Binding of R.layout.snap_offers_fragment: its views are found by id; nothing is bound.
 */
public class SnapOffersBindingImpl extends SnapOffersBinding {
    /**
     * Sized 10, the same slot count later given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    static {
        // The root, slot 0, holds one include tagged snap_offers_empty_state; its binding, not its
        // view, goes in slot 1 and is built from R.layout.snap_offers_empty_state.
        sIncludes.setIncludes(0, new String[]{"snap_offers_empty_state"}, new int[]{1}, new int[]{R.layout.snap_offers_empty_state});
    }
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.overlayView, 2);
        sViewsWithIds.put(R.id.retryButton, 3);
        sViewsWithIds.put(R.id.contentStateView, 4);
        sViewsWithIds.put(R.id.listView, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.errorView, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
    }

    public SnapOffersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Root, include and eight ids make 10: slots 0, 1 and 2 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SnapOffersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (android.widget.Button) bindings[3]
                , (com.fendatia.core.ui.contentstate.view.ContentStateView) bindings[4]
                , (EmptyStateBinding) bindings[1]
                , (com.fendatia.core.ui.recyclerview.ImpressionsRecyclerView) bindings[5]
                , (android.widget.ProgressBar) bindings[6]
                , (com.fendatia.modules.snap.receipt.SnapReceiptErrorView) bindings[7]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
                , (androidx.appcompat.widget.Toolbar) bindings[9]);
        // Registers the included binding as contained in this one, so rebind requests from it go
        // through this binding.
        setContainedBinding(this.emptyContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        emptyContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs the included binding's pass here, since this binding has none of its own.
        executeBindingsOn(emptyContainer);
    }
}
