package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendatia.R;
import com.fendatia.core.ui.recyclerview.AriMilesMainRecyclerView;

/**
 * Holds a swipe-refresh container and a recycler view with no bound variables, so there are no
 * values to bind.
 */
public class RewardsCashPartnersBinding extends SwipeRecyclerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler view has no expressions and is found by id into slot 1; the refresh
        // container is slot 0.
        sViewsWithIds.put(R.id.grid_rewards_cashPartners, 1);
    }

    private long pendingBits = -1L;

    public RewardsCashPartnersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RewardsCashPartnersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SwipeRefreshLayout) bindings[0]
                , (AriMilesMainRecyclerView) bindings[1]
        );
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only records that the initial pass is still pending.
            pendingBits = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingBits != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind. Clearing the bits is all that makes hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            pendingBits = 0;
        }
    }

}
