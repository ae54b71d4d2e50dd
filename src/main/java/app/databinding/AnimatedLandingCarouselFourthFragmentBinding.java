/*
 * Base for the fourth carousel page, with a protected bindable
 * AnimatedCarouselScreenFourViewModel. A subclass fills the views through the constructor and
 * stores the model in setViewModel. Unlike the first and second page bases, it has no
 * getViewModel, so the model can be read only by subclasses and code in the same package.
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

import app.landing.viewmodel.AnimatedCarouselScreenFourViewModel;

/**
 * Abstract base that exposes the root ConstraintLayout, six image views and two text views of a
 * carousel row. Subclasses supply setViewModel and the binding logic.
 */
public abstract class AnimatedLandingCarouselFourthFragmentBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setViewModel stores a model. It is the only model state this base
     * holds.
     */
    @Bindable
    protected AnimatedCarouselScreenFourViewModel viewModel;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final ImageView fifthImage;
    @NonNull
    public final ImageView sixthImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * The six ImageViews share one type and are matched by position, so passing them out of
     * first-to-sixth order compiles but shows the images in the wrong places.
     */
    protected AnimatedLandingCarouselFourthFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ImageView fifthImage, ImageView sixthImage, TextView titleText, TextView subtitleText) {
        // _localFieldCount tells the base class how many observable slots subclasses may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    /**
     * This class has no getter for the model, so any rebinding after a change must happen in the
     * implementation.
     */
    public abstract void setViewModel(@Nullable AnimatedCarouselScreenFourViewModel viewModel);
}
