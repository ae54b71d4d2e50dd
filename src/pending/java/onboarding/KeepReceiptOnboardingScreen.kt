package onboarding

import analytics.PageInfo
import analytics.tracking.PageViewTracker

class KeepReceiptOnboardingScreen : PageViewTracker {
    override val screen : PageInfo = KeepReceiptPage()

    private class KeepReceiptPage : PageInfo() {
        override fun getPageName(): String? {
            return "am_app:snap:onboard:keep_receipt"
        }

        // Every onboarding page reports the same category, page; only the name tells them apart.
        override fun getPageCategory(): String? {
            return "page"
        }
    }
}
