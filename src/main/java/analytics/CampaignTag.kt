package analytics

abstract class CampaignTag(
    /**
     * Indicates the type of campaign, 'other' by default.
     * @property type
     */
    val type: String = "other"
) : AnalyticsTag() {

    /**
     * Subclasses supply all four campaign fields; only type has a default.
     */
    abstract val campaign: String

    abstract val content: String

    abstract val medium: String

    abstract val source: String
}
