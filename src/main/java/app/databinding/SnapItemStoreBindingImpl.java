/*
 * Finds a single text view by id and passes it to the superclass, binding nothing afterwards;
 * every override is a constant or a no-op because there is no variable or observed field.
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
 * Binding of R.layout.snap_item_store: its views are found by id; nothing is bound.
 */
public class SnapItemStoreBindingImpl extends SnapItemStoreBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.storeText, 1);
    }

    public SnapItemStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One id in slot 1 and the root in slot 0 make 2 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SnapItemStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules a pass even though executeBindings writes nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False for any id, since no variable exists to set.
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
