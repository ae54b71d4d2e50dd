/*
 * Finds the home screen's pull-to-refresh layout and feed list by their ids and takes the
 * content-state root by its binding tag. It has no variables, so invalidateAll schedules nothing,
 * hasPendingBindings is always false and executeBindings is empty; the views are used directly
 * through the base class fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendatia.R;
import com.fendatia.core.ui.contentstate.view.ContentStateView;
import com.fendatia.core.ui.recyclerview.ImpressionsRecyclerView;

/**
 * Binding of R.layout.home_fragment: the home feed list in its pull-to-refresh and content-state
 * views, found by id. No variables.
 */
public class ContentRefreshBindingImpl extends ContentRefreshBinding {
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The refresh layout takes slot 1 and the list takes slot 2; slot 0, the root, is not in
        // this table.
        viewsWithIds.put(R.id.home_refresh, 1);
        viewsWithIds.put(R.id.home_list, 2);
    }

    public ContentRefreshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private ContentRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the ContentStateView root, which wraps the refresh layout and the list.
        super(bindingComponent, root, 0, (ContentStateView) bindings[0], (SwipeRefreshLayout) bindings[1],
                (ImpressionsRecyclerView) bindings[2]);
        // Only the root had a binding tag to clear, because the other two views were found by
        // their ids.
        contentStateView.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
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
    }
}
