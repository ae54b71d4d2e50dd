/*
 * Cross-fades a custom view between an icon and a container frame to reflect a loading flag.
 * setIsLoading records each real change of state and calls animateIcons, which builds a new fade
 * in the matching direction.
 */
package com.fendatia.modules.location.province;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.LocationIconCustomViewBinding;

public class LocationIconView extends FrameLayout {

    private LocationIconCustomViewBinding iconBinding;

    private boolean loading;

    private AnimatorSet animatorSet;

    public LocationIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocationIconView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        iconBinding = LocationIconCustomViewBinding.inflate(LayoutInflater.from(context), this, true);

        loading = false;

        // The starting alphas match the not-loading state: container hidden, icon shown.
        iconBinding.containerFrame.setAlpha(0f);
        iconBinding.iconImage.setAlpha(1f);
    }

    public void setIsLoading(boolean isLoading) {
        // Passing the current state again does nothing, so no animation restarts.
        if (isLoading != loading) {
            loading = isLoading;
            animateIcons();
        }
    }

    private void animateIcons() {
        // Cancelling a running set stops it competing with the new one over the same alpha
        // properties. The new animators start from fixed 0 or 1 values, so a switch in the middle
        // of a fade jumps to those values first.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }

        animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);

        Animator fadeInAnimator;
        Animator fadeOutAnimator;

        if (loading) {
            fadeInAnimator = ObjectAnimator.ofFloat(iconBinding.containerFrame, View.ALPHA, 0f, 1f);
            fadeOutAnimator = ObjectAnimator.ofFloat(iconBinding.iconImage, View.ALPHA, 1f, 0f);
        } else {
            fadeInAnimator = ObjectAnimator.ofFloat(iconBinding.iconImage, View.ALPHA, 0f, 1f);
            fadeOutAnimator = ObjectAnimator.ofFloat(iconBinding.containerFrame, View.ALPHA, 1f, 0f);
        }

        // With the set's 300 ms duration, the fade-out runs from 0 to 300 ms and the fade-in from
        // 100 to 400 ms, so the fade-in trails the fade-out.
        fadeInAnimator.setStartDelay(100);

        animatorSet.playTogether(fadeOutAnimator, fadeInAnimator);
        animatorSet.start();
    }
}
