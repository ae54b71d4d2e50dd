/*
 * Reports how-to page views to analytics. The fixed how-to screen name has a caller's tag
 * appended, the result is normalized, and the event is built by the provider's factory and fired
 * by its manager. No other state is kept between calls.
 */
package app.howto

import analytics.PageInfo
import analytics.tracking.PageViewTracker
import analytics.AnalyticsProvider

internal class HowToAnalytics : PageViewTracker {

    override val screen: PageInfo = HowToScreen()

    fun onPageViewed(tag: String) {
        AnalyticsProvider.getAdobeAnalyticsManager().fireAnalyticsEvent(
                AnalyticsProvider.getAdobeAnalyticsFactory().getPageViewEventData(
                        wrapScreen(object: PageInfo() {
                            // The tag is appended directly, with no separator between the base
                            // name and the tag.
                            override val pageName = screen.pageName + tag
                            override val pageCategory = screen.pageCategory
                        }),
                        null
                )
        )
    }

    private fun wrapScreen(screen: PageInfo): PageInfo {
        return NormalizedScreen(screen)
    }

    // Strips unsupported characters, turns spaces into underscores and lowercases the page name
    private class NormalizedScreen(screen: PageInfo): PageInfo() {

        /**
         * For example, the raw name "am_app:snap:how_toTips!2" loses the "!", has no spaces to
         * convert, and is lowercased to "am_app:snap:how_totips2".
         */
        override val pageName = Regex("[^A-Za-z0-9 :_-]").replace(screen.pageName, "")
                .replace(" ", "_")
                .lowercase()

        override val pageCategory = screen.pageCategory
    }

    private class HowToScreen: PageInfo() {

        override val pageName = "am_app:snap:how_to"

        override val pageCategory = "page"

    }
}
