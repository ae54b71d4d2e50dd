package analytics

/**
 * {@code PageInfo} represents a simple object that is used as current Page.
 */
abstract class PageInfo {
    /**
     * Both values are abstract, so each page defines its own category and name.
     */
    abstract val pageCategory: String

    abstract val pageName: String
}
