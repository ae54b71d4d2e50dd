/*
 * Shows the view model's sort and filter titles in two text views and refreshes them whenever the
 * model reports a change. setViewModel registers the model in local field slot 0, stores it,
 * raises the dirty bit and requests a rebind. onFieldChange raises the same bit for any change the
 * model reports, so executeBindings reads both titles again. A null model leaves the texts as they
 * were.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.screens.RewardsCategoryViewModel;
import com.fendatia.BR;

/**
 * Binding of R.layout.rewards_sort_by_filter_view, the sort and filter bar of a product grid:
 * "Sort by: ..." and "Filter (n)", kept in step with the view model. Views: 0 root, 1 sort,
 * 2 filter.
 */
public class NoticeBindingImpl extends NoticeBinding {
    private long mDirtyFlags = -1L;

    public NoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private NoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by updateRegistration for the view model; views 1 and 2
        // become primaryText and secondaryText in the base.
        super(bindingComponent, root, 1, (TextView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        primaryText.setTag(null);
        secondaryText.setTag(null);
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
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((RewardsCategoryViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable RewardsCategoryViewModel viewModel) {
        updateRegistration(0, viewModel);
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /** The sort and filter titles (BR.sortByTitle, BR.filterTitle) are re-read on any change. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the model is read, so a change reported during the pass raises
        // the bit again and schedules another pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        RewardsCategoryViewModel viewModel = mViewModel;
        if (viewModel != null) {
            primaryText.setText(viewModel.getSortByTitle());
            secondaryText.setText(viewModel.getFilterTitle());
        }
    }
}
