/*
 * Abstract view holder exposing one LinearLayout container and a bindable
 * OfferBarcodeCardViewModel; a subclass supplies the container through the constructor and
 * implements setViewModel, while getViewModel reads the stored field back.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.offer.OfferBarcodeCardViewModel;

public abstract class ContainerBinding extends ViewDataBinding {
    @Bindable
    protected OfferBarcodeCardViewModel mViewModel;

    protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    @NonNull
    public final android.widget.LinearLayout container;
    public abstract void setViewModel(@Nullable OfferBarcodeCardViewModel viewModel);

    /**
     * Returns null until a subclass's setViewModel has stored a model.
     */
    @Nullable
    public app.offer.OfferBarcodeCardViewModel getViewModel() {
        return mViewModel;
    }
}
