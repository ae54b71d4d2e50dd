package snap.onboarding

import android.view.ViewGroup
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
   * These instances are created once per adapter and replaced by any pages the pager restores.
   * SnapOnboardingFragment casts pages by index, so reordering this list breaks those casts.
   */
  private val pages = mutableListOf<AnimatedCarouselFragment>(
    IntroFragment(),
    CheckOffersFragment(),
    KeepReceiptFragment(),
    ScanReceiptOnboardingFragment(),
    EarnMilesFragment(),
  )

  override fun getItem(position: Int): AnimatedCarouselFragment {
    return pages[position]
  }

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val fragment = super.instantiateItem(container, position) as AnimatedCarouselFragment
    pages[position] = fragment
    return fragment
  }

  override fun getCount() = pages.size
}
