/*
 * Binds one ProductItem to a tappable card: the header view shows the item's name and a tap on the
 * card calls the item's onItemClick. setVariable stores the item and schedules a pass, and
 * executeBindings then writes both views from whatever item is current at that moment.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.screens.ProductItem;
import com.fendatia.BR;

/**
 * Binding of R.layout.cash_rewards_partner_horizontal_item: a card (0, the root) with the item's
 * name in its header (1); a tap on the card opens the item.
 */
public class CardHeaderBindingImpl extends CardHeaderBinding {
    /**
     * A nonzero value means a pass is pending. The constructor's invalidateAll sets it to 1, so
     * the first pass runs even before any item is set.
     */
    private long mDirtyFlags = -1L;

    public CardHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private CardHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the header and slot 0 is the card root; both are found by their binding tags,
        // since no id table is passed.
        super(bindingComponent, root, 0, (CardHeaderView) bindings[1], (CardView) bindings[0]);
        card.setTag(null);
        header.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // Any other variable id returns false, so the caller knows this binding did not take it.
        if (variableId != BR.viewModel) {
            return false;
        }
        viewModel = (ProductItem) variable;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        final ProductItem item = viewModel;
        // The flag is not checked here, so every pass rewrites both views. A null item clears the
        // text and removes the listener, so the card stops opening anything.
        header.setText(item == null ? null : item.getName());
        card.setOnClickListener(item == null ? null : item::onItemClick);
    }
}
