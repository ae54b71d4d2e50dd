/*
 * Feeds the landing carousel four fixed page fragments, built once when the adapter is created and
 * returned by position. Only the current page is resumed; the others stay at most started.
 */
package app.landing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.landing.carousel.AnimatedLandingCarouselFirstFragment
import app.landing.carousel.AnimatedLandingCarouselScreenTwoFragment
import app.landing.carousel.AnimatedLandingCarouselThirdFragment
import app.landing.carousel.CarouselFourthFragment

class LandingCarouselPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = 4

    /**
     * Returns the same cached instance on every call, which lets the hosting fragment reach live
     * pages through it. Any position outside 0..3 gets a new blank Fragment.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> firstScreen
            1 -> secondScreen
            2 -> thirdScreen
            3 -> fourthScreen
            else -> Fragment()
        }
    }

    private val firstScreen = AnimatedLandingCarouselFirstFragment.newInstance()
    private val secondScreen = AnimatedLandingCarouselScreenTwoFragment.newInstance()
    private val thirdScreen = AnimatedLandingCarouselThirdFragment.newInstance()
    private val fourthScreen = CarouselFourthFragment.newInstance()
}
