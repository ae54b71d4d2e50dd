/*
 * Abstract binding with no views that holds a bound RenriTraViewModel in a protected field and
 * passes its constructor arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.RenriTraViewModel;

public abstract class BindableEntryBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected RenriTraViewModel viewModel;

    protected BindableEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
