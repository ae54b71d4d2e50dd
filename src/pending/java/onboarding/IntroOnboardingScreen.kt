package onboarding

import analytics.PageInfo
import analytics.tracking.PageViewTracker

class IntroOnboardingScreen : PageViewTracker {
    /**
     * Built once per screen object; the page name and category are constants.
     */
    override val screen : PageInfo = IntroPage()
    private class IntroPage : PageInfo() {
        override fun getPageName(): String {
            return "am_app:snap:onboard:intro"
        }

        override fun getPageCategory(): String? {
            return "page"
        }
    }
}
