/*
 * Subclasses reach the view model through the protected field, since no getter or setter is
 * declared here; the constructor passes its three arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.more.MoreViewModel;

/**
 * Declares only a MoreViewModel variable and no views.
 */
public abstract class MoreBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected MoreViewModel viewModel;

    protected MoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
