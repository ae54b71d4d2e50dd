/*
 * Abstract binding for an address search screen with a CoreEditText, a RecyclerView and a bindable
 * AddressSearchViewModel. The one-argument inflate passes the default component to the
 * two-argument form, which inflates profile_search_address_fragment with no parent and unattached.
 * A concrete subclass implements setViewModel, and getViewModel returns the protected field, which
 * is null until that subclass assigns it.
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

import address.search.AddressSearchViewModel;
import com.fendatia.R;
import com.fendatia.core.ui.view.CoreEditText;

public abstract class ProfileSearchAddressFragmentBinding extends ViewDataBinding {

    @NonNull
    public final CoreEditText addressEditText;

    @NonNull
    public final RecyclerView addressList;

    @Bindable
    protected AddressSearchViewModel viewModel;

    /**
     * The edit text comes before the list. Because the two parameter types differ, swapping them
     * fails to compile.
     */
    protected ProfileSearchAddressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CoreEditText addressEditText, RecyclerView addressList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressEditText = addressEditText;
        this.addressList = addressList;
    }

    public abstract void setViewModel(@Nullable AddressSearchViewModel viewModel);

    @NonNull
    public static ProfileSearchAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfileSearchAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ProfileSearchAddressFragmentBinding>inflateInternal(inflater, R.layout.profile_search_address_fragment, null, false, component);
    }

    @Nullable
    public AddressSearchViewModel getViewModel() {
        return viewModel;
    }
}
