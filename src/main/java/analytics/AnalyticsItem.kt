package analytics

/**
 * {@code AnalyticsItem} abstract class.
 * Represents an item that need to be tracked with Analytics
 */
abstract class AnalyticsItem(open var name: String?, open val id: String?) {

    open var sentToAnalytics = false

    /**
     * Can be used to do content transformation on the AnalyticsItem content
     * The formatter contains the transformation to apply.<br>
     * <strong>Be careful to set the name</strong>
     * @param formatter transformation applied to each value
     */
    open fun analyticsFormatting(formatter: (String?) -> String) {
        // Overrides must call super so that the name is formatted too.
        name = formatter(name)
    }

    /**
     * Returns the complete payload for Analytics data on the item
     * in association with an event.<br>
     * @param withEvent true if event tag should be included in payload<br>
     *                false otherwise
     * @return complete payload map
     */
    fun payload(withEvent: Boolean): Map<String, Any> {
        // Custom dimensions are always sent; the event block is added only when withEvent is true.
        val dimensions: MutableMap<String, Any> = mutableMapOf("customDimensions" to customDimensions())
        if (withEvent) {
            dimensions["event1to100"] = eventPayload()
        }
        // A null id or name is sent as an empty string, so SKU and name keys are always present.
        return HashMap<String, Any>().apply {
            this["SKU"] = id ?: ""
            this["name"] = name ?: ""
            this["_experience"] = HashMap<String, Any>().apply {
                this["analytics"] = dimensions
            }
        }
    }

    /**
     * return the custom dimensions of the Item for
     * tracking association
     * @return customDimensions payload map
     */
    abstract fun customDimensions(): Map<String, Any>

    /**
     * Equality and hashCode use only id, so items with the same id are equal whatever their names;
     * two null ids are also equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is AnalyticsItem) return false
        return id.equals(other.id)
    }

    abstract fun eventPayload(): Map<String, Any>

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
