/*
 * Binds a personal-details form to a PersonalDetailsViewModel. First name, last name and a
 * date-of-birth text are written into text views, and two reusable click listeners send save and
 * date-of-birth clicks back to the view model. Setting the view model or invalidating sets bits in
 * mDirtyFlags and requests a rebind. executeBindings snapshots and clears those bits under the
 * lock and rewrites every bound view when either bit is set. The view model is not observed, so
 * its later changes appear only after setViewModel or invalidateAll runs again.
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

public class ProfileBinding extends ProfileEditPersonalFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views without binding expressions are found by resource id. mapBindings is asked for 8
        // slots: slots 0 to 5 hold tagged views and slots 6 and 7 hold these id-only views.
        sViewsWithIds.put(R.id.inputLayout_profile_dateOfBirth, 6);
        sViewsWithIds.put(R.id.label_profile_dateOfBirthTitle, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mFirstNameText;
    @NonNull
    private final android.widget.TextView mLastNameText;
    @NonNull
    private final android.widget.LinearLayout mDateOfBirthLayout;
    /**
     * Both listeners are created lazily in executeBindings and reused across rebinds; only their
     * target view model changes.
     */
    private SaveClickListener mSaveListener;
    private DateOfBirthClickListener mDateOfBirthListener;
    /**
     * All bits are set at construction, so the first pass binds everything. Bit 0x1 marks a new
     * view model and 0x2 a full invalidation, and this class handles both the same way.
     */
    private long mDirtyFlags = -1L;

    public ProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setViewModel that races with this pass sets bit
        // 0x1 again for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        java.lang.String viewModelFirstName = null;
        app.profile.details.PersonalDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelDateOfBirthText = null;
        java.lang.String viewModelLastName = null;
        DateOfBirthClickListener viewModelDateOfBirthClickListener = null;
        SaveClickListener viewModelSaveClickListener = null;

        // A null view model leaves all locals null, which clears the three texts and removes both
        // click listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelFirstName = viewModel.getFirstName();
            }
            if (viewModel != null) {
                viewModelDateOfBirthClickListener = (((mDateOfBirthListener == null) ? (mDateOfBirthListener = new DateOfBirthClickListener()) : mDateOfBirthListener)).setValue(viewModel);
            }
            if (viewModel != null) {
                viewModelDateOfBirthText = viewModel.getDateOfBirthText();
            }
            if (viewModel != null) {
                viewModelSaveClickListener = (((mSaveListener == null) ? (mSaveListener = new SaveClickListener()) : mSaveListener)).setValue(viewModel);
            }
            if (viewModel != null) {
                viewModelLastName = viewModel.getLastName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.saveButton.setOnClickListener(viewModelSaveClickListener);
            // The date-of-birth text goes to the base class's firstLabel, while first and last
            // names go to this class's own text views.
            android.widget.TextView textView1 = this.firstLabel;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textView1, viewModelDateOfBirthText);
            android.widget.TextView textView0 = this.mFirstNameText;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textView0, viewModelFirstName);
            android.widget.TextView textView2 = this.mLastNameText;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textView2, viewModelLastName);
            android.widget.LinearLayout linearLayout = this.mDateOfBirthLayout;
            // The whole date-of-birth row takes the click, not only its label.
            linearLayout.setOnClickListener(viewModelDateOfBirthClickListener);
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
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable slot is registered; the constructor declares a local
        // field count of 0.
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.profile.details.PersonalDetailsViewModel viewModel) {
        // Stores the view model without registering it, marks bit 0x1 and schedules a rebind.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Returns false for any id other than BR.viewModel.
            setViewModel((app.profile.details.PersonalDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ProfileBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 4 hold the save button and a text view, and slots 6 and 7 hold the id-only
        // input layout and title from sViewsWithIds.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
        );
        this.saveButton.setTag(null);
        this.firstLabel.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mFirstNameText = (android.widget.TextView) bindings[1];
        this.mFirstNameText.setTag(null);
        this.mLastNameText = (android.widget.TextView) bindings[2];
        this.mLastNameText.setTag(null);
        this.mDateOfBirthLayout = (android.widget.LinearLayout) bindings[3];
        this.mDateOfBirthLayout.setTag(null);
        // Links the binding to its root and marks everything dirty so the first pass fills the
        // views.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Holds the last view model given to setValue and forwards save clicks to it. setValue returns
     * null for a null view model, so the result can be passed straight to setOnClickListener.
     */
    public static class SaveClickListener implements android.view.View.OnClickListener {
        private app.profile.details.PersonalDetailsViewModel mViewModel;

        public SaveClickListener setValue(app.profile.details.PersonalDetailsViewModel value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }


        @Override
        public void onClick(android.view.View arg0) {
            mViewModel.onSaveClick(arg0);
        }
    }

    /**
     * Forwards date-of-birth clicks the same way, with the same null rule in setValue.
     */
    public static class DateOfBirthClickListener implements android.view.View.OnClickListener {
        private app.profile.details.PersonalDetailsViewModel mViewModel;

        public DateOfBirthClickListener setValue(app.profile.details.PersonalDetailsViewModel value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }


        @Override
        public void onClick(android.view.View arg0) {
            mViewModel.onDateOfBirthClick(arg0);
        }
    }


}
