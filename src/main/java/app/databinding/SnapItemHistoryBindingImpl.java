/*
 * Finds seven views by id, two cast only to View and five text views, passes them to the
 * superclass and then binds nothing. With no variable and no observed field, every override
 * returns a constant or does nothing.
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
 * Binding of R.layout.snap_item_history: its views are found by id; nothing is bound.
 */
public class SnapItemHistoryBindingImpl extends SnapItemHistoryBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topDivider, 1);
        sViewsWithIds.put(R.id.bottomDivider, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.valueText, 4);
        sViewsWithIds.put(R.id.labelText, 5);
        sViewsWithIds.put(R.id.tvOfferTitle, 6);
        sViewsWithIds.put(R.id.footerText, 7);
    }

    public SnapItemHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven ids in slots 1 to 7 plus the root in slot 0 give 8; adding a view means slot 8 and
        // a count of 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SnapItemHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are cast only to View, so any view type works for topDivider and
        // bottomDivider, while the text slots must hold TextView instances.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No pass ever has work, so this is false even right after invalidateAll.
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
