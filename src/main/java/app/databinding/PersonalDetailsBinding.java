/*
 * Binds the profile-information form to a ProfileInformationViewModel: an email field, a
 * first-name field, a last-name field, a date-of-birth field, an address field, five input layouts
 * and a submit button. Setting the view model registers it for property-change callbacks, and
 * onChangeViewModel turns each callback into a dirty bit. executeBindings reads those bits to
 * choose which groups of views to refresh. A full pass rewires the click, focus and next-key
 * listeners, the text watchers, the error messages and the error icons, while an address or
 * date-of-birth change refreshes only that field's text. Listener stubs are cached per binding and
 * repointed at the current view model on each full pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendatia.R;
import com.fendatia.BR;
import com.fendatia.core.ui.view.CoreEditText;
import com.google.android.material.textfield.TextInputLayout;

import enrollment.profile.ProfileBindingAdapters;
import enrollment.profile.ProfileInformationViewModel;

public class PersonalDetailsBinding extends JoinNowProfileInfoFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so the mapBindings call in the constructor finds all 12 views without an id-to-slot
     * table; slot 0 is the root frame layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mRoot;
    /**
     * The address field is held here rather than in the superclass; it receives the address text
     * and the search-address click listener.
     */
    @NonNull
    private final CoreEditText mAddress;
    /**
     * The date-of-birth field is held here; it receives the date text and the date-of-birth click
     * listener.
     */
    @NonNull
    private final CoreEditText mDateOfBirth;
    // listeners
    private ContinueClickListener mContinueClickListener;
    /**
     * Listener stubs like this one are created lazily on the first full pass that has a non-null
     * view model and are reused afterwards, so each rebind repoints the same object instead of
     * allocating a new one.
     */
    private DateOfBirthClickListener mDateOfBirthClickListener;
    private EmailTextWatcher mEmailTextWatcher;
    private FirstNameTextWatcher mFirstNameTextWatcher;
    private SearchAddressClickListener mSearchAddressClickListener;
    private LastNameTextWatcher mLastNameTextWatcher;
    /**
     * Dirty bits: 0x1 means the view model was replaced or all its properties changed, 0x2 means
     * dateOfBirth changed, 0x4 means address changed, and 0x8 means invalidateAll. The initial -1
     * keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PersonalDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PersonalDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the superclass that one observable field is tracked, local id 0, which is
        // the view model. The casts hand the button, the three text fields and the five input
        // layouts to the superclass fields by slot.
        super(bindingComponent, root, 1
            , (Button) bindings[11]
            , (CoreEditText) bindings[8]
            , (CoreEditText) bindings[2]
            , (CoreEditText) bindings[4]
            , (TextInputLayout) bindings[9]
            , (TextInputLayout) bindings[5]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[1]
            , (TextInputLayout) bindings[3]
            );
        // Each bound view's tag is cleared, the root's included, before setRootTag attaches this
        // binding to the root.
        this.submitButton.setTag(null);
        this.editText1.setTag(null);
        this.editText2.setTag(null);
        this.editText3.setTag(null);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mAddress = (CoreEditText) bindings[10];
        this.mAddress.setTag(null);
        this.mDateOfBirth = (CoreEditText) bindings[6];
        this.mDateOfBirth.setTag(null);
        this.inputLayout1.setTag(null);
        this.inputLayout2.setTag(null);
        this.inputLayout3.setTag(null);
        this.inputLayout4.setTag(null);
        this.inputLayout5.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside the 0x9, 0xd and 0xb masks in executeBindings, so every view
                // group is refreshed on the next pass.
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
        boolean variableSet = true;
        // Only the viewModel variable is accepted; the cast throws ClassCastException if an object
        // of another type is passed under that id.
        if (BR.viewModel == variableId) {
            setViewModel((ProfileInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileInformationViewModel ViewModel) {
        // Registers the new view model as observable field 0, replacing the earlier registration
        // in that slot, so its property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 forces the full pass, which rereads every value and listener from the new
            // view model, or clears them all when it is null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProfileInformationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ProfileInformationViewModel ViewModel, int fieldId) {
        // A notification covering all properties sets 0x1 and so triggers the full pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.dateOfBirth) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.address) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other property, such as one of the error strings, returns false and is not rebound.
        // It reaches the views only after a notification for all properties or a new setViewModel.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProfileInformationViewModel viewModel = this.viewModel;
        View.OnFocusChangeListener viewModelFirstNameFocusChangeListener;
        FirstNameTextWatcher viewModelFirstNameTextWatcher;
        Drawable emailErrorDrawable;
        LastNameTextWatcher viewModelLastNameTextWatcher;
        SearchAddressClickListener viewModelSearchAddressClick;
        ContinueClickListener viewModelContinueClick;
        Drawable firstNameErrorDrawable;
        EmailTextWatcher viewModelEmailTextWatcher;
        Drawable lastNameErrorDrawable;
        String viewModelFirstNameError;
        String viewModelAddressError;
        String viewModelAddress;
        String viewModelBirthdayError;
        TextView.OnEditorActionListener viewModelLastNameNextKeyListener;
        View.OnFocusChangeListener viewModelEmailFocusChangeListener;
        String viewModelDateOfBirth;
        View.OnFocusChangeListener viewModelLastNameFocusChangeListener;
        String viewModelLastNameError;
        TextView.OnEditorActionListener viewModelEmailNextKeyListener;
        String viewModelEmailError;
        DateOfBirthClickListener viewModelDateOfBirthClick;

        // Example: an address change alone gives flags 0x4. 0x4 & 0x9 is 0, so the listener and
        // error block is skipped and those views are left as they are. 0x4 & 0xd is nonzero, so
        // the address text is read and set. 0x4 & 0xb is 0, so the date text is untouched.
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0x9 selects a new view model or invalidateAll, the only cases that reread listeners
            // and error strings.
            long viewModelDirtyFlags = dirtyFlags & 0x9L;
            if (viewModelDirtyFlags != 0L) {
                // With a null view model every value stays null, so the click listeners are
                // removed and every adapter below receives null.
                if (viewModel != null) {
                    viewModelBirthdayError = viewModel.getBirthdayError();
                    viewModelFirstNameFocusChangeListener = viewModel.getFirstNameFocusChangeListener();
                    FirstNameTextWatcher firstNameTextWatcher = this.mFirstNameTextWatcher;
                    if (firstNameTextWatcher == null) {
                        firstNameTextWatcher = new FirstNameTextWatcher();
                        this.mFirstNameTextWatcher = firstNameTextWatcher;
                    }
                    // setValue returns the stub itself for a non-null view model, so the same
                    // watcher object stays attached across passes and forwards to whichever view
                    // model was set last.
                    viewModelFirstNameTextWatcher = firstNameTextWatcher.setValue(viewModel);
                    viewModelLastNameFocusChangeListener = viewModel.getLastNameFocusChangeListener();
                    viewModelEmailError = viewModel.getEmailError();
                    viewModelEmailNextKeyListener = viewModel.getEmailNextKeyListener();
                    viewModelFirstNameError = viewModel.getFirstNameError();
                    ContinueClickListener continueClickListener = this.mContinueClickListener;
                    if (continueClickListener == null) {
                        continueClickListener = new ContinueClickListener();
                        this.mContinueClickListener = continueClickListener;
                    }
                    viewModelContinueClick = continueClickListener.setValue(viewModel);
                    DateOfBirthClickListener dateOfBirthClickListener = this.mDateOfBirthClickListener;
                    if (dateOfBirthClickListener == null) {
                        dateOfBirthClickListener = new DateOfBirthClickListener();
                        this.mDateOfBirthClickListener = dateOfBirthClickListener;
                    }
                    viewModelDateOfBirthClick = dateOfBirthClickListener.setValue(viewModel);
                    viewModelLastNameNextKeyListener = viewModel.getLastNameNextKeyListener();
                    SearchAddressClickListener searchAddressClickListener = this.mSearchAddressClickListener;
                    if (searchAddressClickListener == null) {
                        searchAddressClickListener = new SearchAddressClickListener();
                        this.mSearchAddressClickListener = searchAddressClickListener;
                    }
                    viewModelSearchAddressClick = searchAddressClickListener.setValue(viewModel);
                    LastNameTextWatcher lastNameTextWatcher = this.mLastNameTextWatcher;
                    if (lastNameTextWatcher == null) {
                        lastNameTextWatcher = new LastNameTextWatcher();
                        this.mLastNameTextWatcher = lastNameTextWatcher;
                    }
                    viewModelLastNameTextWatcher = lastNameTextWatcher.setValue(viewModel);
                    viewModelEmailFocusChangeListener = viewModel.getEmailFocusChangeListener();
                    viewModelAddressError = viewModel.getAddressError();
                    EmailTextWatcher emailTextWatcher = this.mEmailTextWatcher;
                    if (emailTextWatcher == null) {
                        emailTextWatcher = new EmailTextWatcher();
                        this.mEmailTextWatcher = emailTextWatcher;
                    }
                    viewModelEmailTextWatcher = emailTextWatcher.setValue(viewModel);
                    viewModelLastNameError = viewModel.getLastNameError();
                }
                else {
                    viewModelEmailTextWatcher = null;
                    viewModelLastNameError = null;
                    viewModelContinueClick = null;
                    viewModelDateOfBirthClick = null;
                    viewModelSearchAddressClick = null;
                    viewModelLastNameTextWatcher = null;
                    viewModelFirstNameTextWatcher = null;
                    viewModelBirthdayError = null;
                    viewModelFirstNameFocusChangeListener = null;
                    viewModelLastNameFocusChangeListener = null;
                    viewModelEmailError = null;
                    viewModelEmailNextKeyListener = null;
                    viewModelFirstNameError = null;
                    viewModelLastNameNextKeyListener = null;
                    viewModelEmailFocusChangeListener = null;
                    viewModelAddressError = null;
                }
                boolean viewModelLastNameErrorEmpty = false;
                boolean viewModelEmailErrorEmpty;
                if (viewModelEmailError != null) {
                    viewModelEmailErrorEmpty = viewModelEmailError.isEmpty();
                }
                else {
                    viewModelEmailErrorEmpty = false;
                }
                if (viewModelDirtyFlags != 0L) {
                    dirtyFlags |= viewModelEmailErrorEmpty ? 0x20L : 0x10L;
                }
                boolean viewModelFirstNameErrorEmpty;
                if (viewModelFirstNameError != null) {
                    viewModelFirstNameErrorEmpty = viewModelFirstNameError.isEmpty();
                }
                else {
                    viewModelFirstNameErrorEmpty = false;
                }
                if ((dirtyFlags & 0x9L) != 0L) {
                    dirtyFlags |= viewModelFirstNameErrorEmpty ? 0x200L : 0x100L;
                }
                if (viewModelLastNameError != null) {
                    viewModelLastNameErrorEmpty = viewModelLastNameError.isEmpty();
                }
                if ((dirtyFlags & 0x9L) != 0L) {
                    dirtyFlags |= viewModelLastNameErrorEmpty ? 0x80L : 0x40L;
                }
                // the error mark is shown unless the error text is empty
                emailErrorDrawable = viewModelEmailErrorEmpty ? null : AppCompatResources.getDrawable(this.editText1.getContext(), R.drawable.ic_red_error_mark);
                firstNameErrorDrawable = viewModelFirstNameErrorEmpty ? null : AppCompatResources.getDrawable(this.editText2.getContext(), R.drawable.ic_red_error_mark);
                if (viewModelLastNameErrorEmpty) {
                    lastNameErrorDrawable = null;
                }
                else {
                    lastNameErrorDrawable = AppCompatResources.getDrawable(this.editText3.getContext(), R.drawable.ic_red_error_mark);
                }
            }
            else {
                lastNameErrorDrawable = null;
                viewModelEmailTextWatcher = null;
                viewModelLastNameError = null;
                firstNameErrorDrawable = null;
                viewModelContinueClick = null;
                viewModelDateOfBirthClick = null;
                viewModelSearchAddressClick = null;
                viewModelLastNameTextWatcher = null;
                emailErrorDrawable = null;
                viewModelFirstNameTextWatcher = null;
                viewModelBirthdayError = null;
                viewModelFirstNameFocusChangeListener = null;
                viewModelLastNameFocusChangeListener = null;
                viewModelEmailError = null;
                viewModelEmailNextKeyListener = null;
                viewModelFirstNameError = null;
                viewModelLastNameNextKeyListener = null;
                viewModelEmailFocusChangeListener = null;
                viewModelAddressError = null;
            }
            // 0xd covers a new view model, an address change or invalidateAll. A date-of-birth
            // change alone leaves viewModelAddress null, and the address view is not written.
            if ((dirtyFlags & 0xdL) != 0L && viewModel != null) {
                viewModelAddress = viewModel.getAddress();
            }
            else {
                viewModelAddress = null;
            }
            // 0xb is the matching mask for the date of birth: a new view model, a dateOfBirth
            // change or invalidateAll.
            if ((dirtyFlags & 0xbL) != 0L && viewModel != null) {
                viewModelDateOfBirth = viewModel.getDateOfBirth();
            }
            else {
                viewModelDateOfBirth = null;
            }
        }
        else {
            // With no dirty bit set every local is null, and none of the view-writing blocks below
            // run.
            viewModelLastNameFocusChangeListener = null;
            lastNameErrorDrawable = null;
            viewModelEmailTextWatcher = null;
            viewModelEmailNextKeyListener = null;
            firstNameErrorDrawable = null;
            viewModelContinueClick = null;
            viewModelEmailFocusChangeListener = null;
            viewModelSearchAddressClick = null;
            viewModelLastNameTextWatcher = null;
            emailErrorDrawable = null;
            viewModelFirstNameTextWatcher = null;
            viewModelLastNameNextKeyListener = null;
            viewModelFirstNameFocusChangeListener = null;
            viewModelDateOfBirth = null;
            viewModelLastNameError = null;
            viewModelEmailError = null;
            viewModelBirthdayError = null;
            viewModelDateOfBirthClick = null;
            viewModelFirstNameError = null;
            viewModelAddressError = null;
            viewModelAddress = null;
        }

        // Full pass: the submit button's listener, the three text fields' focus, next-key and
        // text-change callbacks, their error icons, the field click listeners and all five error
        // messages are reapplied together.
        if ((dirtyFlags & 0x9L) != 0L) {
            this.submitButton.setOnClickListener(viewModelContinueClick);
            ProfileBindingAdapters.onFocusChange(this.editText1, viewModelEmailFocusChangeListener);
            TextViewBindingAdapter.setDrawableEnd(this.editText1, emailErrorDrawable);
            ProfileBindingAdapters.onNextKeyPress(this.editText1, viewModelEmailNextKeyListener);
            // The watcher is the only non-null callback passed, so the adapter swaps out the
            // watcher it attached earlier on this field rather than adding a second one.
            TextViewBindingAdapter.setTextWatcher(this.editText1, null, viewModelEmailTextWatcher, null, null);
            ProfileBindingAdapters.onFocusChange(this.editText2, viewModelFirstNameFocusChangeListener);
            TextViewBindingAdapter.setDrawableEnd(this.editText2, firstNameErrorDrawable);
            TextViewBindingAdapter.setTextWatcher(this.editText2, null, viewModelFirstNameTextWatcher, null, null);
            ProfileBindingAdapters.onFocusChange(this.editText3, viewModelLastNameFocusChangeListener);
            TextViewBindingAdapter.setDrawableEnd(this.editText3, lastNameErrorDrawable);
            ProfileBindingAdapters.onNextKeyPress(this.editText3, viewModelLastNameNextKeyListener);
            TextViewBindingAdapter.setTextWatcher(this.editText3, null, viewModelLastNameTextWatcher, null, null);
            // The address field and its input layout both open the address search, and the date
            // field and its layout both call the date-of-birth handler, so a tap on either part of
            // the field is handled.
            this.mAddress.setOnClickListener(viewModelSearchAddressClick);
            this.mDateOfBirth.setOnClickListener(viewModelDateOfBirthClick);
            this.inputLayout1.setOnClickListener(viewModelSearchAddressClick);
            ProfileBindingAdapters.setErrorMessage(this.inputLayout1, viewModelAddressError);
            this.inputLayout2.setOnClickListener(viewModelDateOfBirthClick);
            ProfileBindingAdapters.setErrorMessage(this.inputLayout2, viewModelBirthdayError);
            ProfileBindingAdapters.setErrorMessage(this.inputLayout3, viewModelEmailError);
            ProfileBindingAdapters.setErrorMessage(this.inputLayout4, viewModelFirstNameError);
            ProfileBindingAdapters.setErrorMessage(this.inputLayout5, viewModelLastNameError);
        }
        // Address and date text are written in separate blocks, so a change to one does not
        // rewrite the other's text.
        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.mAddress, viewModelAddress);
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            TextViewBindingAdapter.setText(this.mDateOfBirth, viewModelDateOfBirth);
        }
    }
    // Listener Stub Implementations
    public static class ContinueClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the view model that the click is forwarded to. setValue returns null for a null
         * view model, so the button gets a null listener instead of one whose onClick would
         * dereference null.
         */
        private ProfileInformationViewModel value;
        public ContinueClickListener setValue(ProfileInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.continueClicked(arg0);
        }
    }
    /**
     * Same pattern as ContinueClickListener, forwarding the click to the view model's
     * date-of-birth handler.
     */
    public static class DateOfBirthClickListener implements android.view.View.OnClickListener{
        private ProfileInformationViewModel value;
        public DateOfBirthClickListener setValue(ProfileInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDateOfBirthClick(arg0);
        }
    }
    /**
     * Same setValue pattern, used as the email field's text-change callback.
     */
    public static class EmailTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ProfileInformationViewModel value;
        public EmailTextWatcher setValue(ProfileInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards all four onTextChanged arguments, which are the text, the start index, the
            // replaced length and the new length, to the view model's email handler.
            this.value.emailTextWatcher(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Same setValue pattern, forwarding first-name text changes to the view model.
     */
    public static class FirstNameTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ProfileInformationViewModel value;
        public FirstNameTextWatcher setValue(ProfileInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.firstNameTextWatcher(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Same setValue pattern, forwarding last-name text changes to the view model.
     */
    public static class LastNameTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ProfileInformationViewModel value;
        public LastNameTextWatcher setValue(ProfileInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.lastNameTextWatcher(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Same setValue pattern. It is attached to both the address field and its input layout and
     * opens the address search on the view model.
     */
    public static class SearchAddressClickListener implements android.view.View.OnClickListener{
        private ProfileInformationViewModel value;
        public SearchAddressClickListener setValue(ProfileInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openSearchAddress(arg0);
        }
    }
}
