/*
 * Binding whose only input is the isFinancialPartner flag held in its base class. Setting the flag
 * marks the binding dirty and requests a rebind, and executeBindings then shows or hides
 * messageText. The dirty field ties invalidateAll, hasPendingBindings and executeBindings
 * together.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of R.layout.partner_details_title_divider_row: the header row over a partner's offers.
 * Views: 0 row (root), 1 message, shown only for a financial partner.
 */
public class FinancialPartnerBindingImpl extends FinancialPartnerBinding {
    /**
     * Starts true, so the first executeBindings applies whatever the flag holds at that time.
     */
    private boolean dirty = true;

    public FinancialPartnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FinancialPartnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With no id map, mapBindings collects only the tagged views: slot 0 is the root row and
        // slot 1 the message text.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // The tags mapBindings matched on are cleared once the views are found.
        messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsFinancialPartner(boolean isFinancialPartner) {
        this.isFinancialPartner = isFinancialPartner;
        // A single dirty flag is enough here because there is only one bound value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // Example: true gives VISIBLE and false gives GONE, so the message takes no space in the
        // row when hidden.
        messageText.setVisibility(isFinancialPartner ? View.VISIBLE : View.GONE);
    }
}
