/*
 * Binds a ContactEditViewModel to a phone form. The home, mobile and work fields are filled from
 * the model, each country-code label gets the model's country code text, and the save button calls
 * onSaveClick. The model is not observed. setViewModel and invalidateAll set one dirty flag, and
 * executeBindings then re-reads every value from the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fendatia.BR;
import com.fendatia.R;
import com.fendatia.core.ui.view.CoreEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.profile.ContactEditViewModel;

/**
 * Binding of R.layout.profile_edit_phones_fragment: the three phone fields show the view model's
 * masked numbers and the "+1" prefix; the save button saves them.
 */
public class ProfileEditPhonesFragmentBindingImpl extends ProfileEditPhonesFragmentBinding {
    /**
     * Slot 0 is the root, so the ten ids take slots 1 to 10, matching the 11 passed to mapBindings
     * and the b[1] to b[10] casts below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.button_profile_phones_save, 1);
        sViewsWithIds.put(R.id.editText_profile_homePhone, 2);
        sViewsWithIds.put(R.id.editText_profile_mobilePhone, 3);
        sViewsWithIds.put(R.id.editText_profile_workPhone, 4);
        sViewsWithIds.put(R.id.inputLayout_profile_homePhone, 5);
        sViewsWithIds.put(R.id.inputLayout_profile_mobilePhone, 6);
        sViewsWithIds.put(R.id.inputLayout_profile_workPhone, 7);
        sViewsWithIds.put(R.id.label_homePhone_countryCode, 8);
        sViewsWithIds.put(R.id.label_mobilePhone_countryCode, 9);
        sViewsWithIds.put(R.id.label_workPhone_countryCode, 10);
    }

    private boolean mDirty = true;

    public ProfileEditPhonesFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ProfileEditPhonesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0, (Button) b[1], (CoreEditText) b[2], (CoreEditText) b[3], (CoreEditText) b[4],
                (TextInputLayout) b[5], (TextInputLayout) b[6], (TextInputLayout) b[7],
                (TextView) b[8], (TextView) b[9], (TextView) b[10]);
        ((View) b[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass. Until a model is set, that pass only clears the button
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((ContactEditViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable ContactEditViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so changes inside the model are shown only after setViewModel or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        final ContactEditViewModel model = viewModel;
        // With no model, the fields and labels keep their last text and the save button stops
        // responding.
        if (model == null) {
            button.setOnClickListener(null);
            return;
        }
        // Every pass overwrites the three fields with the model's values. Text typed since the
        // last pass is replaced unless the model already holds it.
        editTextProfileHomePhone.setText(model.getHomePhone());
        editTextProfileMobilePhone.setText(model.getMobilePhone());
        editTextProfileWorkPhone.setText(model.getWorkPhone());
        // All three labels read getCountryCodeText, so they always show the same prefix.
        labelHomePhoneCountryCode.setText(model.getCountryCodeText());
        labelMobilePhoneCountryCode.setText(model.getCountryCodeText());
        labelWorkPhoneCountryCode.setText(model.getCountryCodeText());
        // The method reference is bound to this pass's model, so a replaced model gets its own
        // listener on the next pass.
        button.setOnClickListener(model::onSaveClick);
    }
}
