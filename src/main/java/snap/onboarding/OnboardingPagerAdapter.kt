package snap.onboarding

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.landing.carousel.AnimatedCarouselFragment
import app.onboarding.CheckOffersFragment
import app.onboarding.EarnMilesFragment
import app.onboarding.IntroFragment
import app.onboarding.KeepReceiptFragment
import app.onboarding.ScanReceiptOnboardingFragment

/**
 * Only the current page reaches RESUMED; the other pages stay at most STARTED.
 */
class OnboardingPagerAdapter(fragmentManager: FragmentManager) :
  FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  /**
   * These instances are created once per adapter. SnapOnboardingFragment casts pages by index, so
   * reordering this list breaks those casts.
   */
  private val pages = listOf(
    IntroFragment(),
    CheckOffersFragment(),
    KeepReceiptFragment(),
    ScanReceiptOnboardingFragment(),
    EarnMilesFragment(),
  )

  override fun getItem(position: Int): AnimatedCarouselFragment {
    return pages[position]
  }

  override fun getCount() = pages.size
}
