/*
 * Supplies view references for an offer card layout and binds no data. sViewsWithIds maps ten view
 * ids to slots in the array that mapBindings fills, with the root frame in slot 0. The constructor
 * casts each slot to its view type for the base class. Its flag handling only tracks whether a
 * pass is pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendatia.R;

public class OfferCardBindingImpl extends SnapItemOfferBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here must match the indexes read in the constructor; for instance
        // R.id.barrier maps to slot 5, which becomes the first view argument.
        sViewsWithIds.put(R.id.cardContainer, 1);
        sViewsWithIds.put(R.id.iv_offer, 2);
        sViewsWithIds.put(R.id.tv_offer_title, 3);
        sViewsWithIds.put(R.id.tv_offer_subtitle, 4);
        sViewsWithIds.put(R.id.barrier, 5);
        sViewsWithIds.put(R.id.tv_offer_date, 6);
        sViewsWithIds.put(R.id.tv_offer_claimed_count, 7);
        sViewsWithIds.put(R.id.iv_snap_chevron, 8);
        sViewsWithIds.put(R.id.ivClaimed, 9);
        sViewsWithIds.put(R.id.tvClaimed, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public OfferCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OfferCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes its views in its own order, not slot order, so each argument
        // picks its slot by index. A wrong index gives a ClassCastException or the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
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
        // There are no variables, so nothing is stored, and every id is reported as handled.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // no variables to bind, only the dirty flag is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
