/*
 * Draws one province row, made of a label, an icon image and a background strip, and moves it
 * between three looks, either by snapping properties or by running 400 ms animator sets. Callers
 * pass both the state they come from and the state to reach to setState. updateStateWithAnimation
 * picks an animator set from that pair, or falls back to setCurrentState, which writes each
 * property of the target look at once. While currentState is still null, every call snaps. The
 * binding is inflated in init and shared by all animators.
 */
package com.fendatia.modules.welcome.onboarding

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.onboarding2.ProvinceItemViewModel.Companion.COLLAPSED
import app.onboarding2.ProvinceItemViewModel.Companion.COLLAPSING
import app.onboarding2.ProvinceItemViewModel.Companion.EXPANDING
import app.databinding.ProvinceViewBinding
import com.fendatia.R

/**
 * Only the two-argument constructor exists, so the view is meant to be created by layout
 * inflation.
 */
class ProvinceView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    // State values: 1 = initial, 2 = unselected, 3 = selected
    private var currentState: Int? = null

    /**
     * These colour getters resolve the resource again on every read. dividerInitialColor is
     * applied only in the COLLAPSED snap.
     */
    private val dividerInitialColor: Int get() = ContextCompat.getColor(context, R.color.fendatia_ice_white)
    private lateinit var binding: ProvinceViewBinding
    private val selectedAndInitialColor: Int get() = ContextCompat.getColor(context, R.color.base_white)
    private val unselectedColor: Int get() = ContextCompat.getColor(context, R.color.functional_grey_lightened)

    init {
        inflateBinding(context)
    }

    /**
     * Animates toward the EXPANDING look. With an icon height of 48 px, the icon slides from -48
     * to 0 while fading in, and the label moves right by the icon's width. The label colour and
     * background are set at once rather than animated.
     */
    private fun createEnterAnimatorSet(): AnimatorSet {
        val animatorSet = AnimatorSet()
        val animators = ArrayList<Animator>()

        animators.add(createIconTranslateYRangeAnimator(fromY = -binding.imageView.height.toFloat(), toY = 0f))
        animators.add(createIconAlphaRangeAnimator(fromAlpha = 0f, toAlpha = 1f))
        animators.add(createLabelTranslateXRangeAnimator(fromX = 0f, toX = binding.imageView.width.toFloat()))

        binding.textView.setTextColor(selectedAndInitialColor)
        binding.backgroundView.setBackgroundColor(unselectedColor)

        animatorSet.duration = 400

        animatorSet.playTogether(animators)
        return animatorSet
    }

    /**
     * Used only for COLLAPSED to COLLAPSING. Its animators are given just an end value, so each
     * one starts from the property's current value when the set starts.
     */
    private fun createLeaveAnimatorSet(): AnimatorSet? {
        val animatorSet = AnimatorSet()
        val animators = ArrayList<Animator>()

        // If the icon is fully opaque or the label no longer has the initial colour, this snaps to
        // state 2 with no animation. Returning null makes the caller apply toState as well.
        if (binding.imageView.alpha == 1f || binding.textView.currentTextColor != selectedAndInitialColor) {
            setCurrentState(COLLAPSING)
            return null
        }
        // The background switches immediately, while the label colour fades over the 400 ms.
        binding.backgroundView.setBackgroundColor(unselectedColor)

        animators.add(createIconTranslateYAnimator(endY = -binding.imageView.height.toFloat()))
        animators.add(createIconAlphaAnimator(endAlpha = 0f))
        animators.add(createLabelTranslateXAnimator(endX = 0f))
        animators.add(createTextColorAnimator(initialColor = selectedAndInitialColor, finalColor = unselectedColor))

        animatorSet.duration = 400

        animatorSet.playTogether(animators)
        return animatorSet
    }

    /**
     * Used for EXPANDING to COLLAPSING. Fixed start values make the icon jump to translation 0 and
     * full opacity before it rises out of view and fades. The label slides back to x 0 and its
     * colour fades to unselectedColor. The background is left as it is.
     */
    private fun createExitAnimatorSet(): AnimatorSet {
        val animatorSet = AnimatorSet()
        val animators = ArrayList<Animator>()

        animators.add(createIconTranslateYRangeAnimator(0f, -binding.imageView.height.toFloat()))
        animators.add(createIconAlphaRangeAnimator(fromAlpha = 1f, toAlpha = 0f))
        animators.add(createLabelTranslateXRangeAnimator(binding.imageView.width.toFloat(), 0f))

        animators.add(createTextColorAnimator(initialColor = selectedAndInitialColor, finalColor = unselectedColor))

        animatorSet.duration = 400

        animatorSet.playTogether(animators)
        return animatorSet
    }

    /**
     * The end-only variants read their start value from the view when the animator starts. The
     * Range variants force both ends.
     */
    private fun createIconAlphaAnimator(endAlpha: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(binding.imageView, View.ALPHA, endAlpha)
    }

    private fun createIconAlphaRangeAnimator(fromAlpha: Float, toAlpha: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(binding.imageView, View.ALPHA, fromAlpha, toAlpha)
    }

    private fun createIconTranslateYAnimator(endY: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(binding.imageView, View.TRANSLATION_Y, endY)
    }

    private fun createIconTranslateYRangeAnimator(fromY: Float, toY: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(binding.imageView, View.TRANSLATION_Y, fromY, toY)
    }

    private fun createLabelTranslateXAnimator(endX: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(binding.textView, View.TRANSLATION_X, endX)
    }

    private fun createLabelTranslateXRangeAnimator(fromX: Float, toX: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(binding.textView, View.TRANSLATION_X, fromX, toX)
    }

    /**
     * ArgbEvaluator blends each channel, so every frame yields a packed ARGB Int, which
     * updateLabelColor pushes into the label.
     */
    private fun createTextColorAnimator(initialColor: Int, finalColor: Int): ValueAnimator {
        return ValueAnimator.ofObject(ArgbEvaluator(), initialColor, finalColor).apply {
            addUpdateListener { animator ->
                updateLabelColor(this@ProvinceView, animator)
            }
        }
    }

    /**
     * Used for COLLAPSING to EXPANDING. It brings the label colour back from unselectedColor to
     * selectedAndInitialColor and does not touch the background.
     */
    private fun createReturnAnimatorSet(): AnimatorSet {
        val animatorSet = AnimatorSet()
        val animators = ArrayList<Animator>()
        // The animators change only alpha and translation, not visibility, so the icon is made
        // visible first.
        binding.imageView.visibility = View.VISIBLE

        animators.add(
            createIconTranslateYRangeAnimator(
                fromY = -binding.imageView.height.toFloat(),
                toY = 0f
            )
        )
        animators.add(
            createIconAlphaRangeAnimator(
                fromAlpha = 0f,
                toAlpha = 1f
            )
        )
        animators.add(
            createLabelTranslateXRangeAnimator(
                fromX = 0f,
                toX = binding.imageView.width.toFloat()
            )
        )

        animators.add(
            createTextColorAnimator(
                initialColor = unselectedColor,
                finalColor = selectedAndInitialColor
            )
        )

        animatorSet.duration = 400

        animatorSet.playTogether(animators)

        return animatorSet
    }

    private fun inflateBinding(context: Context) {
        binding = ProvinceViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Applies a look instantly and records it. Each branch sets the label colour, background,
     * label X and icon Y and alpha, so no value left by an earlier animation survives. A value
     * matching none of the three constants, null included, only updates the field.
     */
    private fun setCurrentState(newState: Int?) {
        currentState = newState

        when (currentState) {

            COLLAPSED -> {
                binding.textView.setTextColor(selectedAndInitialColor)
                binding.backgroundView.setBackgroundColor(dividerInitialColor)
                binding.textView.translationX = 0f
                binding.imageView.translationY = 0f
                binding.imageView.alpha = 0f
            }

            COLLAPSING -> {
                binding.textView.setTextColor(unselectedColor)
                binding.backgroundView.setBackgroundColor(unselectedColor)
                binding.textView.translationX = 0f
                binding.imageView.translationY = 0f
                binding.imageView.alpha = 0f
            }

            EXPANDING -> {
                binding.textView.setTextColor(selectedAndInitialColor)
                binding.backgroundView.setBackgroundColor(unselectedColor)
                // The label is shifted by the icon's current width. Before layout that width is 0,
                // so the label does not move.
                binding.textView.translationX = binding.imageView.width.toFloat()
                binding.imageView.translationY = 0f
                binding.imageView.alpha = 1f
            }

        }
    }

    fun setProvinceName(@StringRes nameResId: Int) {
        binding.textView.setText(nameResId)
    }

    /**
     * The animation chosen depends on the fromState the caller passes, not on currentState.
     */
    fun setState(fromState: Int, toState: Int) {
        updateStateWithAnimation(fromState, toState)
    }

    private fun updateStateWithAnimation(fromState: Int, toState: Int) {
        // currentState?.let yields null while no state has been recorded, so the first call snaps.
        // Unlisted pairs, such as COLLAPSED to COLLAPSED, also yield null and snap.
        val animatorSet: AnimatorSet? = currentState?.let {
            when (fromState) {

                COLLAPSED -> when (toState) {
                    COLLAPSING -> createLeaveAnimatorSet()
                    EXPANDING -> createEnterAnimatorSet()
                    else -> null
                }

                COLLAPSING -> if (toState == EXPANDING) createReturnAnimatorSet() else null

                EXPANDING -> if (toState == COLLAPSING) createExitAnimatorSet() else null

                else -> null
            }
        }

        // A started set does not call setCurrentState, so currentState changes only on the snap
        // branch or inside createLeaveAnimatorSet.
        if (animatorSet != null) {
            animatorSet.start()
        } else {
            setCurrentState(toState)
        }
    }

    companion object {


        /**
         * Reads the blended colour for this frame. The cast holds because the animator was built
         * from two Int colours with ArgbEvaluator.
         */
        private fun updateLabelColor(view: ProvinceView, animator: ValueAnimator) {
            view.binding.textView.setTextColor(animator.animatedValue as Int)
        }

    }

}
