/*
 * Holds shared animation settings for the lens views: a short duration constant, three fixed sets
 * of four animation resources passed to TransitionAnimations, and a fade-out helper that hides a
 * view once its alpha animation ends.
 */
package com.tortavik.lens.customviews.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import com.tortavik.lens.helpers.TransitionAnimations
import com.tortavik.lens.R

object AnimationsHelper {
    const val ANIMATION_DURATION_SHORT = 150L

    val APPEAR_FROM_BOTTOM = TransitionAnimations(
        R.anim.tortavik_lens_show_detail,
        android.R.anim.fade_out,
        android.R.anim.fade_in,
        R.anim.tortavik_lens_hide_detail
    )

    /**
     * Uses the same four slide resources as APPEAR_FROM_LEFT, with the first and third swapped and
     * the second and fourth swapped.
     */
    val APPEAR_FROM_RIGHT = TransitionAnimations(
        R.anim.tortavik_lens_slide_from_right,
        R.anim.tortavik_lens_slide_to_left,
        R.anim.tortavik_lens_slide_from_left,
        R.anim.tortavik_lens_slide_to_right
    )

    val APPEAR_FROM_LEFT = TransitionAnimations(
        R.anim.tortavik_lens_slide_from_left,
        R.anim.tortavik_lens_slide_to_right,
        R.anim.tortavik_lens_slide_from_right,
        R.anim.tortavik_lens_slide_to_left
    )

    /**
     * Always starts from alpha 1, whatever the view's current alpha, so a half-faded view jumps
     * back to opaque first. The listener also runs when the animator is cancelled, so the view
     * ends up GONE in that case too.
     */
    fun startFadeOutAnimation(view: View, duration: Long, restoreAlpha: Boolean) {
        ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).apply {
            this.duration = duration
            addListener(FadeOutEndListener(view, restoreAlpha))
            start()
        }
    }

    // Hides the view once faded out and optionally makes it opaque again for later reuse.
    private class FadeOutEndListener(private val view: View, private val restoreAlpha: Boolean) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view.visibility = View.GONE
            if (restoreAlpha) {
                view.alpha = 1f
            }
        }
    }
}
