/*
 * Gives PageViewTracker a fixed page name and the "page" category that identify the intro
 * onboarding screen, the same way the other onboarding screens do.
 */
package onboarding

import analytics.PageInfo
import analytics.tracking.PageViewTracker

class IntroOnboardingScreen : PageViewTracker {
    override val screen : PageInfo = IntroPage()
    private class IntroPage : PageInfo() {
        override val pageName: String get() {
            return "am_app:snap:onboard:intro"
        }

        override val pageCategory: String get() {
            return "page"
        }
    }
}
