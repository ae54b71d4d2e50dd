/*
 * Abstract binding for a layout with two buttons and two text views, holding an
 * EmailVerificationViewModel as its bound variable. Subclasses resolve the four views and pass
 * them to the constructor, which keeps them in final fields for direct access. The view model is
 * read through getViewModel and written only through the subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import emailverification.EmailVerificationViewModel;

public abstract class ButtonPairBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected EmailVerificationViewModel viewModel;

    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;

    /**
     * Both button parameters and both text view parameters share a type, so swapping two of them
     * at the call site would still compile but bind the wrong view.
     */
    protected ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button primaryButton
        , Button secondaryButton
        , TextView titleView
        , TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.messageView = messageView;
    }
    @Nullable
    public EmailVerificationViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable EmailVerificationViewModel viewModel);

}
