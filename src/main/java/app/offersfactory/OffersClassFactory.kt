/*
 * Creates the offers repository and the claim event source on each call and caches neither, so
 * every call returns a new object.
 */
package app.offersfactory

import android.content.Context
import app.claims.ClaimEventSource
import app.claims.OffersRepository
import app.manager.ManagerRegistry
import app.offers.api.OfferClaimListener
import app.offers.api.OffersApi
import services.AppServices

/**
 * Builds the offers services over the app's session and location services.
 */
class OffersClassFactory(private val context: Context) {

    /**
     * The repository gets the session manager from ManagerRegistry and the location manager from
     * AppServices when this is called.
     */
    fun createOffersManager(): OffersApi =
        OffersRepository(context, ManagerRegistry.getSessionManager(), AppServices.getLocationManager())

    fun createOffersEventRepository(): OfferClaimListener = ClaimEventSource()
}
