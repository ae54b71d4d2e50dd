/*
 * Gives PageViewTracker a fixed page name and the "page" category for the long scan-receipt
 * onboarding screen, kept apart from the short variant by its name.
 */
package onboarding

import analytics.PageInfo
import analytics.tracking.PageViewTracker

class ScanReceiptLongOnboardingScreen : PageViewTracker {
    override val screen : PageInfo = ScanReceiptLongPage()

    private class ScanReceiptLongPage : PageInfo() {
        override val pageName: String get() {
            return "am_app:snap:onboard:scan_receipt_long"
        }

        override val pageCategory: String get() {
            return "page"
        }
    }
}
