/*
 * Abstract binding for an offer barcode card built from Lottie animation views, two linear
 * layouts, a label and an action button, bound to an OfferBarcodeCardViewModel. A concrete
 * subclass implements setViewModel, and getViewModel returns the protected field that the subclass
 * fills. The class itself only stores the views and the view model reference.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.offer.OfferBarcodeCardViewModel;
import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieButtonsBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView loopAnimation;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LottieAnimationView secondAnimation;

    @NonNull
    public final TextView label;

    @NonNull
    public final LottieAnimationView loadAnimation;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LottieAnimationView firstAnimation;

    @NonNull
    public final LottieAnimationView secondLoadAnimation;

    @NonNull
    public final Button actionButton;

    @Bindable
    protected OfferBarcodeCardViewModel viewModel;

    /**
     * The order is root layout, then the first, load and second-load animations, the button, the
     * second layout, the loop and second animations, and the label. Five parameters share the
     * LottieAnimationView type, so a swapped argument still compiles.
     */
    protected LottieButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, LottieAnimationView firstAnimation, LottieAnimationView loadAnimation, LottieAnimationView secondLoadAnimation, Button actionButton, LinearLayout secondLayout, LottieAnimationView loopAnimation, LottieAnimationView secondAnimation, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstAnimation = firstAnimation;
        this.loadAnimation = loadAnimation;
        this.secondLoadAnimation = secondLoadAnimation;
        this.actionButton = actionButton;
        this.secondLayout = secondLayout;
        this.loopAnimation = loopAnimation;
        this.secondAnimation = secondAnimation;
        this.label = label;
    }

    public abstract void setViewModel(@Nullable OfferBarcodeCardViewModel viewModel);

    @Nullable
    public app.offer.OfferBarcodeCardViewModel getViewModel() {
        return viewModel;
    }
}
