/*
 * Binds a profile email form: an email edit text, an opt-in checkbox and a submit button, plus two
 * labels and an input layout that are only located by id. The view model is observed as field 0,
 * and onFieldChange turns its notifications into separate dirty bits. As a result, an email change
 * only rewrites the text and an optInHidden change only toggles the checkbox's visibility.
 * executeBindings reads each value only when one of its bits is set, and applies it under the same
 * mask. Checked changes on the checkbox go to mCallback1, which is built with this binding as its
 * listener, and _internalCallbackOnCheckedChanged forwards them to whichever model is current at
 * that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import account.email.ProfileEmailViewModel;

import app.databinding.callback.CheckedChangeCallback;

import com.fendatia.R;
import com.fendatia.BR;
import com.fendatia.core.ui.view.CoreEditText;
import com.google.android.material.textfield.TextInputLayout;

public class MelvaVikBinding extends ProfileEmailUpdateFragmentBinding implements CheckedChangeCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4, 5 and 6 hold the two labels and the input layout. They are found by id rather than
     * by tag, and with them the constructor asks mapBindings for seven slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_enter_new_email_address, 4);
        sViewsWithIds.put(R.id.label_verify_email, 5);
        sViewsWithIds.put(R.id.inputLayout_profile_email, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private SaveClickListener mProfileEmailViewModelOnSaveClickAndroidViewViewOnClickListener;
    /**
     * Kept for the binding's whole lifetime and attached to the checkbox only on full rebinds.
     */
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback1;
    // dirty bits: 0x1 view model, 0x2-0x4 its observed properties, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public MelvaVikBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MelvaVikBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed field, the model. Slots 3, 2 and 1 become the superclass's
        // submit button, checkbox and email field.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (CoreEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.submitButton.setTag(null);
        this.optInCheckbox.setTag(null);
        this.editTextProfileEmail.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new CheckedChangeCallback(this, 1);
        invalidateAll();
    }

    /**
     * 0x8 is the full-rebind bit, and it is part of every mask that executeBindings tests, so all
     * views are refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setViewModel((ProfileEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the model registered in setViewModel. A true result tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProfileEmailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning false for any other property id means no rebind is requested for it.
     */
    private boolean onChangeViewModel(ProfileEmailViewModel ViewModel, int fieldId) {
        // Field 58 (0x2) rebinds the email text, and field 137 (0x4) rebinds the checkbox
        // visibility. hasMelvaVik has no bit of its own: it is re-read only on field 0, a new
        // view model or a full rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.optInHidden) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProfileEmailViewModel ViewModel) {
        // Moves the field 0 registration to the new model before storing it, so notifications from
        // the previous model no longer reach onFieldChange.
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
        // The flags are copied and cleared under the lock, so a notification during binding sets
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply to a null model: no email text, the checkbox unchecked and visible
        // (optInHidden false), and no save listener.
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelOptInHidden = false;
        boolean viewModelHasMelvaVik = false;
        java.lang.String viewModelEmail = null;
        ProfileEmailViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnSaveClickAndroidViewViewOnClickListener = null;

        // Mask key: 0xb is the email, 0xd is optInHidden, 0x9 is hasMelvaVik and the save
        // listener. 0x8 (full rebind) is part of every mask.
        if ((dirtyFlags & 0xfL) != 0) {
            // For example, after an email notification the flags are 0x2. 0x2 & 0xb is non-zero,
            // but 0x2 & 0xd and 0x2 & 0x9 are zero, so only getEmail is called and only the
            // setText call runs.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        // read email
                        viewModelEmail = viewModel.getEmail();
                    }
                }
            // If optInHidden is true, the checkbox gets View.GONE below. If it is false, or the
            // model is null, the checkbox gets View.VISIBLE.
            if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.optInHidden
                            androidDatabindingViewDataBindingSafeUnboxViewModelOptInHidden = viewModel.isOptInHidden();
                        }
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxViewModelOptInHidden) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            // This group runs on bit 0x1 or 0x8 only: the save listener is reattached together
            // with the checked state.
            if ((dirtyFlags & 0x9L) != 0) {
                        if (viewModel != null) {
                            // read hasMelvaVik
                            viewModelHasMelvaVik = viewModel.getHasMelvaVik();
                            viewModelOnSaveClickAndroidViewViewOnClickListener = (((mProfileEmailViewModelOnSaveClickAndroidViewViewOnClickListener == null) ? (mProfileEmailViewModelOnSaveClickAndroidViewViewOnClickListener = new SaveClickListener()) : mProfileEmailViewModelOnSaveClickAndroidViewViewOnClickListener).setValue(viewModel));
                        }
            }
        }
        // With a null model, the submit button loses its listener and the box is unchecked.
        if ((dirtyFlags & 0x9L) != 0) {
            this.submitButton.setOnClickListener(viewModelOnSaveClickAndroidViewViewOnClickListener);
            // On the first pass this runs before the 0x8 block attaches mCallback1, so the initial
            // value does not reach onOptInChecked. Later, a hasMelvaVik change that flips the
            // checked state does.
            CompoundButtonBindingAdapter.setChecked(this.optInCheckbox, viewModelHasMelvaVik);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.optInCheckbox.setVisibility((androidDatabindingViewDataBindingSafeUnboxViewModelOptInHidden) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // With a null InverseBindingListener, the callback is set as the checkbox's only listener.
        // Because the callback reads mViewModel at the time of the change, a later setViewModel
        // does not need to reattach it.
        if ((dirtyFlags & 0x8L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.optInCheckbox, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
        // This is applied last. The 0xb mask covers email notifications, new models and full
        // rebinds.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.editTextProfileEmail, viewModelEmail);
        }
    }
    // Listener Stub Implementations
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private ProfileEmailViewModel value;
        /**
         * Returns null for a null model, so the submit button's listener is cleared. Otherwise it
         * returns this cached listener pointing at the model.
         */
        public SaveClickListener setValue(ProfileEmailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the save click, with the clicked view, to the model.
            this.value.onSaveClick(arg0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ProfileEmailViewModel viewModel = mViewModel;

        // When no model is set, the checked change is dropped. sourceId is not consulted because
        // mCallback1 is the only callback in this binding.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onOptInChecked(callbackArg_0, callbackArg_1);
        }
    }
}
