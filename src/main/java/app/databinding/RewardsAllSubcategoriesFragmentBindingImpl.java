/*
 * Binds a list screen whose root view is the RecyclerView itself; the single mapped slot 0 goes to
 * the base class as recyclerView. setViewModel stores the model, sets bit 1, notifies id 202 and
 * requests a rebind. executeBindings clears the flags and, when a model is present, sets a new
 * SubCategoriesAdapter over its sub-category list, using the same item layout as the sub-category
 * row.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fendatia.R;

import app.rewards.adapter.SubCategoriesAdapter;
import app.screens.AllSubCategoriesViewModel;

/**
 * Binding of R.layout.rewards_all_subcategories_fragment, every sub-category of a category, one
 * row each. Views: 0 list (root).
 */
public class RewardsAllSubcategoriesFragmentBindingImpl extends RewardsAllSubcategoriesFragmentBinding {
    private long mDirtyFlags = -1L;

    public RewardsAllSubcategoriesFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private RewardsAllSubcategoriesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The id is compared as the literal 202; only that id stores a model, and any other
        // returns false.
        if (variableId != 202) {
            return false;
        }
        setViewModel((AllSubCategoriesViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable AllSubCategoriesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags first lets a model set during this pass schedule another pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        final AllSubCategoriesViewModel viewModel = this.viewModel;
        // A null model leaves the earlier adapter in place; otherwise every pass swaps in a fresh
        // adapter.
        if (viewModel != null) {
            recyclerView.setAdapter(new SubCategoriesAdapter(viewModel.getSubCategoriesVMList(), R.layout.rewards_subcategory_item));
        }
    }
}
