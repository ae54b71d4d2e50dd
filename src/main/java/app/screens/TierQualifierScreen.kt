package app.screens

import analytics.PageInfo
import analytics.tracking.PageViewTracker

/**
 * The "how to qualify" screen opened from a product's tier banner.
 */
class TierQualifierScreen(productId: String?) : PageViewTracker {
    override val screen: PageInfo = object : PageInfo() {
        override val pageName: String = "am_app:merch:how-to-qualify:$productId"
        override val pageCategory: String = "product"
    }
}
