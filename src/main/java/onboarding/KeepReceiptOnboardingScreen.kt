/*
 * Gives PageViewTracker a fixed page name and the "page" category that identify the keep-receipt
 * onboarding screen; each getter returns a constant.
 */
package onboarding

import analytics.PageInfo
import analytics.tracking.PageViewTracker

class KeepReceiptOnboardingScreen : PageViewTracker {
    override val screen : PageInfo = KeepReceiptPage()

    private class KeepReceiptPage : PageInfo() {
        override val pageName: String get() {
            return "am_app:snap:onboard:keep_receipt"
        }

        override val pageCategory: String get() {
            return "page"
        }
    }
}
