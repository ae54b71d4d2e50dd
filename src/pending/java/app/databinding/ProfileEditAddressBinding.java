package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import address.edit.AddressEditViewModel;

import com.fendatia.R;
import com.fendatia.core.ui.contentstate.view.ContentStateView;
import com.fendatia.core.ui.view.CoreEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for profile_edit_address_fragment. It holds fifteen views and one nullable
 * AddressEditViewModel.
 */
public abstract class ProfileEditAddressBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected AddressEditViewModel viewModel;

    @NonNull
    public final Button saveButton;
    @NonNull
    public final ContentStateView contentState;
    @NonNull
    public final CoreEditText addressLine1;
    @NonNull
    public final CoreEditText addressLine2;
    @NonNull
    public final TextInputLayout line1Layout;
    @NonNull
    public final TextInputLayout line2Layout;
    @NonNull
    public final TextInputLayout cityLayout;
    @NonNull
    public final TextInputLayout provinceLayout;
    @NonNull
    public final TextInputLayout countryLayout;
    @NonNull
    public final TextInputLayout postalCodeLayout;
    @NonNull
    public final CoreEditText cityInput;
    @NonNull
    public final CoreEditText provinceInput;
    @NonNull
    public final CoreEditText countryInput;
    @NonNull
    public final CoreEditText postalCodeInput;
    @NonNull
    public final CoreEditText phoneInput;

    /**
     * Arguments are positional. Many share a type (CoreEditText, TextInputLayout), so swapping two
     * compiles but wires the wrong view to a field.
     */
    protected ProfileEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button saveButton
        , ContentStateView contentState
        , CoreEditText addressLine1
        , CoreEditText addressLine2
        , TextInputLayout line1Layout
        , TextInputLayout line2Layout
        , TextInputLayout cityLayout
        , TextInputLayout provinceLayout
        , TextInputLayout countryLayout
        , TextInputLayout postalCodeLayout
        , CoreEditText cityInput
        , CoreEditText provinceInput
        , CoreEditText countryInput
        , CoreEditText postalCodeInput
        , CoreEditText phoneInput) {
        super(_bindingComponent, _root, _localFieldCount);
        // Every field is final and set only here, so views cannot be swapped after construction.
        this.saveButton = saveButton;
        this.contentState = contentState;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.line1Layout = line1Layout;
        this.line2Layout = line2Layout;
        this.cityLayout = cityLayout;
        this.provinceLayout = provinceLayout;
        this.countryLayout = countryLayout;
        this.postalCodeLayout = postalCodeLayout;
        this.cityInput = cityInput;
        this.provinceInput = provinceInput;
        this.countryInput = countryInput;
        this.postalCodeInput = postalCodeInput;
        this.phoneInput = phoneInput;
    }
    /**
     * Uses the default binding component.
     */
    @NonNull
    public static ProfileEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the root is returned detached. The XML root's layout
        // params apply only once the caller adds it to a container.
        return ViewDataBinding.<ProfileEditAddressBinding>inflateInternal(inflater, R.layout.profile_edit_address_fragment, null, false, component);
    }
    /**
     * Null is accepted; subclasses decide how the views handle a missing model.
     */
    public abstract void setViewModel(@Nullable AddressEditViewModel viewModel);

}
