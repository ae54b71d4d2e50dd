/*
 * Concrete binding that finds the refresh layout and list by id, takes the root as the content
 * state view, and passes all three positionally to the base. Every override is empty, so data
 * binding never updates these views; the screen drives them directly.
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
 * Binding of R.layout.get_miles_fragment, the offers tab's native screen: the content state view
 * (the root), its pull-to-refresh and the list. Nothing is bound.
 */
public class GetMilesFragmentBindingImpl extends GetMilesFragmentBinding {
    /**
     * The refresh layout and list take slots 1 and 2, and slot 0 is the root. This is why
     * mapBindings is asked for 3 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_get_miles_refreshLayout, 1);
        sViewsWithIds.put(R.id.content_get_miles_list, 2);
    }

    public GetMilesFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private GetMilesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root cast to ContentStateView, so a layout with any other root type throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (ContentStateView) bindings[0], (SwipeRefreshLayout) bindings[1],
                (ImpressionsRecyclerView) bindings[2]);
        // The root's binding tag is cleared before setRootTag stores this binding on it.
        contentState.setTag(null);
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
