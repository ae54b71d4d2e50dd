/*
 * Abstract binding for the profile_select_address_option_fragment layout, pairing a content state
 * view with a RecyclerView and holding a bindable AddressSearchViewModel. The inflate methods
 * create the binding without a parent, the constructor stores the two views, a subclass implements
 * setViewModel, and getViewModel returns the stored value or null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendatia.R;

import address.search.AddressSearchViewModel;

public abstract class ProfileSelectAddressOptionBinding extends ViewDataBinding {
    @Bindable
    protected AddressSearchViewModel viewModel;

    @NonNull
    public final com.fendatia.core.ui.contentstate.view.ContentStateView contentState;
    @NonNull
    public final RecyclerView addressList;

    protected ProfileSelectAddressOptionBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final com.fendatia.core.ui.contentstate.view.ContentStateView contentState,
            final RecyclerView addressList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentState = contentState;
        this.addressList = addressList;
    }

    public abstract void setViewModel(@Nullable AddressSearchViewModel viewModel);

    @NonNull
    public static ProfileSelectAddressOptionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfileSelectAddressOptionBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object component) {
        // Inflates detached, with a null parent and attachToParent false, so the caller must place
        // the root. The one-argument inflate reaches here with DataBindingUtil's default
        // component.
        return (ProfileSelectAddressOptionBinding) inflateInternal(inflater,
                R.layout.profile_select_address_option_fragment, null, false, component);
    }

    @Nullable
    public AddressSearchViewModel getViewModel() {
        return viewModel;
    }
}
