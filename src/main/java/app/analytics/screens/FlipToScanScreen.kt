/*
 * Page-view tracker for the flip-to-scan card screen. It exposes a fixed page name and category
 * through a private PageInfo. On each resume it fires a screen-view tag built from three string
 * resources.
 */
package app.analytics.screens

import analytics.AnalyticsTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import analytics.AnalyticsProvider
import app.analytics.AnalyticsTracker
import app.resources.AppResources
import com.fendatia.R

class FlipToScanScreen : PageViewTracker {
    private class FlipToScanPage : PageInfo() {
        override val pageName: String
            get() = "am_app:card:flip_to_scan"
        override val pageCategory: String
            get() = "card"
    }

    override val screen: PageInfo = FlipToScanPage()

    private val analytics: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()

    override fun onResume() {
        super.onResume()
        val stringProvider = AppResources.getResourcesProvider()
        // Fires after the superclass's resume handling, passing type, category and interaction in
        // that order.
        analytics.fireAnalyticsTag(
            stringProvider.getString(R.string.paramValue_type_screenView),
            stringProvider.getString(R.string.paramValue_category_global),
            stringProvider.getString(R.string.paramValue_interaction_flipToScanCard)
        )
    }

    override fun tagLinkClick(tag: AnalyticsTag) {
        super.tagLinkClick(tag)
    }
}
