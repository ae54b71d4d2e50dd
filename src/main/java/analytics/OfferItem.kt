/*
 * Carries an offer's descriptive fields for analytics, including partner, mechanism, award,
 * placements, miles and two flags. analyticsFormatting can rewrite the text fields in place before
 * customDimensions turns every field into a flat eVars map. Because formatter returns a non-null
 * String, formatted fields are no longer null afterwards. The base payload method places that map,
 * plus eventPayload when requested, under _experience.analytics.
 */
package analytics

/**
 * {@code OfferItem} is for Analytics
 */
class OfferItem(
    override var name: String?,
    override val id: String?,
    private var partnerName: String?,
    private var partnerId: String?,
    private var mechanism: String?,
    private var types: String?,
    private var qualifier: String?,
    private var award: String?,
    private var region: String?,
    /**
     * Product Placement
     */
    var productPlacement: String? = "",
    /**
     * Partner Placement
     */
    var partnerPlacement: String? =  "",
    private var miles: String?,
    private var bonusMiles: String?,
    private var promotionLabel: String?,
    private var experienceName: String? = "",
    private var activityName: String? = "",
    private var isMassOffer: Boolean = false, // True if it is a mass offer.
    private var isSaved: Boolean = false // True if the offer was saved, false otherwise
) : AnalyticsItem(name, id) {

    /**
     * The base call formats name first; partnerId, miles, bonusMiles and both flags are not passed
     * through the formatter.
     */
    override fun analyticsFormatting(formatter: (String?) -> String) {
        super.analyticsFormatting(formatter)
        partnerName = formatter(partnerName)
        mechanism = formatter(mechanism)
        types = formatter(types)
        qualifier = formatter(qualifier)
        award = formatter(award)
        region = formatter(region)
        productPlacement = formatter(productPlacement)
        partnerPlacement = formatter(partnerPlacement)
        promotionLabel = formatter(promotionLabel)
        experienceName = formatter(experienceName)
        activityName = formatter(activityName)
    }

    /**
     * Null values fall back to empty strings, so all eighteen eVar keys are present in every call.
     */
    override fun customDimensions(): Map<String, Any> {
        val dimensions: MutableMap<String, String> = HashMap()
        dimensions["eVar75"] = name ?: ""
        dimensions["eVar76"] = partnerName ?: ""
        dimensions["eVar77"] = id ?: ""
        dimensions["eVar78"] = partnerId ?: ""
        dimensions["eVar79"] = mechanism ?: ""
        dimensions["eVar80"] = types ?: ""
        dimensions["eVar81"] = qualifier ?: ""
        dimensions["eVar82"] = award ?: ""
        dimensions["eVar83"] = region ?: ""
        dimensions["eVar84"] = productPlacement ?: ""
        dimensions["eVar85"] = partnerPlacement ?: ""
        dimensions["eVar86"] = miles ?: ""
        dimensions["eVar87"] = bonusMiles ?: ""
        dimensions["eVar88"] = promotionLabel ?: ""
        dimensions["eVar171"] = experienceName ?: ""
        dimensions["eVar172"] = activityName ?: ""
        // The flags are sent as text: isMassOffer becomes "mass" or "targeted", and isSaved
        // becomes "1" or "0".
        dimensions["eVar173"] = if (isMassOffer) "mass" else "targeted"
        dimensions["eVar174"] = if (isSaved) "1" else "0"
        return HashMap<String, Any>().apply {
            this["eVars"] = dimensions
        }
    }

    /**
     * Reports event45 with a value of 1; payload adds it only when withEvent is true.
     */
    override fun eventPayload(): Map<String, Any> {
        return HashMap<String, Any>().apply {
            this["event45"] = HashMap<String, Int>().apply {
                this["value"] = 1
            }
        }
    }
}
