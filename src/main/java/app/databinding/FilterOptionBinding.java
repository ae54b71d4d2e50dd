/*
 * Binds one filter option row: the option's name goes into a text view, a selection indicator is
 * shown only when the option is selected, and a click on the whole row calls onOptionSelected. The
 * view model is not registered as an observed field: the superclass gets a field count of 0 and
 * onFieldChange always returns false. As a result the row only refreshes when setViewModel or
 * invalidateAll is called. executeBindings takes and clears the dirty bits, reads the three values
 * from the model and applies them in a single block.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.screens.RewardsFilterOptionViewModel;
import com.fendatia.BR;

public class FilterOptionBinding extends ViewModelHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are located by id alone; all three views are found through their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView offerPartnerName;
    @NonNull
    private final android.widget.ImageView selectionIndicator;
    // listeners
    private OptionClickListener mViewModelOnOptionSelectedAndroidViewViewOnClickListener;
    // dirty bits: 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public FilterOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: the frame at 0, the name text at 1 and the indicator at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FilterOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which matches setViewModel storing the model
        // without calling updateRegistration.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offerPartnerName = (android.widget.TextView) bindings[1];
        this.offerPartnerName.setTag(null);
        this.selectionIndicator = (android.widget.ImageView) bindings[2];
        this.selectionIndicator.setTag(null);
        setRootTag(root);
        // Runs a full rebind on construction, so a row without a model shows no name, a hidden
        // indicator and no click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel. A wrong object type fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RewardsFilterOptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A row that is reused for another option must get its new model here, because property
     * changes on the current model are never picked up.
     */
    public void setViewModel(@Nullable RewardsFilterOptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock before any view is touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnOptionSelectedAndroidViewViewOnClickListener = null;
        // 0 equals View.VISIBLE, but with a null model the selected flag stays false, so the value
        // becomes View.GONE before it is applied.
        int viewModelIsFilterOptionSelectedViewVISIBLEViewGONE = 0;
        boolean viewModelIsFilterOptionSelected = false;
        java.lang.String viewModelName = null;
        RewardsFilterOptionViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read isFilterOptionSelected
                    viewModelIsFilterOptionSelected = viewModel.isFilterOptionSelected();
                    viewModelOnOptionSelectedAndroidViewViewOnClickListener = (((mViewModelOnOptionSelectedAndroidViewViewOnClickListener == null) ? (mViewModelOnOptionSelectedAndroidViewViewOnClickListener = new OptionClickListener()) : mViewModelOnOptionSelectedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read name
                    viewModelName = viewModel.getName();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsFilterOptionSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                        // read isFilterOptionSelected ? View.VISIBLE : View.GONE
                        viewModelIsFilterOptionSelectedViewVISIBLEViewGONE = ((viewModelIsFilterOptionSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A new model or a full rebind updates the row's listener, name and indicator together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setOnClickListener(viewModelOnOptionSelectedAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.offerPartnerName, viewModelName);
            this.selectionIndicator.setVisibility(viewModelIsFilterOptionSelectedViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OptionClickListener implements android.view.View.OnClickListener{
        private RewardsFilterOptionViewModel value;
        /**
         * Returns null for a null model, which clears the frame's listener. Otherwise it returns
         * the same cached listener, now pointing at the new model.
         */
        public OptionClickListener setValue(RewardsFilterOptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model.
            this.value.onOptionSelected(arg0);
        }
    }
}
