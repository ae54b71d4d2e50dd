/*
 * Shows a province name label with a selection icon and moves it between three looks: initial,
 * unselected and selected. Callers pass both the previous and the next state to setState, and
 * animateToState picks one of four 400 ms AnimatorSets from that pair. Each set runs an icon
 * slide, an icon fade and a label slide together, and some also blend the text colour. When no
 * animation fits, or the view has no recorded state yet, the currentState setter snaps the label
 * and icon straight to the target look. currentState is written only on those snap paths, so its
 * null check makes the first setState call snap instead of animate.
 */
package com.fendatia.modules.welcome.ui.view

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
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.fendatia.R
import com.fendatia.databinding.ProvinceViewBinding

class ProvinceView : FrameLayout {

    /**
     * All three constructors run init, so the lateinit binding exists before any state or name is
     * applied.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private lateinit var binding: ProvinceViewBinding

    private fun init(context: Context) {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated layout as a child of this FrameLayout, so the label
        // and icon live inside this view.
        binding = ProvinceViewBinding.inflate(inflater, this, true)
    }

    /**
     * Null until the first snap, and every assignment restyles the label and icon at once. Values
     * other than the three constants are stored but change nothing, because the when has no else
     * branch.
     */
    private var currentState: Int? = null
        set(value) {
            field = value
            when (value) {
                STATE_INITIAL -> {
                    binding.labelLocationProvinceName.setTextColor(getSelectedAndInitialColor())
                    binding.labelLocationProvinceName.translationX = 0F
                    binding.iconLocationProvinceSelected.translationY = 0F
                    binding.iconLocationProvinceSelected.alpha = 0F
                }
                STATE_UNSELECTED -> {
                    binding.labelLocationProvinceName.setTextColor(getUnselectedColor())
                    binding.labelLocationProvinceName.translationX = 0F
                    binding.iconLocationProvinceSelected.translationY = 0F
                    binding.iconLocationProvinceSelected.alpha = 0F
                }
                STATE_SELECTED -> {
                    binding.labelLocationProvinceName.setTextColor(getSelectedAndInitialColor())
                    // The label is pushed right by exactly the icon width to make room for the
                    // icon. Before layout that width is 0, so the label is not shifted.
                    binding.labelLocationProvinceName.translationX =
                        binding.iconLocationProvinceSelected.width.toFloat()
                    binding.iconLocationProvinceSelected.translationY = 0F
                    binding.iconLocationProvinceSelected.alpha = 1F
                }
            }
        }

    /**
     * Uses one-value animators, which start from whatever the properties hold when the set starts,
     * so it continues from a partly drawn initial look. It returns null after snapping when the
     * check below fails.
     */
    private fun animateInitialStateToUnselectedState(): AnimatorSet? {
        val animationSet = AnimatorSet()
        val animationList = ArrayList<Animator>()

        // Animates only if the icon is not fully shown and the label is still in the white
        // colour. Otherwise the view jumps straight to UNSELECTED.
        if (binding.iconLocationProvinceSelected.alpha != 1F &&
            binding.labelLocationProvinceName.currentTextColor == getSelectedAndInitialColor()
        ) {
            // The icon rises by its own height while fading. For example, a 24 px icon ends at
            // translationY -24.
            animationList.add(
                animateIconTranslationY(-binding.iconLocationProvinceSelected.height.toFloat())
            )
            animationList.add(
                animateIconAlpha(0F)
            )
            animationList.add(
                animateProvinceName(0F)
            )
            animationList.add(
                animateTextColor(
                    initialColor = getSelectedAndInitialColor(),
                    finalColor = getUnselectedColor()
                )
            )
            // A duration set on an AnimatorSet is applied to every child, so all four parts last
            // 400 ms.
            animationSet.duration = 400L
            animationSet.playTogether(animationList)
            return animationSet
        }

        // animateToState then assigns the same state again through its null branch.
        currentState = STATE_UNSELECTED
        return null
    }

    /**
     * Unlike the other transitions, the colour is not animated here. It is set to the same white
     * that the initial look already uses.
     */
    private fun animateInitialStateToSelectedState(): AnimatorSet {
        val animationSet = AnimatorSet()
        val animationList = ArrayList<Animator>()

        animationList.add(
            animateIconTranslationY(
                start = -binding.iconLocationProvinceSelected.height.toFloat(),
                end = 0f
            )
        )
        animationList.add(
            animateIconAlpha(
                start = 0F,
                end = 1F
            )
        )
        animationList.add(
            animateProvinceName(
                start = 0F,
                end = binding.iconLocationProvinceSelected.width.toFloat()
            )
        )
        binding.labelLocationProvinceName.setTextColor(getSelectedAndInitialColor())
        animationSet.duration = 400L
        animationSet.playTogether(animationList)
        return animationSet
    }

    /**
     * Reverses the selected look: the icon rises by its height and fades out, while the label
     * slides back from icon width to 0 and dims.
     */
    private fun animateSelectToUnselectedState(): AnimatorSet {
        val animationSet = AnimatorSet()
        val animationList = ArrayList<Animator>()

        animationList.add(
            animateIconTranslationY(
                start = 0F,
                end = -binding.iconLocationProvinceSelected.height.toFloat()
            )
        )
        animationList.add(
            animateIconAlpha(
                start = 1F,
                end = 0F
            )
        )
        animationList.add(
            animateProvinceName(
                start = binding.iconLocationProvinceSelected.width.toFloat(),
                end = 0F
            )
        )
        animationList.add(
            animateTextColor(
                initialColor = getSelectedAndInitialColor(),
                finalColor = getUnselectedColor()
            )
        )
        animationSet.duration = 400L
        animationSet.playTogether(animationList)
        return animationSet
    }

    private fun animateUnselectedToSelectedState(): AnimatorSet {
        val animationSet = AnimatorSet()
        val animationList = ArrayList<Animator>()

        // This is the only path that forces the icon visible. The other transitions rely on alpha
        // alone.
        binding.iconLocationProvinceSelected.visibility = View.VISIBLE
        animationList.add(
            animateIconTranslationY(
                start = -binding.iconLocationProvinceSelected.height.toFloat(),
                end = 0f
            )
        )
        animationList.add(
            animateIconAlpha(
                start = 0F,
                end = 1F
            )
        )
        animationList.add(
            animateProvinceName(
                start = 0F,
                end = binding.iconLocationProvinceSelected.width.toFloat()
            )
        )
        animationList.add(
            animateTextColor(
                initialColor = getUnselectedColor(),
                finalColor = getSelectedAndInitialColor()
            )
        )
        animationSet.duration = 400L
        animationSet.playTogether(animationList)
        return animationSet
    }

    /**
     * The initial and selected looks share this colour, and the check in
     * animateInitialStateToUnselectedState compares the label's current colour against it.
     */
    private fun getSelectedAndInitialColor() = ContextCompat.getColor(context, R.color.core_white)

    private fun getUnselectedColor() = ContextCompat.getColor(context, R.color.core_50percent_white)

    fun setProvinceName(@StringRes provinceName: Int) {
        binding.labelLocationProvinceName.setText(provinceName)
    }

    /**
     * previousState comes from the caller, not from currentState. The view uses its own state only
     * to decide whether it may animate at all.
     */
    fun setState(previousState: Int, currentState: Int) {
        animateToState(previousState, currentState)
    }

    private fun animateToState(previousState: Int, nextState: Int) {
        // Without a known current state the new state is applied directly
        val animation: AnimatorSet? = if (this.currentState == null) null else when (previousState) {
            // Only four pairs produce an animator. Same-state pairs, moves back to INITIAL and
            // unknown values all fall through to null.
            STATE_INITIAL -> when (nextState) {
                STATE_UNSELECTED -> animateInitialStateToUnselectedState()
                STATE_SELECTED -> animateInitialStateToSelectedState()
                else -> null
            }
            STATE_UNSELECTED -> when (nextState) {
                STATE_SELECTED -> animateUnselectedToSelectedState()
                else -> null
            }
            STATE_SELECTED -> when (nextState) {
                STATE_UNSELECTED -> animateSelectToUnselectedState()
                else -> null
            }
            else -> null
        }
        // start returns Unit, so the elvis branch runs only when no animator was built. After an
        // animation, currentState keeps its earlier value.
        animation?.start() ?: run { this.currentState = nextState }
    }

    /**
     * The two-value form fixes the start, so the icon jumps to start first, whatever its current
     * alpha.
     */
    private fun animateIconAlpha(start: Float, end: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            binding.iconLocationProvinceSelected,
            View.ALPHA,
            start,
            end
        )
    }

    private fun animateIconTranslationY(start: Float, end: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            binding.iconLocationProvinceSelected,
            View.TRANSLATION_Y,
            start,
            end
        )
    }

    /**
     * The one-value form reads the property's current value as its start when the animator starts.
     */
    private fun animateIconAlpha(end: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            binding.iconLocationProvinceSelected,
            View.ALPHA,
            end
        )
    }

    private fun animateIconTranslationY(end: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            binding.iconLocationProvinceSelected,
            View.TRANSLATION_Y,
            end
        )
    }

    private fun animateTextColor(
        @ColorInt initialColor: Int,
        @ColorInt finalColor: Int
    ): ValueAnimator {
        // ArgbEvaluator blends alpha, red, green and blue separately, so at fraction 0.5 each
        // channel sits midway between the two colours.
        val animator: ValueAnimator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            initialColor,
            finalColor
        )

        // A ValueAnimator has no target, so this listener pushes each frame's colour into the
        // label.
        animator.addUpdateListener {
            binding.labelLocationProvinceName.setTextColor(it.animatedValue as Int)
        }

        return animator
    }

    private fun animateProvinceName(start: Float, end: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            binding.labelLocationProvinceName,
            View.TRANSLATION_X,
            start,
            end
        )
    }

    /**
     * Slides the label from its current offset, so an interrupted shift still ends at the given
     * position.
     */
    private fun animateProvinceName(end: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            binding.labelLocationProvinceName,
            View.TRANSLATION_X,
            end
        )
    }

    companion object {
        /**
         * These values are matched by the currentState setter and animateToState. Any other number
         * is ignored by both.
         */
        const val STATE_INITIAL = 1
        const val STATE_UNSELECTED = 2
        const val STATE_SELECTED = 3
    }
}
