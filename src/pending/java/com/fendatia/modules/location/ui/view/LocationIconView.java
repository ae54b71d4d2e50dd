/*
 * Compound view that crossfades between an icon and a progress indicator taken from an inflated
 * binding. It starts with the icon fully visible and the progress hidden. setIsLoading switches
 * between the two states, and animateIcon runs the fade.
 */
package com.fendatia.modules.location.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.main.databinding.LocationIconBinding;

public class LocationIconView extends FrameLayout {

    private LocationIconBinding binding;
    private boolean loading;
    private AnimatorSet animatorSet;

    public LocationIconView(Context context) {
        this(context, null);
    }

    public LocationIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocationIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LocationIconBinding.inflate(LayoutInflater.from(context), this, true);
        loading = false;
        binding.progress.setAlpha(0f);
        binding.icon.setAlpha(1f);
    }

    public void setIsLoading(boolean isLoading) {
        // Calling this with the current state does nothing, so the animation is not restarted.
        if(isLoading != loading) {
            loading = isLoading;
            animateIcon();
        }
    }

    private void animateIcon() {
        // A running fade is cancelled first, because both fades animate the same alpha properties.
        // The new animators start from fixed values, so the views jump to those values.
        if(animatorSet != null && animatorSet.isRunning()) animatorSet.cancel();
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);

        Animator show, hide;
        if(loading) {
            show = ObjectAnimator.ofFloat(binding.progress, View.ALPHA, 0f, 1f);
            hide = ObjectAnimator.ofFloat(binding.icon, View.ALPHA, 1f, 0f);
        } else {
            show = ObjectAnimator.ofFloat(binding.icon, View.ALPHA, 0f, 1f);
            hide = ObjectAnimator.ofFloat(binding.progress, View.ALPHA, 1f, 0f);
        }

        // The set's 300 ms duration applies to both fades. With this delay, turning loading on
        // fades the icon out over 0–300 ms and fades the progress in over 100–400 ms.
        show.setStartDelay(100);
        animatorSet.playTogether(hide, show);
        animatorSet.start();
    }
}
