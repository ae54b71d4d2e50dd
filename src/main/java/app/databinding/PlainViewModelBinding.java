package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;

/**
 * Abstract binding with no view fields that only declares an error-dialog view model field for
 * subclasses to set.
 */
public abstract class PlainViewModelBinding extends androidx.databinding.ViewDataBinding {

    protected PlainViewModelBinding(Object bindingComponent, View root, int localFieldCount
        ) {
            super(bindingComponent, root, localFieldCount);
        }
    @Bindable
    protected app.ui.dialog.ErrorDialogModel viewModel;

}
