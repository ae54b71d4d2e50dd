/*
 * Finds the claim-share screen's views by their ids and exposes them to the base class, which
 * holds them as fields. It has no variables and observes nothing, so executeBindings does no work,
 * hasPendingBindings always reports false and setVariable rejects every id; callers fill and wire
 * the views themselves.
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
 * Binding of R.layout.snap_claim_share_details_fragment: its views are found by id; nothing is bound.
 */
public class ClaimShareDetailsFragmentBindingImpl extends ClaimShareDetailsFragmentBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the ids
     * fill slots 1 to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.submitButton, 1);
        sViewsWithIds.put(R.id.shareInput, 2);
        sViewsWithIds.put(R.id.labelOne, 3);
        sViewsWithIds.put(R.id.labelTwo, 4);
        sViewsWithIds.put(R.id.inputLayout, 5);
        sViewsWithIds.put(R.id.detailTitle, 6);
        sViewsWithIds.put(R.id.detailValue, 7);
        sViewsWithIds.put(R.id.detailNote, 8);
        sViewsWithIds.put(R.id.footerText, 9);
    }

    public ClaimShareDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The ten slots are the root plus the nine views in the id table; mapBindings fills them
        // by walking the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ClaimShareDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers in the id table, so an id that is moved to another
        // slot must be moved here in the same way.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (com.fendatia.core.ui.view.CoreEditText) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A pass is still scheduled even though executeBindings does nothing.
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
