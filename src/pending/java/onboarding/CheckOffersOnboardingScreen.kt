package onboarding

import analytics.PageInfo
import analytics.tracking.PageViewTracker

class CheckOffersOnboardingScreen : PageViewTracker {
    override val screen : PageInfo = CheckOffersPage()

    private class CheckOffersPage : PageInfo() {
        override fun getPageName(): String {
            // The last segment must stay unique among onboarding pages, since category is shared.
            return "am_app:snap:onboard:check_offers"
        }

        override fun getPageCategory(): String? {
            return "page"
        }
    }
}
