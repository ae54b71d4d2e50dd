/*
 * Holds the header's single text view. mapBindings gets no id table, so the view is found by its
 * layout tag and placed in slot 1 of a two-slot array. With no variables and no observed fields,
 * every binding hook does nothing.
 */
package com.fendatia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.loyaltycard_offers_list_partner_offer_header: the "saved offers" line above
 * the partner rows, its text set by the adapter. No variables.
 */
public class LoyaltycardOffersListPartnerOfferHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    public LoyaltycardOffersListPartnerOfferHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size: slot 1 holds the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LoyaltycardOffersListPartnerOfferHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        textView = (TextView) bindings[1];
        // The tag that marked the view for mapBindings is cleared once the view has been found.
        textView.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, because the layout declares no variable to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
