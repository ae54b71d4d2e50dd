/*
 * Abstract binding for a barcode focus layout: a LinearLayout container holding the barcode
 * ImageView, with a barcode card view model as its bindable variable. The static inflate methods
 * create the layout and return its binding. The one-argument form uses the default binding
 * component, and getViewModel returns the last stored model or null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.offer.OfferBarcodeCardViewModel;

import com.fendatia.R;

public abstract class OfferBarcodeFocusFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout barcodeContainer;

    @NonNull
    public final ImageView barcodeImage;

    @Bindable
    protected OfferBarcodeCardViewModel mViewModel;

    protected OfferBarcodeFocusFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               LinearLayout barcodeContainer, ImageView barcodeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeContainer = barcodeContainer;
        this.barcodeImage = barcodeImage;
    }

    public abstract void setViewModel(@Nullable OfferBarcodeCardViewModel viewModel);

    @Nullable
    public OfferBarcodeCardViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static OfferBarcodeFocusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OfferBarcodeFocusFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<OfferBarcodeFocusFragmentBinding>inflateInternal(inflater, R.layout.offer_barcode_focus_fragment, null, false, component);
    }
}
