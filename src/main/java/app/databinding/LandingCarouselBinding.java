/*
 * Exposes the nine views of the landing carousel as public final fields and holds the
 * LandingCarouselViewModel for binding. The concrete subclass passes the views in through the
 * constructor in a fixed order and implements setViewModel to store and bind the model.
 * getViewModel returns the last stored model, or null before any is set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.landing.LandingCarouselViewModel;

/**
 * Base of the landing carousel layout (animated_landing_carousel_fragment): the pager with its tab
 * indicator, the skip, next and join-now buttons and the environment text, bound to a
 * LandingCarouselViewModel.
 */
public abstract class LandingCarouselBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout baseLayout;
    @NonNull
    public final TextView buttonOpenPreferenceSettings;
    @NonNull
    public final TabLayout indicatorTabLayout;
    @NonNull
    public final Button joinNowButton;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final FrameLayout overlay;
    @NonNull
    public final FrameLayout placeHolder;
    @NonNull
    public final Button skipButton;
    @NonNull
    public final ViewPager viewpagerLanding;

    @Bindable
    protected LandingCarouselViewModel mViewModel;

    /**
     * The views after the local field count are positional: a subclass must pass them in this
     * exact order, since several share a type (three Buttons, two FrameLayouts) and a swap would
     * still compile.
     */
    protected LandingCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout baseLayout, TextView buttonOpenPreferenceSettings, TabLayout indicatorTabLayout,
            Button joinNowButton, Button nextButton, FrameLayout overlay, FrameLayout placeHolder,
            Button skipButton, ViewPager viewpagerLanding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseLayout = baseLayout;
        this.buttonOpenPreferenceSettings = buttonOpenPreferenceSettings;
        this.indicatorTabLayout = indicatorTabLayout;
        this.joinNowButton = joinNowButton;
        this.nextButton = nextButton;
        this.overlay = overlay;
        this.placeHolder = placeHolder;
        this.skipButton = skipButton;
        this.viewpagerLanding = viewpagerLanding;
    }

    @Nullable
    public LandingCarouselViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable LandingCarouselViewModel viewModel);
}
