/*
 * Abstract base of the second landing carousel page. It holds fourteen views: eleven ImageViews
 * for products and logos, the root ConstraintLayout, and the title and subtitle TextViews. A
 * subclass supplies them positionally through the constructor and implements setViewModel.
 * getViewModel exposes whatever model that subclass last stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.landing.carousel.viewmodel.AnimatedLandingCarouselScreenTwoViewModel;

/**
 * Base of the second landing carousel page (animated_landing_carousel_second_fragment): title,
 * subtitle, the products and the partner logos that pop in.
 */
public abstract class AnimatedLandingCarouselSecondFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView amex;
    @NonNull
    public final ImageView backpack;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView bay;
    @NonNull
    public final ImageView expedia;
    @NonNull
    public final ImageView fruits;
    @NonNull
    public final ImageView headPhones;
    @NonNull
    public final ImageView metro;
    @NonNull
    public final ImageView pepper;
    @NonNull
    public final ImageView samsung;
    @NonNull
    public final ImageView shoes;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView walmart;

    @Bindable
    protected AnimatedLandingCarouselScreenTwoViewModel viewModel;

    /**
     * rootLayout is the third argument, between two image arguments, rather than first. With
     * eleven ImageView parameters, any two swapped image arguments compile but bind the wrong
     * image.
     */
    protected AnimatedLandingCarouselSecondFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView amex, ImageView backpack, ConstraintLayout rootLayout, ImageView bay, ImageView expedia,
            ImageView fruits, ImageView headPhones, ImageView metro, ImageView pepper, ImageView samsung,
            ImageView shoes, TextView subtitle, TextView title, ImageView walmart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amex = amex;
        this.backpack = backpack;
        this.rootLayout = rootLayout;
        this.bay = bay;
        this.expedia = expedia;
        this.fruits = fruits;
        this.headPhones = headPhones;
        this.metro = metro;
        this.pepper = pepper;
        this.samsung = samsung;
        this.shoes = shoes;
        this.subtitle = subtitle;
        this.title = title;
        this.walmart = walmart;
    }

    /**
     * Returns null until setViewModel has stored a model.
     */
    @Nullable
    public AnimatedLandingCarouselScreenTwoViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Storing the model and any rebind after a change are left to the implementing class.
     */
    public abstract void setViewModel(@Nullable AnimatedLandingCarouselScreenTwoViewModel viewModel);
}
