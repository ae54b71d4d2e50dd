/*
 * Shows the text from PendingOrdersText.getPendingOrderViewText in a layout whose root view is
 * itself the only bound TextView. setViewModel and invalidateAll set dirty bits and request a
 * rebind. executeBindings clears the bits under the lock and writes the text when either bit is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fendatia.BR;

public class PendingOrderBinding extends MyEvouchersPendingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mPendingOrderText;
    private long mDirtyFlags = -1L;

    public PendingOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps a single view; slot 0 is the root TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        java.lang.String viewModelGetPendingOrderViewText = null;
        app.screens.PendingOrdersText viewModel = mViewModel;

        // With a null view model the local stays null, so the text view is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelGetPendingOrderViewText = viewModel.getPendingOrderViewText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPendingOrderText, viewModelGetPendingOrderViewText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slot is registered, so changes inside the view model after it is set do
        // not refresh the text. Only setViewModel or invalidateAll do.
        return false;
    }

    /**
     * Does not call updateRegistration. It only stores the object, sets bit 0x1 and asks for a
     * rebind.
     */
    public void setViewModel(@Nullable app.screens.PendingOrdersText viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Returns false for any id other than BR.viewModel.
            setViewModel((app.screens.PendingOrdersText) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private PendingOrderBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches the absence of observed objects.
        super(bindingComponent, root, 0);
        this.mPendingOrderText = (android.widget.TextView) bindings[0];
        this.mPendingOrderText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
