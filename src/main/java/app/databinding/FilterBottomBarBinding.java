/*
 * Binds an offers-filter view model to a bottom bar with two buttons, a close image button and a
 * recycler view that is found by its id. Setting the view model registers it as observed field 0,
 * sets dirty bit 0x1 and requests a rebind. A BR._all notification from the model arrives through
 * onFieldChange and sets the same bit. executeBindings then takes and clears the dirty bits under
 * the lock, reads the button text, the enabled flag and three click listeners from the model, and
 * pushes them to the views. The three listener classes are created lazily, kept in fields and
 * pointed at the current model on each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.screens.OffersFilterViewModel;

import com.fendatia.R;
import com.fendatia.BR;
import com.fendatia.core.ui.recyclerview.AriMilesMainRecyclerView;

public class FilterBottomBarBinding extends RecyclerButtonsBinding  {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the recycler view's id to slot 4 of the bindings array. Slots 0 to 3 are the tagged
     * views, which is why the constructor asks mapBindings for five slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.partner_filter_recycler, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    // listeners
    private ClearClickListener mOffersFilterViewModelOnClearClickAndroidViewViewOnClickListener;
    private CloseClickListener mOffersFilterViewModelOnCloseClickAndroidViewViewOnClickListener;
    private FilterClickListener mOffersFilterViewModelOnFilterClickAndroidViewViewOnClickListener;
    // dirty bits: 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1L;

    /**
     * This is the public entry point. mapBindings walks root and fills a five-slot array, indices
     * 0 to 4, which the private constructor unpacks by position.
     */
    public FilterBottomBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FilterBottomBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and the view model is field 0. Slots 2, 3
        // and 4 become the superclass's primary button, secondary button and recycler view.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (AriMilesMainRecyclerView) bindings[4]
            );
        // mapBindings has already located these views by their tags, so clearing the tags leaves
        // them free for other code.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Starts with a full rebind, so the views are filled on the first pass even if no view
        // model has been set yet.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with the full-rebind bit 0x2, which executeBindings accepts
     * through its 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flags, and again after any
     * setViewModel call or model change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false so the caller knows this layout
     * has no such variable, and an object of the wrong type fails at the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OffersFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * localFieldId 0 is the view model registered in setViewModel. A true result tells the base
     * class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OffersFilterViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all is handled. A single-property notification from the model is ignored, and the
     * views keep their old values until a full change, a new model or invalidateAll.
     */
    private boolean onChangeViewModel(OffersFilterViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The order matters: re-register field 0 on the new model, store it, set bit 0x1, tell this
     * binding's own observers that viewModel changed, then schedule executeBindings.
     */
    @Override
    public void setViewModel(@Nullable OffersFilterViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model is null: both buttons disabled, no text, and all
        // three click listeners removed.
        android.view.View.OnClickListener viewModelOnClearClickAndroidViewViewOnClickListener = null;
        OffersFilterViewModel viewModel = mViewModel;
        java.lang.String viewModelApplyButtonText = null;
        android.view.View.OnClickListener viewModelOnCloseClickAndroidViewViewOnClickListener = null;
        boolean viewModelBottomButtonsEnabled = false;
        android.view.View.OnClickListener viewModelOnFilterClickAndroidViewViewOnClickListener = null;

        // If either 0x1 (new or changed model) or 0x2 (full rebind) is set, every value is
        // re-read. For example, after setViewModel the flags are 0x1, 0x1 & 0x3 is non-zero, and
        // all views are updated.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // For a non-null model, setValue returns the listener itself, so the same
                    // object is reattached with its target updated.
                    viewModelOnClearClickAndroidViewViewOnClickListener = (((mOffersFilterViewModelOnClearClickAndroidViewViewOnClickListener == null) ? (mOffersFilterViewModelOnClearClickAndroidViewViewOnClickListener = new ClearClickListener()) : mOffersFilterViewModelOnClearClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read applyButtonText
                    viewModelApplyButtonText = viewModel.getApplyButtonText();
                    viewModelOnCloseClickAndroidViewViewOnClickListener = (((mOffersFilterViewModelOnCloseClickAndroidViewViewOnClickListener == null) ? (mOffersFilterViewModelOnCloseClickAndroidViewViewOnClickListener = new CloseClickListener()) : mOffersFilterViewModelOnCloseClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read bottomButtonsEnabled
                    viewModelBottomButtonsEnabled = viewModel.getBottomButtonsEnabled();
                    viewModelOnFilterClickAndroidViewViewOnClickListener = (((mOffersFilterViewModelOnFilterClickAndroidViewViewOnClickListener == null) ? (mOffersFilterViewModelOnFilterClickAndroidViewViewOnClickListener = new FilterClickListener()) : mOffersFilterViewModelOnFilterClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One enabled flag is shared by the primary and secondary buttons. mboundView1 only
            // ever gets a click listener here.
            this.primaryButton.setEnabled(viewModelBottomButtonsEnabled);
            this.primaryButton.setOnClickListener(viewModelOnFilterClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.primaryButton, viewModelApplyButtonText);
            this.secondaryButton.setEnabled(viewModelBottomButtonsEnabled);
            this.secondaryButton.setOnClickListener(viewModelOnClearClickAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(viewModelOnCloseClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private OffersFilterViewModel value;
        /**
         * Stores the model and returns null for a null model, so executeBindings can clear the
         * view's listener in one expression. onClick calls value unchecked, so the listener must
         * only be attached while value is non-null.
         */
        public CloseClickListener setValue(OffersFilterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClick(arg0);
        }
    }
    /**
     * Forwards clicks on the primary button to onFilterClick of the model set last by setValue.
     */
    public static class FilterClickListener implements android.view.View.OnClickListener{
        private OffersFilterViewModel value;
        public FilterClickListener setValue(OffersFilterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFilterClick(arg0);
        }
    }
    /**
     * Forwards clicks on the secondary button to onClearClick of the model set last by setValue.
     */
    public static class ClearClickListener implements android.view.View.OnClickListener{
        private OffersFilterViewModel value;
        public ClearClickListener setValue(OffersFilterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClearClick(arg0);
        }
    }
}
