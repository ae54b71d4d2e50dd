/*
 * Base binding of the version row. It keeps a MoreViewModel in a bindable field for a subclass to
 * fill and exposes it through getViewModel, which returns null until one is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.more.MoreViewModel;

/**
 * Binding of R.layout.more_version_view, the app version row of the More list.
 */
public abstract class MoreVersionViewBinding extends ViewDataBinding {
    @Bindable
    protected MoreViewModel viewModel;

    protected MoreVersionViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public MoreViewModel getViewModel() {
        return viewModel;
    }
}
