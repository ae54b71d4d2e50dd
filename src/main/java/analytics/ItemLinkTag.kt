package analytics

/**
 * {@code ItemLinkTag} contains information for a click on an Item.<br>
 *
 * @see CategoryLocationTag
 * @see HrefTag
 */
abstract class ItemLinkTag<T : AnalyticsItem>(
    /**
     * Indicate where this link leads to.
     * @property href
     */
    val href: String = "",
    /**
     * The clicked item.
     * @property item
     */
    val item: T? = null
) : AnalyticsTag() {
    /**
     * Location stays abstract, while href defaults to empty and item to null.
     */
    abstract val location: String
}
