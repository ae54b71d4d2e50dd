package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.DranotoOrderReviewViewModel;
import app.screens.ProfileEmailViewModel;

/**
 * The e-voucher order review screen: the order, the balance it leaves, the e-mail the vouchers go
 * to (an included e-mail field) and the terms and order buttons.
 */
public abstract class DranotoOrderReviewBinding extends ViewDataBinding {
    @NonNull
    public final EmailInputBinding emailView;

    @Bindable
    protected DranotoOrderReviewViewModel mViewModel;

    @Bindable
    protected ProfileEmailViewModel mEmailViewModel;

    protected DranotoOrderReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, EmailInputBinding emailView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailView = emailView;
    }

    public abstract void setViewModel(@Nullable DranotoOrderReviewViewModel viewModel);

    public abstract void setEmailViewModel(@Nullable ProfileEmailViewModel emailViewModel);
}
