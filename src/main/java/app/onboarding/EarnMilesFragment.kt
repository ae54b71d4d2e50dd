/*
 * Renders the earn-miles onboarding page, whose button ends onboarding by moving on to the terms
 * screen. onCreateView inflates the layout and wires the button. The carousel calls
 * onScrolledPercentage to slide the card vertically and fade the other elements. animateViews only
 * reports the page to the screen object.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentOnboardingEarnMilesBinding
import app.landing.carousel.AnimatedCarouselFragment
import com.fendatia.R
import com.fendatia.modules.snap.onboarding.version2.SnapOnboardingTermsActivity
import onboarding.GetMilesOnboardingScreen

class EarnMilesFragment : AnimatedCarouselFragment() {
    private val screen = GetMilesOnboardingScreen()
    private lateinit var binding: FragmentOnboardingEarnMilesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_earn_miles, container, false)
        binding.mActionButton.setOnClickListener { v: View -> onGotItClicked(v) }
        return binding.root
    }

    private fun onGotItClicked(v: View) {
        // The screen object is notified of the tap before navigation starts.
        screen.onGotItCtaClick()
        val intent = SnapOnboardingTermsActivity.getStartIntent(requireContext())
        requireActivity().startActivity(intent)
        // The hosting activity is finished so that Back from the terms screen does not return to
        // the carousel.
        requireActivity().finish()
    }

    fun onScrolledPercentage(percentage: Float, isEntering: Boolean) {
        if (isEntering) {
            // The card is offset upward by a distance scaled to the left image's height. For
            // example, with a 200px image at percentage 0.5, the card sits at -100px, and at 1 it
            // rests at 0.
            binding.mCard.translationY = -(1f - percentage) * binding.mLeftImage.height
            binding.mAmountText.alpha = percentage
            binding.mDateText.alpha = percentage
            binding.mDivider.alpha = percentage
            binding.mActionButton.alpha = percentage
            binding.mRightImage.alpha = percentage
        } else {
            // While the page is leaving, the card keeps moving up until it is a full left-image
            // height above its rest position.
            binding.mCard.translationY = -percentage * binding.mLeftImage.height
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
