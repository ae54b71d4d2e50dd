/*
 * Hosts an included loading layout inside a LinearLayout root and binds no data of its own. Every
 * binding call (invalidation, the pending-work check, the lifecycle owner and execution) is passed
 * on to the included child binding, so the two act as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fendatia.R;

public class MoreBalancePreferenceCardLoadingBindingImpl extends MoreBalancePreferenceCardLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are two binding slots, matching the count of 2 given to mapBindings: index 0 is
        // the root LinearLayout and index 1 receives the included layout's binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"core_member_component_loading"},
            new int[] {1},
            new int[] {R.layout.core_member_component_loading});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // included layouts
    @Nullable
    private final LoadingGradientBinding mcontainedBinding1;
    // status bits
    private long mDirtyFlags = -1L;

    public MoreBalancePreferenceCardLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MoreBalancePreferenceCardLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mcontainedBinding1 = (LoadingGradientBinding) bindings[1];
        // Registering the child makes the framework treat it as part of this binding rather than
        // as a separate one.
        setContainedBinding(this.mcontainedBinding1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Marks the child dirty as well, so a full rebind here also refreshes the included layout.
        mcontainedBinding1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here even when this binding's own flags are
        // clear.
        if (mcontainedBinding1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so any id is ignored and true is returned regardless.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the child's lifecycle in step with this binding's.
        mcontainedBinding1.setLifecycleOwner(lifecycleOwner);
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
        // With nothing of its own to set, the pass only flushes the child binding synchronously.
        ViewDataBinding.executeBindingsOn(mcontainedBinding1);
    }
}
