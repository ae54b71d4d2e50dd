package analytics

/**
 * {@code IdTag} is a {@link AnalyticsTag} identified by an id.
 */
abstract class IdTag : AnalyticsTag() {
    /**
     * Subclasses must supply the id, and the base class gives no default.
     */
    abstract val id: String
}
