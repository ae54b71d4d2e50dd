/*
 * Binds the loading row's root view and nothing else; with no variables and no dirty state, every
 * binding call does nothing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of R.layout.rewards_product_row_loading, the loading row under a product grid. No
 * variables; the root is the only view.
 */
public class RewardsProductRowLoadingBindingImpl extends RewardsProductRowLoadingBinding {
    public RewardsProductRowLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No mapBindings call and zero local fields: the root is the only view and nothing is
        // observed.
        super(bindingComponent, root, 0);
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
        // Every variable id is rejected, so setting any variable on this binding reports false.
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
