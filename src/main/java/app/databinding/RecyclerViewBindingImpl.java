/*
 * Binds the sub-category row from an AllSubCategoriesViewModel: the see-all text calls
 * onSeeAllSubCategoriesClick, and the list gets a SubCategoriesAdapter built from the model's
 * sub-category list with the item layout. Three view slots are mapped: the root in 0, the see-all
 * text in 1 and the list in 2. setViewModel sets bit 1 and requests a rebind, and executeBindings
 * clears the flags and applies both.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fendatia.R;
import com.fendatia.BR;

import app.rewards.adapter.SubCategoriesAdapter;
import app.screens.AllSubCategoriesViewModel;

/**
 * Binding of R.layout.rewards_subcategory_list, the sub-categories above a category's products:
 * a row of them and the "see all" link. Views: 0 root, 1 see all, 2 list.
 */
public class RecyclerViewBindingImpl extends RecyclerViewBinding {
    @NonNull
    private final TextView seeAllText;
    /**
     * -1 makes a new binding pending; invalidateAll narrows it to bit 1.
     */
    private long mDirtyFlags = -1L;

    public RecyclerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private RecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        seeAllText = (TextView) bindings[1];
        seeAllText.setTag(null);
        list.setTag(null);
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
        // Only BR.viewModel is accepted; any other id returns false and leaves the model
        // unchanged.
        if (variableId != BR.viewModel) {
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
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        final AllSubCategoriesViewModel viewModel = this.viewModel;
        // A null model leaves the listener and adapter from the previous pass in place.
        if (viewModel != null) {
            seeAllText.setOnClickListener(viewModel::onSeeAllSubCategoriesClick);
            // Each pass with a model builds a new adapter, so every rebind, even one caused by
            // invalidateAll alone, replaces the list's adapter and its items.
            list.setAdapter(new SubCategoriesAdapter(viewModel.getSubCategoriesVMList(), R.layout.rewards_subcategory_item));
        }
    }
}
