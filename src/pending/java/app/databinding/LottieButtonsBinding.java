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

/**
 * Five Lottie animations, two layouts, a label and a button, bound to an
 * OfferBarcodeCardViewModel.
 */
public abstract class LottieButtonsBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animation4;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LottieAnimationView animation5;

    @NonNull
    public final TextView label;

    @NonNull
    public final LottieAnimationView animation2;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LottieAnimationView animation1;

    @NonNull
    public final LottieAnimationView animation3;

    @NonNull
    public final Button actionButton;

    @Bindable
    protected OfferBarcodeCardViewModel viewModel;

    /**
     * Order is root layout, animations 1 to 3, button, second layout, animations 4 and 5, label.
     * Same-typed arguments swap without a compile error.
     */
    protected LottieButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, LottieAnimationView animation1, LottieAnimationView animation2, LottieAnimationView animation3, Button actionButton, LinearLayout secondLayout, LottieAnimationView animation4, LottieAnimationView animation5, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.animation1 = animation1;
        this.animation2 = animation2;
        this.animation3 = animation3;
        this.actionButton = actionButton;
        this.secondLayout = secondLayout;
        this.animation4 = animation4;
        this.animation5 = animation5;
        this.label = label;
    }

    /**
     * Subclasses store the view model and schedule the rebind.
     */
    public abstract void setViewModel(@Nullable OfferBarcodeCardViewModel viewModel);

}
