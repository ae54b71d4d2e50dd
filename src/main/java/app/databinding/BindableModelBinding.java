/*
 * Abstract ViewDataBinding base that holds one bindable PartnerCardPresenter variable and declares
 * no views, handing its three constructor arguments unchanged to the parent.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.PartnerCardPresenter;

public abstract class BindableModelBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected PartnerCardPresenter viewModel;

    protected BindableModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
