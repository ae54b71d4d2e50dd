/*
 * Renders the keep-receipt onboarding page, with HTML-formatted subtitle text and scroll-driven
 * motion. onCreateView inflates the layout and fills in the subtitle. The carousel calls
 * onScrolledPercentage to slide the arrow horizontally and fade the value and subtitle.
 * animateViews only reports the page to the screen object.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.GuidelineItemBinding
import app.landing.carousel.AnimatedCarouselFragment
import com.fendatia.R
import com.fendatia.modules.snap.data.SnapReceiptUtils
import onboarding.KeepReceiptOnboardingScreen

class KeepReceiptFragment : AnimatedCarouselFragment() {

    private val screen = KeepReceiptOnboardingScreen()
    private lateinit var binding: GuidelineItemBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_keep_receipt, container, false)

        // get subtitle
        val rawTitleText = resources.getString(R.string.snap_onboarding_3_subtitle)
        // The resource contains HTML markup, so it is converted to styled text before display.
        binding.subtitleView.text = SnapReceiptUtils.fromHtmlCompat(rawTitleText)
        return binding.root
    }

    fun onScrolledPercentage(percentage: Float, isEntering: Boolean) {
        if (isEntering) {
            // The arrow enters from the right. For example, at percentage 0.4 it is offset 60% of
            // its width, and at 1 it reaches its rest position.
            binding.arrowView.translationX = (1f - percentage) * binding.arrowView.width
            binding.valueView.alpha = percentage
            binding.subtitleView.alpha = percentage
        } else {
            // While the page is leaving, the arrow shifts right by up to half its width.
            binding.arrowView.translationX = percentage * 0.5f * binding.arrowView.width
        }
    }

    override fun resetAnimation() {

    }

    override fun getScreenNameTag(): String {
        return ""
    }

    override fun animateViews() {
        // Reporting the page as shown is the only work done here; this page has no timed
        // animation.
        screen.onResume()
    }
}
