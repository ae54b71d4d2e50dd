package app.screens

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import analytics.HrefLocationTag
import analytics.HrefTag
import analytics.OfferItem
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import analytics.AnalyticsProvider
import app.support.AnalyticsHelper.fireCardClickAnalytics
import app.analyticsreport.AnalyticsErrorReporter
import app.data.saveoffer.RewardState
import app.errordialog.ErrorDialogModel
import app.errors.ErrorCode
import app.network.Pagination
import app.offer.OfferCardViewModel
import app.state.DataResult
import callback.TaskCallback
import com.adobe.marketing.mobile.EdgeCallback
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.card.DigitalLoyaltyCardActivity
import com.fendatia.modules.analytics.data.dao.request.AnalyticsData
import com.fendatia.modules.location.data.domain.UserLocation
import com.fendatia.modules.offers.data.dao.request.NewOffers.Offer
import com.fendatia.modules.offers.data.dao.request.NewOffers.OffersResponse
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import loading.LoadingViewModel
import services.AppServices.locationManager
import partners.PartnerCodeFormatter
import app.partners.PartnersManagerProvider.partnersManager
import app.resources.AppResources.resourcesProvider
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * Presenter of the partner details screen.
 *
 * Implements partner screen related analytics.
 */
class PartnerDetailPresenter(
    partner: Partner,
    private val activity: Activity?,
    val totalOffers: Int,
    val originScreenName: String?,
) : PageViewTracker {
    private var partnerDetails: PartnerCardPresenter
    private val analyticsManager = AnalyticsProvider.analyticsManager
    private val analyticsFactory = AnalyticsProvider.analyticsFactory

    private val compositeDisposable = CompositeDisposable()
    private val saveOfferToCardResult = PublishSubject.create<RewardState>()
    private var userLocation: UserLocation? = null
    private var loading: Boolean = false

    /** Error toast subject. */
    val errorToast = PublishSubject.create<ErrorDialogModel>()

    var pagination = Pagination(15)
        private set

    val pagingVM = LoadingViewModel()

    /** Offer impressions collected for analytics batching. */
    private val offersImpressions = HashSet<OfferItem>()

    /** Cached view model for the base earn info card, if any. */
    var baseEarnCard: PartnerInfoViewModel? = null
        get() {
            // In case we don't have a view model instantiate it when need it and if pertinent.
            if (isBaseEarnAvailable() && field == null) {
                val baseEarnRateText = partnerDetails.baseEarnRate
                val drawable = R.drawable.ic_redeem
                field = PartnerInfoViewModel(drawable, baseEarnRateText)
            }

            return field
        }
        private set

    /** Cached view model for the max cash info card, if any. */
    var maxCashCard: PartnerInfoViewModel? = null
        get() {
            // In case we don't have a view model instantiate it when need it and if pertinent.
            if (isMaxCashAvailable() && field == null) {
                val drawable = R.drawable.ic_earn
                field = PartnerInfoViewModel(drawable, getMaxCashText())
            }

            return field
        }
        private set

    private var timer: Timer
    private var timerCancelled = false

    /**
     * Return text for max cash based on metadata or a default label.
     */
    private fun getMaxCashText(): String {
        val maxCashText = partnerDetails.maxCashMiles

        // Both null and empty metadata fall back to the default cash partner label.
        return if (maxCashText.isNullOrEmpty()) {
            resourcesProvider.getString(R.string.partners_label_cashPartner)
        } else {
            maxCashText
        }
    }

    init {
        // Starts with empty offer lists until the first load replaces partnerDetails.
        partnerDetails = PartnerCardPresenter(partner, ArrayList(), ArrayList(), totalOffers)
        partnerDetails.setAnalyticsInfo(category, getOfferContext())
        partnerDetails.enableDistanceLimit()
        // Timer runs the task on its own background thread, first after 10000 ms and then every
        // 10000 ms. Pending impressions are flushed at least that often, even when fewer than the
        // batch threshold have built up.
        timer = newImpressionsTimer()
    }

    /** Creates the timer that flushes pending impressions. */
    private fun newImpressionsTimer(): Timer {
        return Timer().also { timer ->
            timer.schedule(
                    object : TimerTask() {
                        override fun run() {
                            // Returns when the set is empty or every impression is already flagged
                            // as sent, so no empty batch is tagged.
                            val nothingPending = synchronized(offersImpressions) {
                                offersImpressions.none { offerItem -> !offerItem.sentToAnalytics }
                            }
                            if (nothingPending) {
                                return // Nothing to save.
                            }

                            tagOfferImpressions(false)
                        }
                    },
                    BATCH_BATCHING_INTERVAL,
                    BATCH_BATCHING_INTERVAL
            )
        }
    }

    /**
     * Flag if partner details are a financial
     */
    fun isFinancialPartner(): Boolean {
        return partnerDetails.isFinancialPartner
    }

    private val partnerDetailsPage = object : PageInfo() {
        private val fullPageName: String
        private val catalogue: String
        private val cashScreen: Boolean
        private val section: String

        init {
            // The page counts as a cash screen only when the origin name matches one of the two
            // resource strings. The page name then reads
            // "am_app:cash_rewards:in_store_cash_partners:<partner name>" rather than
            // "am_app:offers:partners:<partner name>".
            cashScreen = originScreenName == resourcesProvider.getString(R.string.paramValue_interaction_brivaTixScreen) ||
                originScreenName == resourcesProvider.getString(R.string.paramValue_interaction_partnersInStore)
            section = if (cashScreen) {
                "cash_rewards:in_store_cash_partners"
            } else {
                "offers:partners"
            }
            fullPageName = "am_app:${section}:${partner.partnerName}"
            catalogue = "catalogue"
        }

        /**
         * Get a name of page category.
         */
        override val pageCategory: String
            get() = catalogue

        override val pageName: String
            get() = fullPageName
    }

    override val screen: PageInfo
        get() = partnerDetailsPage

    /**
     * Count of card info based on available data.
     */
    fun getCardInfoCount(): Int {

        // Counts how many of the three info cards show, so the result is 0 to 3.
        var count = 0

        if (isBaseEarnAvailable()) {
            count++
        }

        if (isMaxCashAvailable()) {
            count++
        }

        if (isClosestLocationAvailable()) {
            count++
        }

        return count
    }

    /**
     * Offer context for analytics, based on the partner name or id.
     */
    private fun getOfferContext(): String {
        return resourcesProvider.getString(
                R.string.paramValue_interaction_partner,
                partnerDetails.partnerNameOrIdAnalytics
        )
    }

    private fun createAnalyticsData() = AnalyticsProvider.analyticsManager.analyticsDefaultData.apply {
        partnerID = partnerDetails.id
        // Inside apply, a bare category would resolve to the receiver's property, so the companion
        // value is named explicitly.
        category = Companion.category
        offerContext = getOfferContext()
        partnerCode = PartnerCodeFormatter.formatPartnerCodes(partnerDetails.sponsorCodes)
        partnerName = partnerDetails.name
    }

    /**
     * Request the partner details with its first page of offers.
     *
     * @return [Single] of updated [PartnerDetails]
     */
    private fun loadPartnerDetails(dataResultLocation: DataResult<UserLocation>?): Single<PartnerCardPresenter> {
        // loading flips when the Single is built, not when it is subscribed.
        loading = true
        return Single.create { emitter ->
            partnersManager.getPartnerDetails(
                partnerDetails.id,
                dataResultLocation?.data,
                pagination,
                object : TaskCallback<OffersResponse> {
                    /** Handle a fail response. */
                    override fun onTaskFailed(error: FendatiaException) {
                        loading = false

                        // Skips delivery once the subscriber has disposed. tryOnError returns
                        // false instead of throwing when the error can't be delivered.
                        if (!emitter.isDisposed) {
                            emitter.tryOnError(error)
                        }
                    }

                    override fun onTaskSuccess(data: OffersResponse?) {
                        if (data != null) {
                            // Process response and get Partner Details if any.
                            val partnerUpdated = Partner.clone(data.metaData.partners[0]).apply {
                                // If no closest location was received keep the current partner's one.
                                if (closestLocation == null) {
                                    // Keeps a location found earlier when the refreshed response
                                    // carries none.
                                    closestLocation = partnerDetails.partnerClosestLocation
                                }
                            }
                            val offers = data.offers
                            var offressApadter = ArrayList<OfferCardViewModel>()

                            if (offers != null && !offers.isEmpty()) {
                                val count = offers.size
                                for (i in 0 until count) {
                                    val offer = offers[i]

                                    // Create offer card view models.
                                    val offerCardViewModel = OfferCardViewModel(
                                            partnerUpdated,
                                            offer,
                                            getOfferContext(),
                                            i
                                    )
                                    offerCardViewModel.offerDetailsShowDigitalCard = true

                                    // Each card's save result is forwarded into one subject. The
                                    // subscription is held so onStop() can dispose it.
                                    offerCardViewModel.saveOfferToCardResult.subscribe { rewardState ->
                                        saveOfferToCardResult.onNext(rewardState)
                                    }.also { disposable -> compositeDisposable.add(disposable) }

                                    offressApadter.add(offerCardViewModel)
                                }
                            }

                            // Update pagination.
                            pagination.offset += pagination.limit
                            pagination.total = data.metaData.totalOffers

                            // Keep the initial total offers count.
                            partnerDetails = PartnerCardPresenter(partnerUpdated, offressApadter, ArrayList<Offer>(), totalOffers)
                            partnerDetails.setAnalyticsInfo(category, getOfferContext())
                            partnerDetails.enableDistanceLimit()

                            loading = false

                            // The location error toast is raised only after the details are
                            // emitted. locationManager decides whether that exception may show a
                            // toast.
                            emitter.onSuccess(partnerDetails)

                            if (dataResultLocation != null) {
                                showLocationError(dataResultLocation.exception)
                            }
                        } else {
                            // A null response becomes a GENERIC_ERROR failure, so the subscriber
                            // sees an error.
                            onTaskFailed(
                                    FendatiaException(errorCode = ErrorCode.GENERIC_ERROR)
                            )
                        }
                    }
                })
        }
    }

    private fun showLocationError(exception: FendatiaException?) {
        if (exception != null && locationManager.canShowLocationErrorToast(exception)) {
            errorToast.onNext(ErrorDialogModel(exception))
        }
    }


    private fun getMoreOffers(
            userLocation: UserLocation?
    ): Single<DataResult<List<OfferCardViewModel>>> {
        // The load-more analytics fire before the request starts, so they are sent whether or not
        // the request succeeds.
        fireLoadMoreAnalytics()
        loading = true
        return Single.create { emitter ->
            partnersManager.getPartnerDetailsOffers(
                partnerDetails.id,
                userLocation,
                pagination,
                false,
                object : TaskCallback<OffersResponse> {
                    /** Handle a fail response. */
                    override fun onTaskFailed(error: FendatiaException) {
                        loading = false
                        // Failures are emitted as a successful DataResult carrying the exception.
                        // This Single never errors, and callers must check exception instead.
                        emitter.onSuccess(DataResult<List<OfferCardViewModel>>(error))
                        fireLoadMoreErrorAnalytics()
                    }

                    override fun onTaskSuccess(data: OffersResponse?) {
                        if (data != null) {
                            // Process response and get the next offers if any.
                            val updatedOffers = ArrayList<OfferCardViewModel>()
                            val offers = data.offers
                            if (offers != null && !offers.isEmpty()) {
                                val count = offers.size
                                for (i in 0 until count) {
                                    // Create offer card view models.
                                    val offerCardViewModel = OfferCardViewModel(
                                            Partner.clone(partnerDetails.partner),
                                            offers[i],
                                            getOfferContext(),
                                            i
                                    )

                                    // Always true
                                    offerCardViewModel.offerDetailsShowDigitalCard = true

                                    offerCardViewModel.saveOfferToCardResult.subscribe { rewardState ->
                                        saveOfferToCardResult.onNext(rewardState)
                                    }.also { disposable ->
                                        compositeDisposable.add(disposable)
                                    }
                                    updatedOffers.add(offerCardViewModel)
                                }
                            }

                            // Update pagination.
                            pagination.offset += pagination.limit
                            // A missing total becomes 0, which makes hasNextPage() false and stops
                            // paging.
                            pagination.total = data.metaData.totalOffers ?: 0

                            loading = false

                            emitter.onSuccess(DataResult<List<OfferCardViewModel>>(updatedOffers))
                        } else {
                            // A null response takes the same failure path, so it also emits an
                            // error DataResult and fires the load-more error analytics.
                            onTaskFailed(FendatiaException(errorCode = ErrorCode.GENERIC_ERROR))
                        }
                    }
                }
            )
        }
    }

    /**
     * Fire analytics event when loading more offers.
     */
    private fun fireLoadMoreAnalytics() {
        val data: AnalyticsData = createAnalyticsData().apply {
            type = resourcesProvider.getString(R.string.paramValue_type_screenInteraction)
            screenName = getOfferContext()
            interaction = resourcesProvider.getString(
                    R.string.paramValue_interaction_partnerOffersLoadMore,
                    partnerDetails.partnerNameOrIdAnalytics
            )
        }

        AnalyticsProvider.analyticsManager.fireAnalyticsTag(data)
    }

    /**
     * Fire analytics event after load more offers fails.
     */
    private fun fireLoadMoreErrorAnalytics() {
        val data: AnalyticsData = createAnalyticsData().apply {
            type = resourcesProvider.getString(R.string.paramValue_type_screenInteraction)
            screenName = getOfferContext()
            interaction = resourcesProvider.getString(R.string.paramValue_interaction_errorMessage)
            errorMessage = resourcesProvider.getString(
                    R.string.paramValue_errorPartnerLoadMoreFailed,
                    partnerDetails.partnerNameOrIdAnalytics
            )
        }

        AnalyticsProvider.analyticsManager.fireAnalyticsTag(data)
    }

    /** Request to load partner details. It can be initial request or refresh (depending on loaded partner data). */
    fun getPartnerDetailsWithLocation(): Single<PartnerCardPresenter> {
        // Marks the paging state as a first-page load before pagination is reset.
        pagingVM.onFirstPageLoad()

        // Reset pagination
        pagination = Pagination(15)

        return if (locationManager.canUseMyLocation()) {
            // Location has MAX_LOCATION_TIMEOUT_SECONDS (2 s) to arrive. On timeout or error the
            // chain carries on with a LOCATION_TIME_OUT result, so details still load, just
            // without a location.
            locationManager
                .getLocation()
                .timeout(MAX_LOCATION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturnItem(DataResult(FendatiaException(errorCode = ErrorCode.LOCATION_TIME_OUT)))
                .flatMap {
                    // Kept so loadMoreOffers() pages with the same location the first page used.
                    // It is null when location is off or failed.
                    userLocation = it.data

                    loadPartnerDetails(it)
                }
        } else {
            userLocation = null
            loadPartnerDetails(null)
        }
    }

    /** Request to load more offers. */
    fun loadMoreOffers(): Single<DataResult<List<OfferCardViewModel>>> {
        // The paging state is updated from the DataResult rather than from an Rx error, since
        // getMoreOffers never emits one.
        pagingVM.startLoading()

        return getMoreOffers(userLocation).doOnSuccess {
            if (it.exception != null) {
                pagingVM.onFail()
            } else {
                pagingVM.onSuccess(hasNextPage())
            }
        }
    }

    /** Dispose observer's disposables. */
    fun onStop() {
        partnerDetails.onStop()
        timer.cancel()
        timerCancelled = true
        // A disposed CompositeDisposable immediately disposes anything added later. Card
        // subscriptions made after onStop() are therefore cancelled.
        compositeDisposable.dispose()
    }

    /**
     * Start the digital card activity.
     */
    fun onDigitalCardButtonClick(view: View) {
        view.context.let { context ->
            fireCardClickAnalytics(getOfferContext())
            context.startActivity(DigitalLoyaltyCardActivity.getStartIntent(context))
        }
    }

    /**
     * Track the click and close the screen.
     */
    fun onBackButtonClick(view: View) {
        tagCloseClick()
        activity?.finish()
    }

    /**
     * Open directions maps for this partner locations.
     */
    fun onDirectionsClick(context: Context) {
        partnerDetails.showPartnerDirectionsInMap(context)

        // One click fires two link tags: one carries an empty href, the other a "screen" location.
        tagLinkClick(DirectionsLink())
        tagLinkClick(DirectionsScreenLink())
    }

    /** Fire screen view analytics on resume. */
    override fun onResume() {
        super.onResume()
        if (timerCancelled) {
            timer = newImpressionsTimer()
            timerCancelled = false
        }
        tagScreenView();
    }

    fun tagScreenView() {
        val data = createAnalyticsData()

        data.apply {
            type = resourcesProvider.getString(R.string.paramValue_type_screenView)
            // offerContext was already set by createAnalyticsData(), so the screen view reuses it
            // as the interaction.
            interaction = offerContext
        }

        AnalyticsProvider.analyticsManager.fireAnalyticsTag(data)
    }

    fun tagCloseClick() {
        val data = createAnalyticsData()

        data.apply {
            type = resourcesProvider.getString(R.string.paramValue_type_screenInteraction)
            screenName = getOfferContext()
            interaction = resourcesProvider.getString(
                    R.string.paramValue_interaction_backScreen,
                    offerContext
            )
        }

        AnalyticsProvider.analyticsManager.fireAnalyticsTag(data)
    }

    class DirectionsLink: HrefTag() {
        override val name: String
            get() = "directions-icon"
        override val href: String
            get() = ""
    }

    class  DirectionsScreenLink: HrefLocationTag() {
        override val name: String
            get() = "directions-icon"
        override val location: String
            get() = "screen"
    }

    /**
     * Track info cash click.
     */
    fun tagInfoCashClick(@StringRes messageId: Int) {
        val data: AnalyticsData = createAnalyticsData().apply {
            type = resourcesProvider.getString(R.string.paramValue_type_screenInteraction)
            screenName = getOfferContext()
            interaction = resourcesProvider.getString(messageId)
        }

        AnalyticsProvider.analyticsManager.fireAnalyticsTag(data)
    }

    /**
     * Batching of offer Impressions.
     */
    fun addOffersImpressions(offerItem: OfferItem) {
        // Get the number impressions not previously fired yet.
        var notSentImpressions = ArrayList<OfferItem>()
        synchronized(offersImpressions) {
            offersImpressions.add(offerItem)
            offersImpressions
                .filterTo(notSentImpressions) { offer -> !offer.sentToAnalytics }
        }

        // Tag once more than BATCH_BATCHING_MAX impressions are pending.
        if (notSentImpressions.size > BATCH_BATCHING_MAX) {
            tagOfferImpressions(false)
        }
    }

    /**
     * Save offers views and flag them as saved.
     */
    fun tagOfferImpressions(clearAfterSuccess: Boolean) {
        // Get the impressions not fired yet.
        var notSentImpressions = ArrayList<OfferItem>()
        synchronized(offersImpressions) {
            offersImpressions
                .filterTo(notSentImpressions) { offer -> !offer.sentToAnalytics }
        }

        // Do not save empty.
        val nonDuplicateOffersImpressions = notSentImpressions.toHashSet()
        if (nonDuplicateOffersImpressions.isEmpty()) {
            // With clearAfterSuccess and nothing pending, the whole set is cleared at once,
            // without a tag call.
            if (clearAfterSuccess) {
                synchronized(offersImpressions) {
                    offersImpressions.clear()
                }
            }
            return
        }

        tagItemBatching(
            nonDuplicateOffersImpressions,
            EdgeCallback {
                // Items are only cleared or flagged sent inside the edge callback, not when the
                // batch is handed off.
                synchronized(offersImpressions) {
                    if (clearAfterSuccess) {
                        offersImpressions.clear()
                    } else {
                        // Flag the impressions of this batch as sent.
                        nonDuplicateOffersImpressions.forEach { offer -> offer.sentToAnalytics = true }
                    }
                }
            }
        )
    }

    /** Save partner deeplink view error. */
    fun tagPartnerDetailDeeplinkViewError(errorMessage: String?) {
        val partnerViewError = analyticsFactory.getPartnerDetailErrorData(errorMessage)
        analyticsManager.fireAnalyticsTag(partnerViewError)
    }

    /** Save partner deeplink launch. */
    fun tagPartnerDetailDeeplinkEmptyOfferScreenView(partnerId: String?, partnerName: String?, partnerCodes: List<String>?, source: String?) {
        val partnerDeeplink = analyticsFactory.getEmptyOfferPartnerDetailViewData(
            partnerId,
            partnerName,
            PartnerCodeFormatter.formatPartnerCodes(partnerCodes),
            source
        )
        analyticsManager.fireAnalyticsTag(partnerDeeplink)
    }

    /** Save partner deeplink launch. */
    fun tagPartnerDetailDeeplinkScreenView(partnerId: String?, partnerName: String?, partnerCodes: List<String>?, source: String?) {
        val partnerDeeplink = analyticsFactory.getPartnerDetailDeeplinkScreenViewData(
            partnerId,
            partnerName,
            PartnerCodeFormatter.formatPartnerCodes(partnerCodes),
            source
        )
        analyticsManager.fireAnalyticsTag(partnerDeeplink)
    }

    fun tagRequestPartnerFailed(errorInfo: ErrorDialogModel) {
        // Fire partner request failed analytics.
        AnalyticsErrorReporter.fireRequestDataFailed(
            errorInfo.errorCode,
            category,
            getOfferContext(),
            partnerDetails.partnerNameOrIdAnalytics,
            getOfferContext()
        )
    }

    /** Get the partner close locations distance text calculated. */
    val distanceText: String?
        get() = partnerDetails.distanceText

    /** Flag if we should load more offers, true if not loading, has next page and hasn't errored trying to load next pages. */
    fun shouldLoadNextPage(): Boolean {
        // A failed page blocks automatic paging through pagingVM. getPartnerDetailsWithLocation()
        // calls onFirstPageLoad() before a new first load.
        return !loading && !pagingVM.hasFailed() && hasNextPage()
    }

    /** Flag is there are more offers to request. */
    fun hasNextPage(): Boolean {
        // Example: offset 30, total 40 gives true; offset 45, total 40 gives false.
        return pagination.offset < pagination.total
    }

    /** Get save offer to pass card related subject. */
    fun getSaveOfferToCardResult(): PublishSubject<RewardState> {
        return saveOfferToCardResult
    }

    /** Get the partner id. */
    fun getPartnerId() = partnerDetails.id

    /** Get the partner name or id used in analytics. */
    fun getPartnerNameOrIdAnalytics() = partnerDetails.partnerNameOrIdAnalytics

    /** Flag if all the base cards visibility is Gone. */
    fun areAllCardInfoGone(): Boolean {
        return !isBaseEarnAvailable() && !isMaxCashAvailable() && !isClosestLocationAvailable()
    }

    /** If partner is a base earn partner and baseEarnRate metadata is available. */
    fun isBaseEarnAvailable(): Boolean {
        // Financial partners never show the base earn card, even when a rate is present.
        return !partnerDetails.isFinancialPartner && !partnerDetails.baseEarnRate.isNullOrEmpty()
    }

    /** Determine if partner has a cash/max cash value. */
    fun isMaxCashAvailable(): Boolean {
        return partnerDetails.isCashPartner
    }

    /** Determine if partner has the closest location. */
    fun isClosestLocationAvailable(): Boolean {
        return partnerDetails.isClosestLocationAvailable()
    }

    /** Image visibility */
    fun getImageVisibility(): Int {
        // INVISIBLE rather than GONE, so the image keeps its space in the layout.
        return if (hasImage) View.VISIBLE else View.INVISIBLE
    }

    /** Check if image exists. */
    val hasImage: Boolean
        get() = !getImageUrl().isNullOrEmpty()

    /** Get the selected Image Url. */
    fun getImageUrl(): String? {
        return partnerDetails.imageUrl
    }

    /** Get the selected partner name. */
    fun getName(): String? {
        return partnerDetails.name
    }

    /** Get the Location Address */
    fun getLocationAddress(): String? {
        return partnerDetails.locationAddress
    }

    /** If partner has any offer. */
    val hasOffers: Boolean
        get() = partnerDetails.hasOffers

    companion object {
        /** Timeout for the location request. */
        private const val MAX_LOCATION_TIMEOUT_SECONDS = 2L

        /**
         * Number of pending events above which they are tagged.
         */
        private const val BATCH_BATCHING_MAX = 9

        /**
         * Time interval for saving offers batches.
         * Once elapsed stored (waiting to be saved) offers are sent.
         */
        private const val BATCH_BATCHING_INTERVAL = 10000L

        /** General category value used for processing analytics. */
        private val category: String = resourcesProvider.getString(R.string.paramValue_category_partners)
    }
}
