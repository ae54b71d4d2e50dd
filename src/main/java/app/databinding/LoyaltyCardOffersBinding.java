/*
 * Concrete binding for an offers screen: a FrameLayout root with a content-state view and an
 * impressions RecyclerView, both found by view id. It can observe one field, local id 0, treated
 * as the partner offers view model; a whole-object change notification from it sets dirty bit 0x1.
 * executeBindings only resets the flags and writes no values, and setViewModel only stores the
 * reference.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import partner.offers.ui.PartnerOffersViewModel;

import com.fendatia.R;
import com.fendatia.BR;
import com.fendatia.core.ui.contentstate.view.ContentStateView;
import com.fendatia.core.ui.recyclerview.ImpressionsRecyclerView;

public class LoyaltyCardOffersBinding extends DigitalOffersFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * Every bit is set at creation, so a binding pass stays pending until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The content-state view goes to slot 1 and the offers list to slot 2. Slot 0 is the root
        // container.
        viewIdMap.put(R.id.content_loyaltyCard_contentState, 1);
        viewIdMap.put(R.id.list_loyaltyCard_offers, 2);
    }

    public LoyaltyCardOffersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private boolean onViewModelChanged(PartnerOffersViewModel innerViewModel,
                                            int syntheticFieldId) {
        switch (syntheticFieldId) {
            // Only BR._all, sent when every property changes, marks the binding dirty. Any other
            // property id returns false and schedules nothing.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private LoyaltyCardOffersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0. The parent takes the content state, the
        // root frame, then the list, matching slots 1, 0 and 2.
        super(bindingComponent, root, 1, (ContentStateView) bindings[1], (FrameLayout) bindings[0], (ImpressionsRecyclerView) bindings[2]
        );
        this.containerView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field, so its notifications go to onViewModelChanged.
            case 0 :
                return onViewModelChanged((PartnerOffersViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PartnerOffersViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PartnerOffersViewModel viewModel) {
        this.mViewModel = viewModel;
    }

}
