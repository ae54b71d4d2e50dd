/*
 * Binds a balance card layout to a nullable Boolean cash flag and a BalanceSummary view model.
 * Each setter stores its value, ORs in a dirty bit and requests a rebind: 0x1 for the flag, 0x2
 * for the view model, and 0x4 for a full invalidation. executeBindings then takes and clears those
 * bits and pushes into the views only the values whose inputs changed. The flag decides which of
 * two balance getters is read. Setters and the rebind pass share the dirty word, so every access
 * to it is synchronized.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fendatia.BR;

public class BalanceCardBinding extends CashBalanceBinding {

    /**
     * Both lookup tables are null, so mapBindings finds all six views by their binding tags
     * instead of by ids.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the word to 0x4.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.TextView balanceText;
    @NonNull
    private final android.widget.TextView tierText;
    @NonNull
    private final android.widget.LinearLayout tierContainer;

    public BalanceCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array; slots 3 and 4 go to the parent constructor and the
        // other four to this class's own fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private BalanceCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // Each tagged view has its tag cleared once it is held in a field.
        this.container.setTag(null);
        this.amountText.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[1];
        this.balanceText.setTag(null);
        this.tierText = (android.widget.TextView) bindings[2];
        this.tierText.setTag(null);
        this.tierContainer = (android.widget.LinearLayout) bindings[5];
        this.tierContainer.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first complete bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing replaces any pending bits with 0x4. Every mask in
            // executeBindings includes 0x4, so the next pass rebinds every view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown variable ids leave all state unchanged and make the method return false.
        if (BR.isCashBalance == variableId) {
            setIsCashBalance((java.lang.Boolean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((app.balance.binding.BalanceSummary) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsCashBalance(@Nullable java.lang.Boolean IsCashBalance) {
        // Only bit 0x1 is marked, so the next pass skips the view-model block guarded by 0x6 and
        // refreshes just the title and the balance string.
        this.mIsCashBalance = IsCashBalance;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isCashBalance);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable app.balance.binding.BalanceSummary ViewModel) {
        // Bit 0x2 falls inside both the 0x6 and 0x7 masks, so a new view model refreshes every
        // bound view.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent is given an observed-field count of 0, so no field notifications reach this
        // binding and it never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits in one locked step means setters that run during this pass
        // leave a fresh set for the next rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean isCashBalance = this.mIsCashBalance;
        app.balance.binding.BalanceSummary viewModel = this.mViewModel;
        boolean isCashBalanceValue = false;
        int viewModelTierColor = 0;
        boolean viewModelShowCachedBalance = false;
        java.lang.String amountTextAndroidStringBalanceLabelLastUpdatedFormatViewModelLastSeenTime = null;
        java.lang.String viewModelDreamBalance = null;
        int containerVisibility = 0;
        int balanceTitle = 0;
        java.lang.String viewModelCashBalance = null;
        java.lang.String viewModelLastSeenTime = null;
        java.lang.String balanceValue = null;
        int viewModelTierColorGradient = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null flag into false, so the dream balance is chosen when no flag
            // has been set.
            isCashBalanceValue = androidx.databinding.ViewDataBinding.safeUnbox(isCashBalance);
            if ((dirtyFlags & 0x7L) != 0) {
                // The branch adds 0x10 for cash or 0x8 for dream so that only one getter runs
                // below. For example, flags 0x2 with a TRUE flag become 0x12, and only
                // getCashBalance is read.
                if (isCashBalanceValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if (viewModel != null) {
                // The title depends on both inputs, so it is computed under the 0x7 mask; with a
                // null view model it stays 0.
                balanceTitle = viewModel.getBalanceTitle(isCashBalanceValue);
            }
            // Values that depend only on the view model are read when bit 0x2 or 0x4 is set. With
            // a null view model they keep their defaults: colour 0, gradient 0 and a GONE
            // container.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelTierColorGradient = viewModel.getTierColorGradient();
                    viewModelShowCachedBalance = viewModel.showCachedBalance();
                    viewModelLastSeenTime = viewModel.getLastSeenTime();
                    viewModelTierColor = viewModel.getTierColor(getRoot().getContext());
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelShowCachedBalance) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // The last-updated text is formatted even when the view model is null, in which
                // case the time argument is null.
                amountTextAndroidStringBalanceLabelLastUpdatedFormatViewModelLastSeenTime = amountText.getResources().getString(com.fendatia.R.string.balance_label_lastUpdated_format, viewModelLastSeenTime);
                // read viewModelShowCachedBalance ? android.view.View.VISIBLE : android.view.View.GONE
                containerVisibility = ((viewModelShowCachedBalance) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x8L) != 0 && viewModel != null) {
            viewModelDreamBalance = viewModel.getDreamBalance();
        }
        if ((dirtyFlags & 0x10L) != 0 && viewModel != null) {
            viewModelCashBalance = viewModel.getCashBalance();
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Chooses between the two strings fetched above; the one not chosen stays null. The
            // result goes to tierText, while balanceText gets the title resource.
            balanceValue = isCashBalanceValue ? viewModelCashBalance : viewModelDreamBalance;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // These four updates run only for a new view model or a full invalidation, the same
            // mask that computed their values.
            this.container.setVisibility(containerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountTextAndroidStringBalanceLabelLastUpdatedFormatViewModelLastSeenTime);
            this.tierText.setTextColor(viewModelTierColor);
            app.binding.adapters.ViewBindingAdapters.setBackgroundImageViewResource(this.tierContainer, viewModelTierColorGradient);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.balanceText.setText(balanceTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tierText, balanceValue);
        }
    }
}
