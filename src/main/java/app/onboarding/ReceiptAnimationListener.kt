/*
 * Starts the final stage of the long-receipt demo. It runs when the progress bar's fade-in ends,
 * and only while the fragment's isTabTwoSelected is false.
 */
package app.onboarding

import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation

class ReceiptAnimationListener(private val fragment: ScanReceiptOnboardingFragment) : AnimationListener {

    override fun onAnimationStart(p0: Animation?) = Unit
    override fun onAnimationRepeat(p0: Animation?) = Unit
    override fun onAnimationEnd(p0: Animation?) {
        if (fragment.isTabTwoSelected) return

        // Scales Y from 0.5 to 0, pivoting at the bottom-right corner. It waits 1000 ms, then runs
        // for 1000 ms, and fillAfter keeps the bar collapsed.
        ScaleAnimation(1f, 1f, 0.5f, 0f, Animation.RELATIVE_TO_SELF, 1f,  Animation.RELATIVE_TO_SELF, 1f).apply {
            startOffset = 1000
            duration = 1000
            fillAfter = true
            interpolator = DecelerateInterpolator()
            fragment.binding.ivReceiptLongProgress.animation = this
            start()
        }

        // Both tabs are re-enabled right away, before the collapse's 1000 ms offset has passed.
        fragment.binding.tabOne.isEnabled = true
        fragment.binding.tabTwo.isEnabled = true
    }
}
