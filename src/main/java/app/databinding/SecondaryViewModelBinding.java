package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;

/**
 * Abstract binding with no view fields that only declares an icon-text view model field for
 * subclasses to set.
 */
public abstract class SecondaryViewModelBinding extends androidx.databinding.ViewDataBinding {

    protected SecondaryViewModelBinding(Object bindingComponent, View root, int localFieldCount
        ) {
            super(bindingComponent, root, localFieldCount);
        }
    @Bindable
    protected app.ui.dialog.IconTextModel viewModel;

}
