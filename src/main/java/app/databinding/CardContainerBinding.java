/*
 * Abstract data-binding base for a card layout that keeps two view references: the binding of an
 * included price header and the CardView around it. It also holds a bindable
 * ProductDetailsViewModel in cardViewModel, which a subclass stores and reads when it binds the
 * layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.ProductDetailsViewModel;

public abstract class CardContainerBinding extends ViewDataBinding {
    @Bindable
    protected ProductDetailsViewModel cardViewModel;

    @NonNull
    public final RewardsProductOriginalPriceBinding headerView;
    @NonNull
    public final CardView cardContainer;

    protected CardContainerBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final RewardsProductOriginalPriceBinding headerView,
            final CardView cardContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.cardContainer = cardContainer;
    }
}
