/*
 * Carries a product's category, brand, labels, prices, shipping time and placement for analytics.
 * Text fields can be transformed in place by analyticsFormatting. customDimensions then emits them
 * as an eVars map, and eventPayload supplies event34 for the base payload method.
 */
package analytics

/**
 * {@code ProductItem} is for Analytics
 */
class ProductItem(
    override var name: String?,
    override val id: String?,
    private var category: String?,
    private var subCategory: String?,
    private var brand: String?,
    private var labelOrTags: String?,
    private var basePriceDreamMiles: String?,
    private var discountedPriceDreamMiles: String?,
    private var shippingTime: String?,
    /**
     * Product Placement
     */
    var productPlacement: String? = ""
) : AnalyticsItem(name, id) {
    /**
     * Both price fields are skipped, so only descriptive text is reformatted and prices reach
     * analytics as given.
     */
    override fun analyticsFormatting(formatter: (String?) -> String) {
        super.analyticsFormatting(formatter)
        category = formatter(category)
        subCategory = formatter(subCategory)
        brand = formatter(brand)
        labelOrTags = formatter(labelOrTags)
        shippingTime = formatter(shippingTime)
        productPlacement = formatter(productPlacement)
    }

    override fun customDimensions(): Map<String, Any> {
        val dimensions: MutableMap<String?, String> = HashMap()
        dimensions["eVar63"] = name ?: ""
        dimensions["eVar64"] = id ?: ""
        dimensions["eVar65"] = category ?: ""
        dimensions["eVar66"] = subCategory ?: ""
        dimensions["eVar67"] = brand ?: ""
        dimensions["eVar68"] = labelOrTags ?: ""
        dimensions["eVar69"] = basePriceDreamMiles ?: ""
        dimensions["eVar70"] = discountedPriceDreamMiles ?: ""
        dimensions["eVar71"] = shippingTime ?: ""
        // eVar74 is always present but empty, whatever the product holds.
        dimensions["eVar74"] = ""
        // eVar84 is the same key that OfferItem fills with its own productPlacement.
        dimensions["eVar84"] = productPlacement ?: ""
        return HashMap<String, Any>().apply {
            this["eVars"] = dimensions
        }
    }

    override fun eventPayload(): Map<String, Any> {
        return HashMap<String, Any>().apply {
            this["event34"] = HashMap<String, Int>().apply {
                this["value"] = 1
            }
        }
    }
}
