/*
 * Reports deep-link clicks: the incoming tag is copied into a sanitized CampaignTag, the analytics
 * factory turns that copy into event data, and the manager fires it.
 */
package analytics.tracking

import analytics.CampaignTag
import analytics.AnalyticsProvider

interface DeepLinkTracker {

    fun tagDeepLinkClick(link: CampaignTag) {
        val eventData = AnalyticsProvider.getAdobeAnalyticsFactory().getDeepLinkEventData(link.sanitizeDeepLink())
        AnalyticsProvider.getAdobeAnalyticsManager().fireAnalyticsEvent(eventData)
    }

    //region Internal

    private fun String.sanitizeValue(): String = this.replace("[^A-Za-z0-9 :_-]".toRegex(), "")
        .replace(" ", "-")
        .lowercase()

    /**
     * Keeps the type and name; each other field becomes empty if null, else keeps only letters,
     * digits, spaces, colons, underscores and hyphens, with spaces turned to hyphens and
     * lowercased, so "Spring Sale!" gives "spring-sale".
     */
    private fun CampaignTag.sanitizeDeepLink(): CampaignTag {
        val type = this.type
        return object : CampaignTag(type) {
            override val name: String = this@sanitizeDeepLink.name
            override val source: String = this@sanitizeDeepLink.source?.sanitizeValue() ?: ""
            override val medium: String = this@sanitizeDeepLink.medium?.sanitizeValue() ?: ""
            override val campaign: String = this@sanitizeDeepLink.campaign?.sanitizeValue() ?: ""
            override val content: String = this@sanitizeDeepLink.content?.sanitizeValue() ?: ""
        }
    }

    //endregion
}
