/*
 * Keeps the factory set at startup and creates each offers service from it on first access. The
 * Java getters and the Kotlin properties return the same instance.
 */
package offers

import app.offers.api.OfferClaimListener
import app.offers.api.OffersApi
import app.offersfactory.OffersClassFactory

/**
 * The app-wide offers services, made on first use by the factory that app.offers.OffersModule
 * installs when the application starts.
 */
object OffersManagerProvider {

    /**
     * setClassFactory must run before either service is first read; otherwise reading this
     * lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var classFactory: OffersClassFactory

    /**
     * Created once on first access; a later setClassFactory does not replace a service already
     * made.
     */
    private val offersService: OffersApi by lazy { classFactory.createOffersManager() }

    private val eventService: OfferClaimListener by lazy { classFactory.createOffersEventRepository() }

    @JvmStatic
    fun setClassFactory(classFactory: OffersClassFactory) {
        this.classFactory = classFactory
    }

    @JvmStatic
    fun getOffersManager(): OffersApi = offersService

    @get:JvmName("offersManager")
    val offersManager: OffersApi
        get() = offersService

    @JvmStatic
    fun getOffersEventRepository(): OfferClaimListener = eventService

    @get:JvmName("offersEventRepository")
    val offersEventRepository: OfferClaimListener
        get() = eventService
}
