/*
 * Binds the shops section header to an AmShopsComponentVM. setVariable stores the model and
 * invalidates, and executeBindings sets the title from the model's category title and makes the
 * link row call onLinkClicked. Nothing is observed, so later model changes show only after another
 * invalidate.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.home.amshops.AmShopsComponentVM;
import com.fendatia.BR;

/**
 * Binding of R.layout.home_am_shops_view_partner_logos: the shops section title and its link row.
 */
public class ViewModelOnlyBindingImpl extends ViewModelOnlyBinding {
    @NonNull
    private final TextView titleView;
    @NonNull
    private final View linkRow;
    /**
     * Starts true, so hasPendingBindings reports work before any model is set.
     */
    private boolean dirty = true;

    public ViewModelOnlyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ViewModelOnlyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: the model is never registered, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        linkRow = (View) bindings[2];
        linkRow.setTag(null);
        setRootTag(root);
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
        // Assigns the field directly, without notifyPropertyChanged, then schedules the rebind.
        viewModel = (AmShopsComponentVM) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        AmShopsComponentVM shops = viewModel;
        if (shops == null) {
            return;
        }
        titleView.setText(shops.getCategoryTitleVM().getTitleText());
        // The click handler receives the tapped link row view.
        linkRow.setOnClickListener(shops::onLinkClicked);
    }
}
