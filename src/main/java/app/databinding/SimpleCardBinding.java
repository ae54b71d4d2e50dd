/*
 * Binds a card layout that has no variables and no observed fields. The constructor locates and
 * untags the root card, and a binding pass does nothing but clear the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleCardBinding extends BaseLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final CardView mboundView0;
    /**
     * The single bit 0x1 means a full rebind is pending. invalidateAll sets it, executeBindings
     * clears it, and hasPendingBindings only reports whether it is set.
     */
    private long mDirtyFlags = -1L;

    public SimpleCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SimpleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, and the only binding slot is the root card.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // mapBindings has already located the card by its tag, so clearing the tag frees it for
        // other code.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observed fields, no model change can request a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only clear the dirty flags
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
