/*
 * Shows a travel or event card; on click it opens the card's URL and fires two analytics signals.
 * Any type other than "travel" is treated as events for the icon, the click data and the link tag
 * name.
 */
package app.screens

import android.view.View
import analytics.AnalyticsDataFactory
import analytics.HrefTag
import analytics.AnalyticsProvider
import analytics.tracking.LinkTracker
import app.region.AnalyticsTrackable
import app.analytics.AnalyticsTracker
import app.ui.UiHelper
import com.fendatia.R
import com.fendatia.modules.partners.data.dao.result.TravelAndEvents

class TravelEventItem(private val travelAndEvents: TravelAndEvents, val type: String) : AnalyticsTrackable,
    LinkTracker {
    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

    val title = travelAndEvents.title
    val description = travelAndEvents.description
    val icon: Int = if (type == "travel") R.drawable.ic_merch_travel else R.drawable.ic_merch_events

    fun onActionClick(view: View) {
        // The URL is opened first, then the factory click data and the link tag are fired.
        UiHelper.openURL(travelAndEvents.url, view.context)
        trackVisitClick()
        tagLinkClick(TravelOffersClick())
    }

    private fun trackVisitClick() {
        val dataToTrack = if (type == "travel") {
            analyticsFactory.onTravelClickData
        } else {
            analyticsFactory.onEventsClickData
        }
        analyticsManager.fireAnalyticsTag(dataToTrack)
    }

    inner class TravelOffersClick : HrefTag() {
        override val name: String =
            if (type == "travel") "visit-website-travel" else "visit-website-events"
        /**
         * The tag reports as its href the same URL that onActionClick opens.
         */
        override val href: String = travelAndEvents.url
    }

}
