package analytics

/**
 * {@code HrefLocationTag} contains information for generic click (not Items).<br>
 *
 * @see HrefTag
 * @see LocationTag
 */
abstract class HrefLocationTag(
    /**
     * Indicate where this link leads to.
     * @property href
     */
    val href: String = ""
) : AnalyticsTag() {
    /**
     * Indicate where the click is coming from.
     * @property location
     */
    abstract val location: String
}
