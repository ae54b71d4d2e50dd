package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Abstract binding for a layout with one text input layout, supplied by the subclass constructor.
 * A subclass implements setViewModel to fill the profile email view model.
 */
public abstract class TextInputBinding extends androidx.databinding.ViewDataBinding {

        protected TextInputBinding(Object bindingComponent, View root, int localFieldCount,
        com.google.android.material.textfield.TextInputLayout inputLayout) {
            super(bindingComponent, root, localFieldCount);
        this.inputLayout = inputLayout;
        }
        @NonNull
        public final com.google.android.material.textfield.TextInputLayout inputLayout;
    @Bindable
    protected app.screens.ProfileEmailViewModel viewModel;

    public abstract void setViewModel(@Nullable app.screens.ProfileEmailViewModel viewmodel);

}
