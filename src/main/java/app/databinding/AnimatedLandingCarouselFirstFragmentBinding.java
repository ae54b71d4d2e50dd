/*
 * Abstract base of the first landing carousel page. It keeps eleven views handed in by a subclass
 * and a bindable AnimatedLandingCarouselScreenOneViewModel. The subclass passes the views
 * positionally to the constructor and implements setViewModel. This class only stores the views
 * and exposes the current model through getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.landing.carousel.viewmodel.AnimatedLandingCarouselScreenOneViewModel;

/**
 * Base of the first landing carousel page (animated_landing_carousel_first_fragment): title,
 * subtitle, the phone in hand with the offer cards and the card that comes forward.
 */
public abstract class AnimatedLandingCarouselFirstFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout animationArea;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView bmoCard;
    @NonNull
    public final ImageView emptyHand;
    @NonNull
    public final ConstraintLayout header;
    @NonNull
    public final ImageView offerCards;
    @NonNull
    public final FrameLayout overlay;
    @NonNull
    public final ImageView phone;
    @NonNull
    public final FrameLayout placeHolder;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    @Bindable
    protected AnimatedLandingCarouselScreenOneViewModel viewModel;

    /**
     * Arguments are matched by position. animationArea, rootLayout and header are all
     * ConstraintLayouts, so swapping two of them still compiles but wires the wrong view.
     */
    protected AnimatedLandingCarouselFirstFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout animationArea, ConstraintLayout rootLayout, ImageView bmoCard, ImageView emptyHand,
            ConstraintLayout header, ImageView offerCards, FrameLayout overlay, ImageView phone,
            FrameLayout placeHolder, TextView subtitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationArea = animationArea;
        this.rootLayout = rootLayout;
        this.bmoCard = bmoCard;
        this.emptyHand = emptyHand;
        this.header = header;
        this.offerCards = offerCards;
        this.overlay = overlay;
        this.phone = phone;
        this.placeHolder = placeHolder;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Nullable
    public AnimatedLandingCarouselScreenOneViewModel getViewModel() {
        // Returns null before setViewModel has stored a model.
        return viewModel;
    }

    /**
     * The subclass decides how a new model is stored and rebound; this class only reads the field.
     */
    public abstract void setViewModel(@Nullable AnimatedLandingCarouselScreenOneViewModel viewModel);
}
