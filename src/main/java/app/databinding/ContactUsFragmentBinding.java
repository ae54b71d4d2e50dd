/*
 * Abstract binding for the contact-us fragment layout. The static inflate methods inflate that
 * layout with no parent and cast the result, and a concrete subclass supplies setViewModel. It
 * exposes no view fields and holds only the view model that getViewModel returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.fendatia.R;

public abstract class ContactUsFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public static ContactUsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates using the default component set through DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ContactUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The layout is inflated without a parent and not attached, so the caller must add the
        // returned root view to a hierarchy itself.
        return ((ContactUsFragmentBinding)inflateInternal(inflater, R.layout.contact_us_fragment, null, false, component));
    }

    protected ContactUsFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    @Bindable
    protected app.contactus.ContactUsViewModel viewModel;

    public abstract void setViewModel(@Nullable app.contactus.ContactUsViewModel viewmodel);


    @Nullable
    public app.contactus.ContactUsViewModel getViewModel() {
        return viewModel;
    }
}
