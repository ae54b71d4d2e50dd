/*
 * Concrete binding that finds the five image views by id during construction and passes them to
 * the base constructor. It has no variables or observed fields, so invalidateAll only schedules a
 * rebind whose executeBindings does nothing.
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
 * Binding of R.layout.snap_offers_empty_state: its views are found by id; nothing is bound.
 */
public class EmptyStateBindingImpl extends EmptyStateBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, which is
     * why the ids start at 1 and mapBindings is asked for 6 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivCart, 1);
        sViewsWithIds.put(R.id.ivBox1, 2);
        sViewsWithIds.put(R.id.ivBox2, 3);
        sViewsWithIds.put(R.id.ivBox3, 4);
        sViewsWithIds.put(R.id.ivDino, 5);
    }

    public EmptyStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 6 slots, filled by matching
        // ids against sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private EmptyStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 are cast in the order the base constructor declares its views. For example,
        // R.id.ivBox2 goes to slot 3 and becomes the ivBox2 field. Renumbering the id map without
        // changing these casts would misplace views.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]);
        setRootTag(root);
        // Schedules the first rebind. hasPendingBindings still reports false, because this class
        // keeps no dirty state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    }
}
