/*
 * Backs the sort-by screen. It exposes the current sort name and emits close clicks through
 * closeClicked. It also fires screen-view and apply analytics keyed by partnerName, with the page
 * name chosen from originScreenName.
 */
package app.screens

import analytics.AnalyticsDataFactory
import analytics.HrefLocationTag
import analytics.PageInfo
import analytics.AnalyticsProvider
import analytics.tracking.PageViewTracker
import app.analytics.AnalyticsTracker
import app.resources.AppResources
import com.fendatia.R
import com.fendatia.modules.offers.data.dao.request.Sort
import io.reactivex.subjects.PublishSubject
import android.view.View

class SortByViewModel(
    sort: Sort,
    val partnerName: String?,
    val originScreenName: String?
) : PageViewTracker {
    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

    val sortByName = sort.name
    /**
     * A PublishSubject delivers only to observers that are subscribed at the moment onCloseClick
     * fires.
     */
    val closeClicked = PublishSubject.create<Unit>()

    fun onCloseClick(view: View) {
        // The link tag fires before the close event, so it is recorded before any subscriber
        // reacts.
        tagLinkClick(CloseClickEvent())
        closeClicked.onNext(Unit)
    }

    fun tagOffersSortByApplyClick(userSelection: String) {
        val dataToTrack = analyticsFactory.getOffersSortByApplyData(partnerName, userSelection)
        analyticsManager.fireAnalyticsTag(dataToTrack)
    }

    fun tagOffersSortByScreenView() {
        val dataToTrack = analyticsFactory.getOffersSortByScreenViewData(partnerName)
        analyticsManager.fireAnalyticsTag(dataToTrack)
    }

    override val screen: PageInfo = object : PageInfo() {
        // For example, if originScreenName does not match the resource string and partnerName is
        // "shop", this yields "am_app:offers:partners:shop:sort". A matching origin switches the
        // section to cash_rewards:in_store_cash_partners, and a null partnerName is interpolated
        // as "null".
        override val pageName: String = run {
            val isPartnerScreen = originScreenName == AppResources.getResourcesProvider()
                .getString(R.string.paramValue_interaction_brivaTixScreen)
            val section = "offers:partners".takeIf { !isPartnerScreen }
                ?: "cash_rewards:in_store_cash_partners"
            "am_app:$section:$partnerName:sort"
        }
        override val pageCategory: String = "catalogue"
    }

    class CloseClickEvent : HrefLocationTag() {
        override val name: String = "close-icon"
        override val location: String = "header"
    }
}
