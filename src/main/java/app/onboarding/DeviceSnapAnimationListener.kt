/*
 * Once the device-snap image's fade-in ends, it fades out over 300 ms, unless the fragment's
 * isTabTwoSelected is true.
 */
package app.onboarding

import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener

class DeviceSnapAnimationListener(
    private val fragment: ScanReceiptOnboardingFragment
) : AnimationListener {
    override fun onAnimationStart(p0: Animation?) = Unit
    override fun onAnimationRepeat(p0: Animation?) = Unit
    override fun onAnimationEnd(p0: Animation?) {
        if (fragment.isTabTwoSelected) return
        fragment.fadeOut(fragment.binding.ivDeviceSnap, 0, 300)
    }
}
