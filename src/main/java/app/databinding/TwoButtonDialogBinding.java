/*
 * Declares the landing layout's title, description and two buttons, plus a bindable
 * EnrollLandingViewModel slot. A concrete subclass passes the views in and implements
 * setViewModel, and getViewModel reads the slot back.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.enroll.landing.EnrollLandingViewModel;

/**
 * Base of the enrolment landing layout (enroll_landing_fragment): a title, a description and the
 * yes and no buttons, bound to an EnrollLandingViewModel.
 */
public abstract class TwoButtonDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final Button button2;
    @NonNull
    public final Button button3;
    @NonNull
    public final TextView title;

    @Bindable
    protected EnrollLandingViewModel mViewModel;

    /**
     * Views arrive as description, button2, button3, title. Call sites must keep this order,
     * because the two TextViews share a type and so do the two buttons, so a swap still compiles.
     */
    protected TwoButtonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView description, Button button2, Button button3, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.button2 = button2;
        this.button3 = button3;
        this.title = title;
    }

    @Nullable
    public EnrollLandingViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable EnrollLandingViewModel viewModel);
}
