/*
 * Declares the root LinearLayout and text view of the code layout and the bindable model field. A
 * subclass implements setViewModel and does the binding, while getViewModel returns whatever was
 * last stored.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.offer.OfferBarcodeCardViewModel;

/**
 * Base of R.layout.offer_plu_info: the PLU or coupon code of an offer, bound to its
 * OfferBarcodeCardViewModel.
 */
public abstract class ItemTextBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout mRootLayout;
    @NonNull
    public final TextView mTextView;

    @Bindable
    protected OfferBarcodeCardViewModel mViewModel;

    /**
     * The local field count goes straight to ViewDataBinding; the two views are kept final for
     * callers.
     */
    protected ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRootLayout = rootLayout;
        this.mTextView = textView;
    }

    public abstract void setViewModel(@Nullable OfferBarcodeCardViewModel viewModel);

    @Nullable
    public OfferBarcodeCardViewModel getViewModel() {
        // Null until a subclass's setViewModel stores a model.
        return mViewModel;
    }
}
