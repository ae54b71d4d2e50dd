package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/**
 * Abstract binding for a scrollable layout with two buttons, an icon, a title and a nested scroll
 * view. All five views arrive through the subclass constructor, and a protected error-dialog view
 * model field is declared for subclasses to set.
 */
public abstract class ScrollButtonsBinding extends androidx.databinding.ViewDataBinding {

        protected ScrollButtonsBinding(Object bindingComponent, View root, int localFieldCount,
        android.widget.Button firstButton, android.widget.Button secondButton, android.widget.ImageView iconImage, android.widget.TextView titleText, androidx.core.widget.NestedScrollView scrollView) {
            super(bindingComponent, root, localFieldCount);
        // Assignment order matches the parameter order, so a subclass must pass the first button
        // before the second.
        this.firstButton = firstButton;
            this.secondButton = secondButton;
            this.iconImage = iconImage;
            this.titleText = titleText;
            this.scrollView = scrollView;
        }
        @NonNull
        public final android.widget.Button firstButton;
    @NonNull
    public final android.widget.Button secondButton;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @Bindable
    protected app.ui.dialog.ErrorDialogModel viewModel;

}
