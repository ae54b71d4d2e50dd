/*
 * Fires a page-view event for the screen whenever it resumes or becomes visible again, using a
 * sanitized copy of its PageInfo plus an optional formatted item; no event is fired when the
 * factory returns empty data.
 */
package analytics.tracking

import analytics.AnalyticsItem
import analytics.PageInfo
import app.region.AnalyticsTrackable
import analytics.AnalyticsProvider

interface PageViewTracker : LinkTracker, AnalyticsTrackable {

    val screen: PageInfo

    fun onHiddenChanged(hidden: Boolean) {
        // Only the change to visible tags the screen again; hiding fires nothing.
        if (!hidden) {
            tagScreenView()
        }
    }

    fun onResume() {
        tagScreenView()
    }

    //region Internal

    fun tagScreenView(item: AnalyticsItem? = null) {
        item?.analyticsFormatting { value -> value?.sanitizeValue().orEmpty() }
        val pageViewEventData = AnalyticsProvider.getAdobeAnalyticsFactory().getPageViewEventData(screen.sanitizePage(), item)
        if (pageViewEventData.isNotEmpty()) {
            AnalyticsProvider.getAdobeAnalyticsManager()
                .fireAnalyticsEvent(pageViewEventData)
        }
    }

    private fun String.sanitizeValue(): String = replace("[^A-Za-z0-9 :_-]".toRegex(), "")
        .replace(" ", "-")
        .lowercase()

    private fun PageInfo.sanitizePage(): PageInfo {
        // Page names use underscores rather than hyphens, so "My Account!" becomes "my_account";
        // the category is copied without sanitizing.
        val name = pageName.replace("[^A-Za-z0-9 :_-]".toRegex(), "")
            .replace(" ", "_")
            .lowercase()
        return object : PageInfo() {
            override val pageName: String = name
            override val pageCategory: String = this@sanitizePage.pageCategory
        }
    }

    //endregion
}
