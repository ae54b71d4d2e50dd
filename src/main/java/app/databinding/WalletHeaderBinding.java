/*
 * Binds an OfferBarcodeCardViewModel to a layout whose LinearLayout container is exposed as a
 * final field; subclasses implement setViewModel, and getViewModel returns the stored field, which
 * is null until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WalletHeaderBinding extends ViewDataBinding {

   @Bindable
   protected app.offer.OfferBarcodeCardViewModel mViewModel;

    @NonNull
    public final android.widget.LinearLayout container;

    protected WalletHeaderBinding(Object dataBindingComponent, View root, int r, android.widget.LinearLayout container) {
        super(dataBindingComponent, root, r);
        this.container = container;
    }

    public abstract void setViewModel(@Nullable app.offer.OfferBarcodeCardViewModel ViewModel);

    @Nullable
    public app.offer.OfferBarcodeCardViewModel getViewModel() {
        return mViewModel;
    }
}
