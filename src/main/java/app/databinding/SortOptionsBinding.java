/*
 * Binds a sort-options panel to two objects. A SortByViewModel supplies the title and the close
 * action, and a SortOptionItem supplies the apply button text and the apply action. Each object
 * has its own dirty bit, so changing one refreshes only the views that depend on it. invalidateAll
 * sets a third bit that refreshes both groups and the apply button's accessibility label. Only the
 * item object is registered for change notifications; the other is picked up only when it is set
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;
import com.fendatia.BR;

import app.binding.adapters.AccessibilityBindings;

public class SortOptionsBinding extends CardListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The recycler view and card view have no binding expressions and are found by id into
        // slots 4 and 5 of the six-slot array.
        sViewsWithIds.put(R.id.sort_option_items_rv, 4);
        sViewsWithIds.put(R.id.card_view_update_address, 5);
    }

    @NonNull
    private final android.widget.FrameLayout mRootFrame;
    @NonNull
    private final ImageButton mCloseButton;
    private CloseClickListener mCloseListener;
    @NonNull
    private final Button mApplyButton;
    private ApplyClickListener mApplyListener;
    /**
     * Bit 0x1 is the item view model, 0x2 the view model, and 0x4 a full invalidation. The
     * all-ones start runs every group on the first pass.
     */
    private long mDirtyFlags = -1L;

    public SortOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter racing with this pass leaves its bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        app.screens.SortOptionItem viewModelItemViewModel = mItemViewModel;
        java.lang.String itemViewModelApplyButtonText = null;
        app.screens.SortByViewModel viewModel = mViewModel;
        ApplyClickListener itemViewModelApplyClickListener = null;
        java.lang.String viewModelSortByName = null;
        CloseClickListener viewModelCloseClickListener = null;

        // Mask 0x5 matches the item bit or the invalidation bit. For example, setItemViewModel
        // gives 0x1: this block and the apply-button writes run, the 0x6 blocks are skipped, and
        // the close listener and title stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModelItemViewModel != null) {
                itemViewModelApplyClickListener = (((mApplyListener == null) ? (mApplyListener = new ApplyClickListener()) : mApplyListener)).setValue(viewModelItemViewModel);
                itemViewModelApplyButtonText = viewModelItemViewModel.getApplyButtonText();
            }
        }
        // Mask 0x6 matches the view-model bit or the invalidation bit. A null view model clears
        // the title and removes the close listener.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelSortByName = viewModel.getSortByName();
            }
            if (viewModel != null) {
                viewModelCloseClickListener = (((mCloseListener == null) ? (mCloseListener = new CloseClickListener()) : mCloseListener)).setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mCloseButton.setOnClickListener(viewModelCloseClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelSortByName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mApplyButton.setOnClickListener(itemViewModelApplyClickListener);
            android.widget.TextView textView = this.mApplyButton;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textView, itemViewModelApplyButtonText);
        }
        // Runs only on a full invalidation, because the label comes from a string resource and not
        // from either bound object.
        if ((dirtyFlags & 0x4L) != 0) {
            AccessibilityBindings.setAccessibilityDelegateForClick(this.mApplyButton, this.mApplyButton.getResources().getString(R.string.sorting_apply_button_label));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 lies in both 0x5 and 0x6, so one invalidation refreshes every group.
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    private boolean onChangeItemViewModel(app.screens.SortOptionItem viewModel, int fieldId) {
        // Only whole-object notifications mark the item dirty; a notification for a single
        // property id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemViewModel((app.screens.SortOptionItem) object, fieldId);
        }

        return false;
    }

    @Override
    public void setItemViewModel(@Nullable app.screens.SortOptionItem ItemViewModel) {
        // Registers the item as observable slot 0, the only local field declared in the
        // constructor.
        updateRegistration(0, ItemViewModel);
        this.mItemViewModel = ItemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable app.screens.SortByViewModel viewModel) {
        // Not registered for notifications, so only calling this setter again refreshes the title
        // and the close listener.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than these two variables.
        if (BR.itemViewModel == variableId) {
            setItemViewModel((app.screens.SortOptionItem) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((app.screens.SortByViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private SortOptionsBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The card view, title text and recycler view go to the base class. Slots 1 and 3 hold the
        // close and apply buttons kept here.
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        this.mRootFrame = (android.widget.FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.mCloseButton = (android.widget.ImageButton) bindings[1];
        this.mCloseButton.setTag(null);
        this.mApplyButton = (android.widget.Button) bindings[3];
        this.mApplyButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Keeps the last view model given to setValue and forwards close clicks to it. setValue
     * returns null for null, so the button is left without a listener.
     */
    public static class CloseClickListener implements android.view.View.OnClickListener {
        private app.screens.SortByViewModel mViewModel;

        public CloseClickListener setValue(app.screens.SortByViewModel value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }


        @Override
        public void onClick(android.view.View arg0) {
            mViewModel.onCloseClick(arg0);
        }
    }

    /**
     * Forwards apply clicks to the item, not the view model, with the same null rule in setValue.
     */
    public static class ApplyClickListener implements android.view.View.OnClickListener {
        private app.screens.SortOptionItem mViewModel;

        public ApplyClickListener setValue(app.screens.SortOptionItem value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }


        @Override
        public void onClick(android.view.View arg0) {
            mViewModel.onApplyClick(arg0);
        }
    }


}
