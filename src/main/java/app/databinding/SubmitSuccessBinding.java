/*
 * Binds a layout with a title, a miles line, a subtitle, a RecyclerView and two buttons under a
 * ConstraintLayout root, and has no variables. The constructor maps the seven views, passes six to
 * SnapResultFragmentBinding, keeps the root itself and schedules a first pass, which only clears
 * the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

public class SubmitSuccessBinding extends SnapResultFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 6 come from these ids and slot 0 is the root, which is why mapBindings is
        // asked for 7 slots.
        viewIds.put(R.id.tvTitle, 1);
        viewIds.put(R.id.tvMiles, 2);
        viewIds.put(R.id.tvSubtitle, 3);
        viewIds.put(R.id.listItems, 4);
        viewIds.put(R.id.btnSubmitAnother, 5);
        viewIds.put(R.id.btnViewOffers, 6);
    }
    public SubmitSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private SubmitSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the super constructor's order: buttons 5 and 6, list 4, then TextViews
        // 2, 3 and 1. Buttons and TextViews share types, so a wrong index still compiles but wires
        // the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Tags the root passed in, not the ConstraintLayout field of the same name, with this
        // binding.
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
