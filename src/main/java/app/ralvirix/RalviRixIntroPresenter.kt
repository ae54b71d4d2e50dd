/*
 * Records analytics for the receipt-scan intro and stores the user's choice to skip it. The screen
 * property gives the page identity used for page-view tracking, and each click method sends one
 * link tag. The do-not-show path also writes a flag to LocationPreferences, which isScreenSkipped
 * later reads back.
 */
package app.ralvirix

import android.content.Context
import analytics.AnalyticsItem
import analytics.HrefLocationTag
import analytics.ItemLinkTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import preferences.LocationPreferences

class RalviRixIntroPresenter : PageViewTracker {
    override val screen: PageInfo = IntroPage()

    fun onDoNotShowClicked(context: Context) {
        // Storing true makes isScreenSkipped return true on later visits.
        LocationPreferences.setRalviRixIntroSeen(true, context)
        tagLinkClick(DoNotShowAgainClick())
    }

    // The intro is skipped once the user chose not to see it again.
    fun isScreenSkipped(context: Context): Boolean {
        return LocationPreferences.isRalviRixIntroSeen(context)
    }

    private class IntroPage : PageInfo() {
        override val pageCategory: String = "page"
        override val pageName: String = "am_app:snap:scan_receipt:intro"
    }

    fun onCloseClicked() {
        tagLinkClick(CloseIconClick())
    }

    fun onTakeScanClicked() {
        // Unlike the other two clicks, Got it is sent as a CTA link click, and its tag is an
        // ItemLinkTag rather than an HrefLocationTag.
        tagCTALinkClick(GotItClick())
    }

    private class GotItClick : ItemLinkTag<AnalyticsItem>() {
        override val name: String = "got-it-btn"
        override val location: String = "screen"
    }

    private class DoNotShowAgainClick : HrefLocationTag() {
        override val name: String = "dont-show-me-again"
        override val location: String = "screen"
    }

    private class CloseIconClick : HrefLocationTag() {
        override val name: String = "close-icon"
        override val location: String = "screen"
    }
}
