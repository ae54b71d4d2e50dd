/*
 * Identifies the get-miles onboarding screen for PageViewTracker through a fixed PageInfo, and
 * reports taps on its got-it button as a CTA link click tagged with a constant name and location.
 */
package onboarding

import analytics.AnalyticsItem
import analytics.ItemLinkTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker

class GetMilesOnboardingScreen : PageViewTracker {
    override val screen : PageInfo = GetMilesPage()

    /**
     * Call this when the got-it button is tapped, because it sends a new GotItButtonClick tag
     * through tagCTALinkClick.
     */
    fun onGotItCtaClick() {
        tagCTALinkClick(GotItButtonClick())
    }

    internal class GetMilesPage : PageInfo() {
        override val pageName: String get() {
            return "am_app:snap:onboard:get_miles"
        }

        override val pageCategory: String get() {
            return "page"
        }
    }

    internal class GotItButtonClick : ItemLinkTag<AnalyticsItem>() {
        override val name: String get() {
            return "got-it-btn"
        }

        override val location: String get() {
            return "screen"
        }
    }
}
