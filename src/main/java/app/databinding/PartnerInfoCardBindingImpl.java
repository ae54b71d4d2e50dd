/*
 * Binds a PartnerInfoViewModel to a card: the text view gets the model's text, and the read-more
 * view is shown or hidden by the model's flag. The model is registered as observed field 0. Any
 * property change it reports marks the binding dirty and leads to another executeBindings pass,
 * which re-reads both values.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.screens.PartnerInfoViewModel;
import com.fendatia.BR;

/**
 * Binding of R.layout.partner_info_card_view: a partner info card's text and its "read more" link,
 * shown once the card cuts the text. Views: 0 card content (root), 1 text, 2 read more.
 */
public class PartnerInfoCardBindingImpl extends PartnerInfoCardBinding {
    /**
     * Starts true so that the first executeBindings pass runs, even though the constructor never
     * calls invalidateAll.
     */
    private boolean dirty = true;

    public PartnerInfoCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private PartnerInfoCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setViewModel(@Nullable PartnerInfoViewModel viewModel) {
        // Slot 0 matches the local field count of 1 passed to the superclass constructor.
        updateRegistration(0, viewModel);
        mViewModel = viewModel;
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
        setViewModel((PartnerInfoViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Which field changed is ignored, so any reported change rebinds both views. Returning
        // true lets the base class schedule that rebind.
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        PartnerInfoViewModel viewModel = mViewModel;
        // With no view model, the views keep whatever they last showed.
        if (viewModel == null) {
            return;
        }
        titleView.setText(viewModel.getText());
        // GONE rather than INVISIBLE, so a hidden read-more link takes no space in the card.
        subtitleView.setVisibility(viewModel.getShowReadMore() ? View.VISIBLE : View.GONE);
    }
}
