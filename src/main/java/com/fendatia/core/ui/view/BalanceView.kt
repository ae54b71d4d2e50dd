/*
 * Displays a cash balance and a dream balance and changes them with one of two animations. The
 * String setter clears both fields and paints a lone dash in the error red. It then either writes
 * the text at once or fades the field out after a per-type delay; FadeOutListener swaps in the new
 * text when that fade ends and calls fadeInWithBounce. The Int setter instead counts each animated
 * field from its shown value to the new one and plays animationView when the count ends. Both
 * setters read the binding created in init.
 */
package com.fendatia.core.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fendatia.R
import app.databinding.BalanceViewBinding
import app.binding2.DisplayUtils
import greeting.AmountFormatter

class BalanceView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Assigned only by inflateBinding during init; the setters and clearBalances read it, so they
     * must not run before construction finishes.
     */
    private lateinit var binding: BalanceViewBinding

    init {
        inflateBinding(context)
    }

    /**
     * Starts a three-second integer count from oldBalance to newBalance and writes each frame
     * through updateAnimatedText; the started animator is returned so the caller can attach an end
     * listener.
     */
    private fun animateBalance(textView: TextView, oldBalance: Int, newBalance: Int): ValueAnimator {
        val va = ValueAnimator.ofInt(oldBalance, newBalance)
        va.duration = 3000
        va.addUpdateListener {
            updateAnimatedText(textView, it)
        }
        va.start()
        return va
    }

    private fun updateAnimatedText(textView: TextView, animation: ValueAnimator) {
        // Reads the frame value as an Int and falls back to parsing its string form if the cast
        // fails.
        val value = animation.animatedValue as? Int ?: animation.animatedValue.toString().toInt()
        textView.text = AmountFormatter.formatAmount(value)
    }

    private fun clearBalances() {
        binding.textCashBalance.text = ""
        binding.textDreamBalance.text = ""
    }

    // Balance type 1 (cash) starts earlier than the dream balance
    private fun delayFor(balanceType: Int) = if (balanceType == 1) 300L else 600L

    fun setBalance(cashBalance: String, dreamBalance: String, animateCash: Boolean, animateDream: Boolean) {
        var cashBalValue: CharSequence = cashBalance
        var dreamBalValue: CharSequence = dreamBalance

        // Both fields are blanked first, so an animated field stays empty through its start delay
        // and fade until FadeOutListener writes the new text.
        clearBalances()

        // A dash here stands for no value, and the whole string gets a red span, so "—" becomes a
        // one-character span from 0 to 1.
        if (cashBalance == "—") {
            val spannedText = SpannableString(cashBalance)
            val color = getErrorSpannable()
            spannedText.setSpan(color, 0, spannedText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            cashBalValue = spannedText
        }
        // Passing 1 gives a 300 ms start delay, against 600 ms for type 2 below.
        if (animateCash) {
            fadeOutAndSwap(1, binding.textCashBalance, cashBalValue)
        } else {
            binding.textCashBalance.text = cashBalValue
        }

        if (dreamBalance == "—") {
            val spannedText = SpannableString(dreamBalance)
            val color = getErrorSpannable()
            spannedText.setSpan(color, 0, spannedText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            dreamBalValue = spannedText
        }
        if (animateDream) {
            fadeOutAndSwap(2, binding.textDreamBalance, dreamBalValue)
        } else {
            binding.textDreamBalance.text = dreamBalValue
        }
    }

    /**
     * Unlike the String setter, this one does not clear the fields, because an animated field
     * counts from whatever it currently shows.
     */
    fun setBalance(cashBalance: Int, dreamBalance: Int, animateCash: Boolean, animateDream: Boolean) {
        var cashBalValue: CharSequence = AmountFormatter.formatAmount(cashBalance)
        var dreamBalValue: CharSequence = AmountFormatter.formatAmount(dreamBalance)
        var balanceAnimator: ValueAnimator? = null

        if (animateCash) {
            // The shown text is parsed as a plain integer; formatted or empty text throws, so the
            // count starts from 0, e.g. an empty field animating to 1500 counts from 0 to 1500.
            val actualValue = try {
                binding.textCashBalance.text.toString().toInt()
            } catch (e: Exception) {
                0
            }
            balanceAnimator = animateBalance(binding.textCashBalance, actualValue, cashBalance)
        } else {
            // The red span is applied only when the formatter's output equals the dash, and only
            // to fields that are not animated.
            if (cashBalValue == "—") {
                val spannedText = SpannableString(cashBalValue)
                val color = getErrorSpannable()
                spannedText.setSpan(color, 0, spannedText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                cashBalValue = spannedText
            }
            binding.textCashBalance.text = cashBalValue
        }

        if (animateDream) {
            val actualValue = try {
                binding.textDreamBalance.text.toString().toInt()
            } catch (e: Exception) {
                0
            }
            balanceAnimator = animateBalance(binding.textDreamBalance, actualValue, dreamBalance)
        } else {
            if (dreamBalValue == "—") {
                val spannedText = SpannableString(dreamBalValue)
                val color = getErrorSpannable()
                spannedText.setSpan(color, 0, spannedText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                dreamBalValue = spannedText
            }
            binding.textDreamBalance.text = dreamBalValue
        }

        // When both fields animate, balanceAnimator holds the dream animator because it was
        // assigned last, so animationView plays when the dream count ends and the cash count is
        // not awaited.
        if ((animateCash || animateDream) && balanceAnimator != null) {
            balanceAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.animationView.playAnimation()
                }
            })
        }
    }

    /**
     * Fades the field from full to zero alpha over 300 ms after the delay for its type; the text
     * swap and fade-in happen only in FadeOutListener's end callback, so the new text never shows
     * before the fade completes.
     */
    private fun fadeOutAndSwap(balanceType: Int, view: TextView, newCharSequence: CharSequence) {
        val fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
        fadeOut.duration = 300
        fadeOut.interpolator = DecelerateInterpolator()
        fadeOut.startDelay = delayFor(balanceType)

        fadeOut.addListener(FadeOutListener(view, newCharSequence, this))
        fadeOut.start()
    }

    private fun inflateBinding(context: Context) {
        binding = BalanceViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun getErrorSpannable(): ForegroundColorSpan {
        return ForegroundColorSpan(ContextCompat.getColor(context, R.color.functional_red))
    }

    /**
     * Plays a 600 ms fade from transparent to opaque together with a 500 ms drop from
     * DisplayUtils.convertDipToPixels(-50) pixels above to 0; the overshoot makes the text pass
     * its resting place before settling.
     */
    internal fun fadeInWithBounce(view: TextView) = with(view) {
        val fadeIn = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f).apply {
            duration = 600
            interpolator = DecelerateInterpolator()
        }

        val scale = ObjectAnimator.ofFloat(
            this,
            View.TRANSLATION_Y,
            DisplayUtils.convertDipToPixels(-50).toFloat(),
            0f
        ).apply {
            duration = 500
            interpolator = OvershootInterpolator()
        }

        val set = AnimatorSet().apply {
            playTogether(fadeIn, scale)
        }

        set.start()
    }

    /**
     * Holds the target view, the text to show and the owning BalanceView, so that when the
     * fade-out ends it writes the text and hands the view to fadeInWithBounce.
     */
    private class FadeOutListener(
        private val textView: TextView,
        private val sequence: CharSequence,
        private val balanceView: BalanceView
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            textView.text = sequence

            balanceView.fadeInWithBounce(textView)
        }
    }

    companion object {
    }
}
