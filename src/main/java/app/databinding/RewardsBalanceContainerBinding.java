/*
 * Wraps an included rewards_balance_loading layout inside a root LinearLayout and has no variables
 * of its own. Each executeBindings pass just clears its own dirty bit and runs the included
 * binding. hasPendingBindings, invalidateAll and setLifecycleOwner each also forward to the
 * included binding, so the two behave as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

public class RewardsBalanceContainerBinding extends PlainBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The view at slot 0 holds one include named rewards_balance_loading, whose binding goes
        // to slot 1 of the mapped array.
        sIncludes.setIncludes(0, new String[]{"rewards_balance_loading"}, new int[]{1}, new int[]{R.layout.rewards_balance_loading});
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @Nullable
    private final BaseLayoutBinding mRewardsBalanceBinding;
    private long mDirtyFlags = -1L;

    public RewardsBalanceContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }

        // The child's own dirty state decides what it rewrites; this binding has no views of its
        // own to update.
        executeBindingsOn(mRewardsBalanceBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the child also counts, so a caller waiting on this binding waits for the
        // child too.
        if (mRewardsBalanceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }

        // The child is invalidated before the rebind request so both refresh in the same pass.
        mRewardsBalanceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mRewardsBalanceBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, and every id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    private RewardsBalanceContainerBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mRewardsBalanceBinding = (app.databinding.BaseLayoutBinding) bindings[1];
        // The child is registered as contained before the constructor ends with invalidateAll,
        // which calls the child's invalidateAll.
        setContainedBinding(this.mRewardsBalanceBinding);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
