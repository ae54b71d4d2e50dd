/*
 * Hands the inflated root and the list found by id to the base class and does nothing else; with
 * no variables and no observed fields, every binding hook here is a no-op and there is never
 * pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fendatia.R;
import com.fendatia.core.ui.contentstate.view.ContentStateView;
import com.fendatia.core.ui.recyclerview.ImpressionsRecyclerView;

/**
 * Binding of R.layout.rewards_dream_fragment: the dream rewards list inside its content state.
 * No variables. Views: 0 content state (root), 1 list (by id).
 */
public class RewardsDreamFragmentBindingImpl extends RewardsDreamFragmentBinding {
    /**
     * mapBindings puts the view carrying this id into bindings[1]; the root always takes slot 0.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.list_rewards_dream, 1);
    }

    public RewardsDreamFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: root and list; null means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private RewardsDreamFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so nothing is ever registered for onFieldChange.
        super(bindingComponent, root, 0, (ContentStateView) bindings[0], (ImpressionsRecyclerView) bindings[1]);
        // The root's layout tag is cleared before setRootTag stores this binding on it.
        contentState.setTag(null);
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
