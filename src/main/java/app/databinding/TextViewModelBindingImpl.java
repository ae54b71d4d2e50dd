/*
 * Shows a title and content text plus a visibility for the whole section, read from an observed
 * InfoSectionViewModel, tracking pending work with one boolean instead of bit flags. setViewModel
 * registers the model and calls invalidateAll, property changes set the flag through
 * onFieldChange, and executeBindings clears it and writes all three values.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.screens.InfoSectionViewModel;
import com.fendatia.BR;

/**
 * Binding of R.layout.dranoto_order_info_section: one titled text section of an e-voucher's
 * details. Views: 0 root, 1 title, 2 text.
 */
public class TextViewModelBindingImpl extends TextViewModelBinding {
    @NonNull
    private final View rootView;
    @NonNull
    private final TextView titleView;
    /**
     * True from creation so the first pass binds; a boolean suffices because every change leads to
     * the same full pass.
     */
    private boolean dirty = true;

    public TextViewModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private TextViewModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot; the text view in slot 2 is held by the superclass, while the
        // root and title are kept here.
        super(bindingComponent, root, 1, (TextView) bindings[2]);
        rootView = (View) bindings[0];
        rootView.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((InfoSectionViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable InfoSectionViewModel viewModel) {
        // Replaces the observed model; passing null stops observing.
        updateRegistration(0, viewModel);
        mViewModel = viewModel;
        // invalidateAll both sets the flag and asks for a rebind, so nothing else is needed here.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the views are written, so a change arriving during the pass sets it
            // again.
            dirty = false;
        }
        InfoSectionViewModel viewModel = mViewModel;
        if (viewModel != null) {
            titleView.setText(viewModel.getTitle());
            textView.setText(viewModel.getContent());
            // The model supplies a View visibility constant for the root, so the whole section can
            // be hidden.
            rootView.setVisibility(viewModel.getSectionVisibility());
        }
    }
}
