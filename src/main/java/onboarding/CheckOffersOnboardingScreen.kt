/*
 * Gives PageViewTracker a fixed page name and the "page" category that identify the check-offers
 * onboarding screen; each getter returns a constant.
 */
package onboarding

import analytics.PageInfo
import analytics.tracking.PageViewTracker

class CheckOffersOnboardingScreen : PageViewTracker {
    override val screen : PageInfo = CheckOffersPage()

    private class CheckOffersPage : PageInfo() {
        override val pageName: String get() {
            return "am_app:snap:onboard:check_offers"
        }

        override val pageCategory: String get() {
            return "page"
        }
    }
}
