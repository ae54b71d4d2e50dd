/*
 * Binds a CardView holding one TextView and has no variables, so executeBindings only clears the
 * dirty flags. The constructor maps the two views, passes the TextView to SnapItemMenuBinding and
 * schedules a first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

public class NameCardBinding extends SnapItemMenuBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    // views
    @NonNull
    private final androidx.cardview.widget.CardView card;
    private long mDirtyFlags = -1L;

    static {
        // Slot 1 is the tvName TextView and slot 0 the root card, so mapBindings is asked for 2
        // slots.
        viewIds.put(R.id.tvName, 1);
    }
    public NameCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private NameCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.card = (androidx.cardview.widget.CardView) bindings[0];
        this.card.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1, so hasPendingBindings reports true until the scheduled pass runs
        // executeBindings and zeroes them.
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
            // Nothing is stored for any id; the class keeps no variables.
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
