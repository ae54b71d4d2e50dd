/*
 * Looks up three views by id once, casts each to the type the superclass constructor expects, and
 * binds nothing after that. No variable is accepted and no field is observed, so each override is
 * a constant or a no-op.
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
 * Binding of R.layout.snap_how_to_fragment: its views are found by id; nothing is bound.
 */
public class SnapHowToBindingImpl extends SnapHowToBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.closeImage, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public SnapHowToBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three ids take slots 1 to 3 and slot 0 is the root, so mapBindings is asked for 4 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SnapHowToBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since there is never anything to write to the views.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every id, so setting any variable here reports it as unknown.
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
