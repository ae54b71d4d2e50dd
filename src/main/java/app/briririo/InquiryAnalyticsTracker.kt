/*
 * Sends analytics for the inquiry-complete screen. Each onResume fires the inquiry-form-completed
 * event through the shared AnalyticsProvider after the base tracker's resume handling runs.
 * closeClicked tags a link click with CloseCtaEvent, and the nested classes hold the fixed names
 * these reports use.
 */
package app.briririo

import analytics.AnalyticsItem
import analytics.ItemLinkTag
import analytics.PageInfo
import analytics.AnalyticsProvider
import analytics.tracking.PageViewTracker

class InquiryAnalyticsTracker : PageViewTracker {
    override val screen: PageInfo = InquiryScreen()

    private fun trackInquiryCompleted() {
        AnalyticsProvider.adobeAnalyticsFactory.getInquiryFormCompletedEvent().also {
            AnalyticsProvider.adobeAnalyticsManager.fireAnalyticsEvent(it)
        }
    }

    override fun onResume() {
        super.onResume()
        trackInquiryCompleted()
    }

    fun closeClicked() {
        tagCTALinkClick(CloseCtaEvent())
    }

    class CloseCtaEvent : ItemLinkTag<AnalyticsItem>() {
        override val name = "back-to-air-miles-receipts-offers-btn"
        override val location = "screen"
    }

    class InquiryScreen : PageInfo() {
        override val pageName = "am_app:snap:inquiry:complete"
        override val pageCategory = "page"
    }
}
