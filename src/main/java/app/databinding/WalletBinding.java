/*
 * Abstract binding with no view fields. It holds only a bindable ManualAddressItem, which is left
 * for subclass code to assign and apply.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import address.search.ManualAddressItem;

public abstract class WalletBinding extends ViewDataBinding {

    @Bindable
    protected ManualAddressItem viewModel;

    protected WalletBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
