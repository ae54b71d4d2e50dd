/*
 * Starts this frame's background animation once inflation finishes, cross-fading between its
 * frames.
 */
package com.fendatia.core.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LoadingGradientView extends FrameLayout {

    public LoadingGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Cast without a check, so the background must be an AnimationDrawable or absent; absent
        // means no animation.
        AnimationDrawable animationDrawable = (AnimationDrawable) getBackground();
        if (animationDrawable != null) {
            animationDrawable.setEnterFadeDuration(150);
            animationDrawable.setExitFadeDuration(500);
            animationDrawable.start();
        }
    }
}
