/*
 * Binds a partners layout to a PartnersViewModel and to an included location_change_region_view
 * binding held in mLocationIcon. setViewModel observes the view model in slot 1 and sets dirty bit
 * 0x2. Changes reported for slot 0 are cast to the included binding and set bit 0x1. invalidateAll
 * sets bit 0x4 and also invalidates the included binding. executeBindings clears the flags under
 * the lock. When bit 0x2 or 0x4 is set, it reads visibility values, two texts and a sort click
 * listener from the view model and applies them. It then always runs the included binding's
 * pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fendatia.R;
import com.fendatia.BR;

import app.screens.PartnersViewModel;

public class SortRegionBinding extends RecyclerStateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // IncludedLayouts is sized for all 9 slots. The include at root index 0 places
        // location_change_region_view's binding in slot 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0
            , new java.lang.String[] {"location_change_region_view"}
            , new int[] {5}
            , new int[] {R.layout.location_change_region_view});
        // Slots 6 to 8 are located by id, and the constructor reads slots 0 to 4 as plain views.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.partners_container, 6);
        viewIdMap.put(R.id.content_partners_stateView, 7);
        viewIdMap.put(R.id.grid_partners, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout partnersContainer;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.widget.LinearLayout sortContainer;
    @NonNull
    private final android.widget.TextView sortByLabel;
    /**
     * This listener is created on the first bind that has a non-null view model and is reused
     * afterwards, with setValue retargeting it.
     */
    private SortByClickListener sortByListener;

    public SortRegionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots, matching the size passed to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    private SortRegionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers slot 0, the included binding, and slot 1, the view model.
        // Slot 5 supplies the included binding and slot 4 the title text.
        super(bindingComponent, root, 2
            , (LocationIconBinding) bindings[5]
            , (com.fendatia.core.ui.contentstate.view.ContentStateView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Links the included binding to this one as its containing binding before any binding pass
        // runs.
        this.setContainedBinding(this.mLocationIcon);
        this.mTitleText.setTag(null);
        // Slots 0 to 3 become this class's private root, divider, sort container and sort label,
        // each with its layout tag cleared.
        this.partnersContainer = (android.widget.LinearLayout) bindings[0];
        this.partnersContainer.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        this.sortContainer = (android.widget.LinearLayout) bindings[2];
        this.sortContainer.setTag(null);
        this.sortByLabel = (android.widget.TextView) bindings[3];
        this.sortByLabel.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and invalidates the included binding, so the first pass fills every view in
        // both bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes the 0x6 check in executeBindings, so a full invalidation
                // rereads the view model.
                mDirtyFlags = 0x4L;
        }
        // Marks the included binding fully dirty as well. Its views are then rewritten when
        // executeBindingsOn runs at the end of this binding's pass.
        mLocationIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this binding, even when this
        // binding's own flags are zero.
        if (mLocationIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PartnersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PartnersViewModel ViewModel) {
        // Moves observer slot 1 to this view model. Its whole-object changes then arrive in
        // onFieldChange as case 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observer slot maps to its own handler. Any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRegionViewModel((LocationIconBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((PartnersViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the same lifecycle owner to the included binding so that both bindings follow one
        // owner.
        mLocationIcon.setLifecycleOwner(owner);
    }

    private boolean onChangeRegionViewModel(LocationIconBinding RegionViewModel, int fieldId) {
        // Only an _all change sets bit 0x1. Because 0x1 is outside the 0x6 mask, it marks the
        // binding pending but skips this class's view updates.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PartnersViewModel ViewModel, int fieldId) {
        // Only a whole-object change sets bit 0x2. A single-property change returns false and
        // leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during binding
        // sets bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSortType = null;
        SortByClickListener androidDatabindingViewDataBindingCastToAndroidViewViewNullableViewModelSortByClickListener = null;
        int viewModelShowRegionIntViewOne = 0;
        int viewModelShowSortingIntViewOne = 0;
        PartnersViewModel viewModel = mViewModel;
        int viewModelShowRegionOne = 0;
        int viewModelShowSorting = 0;
        java.lang.String viewModelSortByTitle = null;

        // Mask 0x6 covers a new view model (0x2) and a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null view model, both visibility values stay 0, which is View.VISIBLE. The
            // two texts and the listener stay null, so the region and sort views show with empty
            // text and the sort container has no click handling.
            if(viewModel != null) {
                // read ViewModel.showSorting
                viewModelShowSorting = viewModel.getShowSorting();
                // read ViewModel.sortType
                viewModelSortType = viewModel.getSortType();
                // read ViewModel.showRegion
                viewModelShowRegionOne = viewModel.getShowRegion();
                // read ViewModel.sortByTitle
                viewModelSortByTitle = viewModel.getSortByTitle();
                // read ViewModel::onSortByClicked
                androidDatabindingViewDataBindingCastToAndroidViewViewNullableViewModelSortByClickListener = ((sortByListener == null) ? (sortByListener = new SortByClickListener()) : sortByListener).setValue(viewModel);
            }


            // read ViewModel.showSorting
            viewModelShowSortingIntViewOne = viewModelShowSorting;
            // read ViewModel.showRegion
            viewModelShowRegionIntViewOne = viewModelShowRegionOne;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // getShowRegion and getShowSorting are used directly as visibility values, so they
            // must return View.VISIBLE, INVISIBLE or GONE. The sort type goes into mTitleText, and
            // sortByTitle goes into sortByLabel.
            this.mLocationIcon.getRoot().setVisibility(viewModelShowRegionIntViewOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, viewModelSortType);
            this.divider.setVisibility(viewModelShowSortingIntViewOne);
            // The divider and the sort container share the showSorting visibility, so they always
            // appear and disappear together.
            this.sortContainer.setOnClickListener(androidDatabindingViewDataBindingCastToAndroidViewViewNullableViewModelSortByClickListener);
            this.sortContainer.setVisibility(viewModelShowSortingIntViewOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortByLabel, viewModelSortByTitle);
        }
        // This call sits outside the dirty check, so the included binding's own pending changes
        // are applied on every pass of this binding.
        executeBindingsOn(mLocationIcon);
    }
    // Listener Stub Implementations
    public static class SortByClickListener implements android.view.View.OnClickListener{
        private PartnersViewModel value;
        /**
         * Returns null for a null view model so no listener is installed, which means onClick only
         * runs with a non-null value.
         */
        public SortByClickListener setValue(PartnersViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model's onSortByClicked.
            this.value.onSortByClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
