/*
 * Updates a balance TextView from data binding, either by setting the text directly or by
 * animating the change. With animation on, the view fades out after a delay chosen by balanceType.
 * The end listener then swaps in the new text and starts animateIn, which fades the view back in
 * while it drops from above its resting place with an overshoot. Because the text changes only
 * after the fade-out ends, the old value never switches visibly to the new one.
 */
package app.binding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.binding2.DisplayUtils

class BalanceFormatter {

    companion object BalanceAnimator{
        @JvmStatic
        @BindingAdapter("bind:balanceType", "bind:newBalanceValue", "bind:isAnimationEnabled")
        fun updateBalance(milesTextView: TextView, balanceType: Int, balance: String, isAnimationEnabled : Boolean) {
            if(isAnimationEnabled){
                fadeOutThenSetText(balanceType, milesTextView, balance)
            } else {
                milesTextView.text = balance
            }
        }

        /**
         * Type 1 starts the fade-out at once, and any other type waits 300 ms. For example, type 2
         * gets the new text at 300 + 300 = 600 ms.
         */
        private fun calculateStartDelay(balanceType: Int) : Long =
            when(balanceType){
                1 -> {
                    0
                }
                else -> {
                    300
                }
            }

        private fun fadeOutThenSetText(balanceType: Int, view: TextView, balance : String){

            //start fade out animation
            val fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, 1f,0f)
            fadeOut.duration = 300
            fadeOut.interpolator = DecelerateInterpolator()
            fadeOut.startDelay = calculateStartDelay(balanceType)
            // Android calls onAnimationEnd on a normal finish and also after cancel, so the text
            // is still set and the fade-in still starts if the fade-out is cancelled.
            fadeOut.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    view.text = balance
                    animateIn(view)
                }
            })
            fadeOut.start()
        }

        private fun animateIn(view: TextView){
            val fadeInAnimation = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
            fadeInAnimation.duration = 600
            fadeInAnimation.interpolator = DecelerateInterpolator()

            // The slide starts 50 dip above the resting position, converted to pixels.
            // OvershootInterpolator carries it past 0 and back, which gives the bounce. The 600 ms
            // fade runs longer than the 500 ms slide.
            val bounceInAnimation = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, DisplayUtils.convertDipToPixels(-50).toFloat(), 0f)
            bounceInAnimation.duration = 500
            bounceInAnimation.interpolator = OvershootInterpolator()

            AnimatorSet().apply {
                playTogether(fadeInAnimation, bounceInAnimation)
                start()
            }
        }
    }



}
