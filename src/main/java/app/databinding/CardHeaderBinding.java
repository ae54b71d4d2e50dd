/*
 * Abstract binding for a layout that has a card and a header view. It stores the two views that a
 * subclass passes in and holds a bindable ProductItem for that subclass to apply.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.ProductItem;

public abstract class CardHeaderBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;

    @NonNull
    public final CardHeaderView header;

    @Bindable
    protected ProductItem viewModel;

    protected CardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, CardHeaderView header, CardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.card = card;
    }

}
