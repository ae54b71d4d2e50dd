/*
 * Binds a PartnerOffersViewModel to the empty-result button: its text comes from the model and
 * clicks are routed to the model's clear-filter handler. A single boolean stands in for dirty
 * flags; setting the model or calling invalidateAll raises it and schedules a pass, and
 * executeBindings lowers it before reading the model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import app.screens.PartnerOffersViewModel;
import com.fendatia.BR;

/**
 * Binding of R.layout.partner_details_filter_result_empty_view: shown when a partner's filtered
 * offers come back empty; its button clears the filters. Views: 0 scroll view (root), 1 button.
 */
public class ScrollButtonBindingImpl extends ScrollButtonBinding {
    /**
     * Starts true so a pass is pending from the start; the constructor does not call invalidateAll
     * itself, so no rebind is requested until a model is set or invalidateAll is called.
     */
    private boolean dirty = true;

    public ScrollButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ScrollButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (NestedScrollView) bindings[0]);
        actionButton.setTag(null);
        scrollView.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setViewModel(@Nullable PartnerOffersViewModel viewModel) {
        this.viewModel = viewModel;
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
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((PartnerOffersViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        PartnerOffersViewModel model = viewModel;
        // With no model, the button keeps its last text and listener.
        if (model == null) {
            return;
        }
        actionButton.setText(model.getClearFilterButtonText());
        // The method reference captures this model, so clicks keep going to it until a later pass
        // binds a newer one.
        actionButton.setOnClickListener(model::clearFilterButtonClick);
    }
}
