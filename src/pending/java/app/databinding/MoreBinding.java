package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.more.MorePresenter;

/**
 * Declares only a MorePresenter variable and no views.
 */
public abstract class MoreBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected MorePresenter viewModel;

    protected MoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
