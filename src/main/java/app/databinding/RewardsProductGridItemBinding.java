/*
 * Abstract binding whose only view field is the binding of an included layout, so that layout's
 * views are reached through includedLayout. It also holds a bindable ProductDetailsViewModel for a
 * subclass to use.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.ProductDetailsViewModel;

public abstract class RewardsProductGridItemBinding extends ViewDataBinding {

    @NonNull
    public final RewardsProductOriginalPriceBinding includedLayout;

    @Bindable
    protected ProductDetailsViewModel viewModel;

    protected RewardsProductGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RewardsProductOriginalPriceBinding includedLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedLayout = includedLayout;
    }

}
