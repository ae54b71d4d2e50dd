/*
 * Carries a cash-miles item's name, id, partner, value and cash-miles amount for analytics.
 * analyticsFormatting can transform text fields in place first. customDimensions and eventPayload
 * then supply the maps that the base payload method nests under _experience.analytics.
 */
package analytics

/**
 * {@code CashMilesItem} is for Analytics
 */
class CashMilesItem(
    override var name: String?,
    override val id: String?,
    private var partnerName: String?,
    private var partnerId: String?,
    private var value: String?,
    /**
     * Cash Miles used
     */
    val cashMiles: String?
) :
    AnalyticsItem(name, id) {
    override fun analyticsFormatting(formatter: (String?) -> String) {
        super.analyticsFormatting(formatter)
        // Only name and partnerName are formatted; partnerId, value and cashMiles are sent as
        // given.
        partnerName = formatter(partnerName)
    }

    override fun customDimensions(): Map<String, Any> {
        val dimensions: MutableMap<String, String> = HashMap()
        dimensions["eVar92"] = name ?: ""
        dimensions["eVar93"] = partnerName ?: ""
        dimensions["eVar94"] = id ?: ""
        dimensions["eVar106"] = partnerId ?: ""
        dimensions["eVar95"] = value ?: ""
        dimensions["eVar96"] = cashMiles ?: ""
        return HashMap<String, Any>().apply {
            this["eVars"] = dimensions
        }
    }

    override fun eventPayload(): Map<String, Any> {
        return HashMap<String, Any>().apply {
            this["event49"] = HashMap<String, Int>().apply {
                this["value"] = 1
            }
        }
    }
}
