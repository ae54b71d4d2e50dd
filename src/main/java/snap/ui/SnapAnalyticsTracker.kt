/*
 * Reports analytics for the receipt-scan completion screen. The page identity is exposed as screen
 * for PageViewTracker. The two click methods tag a CTA or a link using the tag classes declared
 * below. onSnapReceiptComplete fires one Adobe Analytics event that carries one tag per matched
 * offer.
 */
package snap.ui

import analytics.AnalyticsItem
import analytics.HrefLocationTag
import analytics.ItemLinkTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import com.fendatia.modules.snap.data.SnapMatchingOffer
import com.fendatia.modules.snap.data.SnapReceiptUtils
import analytics.AnalyticsProvider

internal class SnapAnalyticsTracker : PageViewTracker {

    override val screen: PageInfo = ScanCompletePage()

    /**
     * Each click creates a new tag instance.
     */
    fun onSubmitAnotherReceiptCtaClick() = tagCTALinkClick(SubmitAnotherReceiptCta())

    fun onViewOffersClick() = tagLinkClick(ViewOffersLink())

    /**
     * Offers are tagged with their list index in order, so three offers produce tags 0, 1 and 2.
     * An empty list still fires one event, with no offer tags.
     */
    fun onSnapReceiptComplete(matchingOffers: List<SnapMatchingOffer>) {
        AnalyticsProvider.adobeAnalyticsManager.fireAnalyticsEvent(
            AnalyticsProvider.adobeAnalyticsFactory.getSnapReceiptCompleteEvent(
                matchingOffers.mapIndexed { index, matchingOffer ->
                    SnapReceiptUtils.toAnalyticsTag(matchingOffer, index)
                }
            )
        )
    }

    /*  Analytics Tags  */

    class ScanCompletePage : PageInfo() {
        /**
         * This page name and category identify the completion screen in every page view reported
         * through screen.
         */
        override val pageName: String = "am_app:snap:scan_receipt:complete_details"
        override val pageCategory: String = "page"
    }

    class SubmitAnotherReceiptCta : ItemLinkTag<AnalyticsItem>() {
        override val name: String = "submit-another-receipt-btn"
        override val location: String = "screen"
    }

    class ViewOffersLink : HrefLocationTag() {
        override val name: String = "view-snap-offers"
        override val location: String = "screen"
    }
}
