/*
 * Binds a sort and filter header to a SortFilterViewModel. It copies the view model's title,
 * checked states, drawables, visibility and content description onto two checkboxes, a label and
 * two button layouts, and routes clicks back to the view model through two reusable listener
 * objects. A bit mask in mDirtyFlags records what needs refreshing. setViewModel, whole-object
 * notifications and invalidateAll set bits and request a rebind. executeBindings then reads and
 * clears the mask under the object lock and writes only the views those bits cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;
import com.fendatia.BR;

import app.binding.adapters.AccessibilityBindings;

public class FilterSortBinding extends CheckBoxPairBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    @NonNull
    private final android.widget.LinearLayout mSortButton;
    /**
     * Created on first use in executeBindings and reused after that; each rebind only changes the
     * view model it points at.
     */
    private SortClickListener mSortListener;
    @NonNull
    private final android.widget.LinearLayout mFilterButton;
    private FilterClickListener mFilterListener;
    /**
     * Starts with every bit set, so the first executeBindings refreshes everything. Bit 0x1 marks
     * a new or changed view model. Bit 0x2 marks a full invalidation, which also reapplies the
     * accessibility delegates.
     */
    private long mDirtyFlags = -1L;

    public FilterSortBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated view tree into a six-slot array, with no included layouts and no
        // id-only views, and passes it to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Reacts only to whole-object notifications (BR._all). A notification for any single property
     * id returns false and leaves the mask unchanged, so no rebind follows from it.
     */
    private boolean onChangeViewModel(app.screens.SortFilterViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the mask in one locked step. A change that arrives while the views are
        // being written sets its bit again and is handled by the next pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        android.graphics.drawable.Drawable viewModelFilterLeftDrawable = null;
        boolean viewModelFilterChecked = false;
        android.graphics.drawable.Drawable FiltersortBindingBinderviewModelSortRightDrawable = null;
        java.lang.String viewModelTitle = null;
        android.graphics.drawable.Drawable FiltersortBindingBinderviewModelFilterRightDrawable = null;
        boolean FiltersortBindingBinderviewModelSortChecked = false;
        int FiltersortBindingBinderviewModelSortFilterVisibility = 0;
        app.screens.SortFilterViewModel viewModel = mViewModel;
        java.lang.String viewModelFilterCheckboxDescription = null;
        android.graphics.drawable.Drawable FiltersortBindingBinderviewModelSortLeftDrawable = null;
        SortClickListener viewModelSortClickListener = null;
        FilterClickListener viewModelFilterClickListener = null;

        // Either bit (mask 0x3) causes every view-model value to be read. With a null view model
        // all locals keep their defaults: checkboxes become unchecked, texts and drawables are
        // cleared, both click listeners are set to null, and visibility 0 is View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelFilterChecked = viewModel.isFilterChecked();
            }
            if (viewModel != null) {
                FiltersortBindingBinderviewModelSortRightDrawable = viewModel.getSortRightDrawable();
            }
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
            if (viewModel != null) {
                FiltersortBindingBinderviewModelFilterRightDrawable = viewModel.getFilterRightDrawable();
            }
            if (viewModel != null) {
                FiltersortBindingBinderviewModelSortChecked = viewModel.isSortChecked();
            }
            if (viewModel != null) {
                FiltersortBindingBinderviewModelSortFilterVisibility = viewModel.isSortFilterVisible();
            }
            if (viewModel != null) {
                viewModelFilterLeftDrawable = viewModel.getFilterLeftDrawable();
            }
            if (viewModel != null) {
                // setValue returns the listener itself for a non-null view model, so one instance
                // serves both the sort button and the second checkbox.
                viewModelSortClickListener = (((mSortListener == null) ? (mSortListener = new SortClickListener()) : mSortListener)).setValue(viewModel);
            }
            if (viewModel != null) {
                // The filter listener is reused the same way and is shared by the filter button
                // and the first checkbox.
                viewModelFilterClickListener = (((mFilterListener == null) ? (mFilterListener = new FilterClickListener()) : mFilterListener)).setValue(viewModel);
                viewModelFilterCheckboxDescription = viewModel.getFilterCheckboxDescription();
            }
            if (viewModel != null) {
                FiltersortBindingBinderviewModelSortLeftDrawable = viewModel.getSortLeftDrawable();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.widget.CheckBox checkBox = this.firstCheckBox;
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(checkBox, viewModelFilterChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.firstCheckBox, viewModelFilterLeftDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.firstCheckBox, FiltersortBindingBinderviewModelFilterRightDrawable);
            this.firstCheckBox.setOnClickListener(viewModelFilterClickListener);
            // The single visibility value from the view model is applied to both checkboxes.
            this.firstCheckBox.setVisibility(FiltersortBindingBinderviewModelSortFilterVisibility);
            android.widget.TextView textView0 = this.labelView;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textView0, viewModelTitle);
            this.mSortButton.setOnClickListener(viewModelSortClickListener);
            this.mFilterButton.setOnClickListener(viewModelFilterClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, FiltersortBindingBinderviewModelSortChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.secondCheckBox, FiltersortBindingBinderviewModelSortLeftDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.secondCheckBox, FiltersortBindingBinderviewModelSortRightDrawable);
            this.secondCheckBox.setOnClickListener(viewModelSortClickListener);
            this.secondCheckBox.setVisibility(FiltersortBindingBinderviewModelSortFilterVisibility);
            // The content description is set only when the build SDK level reported by the binding
            // library is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mFilterButton.setContentDescription(viewModelFilterCheckboxDescription);
            }
        }
        // Bit 0x2 is set only by invalidateAll and by the initial all-ones mask. The click-action
        // labels come from string resources, not from the view model, so they are reapplied only
        // on a full refresh and skipped when just the view model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            AccessibilityBindings.setAccessibilityDelegateForClick(this.mSortButton, this.mSortButton.getResources().getString(R.string.sort_button_delegate_label));
            AccessibilityBindings.setAccessibilityDelegateForClick(this.mFilterButton, this.mFilterButton.getResources().getString(R.string.filter_button_delegate_label));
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
            // Overwrites the mask instead of OR-ing into it. Bit 0x2 also falls inside mask 0x3,
            // so the next pass refreshes all views as well as the delegates.
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((app.screens.SortFilterViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.screens.SortFilterViewModel viewModel) {
        // Registers the view model as observable slot 0 so its notifications reach onFieldChange,
        // then stores it and marks bit 0x1.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the variable change to listeners of this binding, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.screens.SortFilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private FilterSortBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of one and three mapped views to the base class. Slot 0 is
        // the root layout, and slots 1 and 4 are the sort and filter buttons kept here.
        super(bindingComponent, root, 1
                , (android.widget.CheckBox) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.CheckBox) bindings[2]
        );
        // Clears the tags the layout used to locate bound views, links this binding to the root
        // view, and forces a full first bind.
        this.firstCheckBox.setTag(null);
        this.labelView.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mSortButton = (android.widget.LinearLayout) bindings[1];
        this.mSortButton.setTag(null);
        this.mFilterButton = (android.widget.LinearLayout) bindings[4];
        this.mFilterButton.setTag(null);
        this.secondCheckBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forwards a click to the view model's filterClicked. setValue returns null for a null target,
     * so its result can go straight to setOnClickListener.
     */
    public static class FilterClickListener implements android.view.View.OnClickListener {
        private app.screens.SortFilterViewModel mViewModel;

        public FilterClickListener setValue(app.screens.SortFilterViewModel value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mViewModel.filterClicked(arg0);
        }
    }

    /**
     * Forwards a click to the view model's sortClicked. setValue follows the same null rule as the
     * filter listener.
     */
    public static class SortClickListener implements android.view.View.OnClickListener {
        private app.screens.SortFilterViewModel mViewModel;

        public SortClickListener setValue(app.screens.SortFilterViewModel value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mViewModel.sortClicked(arg0);
        }
    }


}
