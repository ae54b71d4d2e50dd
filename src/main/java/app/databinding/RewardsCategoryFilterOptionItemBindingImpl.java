/*
 * Turns a category filter view model into a row: setViewModel or setVariable stores the model,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the flags under the lock. If either bit is set, it reads the
 * model's selected options, its name and a reused click listener, then pushes them into the
 * RecyclerView, the row container and the name text. A null model pushes nulls, which leaves the
 * row with no click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.rewards.adapter.RewardsCategoryFilterAdapter;
import app.screens.RewardsCategoryFilterViewModel;
import app.screens.RewardsFilterOptionViewModel;

/**
 * Binds a {@link RewardsCategoryFilterViewModel}: its name, a click listener on the row and its
 * selected {@link RewardsFilterOptionViewModel}s in the RecyclerView.
 */
public class RewardsCategoryFilterOptionItemBindingImpl extends RecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mContainer;

    @NonNull
    private final TextView mName;

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; the initial -1 keeps
     * hasPendingBindings true until the first binding pass.
     */
    private long mDirtyFlags = -1;

    /**
     * Created on the first bind that has a model and reused afterwards; each bind only swaps the
     * model it forwards clicks to.
     */
    private OptionClickListener mSelectionListener;

    public RewardsCategoryFilterOptionItemBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RewardsCategoryFilterOptionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 of the three mapped views is the RecyclerView, passed to the parent; slots 0 and
        // 1 are the container and the name.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2]);
        this.recyclerView.setTag(null);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mName = (TextView) bindings[1];
        this.mName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 202 is the same id that setViewModel passes to notifyPropertyChanged; any other id is
        // refused with false.
        if (202 == variableId) {
            setViewModel((RewardsCategoryFilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String mNameTextViewValue = null;
        RewardsCategoryFilterViewModel mViewModel = this.viewModel;
        List<RewardsFilterOptionViewModel> mViewModelSelectedOptions = null;
        OptionClickListener mSelectionListenerValue = null;
        // Example: after setViewModel on a clean binding the flags are 0x1, and 0x1 & 3 = 1, so
        // the row is refreshed; after invalidateAll, 0x2 & 3 = 2 also passes.
        if ((dirtyFlags & 3) != 0) {
            if (mViewModel != null) {
                mViewModelSelectedOptions = mViewModel.getSelectedOptions();
                OptionClickListener mSelectionListenValue = this.mSelectionListener;
                if (mSelectionListenValue == null) {
                    mSelectionListenValue = new OptionClickListener();
                    this.mSelectionListener = mSelectionListenValue;
                }
                mSelectionListenerValue = mSelectionListenValue.setValue(mViewModel);
                mNameTextViewValue = mViewModel.getName();
            }
        }

        if ((dirtyFlags & 3) != 0) {
            RewardsCategoryFilterAdapter.setSelectedFilterOptions(this.recyclerView, mViewModelSelectedOptions);
            // When the model is null the listener value stays null, which removes any click
            // listener set by an earlier bind.
            this.mContainer.setOnClickListener(mSelectionListenerValue);
            TextViewBindingAdapter.setText(this.mName, mNameTextViewValue);
        }
    }

    public void setViewModel(@Nullable RewardsCategoryFilterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    public static class OptionClickListener implements View.OnClickListener {
        private RewardsCategoryFilterViewModel viewModel;

        @Override
        public void onClick(View view) {
            // Relies on setValue, which hands this listener out only after storing a non-null
            // model.
            viewModel.onOptionSelected(view);
        }

        public app.databinding.RewardsCategoryFilterOptionItemBindingImpl.OptionClickListener setValue(RewardsCategoryFilterViewModel viewModel) {
            this.viewModel = viewModel;
            return ((viewModel == null) ? null : this);
        }
    }

}
