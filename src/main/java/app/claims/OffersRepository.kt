/*
 * Keeps offer data in sync with a remote service and tracks how many offers are saved to the
 * user's card. Most methods build a request, wrap the caller's TaskCallback in an ApiCallback and
 * enqueue it on the connection service from AppResources. Saving and unsaving are different: the
 * offer id goes into updatingOfferIds and observers are told before the request is sent, and a
 * nested callback class later updates the offer, adjusts the count, clears the id and notifies
 * again. Logging out resets the count to -1, while login and province changes fetch it again.
 */
package app.claims

import android.content.Context
import app.account.api.SessionService
import app.network.ApiCallback
import app.network.Pagination
import app.offers.api.OffersApi
import auth.listener.SessionListener
import callback.TaskCallback
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.LoginResult
import com.fendatia.modules.location.data.domain.UserLocation
import com.fendatia.modules.offers.data.dao.request.NewOffers.Mechanism
import com.fendatia.modules.offers.data.dao.request.NewOffers.Offer
import com.fendatia.modules.offers.data.dao.request.NewOffers.OffersResponse
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner
import com.fendatia.modules.offers.data.dao.request.NewOffers.State
import com.fendatia.modules.offers.data.dao.request.OfferUpdateRequest
import com.fendatia.modules.offers.data.dao.request.StateChangeObject
import com.fendatia.modules.offers.data.dao.result.OffersOnCardCountResult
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
import app.resources.AppResources
import greeting.AnalyticsDateFormatter
import app.offers.observers.LoadMoreListener
import app.offers.observers.OfferUpdateObserver
import app.location.LocationManager
import observer.ObserverList
import services.AppServices
import uuid.UuidGenerator

/**
 * Acts as the OffersApi and as a SessionListener; the constructor registers it with the session
 * manager, so it shares the session manager's lifetime.
 */
class OffersRepository(
    context: Context,
    mSessionManager: SessionService,
    locationManager: LocationManager
) : OffersApi, SessionListener {

    private val appContext: Context = context
    private val sessionManager: SessionService = mSessionManager
    /**
     * Observers told when an offer starts or finishes a save or unsave, when the update fails, and
     * when an opt-in offer is saved for the first time.
     */
    private val offerUpdateObservers = ObserverList<OfferUpdateObserver>()
    private val offersOnCardCountObservers = ObserverList<LoadMoreListener>()
    /**
     * Ids of offers whose save or unsave request is still in flight. An id is added before the
     * request and removed on both success and failure, and the whole set is cleared on logout.
     */
    private val updatingOfferIds = HashSet<String>()
    /**
     * The value -1 means the count is unknown, for example before the first fetch or after logout.
     * The save and unsave callbacks only change the count when it is 0 or more, so an unknown
     * count never becomes 1 or -2.
     */
    private var offersOnCardCount = -1
    /**
     * A fresh UUID is taken from this generator for every mini-feed request.
     */
    private val uuidGenerator = UuidGenerator()

    /**
     * Registering with the session comes before the first fetch, and the count is fetched again
     * whenever the province changes, since that can change which offers count.
     */
    init {
        sessionManager.addObserver(this)
        locationManager.provinceChanged
            .subscribe {
                reloadOffersOnCardCount()
            }
        // Does nothing when no user is logged in; the count then stays -1 until onUserLoggedIn
        // runs.
        fetchOffersOnCardCount()
    }

    /**
     * On success with a non-null result the cached count is replaced, not adjusted, and badge
     * observers are notified; a null result, like a failure, leaves the old value in place.
     */
    private fun fetchOffersOnCardCount() {
        if (sessionManager.isLoggedIn) {
            val callback = object : TaskCallback<OffersOnCardCountResult> {
                override fun onTaskSuccess(offersOnCardCount: OffersOnCardCountResult?) {
                    if (offersOnCardCount != null) {
                        this@OffersRepository.offersOnCardCount = offersOnCardCount.count
                        notifyOffersOnCardCountUpdated()
                    }
                }

                override fun onTaskFailed(error: FendatiaException) {
                    // Failure leaves the current count unchanged
                }
            }
            AppResources.getHttpBFFConnectionService(true)
                .getOffersOnCardCount()
                .enqueue(ApiCallback(callback))
        }
    }

    /**
     * Badge observers must read the new value through getCurrentCountOffersOnCard, because no
     * count is passed to them.
     */
    private fun notifyOffersOnCardCountUpdated() {
        offersOnCardCountObservers.notifyObservers { observer ->
            observer.onOffersOnCardBadgeUpdated()
        }
    }

    private fun notifyOptinOfferSaved(offer: Offer) {
        offerUpdateObservers.notifyObservers { observer ->
            observer.onOptinOfferSavedForFirstTimeUpdate(offer)
        }
    }

    /**
     * The isSave flag tells observers which action failed: true for a save and false for an
     * unsave.
     */
    private fun notifySaveOfferError(offer: Offer, isSave: Boolean) {
        offerUpdateObservers.notifyObservers { observer ->
            observer.onSaveOfferToCardError(offer, isSave)
        }
    }

    /**
     * Called twice for each save or unsave: once before the request, while the id is in
     * updatingOfferIds, and once after success, when it has been removed.
     */
    private fun notifySaveOfferUpdated(offer: Offer) {
        offerUpdateObservers.notifyObservers { observer ->
            observer.onSaveOfferToCardUpdate(offer)
        }
    }

    private fun reloadOffersOnCardCount() {
        fetchOffersOnCardCount()
    }

    override fun geSnapOfferDetails(offerId: Int, resultHandler: TaskCallback<SnapOfferItem>) {
        AppResources.getHttpBFFConnectionService().getSnapOfferDetails(offerId)
            .enqueue(ApiCallback(resultHandler))
    }

    /**
     * The timezone text, the offset and limit from pagination, and the province code name are
     * passed as separate arguments, not as a params map.
     */
    override fun geSnapOffers(pagination: Pagination, userLocation: UserLocation, resultHandler: TaskCallback<SnapOfferResponse>) {
        val provinceCode = userLocation.provinceCode.name
        AppResources.getHttpBFFConnectionService().getSnapOffers(
            AnalyticsDateFormatter.getTimezoneFullText(), pagination.offset, pagination.limit, provinceCode
        ).enqueue(ApiCallback(resultHandler))
    }

    /**
     * Returns -1 while the count is unknown, so callers must handle a negative value.
     */
    override fun getCurrentCountOffersOnCard(): Int {
        return offersOnCardCount
    }

    /**
     * No pagination is passed, so the page is always 1. offersPerPartner sets the number of offers
     * per partner and partnerPerPage sets the number of partners on that page.
     */
    override fun getFeaturedOffers(partnerPerPage: Int, offersPerPartner: Int, location: UserLocation?, resultHandler: TaskCallback<OffersResponse>) {
        AppResources.getHttpBFFConnectionService(true).getOffers(
            makeOffersAPIParams(null, null, location?.latitude, location?.longitude, null, offersPerPartner, partnerPerPage = partnerPerPage)
        ).enqueue(ApiCallback(resultHandler))
    }

    /**
     * offersPerPartner is null here, so the "offersPerPage" key is used with pagination.limit. For
     * example, offset 40 and limit 20 give page 40/20+1 = 3.
     */
    override fun getOffersForSinglePartner(
        location: UserLocation?,
        partnerId: String,
        pagination: Pagination,
        selectedFiltersMap: HashMap<String, ArrayList<String>?>?,
        selectedSortOption: String?,
        resultHandler: TaskCallback<OffersResponse>
    ) {
        AppResources.getHttpBFFConnectionService(true).getOffers(
            makeOffersAPIParams(partnerId, null, location?.latitude, location?.longitude, pagination, null,
                selectedFiltersMap = selectedFiltersMap, selectedSortOption = selectedSortOption, offersPerPage = pagination.limit)
        ).enqueue(ApiCallback(resultHandler))
    }

    override fun getOffersMiniFeed(location: UserLocation, resultHandler: TaskCallback<OffersResponse>) {
        AppResources.getHttpBFFConnectionService(false).getOffersMiniFeed(uuidGenerator.getUuid().toString(), buildMiniFeedFilters(location))
            .enqueue(ApiCallback(resultHandler))
    }

    /**
     * Coordinates are only sent when a current location is available. Otherwise the filters carry
     * only the region taken from the province code.
     */
    private fun buildMiniFeedFilters(location: UserLocation): HashMap<String, Any?> {
        return if (location.isCurrentLocationAvailable) {
            hashMapOf<String, Any?>(
                "filters" to mapOf(
                    "region" to location.provinceCode.name,
                    "latitude" to location.latitude,
                    "longitude" to location.longitude
                )
            )
        } else {
            hashMapOf<String, Any?>("filters" to mapOf("region" to location.provinceCode.name))
        }
    }

    /**
     * Passing the SAVED state sends makeOffersAPIParams down its offset branch: offerLimit is
     * pagination.limit, limit is offersPerPartner, and offset is pagination.offset.
     */
    override fun getOffersOnCard(offersPerPartner: Int, location: UserLocation?, pagination: Pagination, resultHandler: TaskCallback<OffersResponse>) {
        AppResources.getHttpBFFConnectionService(true).getOffers(
            makeOffersAPIParams(null, State.StateValueEnum.SAVED.name, location?.latitude, location?.longitude, pagination, offersPerPartner,
                partnerPerPage = pagination.limit)
        ).enqueue(ApiCallback(resultHandler))
    }

    /**
     * Filters by the one id with one offer per partner and no pagination, so the page is 1. A null
     * offerId adds no "ids" filter at all.
     */
    override fun getSingleOffer(offerId: String?, resultHandler: TaskCallback<OffersResponse>) {
        AppResources.getHttpBFFConnectionService(true).getOffers(
            makeOffersAPIParams(null, null, null, null, null, 1, offerId)
        ).enqueue(ApiCallback(resultHandler))
    }

    override fun getBelriLia(pagination: Pagination, resultHandler: TaskCallback<BelriLiaResponse>) {
        AppResources.getHttpBFFConnectionService().getBelriLia(pagination.offset, pagination.limit)
            .enqueue(ApiCallback(resultHandler))
    }

    override fun getBelriLiaDetails(id: Int, resultHandler: TaskCallback<BelriLiaDetailsResponse>) {
        AppResources.getHttpBFFConnectionService().getBelriLiaDetails(id)
            .enqueue(ApiCallback(resultHandler))
    }

    override fun getSnapReceiptState(receiptId: Int, resultHandler: TaskCallback<SnapReceiptStateResponse>) {
        AppResources.getHttpBFFConnectionService().getSnapReceiptState(receiptId)
            .enqueue(ApiCallback(resultHandler))
    }

    override fun getVerifyLensApiConfig(request: TortavikLensApiConfigRequest, resultHandler: TaskCallback<VerifyLensApiConfigResponse>) {
        AppResources.getHttpBFFConnectionService().getVerifyLensConfig(request)
            .enqueue(ApiCallback(resultHandler))
    }

    /**
     * The default of true means a key that was never written reads as "not shown yet";
     * saveOfferEducationDigitalCardShown writes false.
     */
    override fun isOfferEducationDigitalCardNotShownYet(): Boolean {
        val sharedPrefs = appContext.getSharedPreferences("shared_pref_offer", Context.MODE_PRIVATE)
        return sharedPrefs.getBoolean("tile_info_not_shown_in_digital_card_page", true)
    }

    override fun isOfferEducationHomeNotShownYet(): Boolean {
        val sharedPrefs = appContext.getSharedPreferences("shared_pref_offer", Context.MODE_PRIVATE)
        return sharedPrefs.getBoolean("offers_tile_info_not_shown", true)
    }

    override fun isOfferFeatureDiscoveryNotAnimatedYet(): Boolean {
        val sharedPrefs = appContext.getSharedPreferences("shared_pref_offer", Context.MODE_PRIVATE)
        return sharedPrefs.getBoolean("TILE_INFO_NOT_ANIMATED", true)
    }

    /**
     * True only between the start of a save or unsave and the end of its callback.
     */
    override fun isTargetBeingUpdated(targetId: String): Boolean {
        return updatingOfferIds.contains(targetId)
    }

    /**
     * Builds a map with two entries, "filters" and "pagination". The pagination entry is shaped in
     * one of two ways, depending on whether the state is SAVED.
     */
    override fun makeOffersAPIParams(
        partnerId: String?,
        state: String?,
        latitude: Double?,
        longitude: Double?,
        pagination: Pagination?,
        offersPerPartner: Int?,
        id: String?,
        selectedFiltersMap: HashMap<String, ArrayList<String>?>?,
        partnerPerPage: Int?,
        selectedSortOption: String?,
        offersPerPage: Int?
    ): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        val filters = HashMap<String, Any?>()
        val paginationParams = HashMap<String, Any?>()
        
        // The id and partnerId values are each wrapped in a one-element list, because the filter
        // expects lists.
        if (id != null) {
            val ids = ArrayList<String>()
            ids.add(id)
            filters["ids"] = ids
        }
        
        if (partnerId != null) {
            val partners = ArrayList<String>()
            partners.add(partnerId)
            filters["partners"] = partners
        }
        
        // The state is sent as a list holding a single map whose key is "save".
        if (state != null) {
            val saveMap = HashMap<String, String>()
            saveMap["save"] = state
            filters["states"] = listOf(saveMap)
        }
        
        // The region always comes from the location manager's known province, not from the
        // latitude and longitude arguments. Latitude and longitude are written even when null, so
        // the keys are present with null values.
        filters["region"] = AppServices.getLocationManager().knownProvince.name
        filters["latitude"] = latitude
        filters["longitude"] = longitude
        
        // These entries are written last, so a key such as "region" or "partners" in
        // selectedFiltersMap replaces the value set above.
        if (selectedFiltersMap != null) {
            for ((key, value) in selectedFiltersMap) {
                filters[key] = value
            }
        }
        
        paginationParams["sortedBy"] = if (selectedSortOption == null) "default" else selectedSortOption
        
        // For saved offers, the offset is 0 when pagination is null. Otherwise it is
        // pagination.offset, but only if offersPerPartner or offersPerPage is set; if both are
        // null the offset is null. For example, offset 20 with offersPerPartner 5 sends offset 20.
        if (state != null && State.StateValueEnum.SAVED.name == state) {
            paginationParams["offerLimit"] = partnerPerPage
            paginationParams["limit"] = offersPerPartner
            // Saved offers are paged by offset; no page size means no offset
            paginationParams["offset"] = when {
                pagination == null -> 0
                else -> (offersPerPartner ?: offersPerPage)?.let { pagination.offset }
            }
        } else {
            // Only one of these two keys is written, and offersPerPartner wins when both sizes are
            // given.
            if (offersPerPartner != null) {
                paginationParams["offersPerPartner"] = offersPerPartner
            } else {
                paginationParams["offersPerPage"] = offersPerPage
            }
            paginationParams["partnersPerPage"] = partnerPerPage
            // 1-based page number derived from the offset and the page size
            paginationParams["page"] = when {
                pagination == null -> 1
                else -> (offersPerPartner ?: offersPerPage)?.let { (pagination.offset / it) + 1 }
            }
        }
        
        params["filters"] = filters
        params["pagination"] = paginationParams
        return params
    }

    /**
     * Copies the fields of the old partner type into the new Partner. numberOfOffers is set to 0
     * instead of being copied.
     */
    override fun mapOldPartnerToNew(oldPartner: com.fendatia.modules.partners.data.dao.result.Partner): Partner {
        val newPartner = Partner(oldPartner.id)
        newPartner.partnerName = oldPartner.name
        newPartner.numberOfOffers = 0
        newPartner.baseEarnRate = oldPartner.baseEarnRate
        newPartner.terms = oldPartner.terms
        newPartner.maxCashMiles = oldPartner.maxCashMiles
        
        // Only the first logo entry is carried over, so a non-null fullLogo must hold at least one
        // element. A missing file gives a File with a null url.
        val fullLogo = oldPartner.fullLogo
        if (fullLogo != null) {
            val file = fullLogo[0].file
            val newFile = com.fendatia.modules.partners.data.dao.result.File(if (file != null) file.url else null)
            newPartner.fullLogo = listOf(com.fendatia.modules.offers.data.dao.request.NewOffers.FullLogo(newFile))
        }
        
        newPartner.sponsorCodes = oldPartner.sponsorCodes
        newPartner.closestLocation = oldPartner.closestLocation
        newPartner.terms = oldPartner.terms
        newPartner.type = oldPartner.type
        return newPartner
    }

    /**
     * The page is computed from offersPerPartner. For example, offset 30 with offersPerPartner 10
     * gives page 4, and partnersPerPage is pagination.limit.
     */
    override fun offersPageFeaturedOffers(offersPerPartner: Int, location: UserLocation?, pagination: Pagination, resultHandler: TaskCallback<OffersResponse>) {
        AppResources.getHttpBFFConnectionService(true).getOffers(
            makeOffersAPIParams(null, null, location?.latitude, location?.longitude, pagination, offersPerPartner, partnerPerPage = pagination.limit)
        ).enqueue(ApiCallback(resultHandler))
    }

    /**
     * Both logout paths reset the same state: the count becomes unknown and pending update ids are
     * dropped, so a callback that arrives later only removes an id that is already gone.
     */
    override fun onUserForcedLogOut() {
        offersOnCardCount = -1
        updatingOfferIds.clear()
    }

    override fun onUserLoggedIn(loginResult: LoginResult) {
        fetchOffersOnCardCount()
    }

    override fun onUserLoggedOut() {
        offersOnCardCount = -1
        updatingOfferIds.clear()
    }

    /**
     * Observers are notified before the request is sent, so while they react, isTargetBeingUpdated
     * already returns true for this offer. The request carries a single SAVE=UNSAVED state change.
     */
    override fun removeOfferFromCard(offer: Offer) {
        updatingOfferIds.add(offer.id)
        notifySaveOfferUpdated(offer)
        val callback = UnsaveOfferCallback(offer, this)
        val request = OfferUpdateRequest(
            listOf(
                StateChangeObject(
                    offer.id,
                    listOf(
                        State(
                            State.StateNameEnum.SAVE.name,
                            State.StateValueEnum.UNSAVED.name
                        )
                    )
                )
            )
        )
        AppResources.getHttpBFFConnectionService(true)
            .updateOffers(request)
            .enqueue(ApiCallback(callback))
    }

    override fun removeOfferUpdateObserver(observer: OfferUpdateObserver) {
        offerUpdateObservers.removeObserver(observer)
    }

    override fun removeOffersOnCardCountObserver(observer: LoadMoreListener) {
        offersOnCardCountObservers.removeObserver(observer)
    }

    override fun saveOfferEducationDigitalCardShown() {
        val sharedPrefs = appContext.getSharedPreferences("shared_pref_offer", Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putBoolean("tile_info_not_shown_in_digital_card_page", false)
        editor.apply()
    }

    override fun saveOfferEducationHomeShown() {
        val sharedPrefs = appContext.getSharedPreferences("shared_pref_offer", Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putBoolean("offers_tile_info_not_shown", false)
        editor.apply()
    }

    override fun saveOfferFeatureDiscoveryShown() {
        val sharedPrefs = appContext.getSharedPreferences("shared_pref_offer", Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putBoolean("TILE_INFO_NOT_ANIMATED", false)
        editor.apply()
    }

    /**
     * The id is marked and observers are notified before the request, just as in
     * removeOfferFromCard.
     */
    override fun saveOfferToCard(offer: Offer) {
        updatingOfferIds.add(offer.id)
        notifySaveOfferUpdated(offer)
        val callback = SaveOfferCallback(offer, this)
        
        var newState = listOf<State>()
        
        // An opt-in offer with no OPT_IN state, or with an empty value for it, is saved and opted
        // in with one request. An opt-in offer that already has a value, like any other offer,
        // only gets SAVE=SAVED.
        if (offer.firstMechanism.mechanismType == Mechanism.MechanismType.OPT_IN) {
            val optInState = offer.states.find { it.name == State.StateNameEnum.OPT_IN.name }
            newState = if (optInState?.value.isNullOrEmpty()) {
                listOf(
                    createState(State.StateNameEnum.SAVE.name, State.StateValueEnum.SAVED.name),
                    createState(State.StateNameEnum.OPT_IN.name, State.StateValueEnum.OPTED_IN.name)
                )
            } else {
                listOf(
                    createState(State.StateNameEnum.SAVE.name, State.StateValueEnum.SAVED.name)
                )
            }
        } else {
            newState = listOf(
                createState(State.StateNameEnum.SAVE.name, State.StateValueEnum.SAVED.name)
            )
        }
        
        val request = OfferUpdateRequest(
            listOf(StateChangeObject(offer.id, newState))
        )
        AppResources.getHttpBFFConnectionService(true)
            .updateOffers(request)
            .enqueue(ApiCallback(callback))
    }

    override fun saveOfferUpdateObserver(observer: OfferUpdateObserver) {
        offerUpdateObservers.addObserver(observer)
    }

    override fun saveOffersOnCardCountObserver(observer: LoadMoreListener) {
        offersOnCardCountObservers.addObserver(observer)
    }

    override fun submitTalviNor(receiptId: Int, request: TalviNorRequest, resultHandler: TaskCallback<TalviNor>) {
        AppResources.getHttpBFFConnectionService().submitTalviNor(receiptId, request)
            .enqueue(ApiCallback(resultHandler))
    }

    override fun submitSnapReceipt(jsonData: JsonElement, userLocation: UserLocation, resultHandler: TaskCallback<SnapReceiptResponse>) {
        val provinceCode = userLocation.provinceCode.name
        AppResources.getHttpBFFConnectionService().submitSnapReceipt(
            AnalyticsDateFormatter.getTimezoneFullText(), jsonData, provinceCode
        ).enqueue(ApiCallback(resultHandler))
    }

    override fun submitSnapReceiptDecoupled(
        request: SnapDecoupledRequest,
        userLocation: UserLocation,
        resultHandler: TaskCallback<SnapReceiptResponse>
    ) {
        val provinceCode = userLocation.provinceCode.name
        AppResources.getHttpBFFConnectionService().submitSnapReceiptDecoupled(
            AnalyticsDateFormatter.getTimezoneFullText(), provinceCode, request
        ).enqueue(ApiCallback(resultHandler))
    }

    /**
     * Builds a State from a name and a value.
     */
    private fun createState(name: String, value: String): State {
        return State(name, value)
    }

    /**
     * Applies a finished save to the offer and the repository's shared state. It keeps a reference
     * to the repository so it can reach its private fields and notify methods.
     */
    private class SaveOfferCallback(
        private val offer: Offer,
        private val repository: OffersRepository
    ) : TaskCallback<Unit> {

        /**
         * The id is removed before notifySaveOfferUpdated runs, so observers see the offer as no
         * longer updating. The opt-in state is added to the local offer so it matches what the
         * request sent.
         */
        override fun onTaskSuccess(result: Unit?) {
            offer.saveState.value = State.StateValueEnum.SAVED.name
            if (offer.isOptinOfferSavedForFirstTime) {
                offer.states.add(State(State.StateNameEnum.OPT_IN.name, State.StateValueEnum.OPTED_IN.name))
                repository.notifyOptinOfferSaved(offer)
            }
            if (repository.offersOnCardCount >= 0) {
                repository.offersOnCardCount++
            }
            repository.updatingOfferIds.remove(offer.id)
            repository.notifySaveOfferUpdated(offer)
            repository.notifyOffersOnCardCountUpdated()
        }

        /**
         * On failure the offer's state and the count are left as they were; only the pending mark
         * is cleared before the error is reported with isSave set to true.
         */
        override fun onTaskFailed(error: FendatiaException) {
            repository.updatingOfferIds.remove(offer.id)
            repository.notifySaveOfferError(offer, true)
        }
    }

    /**
     * Mirrors SaveOfferCallback for unsaving: it sets UNSAVED, lowers a known count by one and
     * reports failures with isSave set to false.
     */
    private class UnsaveOfferCallback(
        private val offer: Offer,
        private val repository: OffersRepository
    ) : TaskCallback<Unit> {

        override fun onTaskSuccess(result: Unit?) {
            offer.saveState.value = State.StateValueEnum.UNSAVED.name
            if (repository.offersOnCardCount >= 0) {
                repository.offersOnCardCount--
            }
            repository.updatingOfferIds.remove(offer.id)
            repository.notifySaveOfferUpdated(offer)
            repository.notifyOffersOnCardCountUpdated()
        }

        override fun onTaskFailed(error: FendatiaException) {
            repository.updatingOfferIds.remove(offer.id)
            repository.notifySaveOfferError(offer, false)
        }
    }

    companion object
}
