/*
 * Callback for reporting that an offer item was viewed.
 */
package app.home.offers

import analytics.OfferItem

interface OfferViewedListener {
    fun onOfferViewed(offerData : OfferItem)
}
