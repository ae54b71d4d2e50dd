/*
 * Gives PageViewTracker a fixed page name and the "page" category that identify the terms
 * onboarding screen, the same way the other onboarding screens do.
 */
package onboarding

import analytics.PageInfo
import analytics.tracking.PageViewTracker

class TermsOnboardingScreen : PageViewTracker {
    override val screen : PageInfo = TermsPage()
    private class TermsPage : PageInfo() {
        override val pageName: String get() {
            return "am_app:snap:onboard:terms"
        }

        override val pageCategory: String get() {
            return "page"
        }
    }
}
