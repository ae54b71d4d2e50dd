/*
 * Renders the check-offers onboarding page as one carousel page and ties its visuals to the
 * carousel's scroll progress. The view is inflated in onCreateView, and the disclaimer string is
 * rendered as HTML. The carousel then drives onScrolledPercentage to slide the image and fade the
 * labels and card. animateViews only reports the page to the screen object.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.GuidelineCardBinding
import app.landing.carousel.AnimatedCarouselFragment
import com.fendatia.R
import com.fendatia.modules.snap.data.SnapReceiptUtils
import onboarding.CheckOffersOnboardingScreen

class CheckOffersFragment : AnimatedCarouselFragment() {

    private val screen = CheckOffersOnboardingScreen()
    private lateinit var binding: GuidelineCardBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_check_offers, container, false)
        val rawDisclaimerText = resources.getString(R.string.snap_onboarding_2_disclaimer)
        // The string resource holds HTML markup, so it is converted before being set instead of
        // being shown as raw tags.
        binding.titleText.text = SnapReceiptUtils.fromHtmlCompat(rawDisclaimerText)
        return binding.root
    }

    fun onScrolledPercentage(percentage: Float, isEntering: Boolean) {
        // The binding is only usable once onCreateView has run, so scroll callbacks that arrive
        // while there is no view are ignored.
        if (view == null) return

        if (isEntering) {
            // The image slides in from the right. For example, at percentage 0.25 it sits 75% of
            // its width to the right, and at 1 it is back in place.
            binding.imageView.translationX = (1f - percentage) * binding.imageView.width
            binding.textLabel3.alpha = percentage
            binding.textLabel2.alpha = percentage
            binding.cardContainer.alpha = percentage
        } else {
            // While the page is leaving, the image drifts right by at most half its width.
            binding.imageView.translationX = percentage * 0.5f * binding.imageView.width
        }
    }

    override fun resetAnimation() {

    }

    override fun getScreenNameTag(): String {
        return ""
    }

    override fun animateViews() {
        screen.onResume()
    }
}
