/*
 * Binds a layout holding a toolbar and a RecyclerView under a ConstraintLayout root and has no
 * variables, so a binding pass only clears the dirty flags. The constructor finds the views
 * through mapBindings, hands them to SnapFaqFragmentBinding and marks everything dirty to schedule
 * a first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

public class FaqBinding extends SnapFaqFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts dirtyFlagsIncludes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers in the bindings array: 0 is the root, 1 the toolbar, 2 the faqItems
        // RecyclerView, which is why mapBindings is asked for 3 slots.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.faqItems, 2);
    }
    public FaqBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, dirtyFlagsIncludes, viewIds));
    }
    private FaqBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by index, so they must match viewIds above; the RecyclerView in slot 2
        // goes before the toolbar in slot 1 to fit the super constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // The parameter root, not the field of the same name, is tagged with this binding.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
