/*
 * Gives PageViewTracker a fixed page name and the "page" category for the short scan-receipt
 * onboarding screen, kept apart from the long variant by its name.
 */
package onboarding

import analytics.PageInfo
import analytics.tracking.PageViewTracker

class ScanReceiptShortOnboardingScreen : PageViewTracker {
    override val screen : PageInfo = ScanReceiptShortPage()

    private class ScanReceiptShortPage : PageInfo() {
        override val pageName: String get() {
            return "am_app:snap:onboard:scan_receipt_short"
        }

        override val pageCategory: String get() {
            return "page"
        }
    }
}
