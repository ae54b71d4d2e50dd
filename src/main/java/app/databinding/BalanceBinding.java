/*
 * Abstract view holder for a layout with a container, a balance view, a button, an image, a footer
 * and a message, plus a bindable EnrollDoneViewModel. A subclass hands the six views to the
 * constructor, which stores them in final fields, and implements setViewModel; getViewModel just
 * reads the stored field back.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.enrollment.done.EnrollDoneViewModel;

public abstract class BalanceBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setViewModel stores a value; getViewModel returns it as is.
     */
    @Bindable
    protected EnrollDoneViewModel mViewModel;

    protected BalanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , com.fendatia.core.ui.view.BalanceView balance
        , android.widget.Button button
        , android.widget.ImageView image
        , android.widget.LinearLayout footer
        , android.widget.TextView message
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.balance = balance;
        this.button = button;
        this.image = image;
        this.footer = footer;
        this.message = message;
    }
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final com.fendatia.core.ui.view.BalanceView balance;
    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.LinearLayout footer;
    @NonNull
    public final android.widget.TextView message;
    @Nullable
    public EnrollDoneViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable EnrollDoneViewModel viewModel);
}
