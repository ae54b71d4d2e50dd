package analytics

/**
 * {@code CategoryLocationTag} is a {@link AnalyticsTag} that has a category and a location.
 */
abstract class CategoryLocationTag : AnalyticsTag() {
    /**
     * Subclasses must supply both category and location, and neither has a default.
     */
    abstract val category: String

    abstract val location: String
}
