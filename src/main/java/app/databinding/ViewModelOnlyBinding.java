/*
 * Abstract binding with no view fields. It only holds a bindable AmShopsComponentVM for subclass
 * code to assign and apply.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.home.amshops.AmShopsComponentVM;

public abstract class ViewModelOnlyBinding extends ViewDataBinding {

    @Bindable
    protected AmShopsComponentVM viewModel;

    protected ViewModelOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
