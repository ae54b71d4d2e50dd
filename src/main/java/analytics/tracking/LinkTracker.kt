/*
 * Turns link clicks, banner impressions, CTA clicks and batched item impressions into analytics
 * events. Each public method builds a sanitized copy of its tag through a private extension, asks
 * the analytics factory for event data, then hands that to the manager to fire. Sanitized text is
 * lowercase and hyphenated and keeps only letters, digits, spaces, colons, underscores and
 * hyphens, while href values pass through unchanged.
 */
package analytics.tracking

import analytics.AnalyticsItem
import analytics.AnalyticsTag
import analytics.CategoryLocationTag
import analytics.HrefLocationTag
import analytics.HrefTag
import analytics.IdTag
import analytics.ItemLinkTag
import analytics.LocationTag
import com.adobe.marketing.mobile.EdgeCallback
import analytics.AnalyticsProvider

interface LinkTracker {

    /**
     * Tracks a basic link click
     * @see [AnalyticsTag]
     */
    fun tagLinkClick(link: AnalyticsTag) {
        // Chooses the event kind by the tag's runtime type; branches are tested in order, so a tag
        // matching several of these types gets the first one listed.
        val eventData = when (link) {
            is HrefLocationTag ->
                AnalyticsProvider.getAdobeAnalyticsFactory().getInternalLinkClickEventData(link.sanitizeInternalLink())

            is HrefTag -> AnalyticsProvider.getAdobeAnalyticsFactory().getExitLinkClickEventData(link.sanitizeExitLink())

            is LocationTag -> AnalyticsProvider.getAdobeAnalyticsFactory().getAccordionClickEventData(link.sanitizeAccordionLink())

            is IdTag -> AnalyticsProvider.getAdobeAnalyticsFactory().getNotificationClickEventData(link.sanitizeNotificationLink())

            is CategoryLocationTag -> AnalyticsProvider.getAdobeAnalyticsFactory().getBannerClickEventData(link.sanitizeBannerLink())

            else -> throw Exception()
        }

        AnalyticsProvider.getAdobeAnalyticsManager().fireAnalyticsEvent(eventData)
    }

    /**
     * Uses the same banner sanitizer as a banner click, so the impression and the click for one
     * banner carry identical name, location and category values.
     */
    fun tagBannerImpression(banner: CategoryLocationTag) {
        val impressionEventData = AnalyticsProvider.getAdobeAnalyticsFactory()
            .getBannerImpressionEventData(banner.sanitizeBannerLink())
        AnalyticsProvider.getAdobeAnalyticsManager().fireAnalyticsEvent(impressionEventData)
    }

    /**
     * Tracks a CTA link click
     * @see [ItemLinkTag]
     */
    fun <T : AnalyticsItem> tagCTALinkClick(link: ItemLinkTag<T>) {
        val eventData = AnalyticsProvider.getAdobeAnalyticsFactory().getCTALinkClickEventData(link.sanitizeCtaLink())
        AnalyticsProvider.getAdobeAnalyticsManager().fireAnalyticsEvent(eventData)
    }

    /**
     * Formats every item and fires a single impression event for all of them.
     */
    fun <T : AnalyticsItem> tagItemBatching(items: HashSet<T>, callback: EdgeCallback?) {
        // Each item is given the sanitizer as its formatting function before the event data is
        // built; a null value comes back as an empty string.
        items.forEach {
            it.analyticsFormatting { value -> value?.sanitizeValue().orEmpty() }
        }

        val eventData = AnalyticsProvider.getAdobeAnalyticsFactory()
            .getItemsImpressionEventData(items)
        // One event covers the whole set and carries the optional callback; an empty set still
        // reaches the factory and the manager.
        AnalyticsProvider.getAdobeAnalyticsManager().fireAnalyticsEvent(eventData, callback)
    }

    fun tagBackButtonInternalLink() {
        // Goes through tagLinkClick as an internal link with a fixed name and location; the href
        // comes from HrefLocationTag's no-argument constructor.
        tagLinkClick(object : HrefLocationTag() {
            override val name: String = "back-icon"
            override val location: String = "header"
        })
    }

    //region Internal

    private fun String.sanitizeValue(): String = this.replace("[^A-Za-z0-9 :_-]".toRegex(), "")
        .replace(" ", "-")
        .lowercase()

    /**
     * Runs the formatter on the item when one is present, then wraps the same href and item in a
     * new tag with a sanitized name and location.
     */
    private fun <T : AnalyticsItem> ItemLinkTag<T>.sanitizeCtaLink(): ItemLinkTag<T> {
        item?.analyticsFormatting { value -> value?.sanitizeValue().orEmpty() }
        val item = this.item
        val href = this@sanitizeCtaLink.href
        return object : ItemLinkTag<T>(href, item) {
            override val name: String = this@sanitizeCtaLink.name.sanitizeValue()
            override val location: String = this@sanitizeCtaLink.location.sanitizeValue()
        }
    }

    private fun LocationTag.sanitizeAccordionLink(): LocationTag = object : LocationTag() {
        override val name: String = this@sanitizeAccordionLink.name.sanitizeValue()
        override val location: String = this@sanitizeAccordionLink.location.sanitizeValue()
    }

    private fun CategoryLocationTag.sanitizeBannerLink(): CategoryLocationTag = object : CategoryLocationTag() {
        override val name: String = this@sanitizeBannerLink.name.sanitizeValue()
        override val location: String = this@sanitizeBannerLink.location.sanitizeValue()
        override val category: String = this@sanitizeBannerLink.category.sanitizeValue()
    }

    private fun HrefTag.sanitizeExitLink(): HrefTag = object : HrefTag() {
        override val name: String = this@sanitizeExitLink.name.sanitizeValue()
        // The URL is kept verbatim; only the link name is sanitized.
        override val href: String = this@sanitizeExitLink.href
    }

    private fun HrefLocationTag.sanitizeInternalLink(): HrefLocationTag = object : HrefLocationTag(this@sanitizeInternalLink.href) {
        override val name: String = this@sanitizeInternalLink.name.sanitizeValue()
        override val location: String = this@sanitizeInternalLink.location.sanitizeValue()
    }

    private fun IdTag.sanitizeNotificationLink(): IdTag = object : IdTag() {
        override val name: String = this@sanitizeNotificationLink.name.sanitizeValue()
        // Unlike the other copies, the id is sanitized too, so "Msg 42" becomes "msg-42".
        override val id: String = this@sanitizeNotificationLink.id.sanitizeValue()
    }

    //endregion

}
