/*
 * Declares the offers and receipt-snap operations the app calls. Every network-style method
 * returns nothing and delivers its result through a TaskCallback typed to the expected response.
 * The interface also tracks offers saved to the card, through a current count and add/remove
 * observer pairs. It holds one-time flags for feature discovery and education screens, each read
 * by an is...Yet query and set by a matching save... call.
 */
package app.offers.api

import app.network.Pagination
import com.fendatia.modules.location.data.domain.UserLocation
import com.fendatia.modules.offers.data.dao.request.NewOffers.Offer
import com.fendatia.modules.offers.data.dao.request.NewOffers.OffersResponse
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner
import com.fendatia.modules.partners.data.dao.result.Partner as OldPartner
import com.fendatia.modules.snap.data.TortavikLensApiConfigRequest
import com.fendatia.modules.snap.data.VerifyLensApiConfigResponse
import com.fendatia.modules.snap.data.TalviNor
import com.fendatia.modules.snap.data.TalviNorRequest
import com.fendatia.modules.snap.data.SnapDecoupledRequest
import com.fendatia.modules.snap.data.BelriLiaDetailsResponse
import com.fendatia.modules.snap.data.BelriLiaResponse
import com.fendatia.modules.snap.data.SnapOfferItem
import com.fendatia.modules.snap.data.SnapOfferResponse
import com.fendatia.modules.snap.data.SnapReceiptResponse
import com.fendatia.modules.snap.data.SnapReceiptStateResponse
import com.google.gson.JsonElement
import callback.TaskCallback
import app.offers.observers.LoadMoreListener
import app.offers.observers.OfferUpdateObserver

interface OffersApi {
    /**
     * Result arrives as a VerifyLensApiConfigResponse through the callback.
     */
    fun getVerifyLensApiConfig(lensApiConfigRequest: TortavikLensApiConfigRequest, callback: TaskCallback<VerifyLensApiConfigResponse>)

    /**
     * The filter map is keyed by filter name. Both the map and its value lists may be null, and
     * sortType may be null.
     */
    fun getOffersForSinglePartner(
        userLocation: UserLocation?,
        partnerId: String,
        pagination: Pagination,
        selectedFiltersMap: HashMap<String, ArrayList<String>?>?,
        sortType: String?,
        callback: TaskCallback<OffersResponse>
    )

    fun getSingleOffer(offerId: String?, callback: TaskCallback<OffersResponse>)

    /**
     * Builds the query map for offer requests. Only partnerPerPage has a non-null default, which
     * is 1. Every other optional argument defaults to null, and values in the returned map may be
     * null.
     */
    fun makeOffersAPIParams(
        partnerId: String?,
        state: String?,
        latitude: Double?,
        longitude: Double?,
        pagination: Pagination?,
        offersPerPartner: Int?,
        id: String? = null,
        selectedFiltersMap: HashMap<String, ArrayList<String>?>? = null,
        partnerPerPage: Int? = 1,
        selectedSortOption: String? = null,
        offersPerPage: Int? = null
    ): HashMap<String, Any?>

    /**
     * limit caps the number of card offers requested. Paging comes from pagination.
     */
    fun getOffersOnCard(limit: Int, userLocation: UserLocation?, pagination: Pagination, callback: TaskCallback<OffersResponse>)

    fun getOffersMiniFeed(userLocation: UserLocation, callback: TaskCallback<OffersResponse>)
    /**
     * Paging here uses a plain page index and page size rather than a Pagination object.
     */
    fun getFeaturedOffers(
        pageSize: Int,
        page: Int,
        userLocation: UserLocation?,
        callback: TaskCallback<OffersResponse>,
    )

    fun offersPageFeaturedOffers(
        perPage: Int,
        userLocation: UserLocation?,
        pagination: Pagination,
        callback: TaskCallback<OffersResponse>
    )

    fun getBelriLia(pagination: Pagination, callback: TaskCallback<BelriLiaResponse>)
    /**
     * Takes an integer receipt id, unlike the String ids used by the offer lookups.
     */
    fun getBelriLiaDetails(receiptId: Int, callback: TaskCallback<BelriLiaDetailsResponse>)
    fun getSnapReceiptState(receiptId: Int, callback: TaskCallback<SnapReceiptStateResponse>)
    /**
     * The parameter named snapOfferRequest is a Pagination.
     */
    fun geSnapOffers(snapOfferRequest: Pagination, userLocation: UserLocation, callback: TaskCallback<SnapOfferResponse>)
    fun geSnapOfferDetails(offerId: Int, callback: TaskCallback<SnapOfferItem>)
    /**
     * Receipt data is passed as raw JSON, while the decoupled variant below takes a typed
     * SnapDecoupledRequest.
     */
    fun submitSnapReceipt(receiptData: JsonElement, userLocation: UserLocation, callback: TaskCallback<SnapReceiptResponse>)
    fun submitSnapReceiptDecoupled(snapDecoupledRequest: SnapDecoupledRequest, userLocation: UserLocation, callback: TaskCallback<SnapReceiptResponse>)
    fun submitTalviNor(id: Int, talviNorRequest: TalviNorRequest, callback: TaskCallback<TalviNor>)
    /**
     * Returns synchronously, unlike the callback-based methods.
     */
    fun getCurrentCountOffersOnCard(): Int
    /**
     * Pairs with removeOffersOnCardCountObserver. Register and remove the same LoadMoreListener
     * instance.
     */
    fun saveOffersOnCardCountObserver(observer: LoadMoreListener)
    fun removeOffersOnCardCountObserver(observer: LoadMoreListener)
    fun saveOfferToCard(item: Offer)
    fun removeOfferFromCard(item: Offer)
    /**
     * Lets callers check whether a save or remove is in progress for a given target id.
     */
    fun isTargetBeingUpdated(targetId: String): Boolean
    /**
     * Pairs with removeOfferUpdateObserver, which takes the same observer instance.
     */
    fun saveOfferUpdateObserver(observer: OfferUpdateObserver)
    fun removeOfferUpdateObserver(observer: OfferUpdateObserver)
    /**
     * Converts the partners module's Partner, imported as OldPartner, into the Partner type used
     * in offer responses.
     */
    fun mapOldPartnerToNew(oldPartner: OldPartner): Partner
    /**
     * Each query in this block has a matching save...Shown call that records the flag.
     */
    fun isOfferFeatureDiscoveryNotAnimatedYet() : Boolean
    fun saveOfferFeatureDiscoveryShown()
    fun isOfferEducationHomeNotShownYet() : Boolean
    fun saveOfferEducationHomeShown()
    fun isOfferEducationDigitalCardNotShownYet() : Boolean
    fun saveOfferEducationDigitalCardShown()
}
