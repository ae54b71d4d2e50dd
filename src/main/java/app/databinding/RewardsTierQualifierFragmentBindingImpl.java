/*
 * Keeps a TierQualifierScreen for the root view without binding any of its values, so there is no
 * dirty state and no binding pass does any work.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.screens.TierQualifierScreen;

/**
 * Binding of R.layout.rewards_tier_qualifier_fragment, the "how to qualify" text. The view model
 * only tags the screen; nothing is bound from it.
 */
public class RewardsTierQualifierFragmentBindingImpl extends RewardsTierQualifierFragmentBinding {
    public RewardsTierQualifierFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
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
        // Only id 202 is accepted; other ids return false and leave the stored screen as it is.
        if (variableId != 202) {
            return false;
        }
        setViewModel((TierQualifierScreen) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable TierQualifierScreen viewModel) {
        // Only stores the screen: no dirty flag, notification or rebind follows, since
        // executeBindings reads nothing from it.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
