/*
 * Declares the base binding type for a landing carousel screen layout. It holds final references
 * to three constraint layouts, two icons and two text views, plus a bindable view model field. A
 * concrete subclass builds it with the views it mapped from the layout and must implement
 * setViewModel.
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

import app.landing.carousel.viewmodel.AnimatedLandingCarouselScreenThreeViewModel;

public abstract class UnitValue extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final ConstraintLayout thirdLayout;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @Bindable
    protected AnimatedLandingCarouselScreenThreeViewModel viewModel;

    protected UnitValue(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout firstLayout
            , ConstraintLayout secondLayout
            , ConstraintLayout thirdLayout
            , ImageView firstIcon
            , ImageView secondIcon
            , TextView firstText
            , TextView secondText
    ) {
        // _localFieldCount tells ViewDataBinding how many observable slots to reserve for change
        // registration.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Each subclass decides how the view model is stored and when views are rebound.
     */
    public abstract void setViewModel(@Nullable AnimatedLandingCarouselScreenThreeViewModel viewModel);

}
