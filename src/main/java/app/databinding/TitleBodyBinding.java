package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.screens.PartnerTermsScreen;

/**
 * Binding of R.layout.partners_term_condition_fragment: the partner's name over its terms.
 * Views: 0 scroll view (root), 1 title, 2 body.
 */
public class TitleBodyBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView bodyView;
    @Nullable
    private PartnerTermsScreen viewModel;
    private boolean dirty = true;

    public TitleBodyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private TitleBodyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        bodyView = (TextView) bindings[2];
        bodyView.setTag(null);
        setRootTag(root);
    }

    public void setViewModel(@Nullable PartnerTermsScreen viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Nullable
    public PartnerTermsScreen getViewModel() {
        return viewModel;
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
        if (variableId != 202) {
            return false;
        }
        setViewModel((PartnerTermsScreen) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        PartnerTermsScreen screen = viewModel;
        if (screen == null) {
            return;
        }
        titleView.setText(screen.getPartnerName());
        bodyView.setText(screen.getTermsCondition());
    }
}
