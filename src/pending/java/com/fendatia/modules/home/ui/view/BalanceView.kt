/*
 * Shows a cash and a dream balance and can swap either value with an animation. setBalance clears
 * both texts, optionally recolours them, then either sets each value directly or fades the old
 * text out, writes the new value when the fade ends, and fades and slides it back in. The dream
 * fade starts later than the cash one, so animated changes run one after the other.
 */
package com.fendatia.modules.home.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import com.fendatia.common.resource.ResourceProvider
import com.fendatia.common.ui.extension.px
import com.fendatia.databinding.BalanceViewBinding

class BalanceView : FrameLayout {

    /**
     * Set by init, which every constructor calls, so it is ready before any public method runs.
     */
    private lateinit var binding: BalanceViewBinding

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        binding = BalanceViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    fun setBalance(
        cashBalance: String, dreamBalance: String, animateCashBalance: Boolean,
        animateDreamBalance: Boolean, @ColorRes balanceColor: Int? = null
    ) {
        resetViews()

        // set color
        if (balanceColor != null) {
            binding.textCashBalance.setTextColor(ResourceProvider.getInstance().getColor(balanceColor))
            binding.textDreamBalance.setTextColor(ResourceProvider.getInstance().getColor(balanceColor))
        }

        // set balance
        if (animateCashBalance) {
            hideCurrentBalanceAnimation(BALANCE_CASH, binding.textCashBalance, cashBalance)
        } else {
            binding.textCashBalance.text = cashBalance
        }

        if (animateDreamBalance) {
            hideCurrentBalanceAnimation(BALANCE_DREAM, binding.textDreamBalance, dreamBalance)
        } else {
            binding.textDreamBalance.text = dreamBalance
        }
    }

    private fun resetViews() {
        binding.textCashBalance.text = ""
        binding.textDreamBalance.text = ""
    }

    private fun hideCurrentBalanceAnimation(balanceType: Int, view: TextView, newBalance: String) {
        val valueAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).apply {
            duration = 300L
            interpolator = DecelerateInterpolator()
            // Cash starts at once and dream waits 300 ms, the length of this fade, so the dream
            // fade begins just as the cash one ends.
            startDelay = getDelayBetweenAnimations(balanceType)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The new value is written only once the view is fully transparent, then the
                    // fade-in starts.
                    view.text = newBalance
                    showNewBalanceAnimation(view)
                }
            })
        }
        valueAnimator.start()
    }

    private fun showNewBalanceAnimation(view: TextView) {
        // alpha 0 -> 1
        val alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).apply {
            duration = 600L
            interpolator = DecelerateInterpolator()
        }
        // translation y to 0
        val transYAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, (-50).px().toFloat(), 0f).apply {
            duration = 500L
            interpolator = OvershootInterpolator()
        }

        AnimatorSet().apply {
            playTogether(alphaAnimator, transYAnimator)
        }.start()
    }

    private fun getDelayBetweenAnimations(balanceType: Int): Long {
        return if (balanceType == BALANCE_CASH) {
            0L
        } else {
            300L
        }
    }

    companion object {
        private const val BALANCE_CASH = 1
        private const val BALANCE_DREAM = 2
    }
}
