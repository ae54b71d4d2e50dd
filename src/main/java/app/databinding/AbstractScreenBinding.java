/*
 * Declares the abstract base for screen bindings that hold a bindable ErrorDialogModel view model
 * and pass root view and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.ErrorDialogModel;

public abstract class AbstractScreenBinding extends ViewDataBinding {

    @Bindable
    protected ErrorDialogModel viewModel;

    protected AbstractScreenBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
