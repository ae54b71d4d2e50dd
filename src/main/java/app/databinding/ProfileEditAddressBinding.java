/*
 * Abstract binding for the address edit screen, bound to an AddressEditViewModel, that holds a
 * save button, a content-state view, seven CoreEditText fields and six TextInputLayout wrappers.
 * The static inflate methods create it from R.layout.profile_edit_address_fragment. setViewModel,
 * left to the subclass, is the only method here that assigns the model, and getViewModel reads it
 * back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import v3.AddressEditViewModel;

import com.fendatia.R;
import com.fendatia.core.ui.contentstate.view.ContentStateView;
import com.fendatia.core.ui.view.CoreEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ProfileEditAddressBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected AddressEditViewModel viewModel;

    @NonNull
    public final Button saveButton;
    @NonNull
    public final ContentStateView contentState;
    @NonNull
    public final CoreEditText textCity;
    /**
     * addressLine2 is a separate field from textLine2 and the constructor assigns both, so code
     * working on line two must pick the one it means.
     */
    @NonNull
    public final CoreEditText addressLine2;
    /**
     * Layouts and edit texts are separate fields; error and hint state belong on the
     * TextInputLayout, typed text on the CoreEditText.
     */
    @NonNull
    public final TextInputLayout textLayoutCity;
    @NonNull
    public final TextInputLayout textLayoutLine1;
    @NonNull
    public final TextInputLayout textLayoutLine2;
    @NonNull
    public final TextInputLayout textLayoutLine3;
    @NonNull
    public final TextInputLayout textLayoutPostalCode;
    @NonNull
    public final TextInputLayout textLayoutProvince;
    @NonNull
    public final CoreEditText textLine1;
    @NonNull
    public final CoreEditText textLine2;
    @NonNull
    public final CoreEditText textLine3;
    @NonNull
    public final CoreEditText textPostalCode;
    @NonNull
    public final CoreEditText textProvince;

    /**
     * Takes fifteen views after the three base arguments; the order must match the subclass call,
     * since adjacent parameters share a type and a swap would still compile.
     */
    protected ProfileEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button saveButton
        , ContentStateView contentState
        , CoreEditText textCity
        , CoreEditText addressLine2
        , TextInputLayout textLayoutCity
        , TextInputLayout textLayoutLine1
        , TextInputLayout textLayoutLine2
        , TextInputLayout textLayoutLine3
        , TextInputLayout textLayoutPostalCode
        , TextInputLayout textLayoutProvince
        , CoreEditText textLine1
        , CoreEditText textLine2
        , CoreEditText textLine3
        , CoreEditText textPostalCode
        , CoreEditText textProvince) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.contentState = contentState;
        this.textCity = textCity;
        this.addressLine2 = addressLine2;
        this.textLayoutCity = textLayoutCity;
        this.textLayoutLine1 = textLayoutLine1;
        this.textLayoutLine2 = textLayoutLine2;
        this.textLayoutLine3 = textLayoutLine3;
        this.textLayoutPostalCode = textLayoutPostalCode;
        this.textLayoutProvince = textLayoutProvince;
        this.textLine1 = textLine1;
        this.textLine2 = textLine2;
        this.textLine3 = textLine3;
        this.textPostalCode = textPostalCode;
        this.textProvince = textProvince;
    }
    @NonNull
    public static ProfileEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component from DataBindingUtil, which is null when none was
        // set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller adds the root view
        // itself; the component is passed through untyped.
        return ViewDataBinding.<ProfileEditAddressBinding>inflateInternal(inflater, R.layout.profile_edit_address_fragment, null, false, component);
    }
    /**
     * Null is accepted here, after which getViewModel returns null.
     */
    public abstract void setViewModel(@Nullable AddressEditViewModel viewModel);

    @Nullable
    public AddressEditViewModel getViewModel() {
        return viewModel;
    }
}
