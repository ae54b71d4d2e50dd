/*
 * Holds the error panel's five views and the bindable ErrorRetryViewModel for its generated
 * subclass, which fills them in when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.ErrorRetryViewModel;

/**
 * Base of the e-voucher review screen's error panel: a message, an image and two buttons in a
 * scroll view, bound to an ErrorRetryViewModel.
 */
public abstract class ScrollableButtonsBinding extends ViewDataBinding {
    @NonNull
    public final Button confirm;
    @NonNull
    public final Button errorCancel;
    @NonNull
    public final ImageView errorImage;
    @NonNull
    public final TextView message;
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Bindable property read by the subclass; it is null until a model is set.
     */
    @Bindable
    protected ErrorRetryViewModel mViewModel;

    /**
     * Each view is stored in a final field, so these references stay fixed for the life of the
     * binding.
     */
    protected ScrollableButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirm,
            Button errorCancel, ImageView errorImage, TextView message, NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirm = confirm;
        this.errorCancel = errorCancel;
        this.errorImage = errorImage;
        this.message = message;
        this.scrollView = scrollView;
    }
}
