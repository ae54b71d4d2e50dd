/*
 * Abstract binding with no views that holds one bound ProvinceItemViewModel in a protected field;
 * with no getter or setter declared here, only subclasses read or write it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.onboarding2.ProvinceItemViewModel;

public abstract class ProvinceItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ProvinceItemViewModel viewModel;

    protected ProvinceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
