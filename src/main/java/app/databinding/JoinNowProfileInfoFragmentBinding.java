/*
 * Abstract binding for the profile-information form: a submit button, three CoreEditText fields,
 * five TextInputLayout wrappers and a bindable ProfileInformationViewModel. The one-argument
 * inflate passes the default binding component to the two-argument form, which inflates
 * join_now_profile_info_fragment with no parent and without attaching. A concrete subclass
 * implements the abstract setter, and getViewModel reads back the protected field.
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

import com.fendatia.R;
import com.fendatia.core.ui.view.CoreEditText;
import com.google.android.material.textfield.TextInputLayout;

import enrollment.profile.ProfileInformationViewModel;

public abstract class JoinNowProfileInfoFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;

    @NonNull
    public final CoreEditText editText1;

    @NonNull
    public final CoreEditText editText2;

    @NonNull
    public final CoreEditText editText3;

    @NonNull
    public final TextInputLayout inputLayout1;

    @NonNull
    public final TextInputLayout inputLayout2;

    @NonNull
    public final TextInputLayout inputLayout3;

    @NonNull
    public final TextInputLayout inputLayout4;

    @NonNull
    public final TextInputLayout inputLayout5;

    @Bindable
    protected ProfileInformationViewModel viewModel;

    protected JoinNowProfileInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, CoreEditText editText1, CoreEditText editText2, CoreEditText editText3, TextInputLayout inputLayout1, TextInputLayout inputLayout2, TextInputLayout inputLayout3, TextInputLayout inputLayout4, TextInputLayout inputLayout5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
        this.inputLayout4 = inputLayout4;
        this.inputLayout5 = inputLayout5;
    }

    /**
     * Returns whatever the field holds, which is null until a subclass assigns it.
     */
    @Nullable

    public ProfileInformationViewModel getViewModel() {

        return viewModel;

    }


    public abstract void setViewModel(@Nullable ProfileInformationViewModel viewModel);

    @NonNull
    public static JoinNowProfileInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static JoinNowProfileInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attach set to false, the root gets no layout params from a
        // container, so the caller decides where the root view goes.
        return ViewDataBinding.<JoinNowProfileInfoFragmentBinding>inflateInternal(inflater, R.layout.join_now_profile_info_fragment, null, false, component);
    }

}
