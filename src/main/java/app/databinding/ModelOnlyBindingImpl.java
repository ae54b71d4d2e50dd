/*
 * Binds one offer tier to a TierTextWrapper, showing its qualifier and award long texts.
 * setViewModel sets bit 0x1, and invalidateAll sets bit 0x2. Either bit keeps the binding pending
 * until executeBindings clears them all and writes both texts. The wrapper is not observed, so the
 * texts change only when a new wrapper is set or the binding is invalidated.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.mechanism.TierTextWrapper;
import com.fendatia.BR;

/**
 * Binding of R.layout.offer_details_redemption: one tier of an offer, what to buy and what it earns.
 */
public class ModelOnlyBindingImpl extends ModelOnlyBinding {
    private final TextView qualifier;
    private final TextView award;
    /**
     * Two bits are used: 0x1 for a new view model and 0x2 for full invalidation. -1 marks both
     * dirty at start.
     */
    private long mDirtyFlags = -1L;

    public ModelOnlyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: the root, the qualifier at 1 and the award at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ModelOnlyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        qualifier = (TextView) bindings[1];
        qualifier.setTag(null);
        award = (TextView) bindings[2];
        award.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the invalidate bit, which any nonzero check treats as
            // pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((TierTextWrapper) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TierTextWrapper viewModel) {
        // ORs in 0x1, so a pending 0x2 is kept, for example 0x2 becomes 0x3.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears every bit before reading the model, so a later change schedules a new pass.
            mDirtyFlags = 0;
        }
        final TierTextWrapper viewModel = this.viewModel;
        // With no model both texts are set to null, which TextView shows as empty. Clearing the
        // model therefore blanks the tier.
        qualifier.setText(viewModel != null ? viewModel.getQualifierLongText() : null);
        award.setText(viewModel != null ? viewModel.getAwardLongText() : null);
    }
}
