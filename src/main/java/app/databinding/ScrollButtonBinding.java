/*
 * Abstract binding for a screen with an action button, a NestedScrollView and a
 * PartnerOffersViewModel. Subclasses supply both views in the constructor and implement
 * setViewModel, the only public way this class offers to set the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.PartnerOffersViewModel;

public abstract class ScrollButtonBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final NestedScrollView scrollView;

    @Bindable
    protected PartnerOffersViewModel viewModel;

    protected ScrollButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.scrollView = scrollView;
    }

    public abstract void setViewModel(@Nullable PartnerOffersViewModel viewModel);

}
