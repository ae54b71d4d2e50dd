package analytics

/**
 * {@code HrefTag} contains information for a click on a link.<br>
 *
 * @see CategoryLocationTag
 * @see LocationTag
 */
abstract class HrefTag : AnalyticsTag() {
    /**
     * Indicate where this link leads to.
     * @property href
     */
    abstract val href: String
}
