package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.fendatia.R;

/**
 * Abstract binding for the license agreements screen. The inflate methods inflate its layout with
 * no parent and cast the result; there are no view fields, and a subclass sets the view model that
 * getViewModel returns.
 */
public abstract class MoreLicenseFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public static MoreLicenseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates using the default component set through DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static MoreLicenseFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The layout is inflated with no parent and not attached, so the caller places the
        // returned root view.
        return ((MoreLicenseFragmentBinding)inflateInternal(inflater, R.layout.more_license_fragment, null, false, component));
    }

    protected MoreLicenseFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    @Bindable
    protected license.LicenseAgreementsVM viewModel;

    public abstract void setViewModel(@Nullable license.LicenseAgreementsVM viewmodel);


    @Nullable
    public license.LicenseAgreementsVM getViewModel() {
        return viewModel;
    }
}
