/*
 * Binds a GhostLoginViewModel to a login form layout and exposes its seven views as final fields:
 * a button, a scroll view, a custom edit view and edit text, an image button, and two
 * TextInputLayouts. The constructor only stores the views it is given; storing the view model and
 * refreshing the views is left to the subclass that implements setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LoginFormBinding extends ViewDataBinding {

   @Bindable
   protected app.enrollment.ghost.GhostLoginViewModel mViewModel;

    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final com.fendatia.core.ui.view.FendatiaEditView editView;
    @NonNull
    public final com.fendatia.core.ui.view.CoreEditText editText;
    @NonNull
    public final android.widget.ImageButton imageButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutPrimary;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutSecondary;

    /**
     * Each view argument is kept in the field of the same name, so callers must pass them in the
     * declared order.
     */
    protected LoginFormBinding(Object dataBindingComponent, View root, int r, android.widget.Button button, android.widget.ScrollView scrollView, com.fendatia.core.ui.view.FendatiaEditView editView, com.fendatia.core.ui.view.CoreEditText editText, android.widget.ImageButton imageButton, com.google.android.material.textfield.TextInputLayout inputLayoutPrimary, com.google.android.material.textfield.TextInputLayout inputLayoutSecondary) {
        super(dataBindingComponent, root, r);
        this.button = button;
        this.scrollView = scrollView;
        this.editView = editView;
        this.editText = editText;
        this.imageButton = imageButton;
        this.inputLayoutPrimary = inputLayoutPrimary;
        this.inputLayoutSecondary = inputLayoutSecondary;
    }

    public abstract void setViewModel(@Nullable app.enrollment.ghost.GhostLoginViewModel ViewModel);
}
