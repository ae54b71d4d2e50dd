package onboarding

import analytics.PageInfo
import analytics.tracking.PageViewTracker

/**
 * Describes only the page view; no tap on this screen is tagged.
 */
class TermsOnboardingScreen : PageViewTracker {
    override val screen : PageInfo = TermsPage()
    private class TermsPage : PageInfo() {
        override fun getPageName(): String {
            return "am_app:snap:onboard:terms"
        }

        override fun getPageCategory(): String? {
            return "page"
        }
    }
}
