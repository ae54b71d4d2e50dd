/*
 * Wraps a layout whose root is a SnapReceiptErrorView and passes that view to the base class as
 * the only mapped view. No variables or expressions are bound, so a binding pass only clears the
 * single dirty bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SnapReceiptErrorBinding extends ReceiptErrorBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public SnapReceiptErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 slot: the root view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SnapReceiptErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast requires the layout's root to be a SnapReceiptErrorView.
        super(bindingComponent, root, 0, (com.fendatia.modules.snap.receipt.SnapReceiptErrorView) bindings[0]
            );
        this.errorView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and ignores the value.
        return true;
    }

}
