/*
 * Drives a screen that shows one partner's offers. It loads the first page together with partner
 * details, optionally after fetching the user's location, and then loads more pages on demand.
 * Each page is wrapped in OfferCardViewModel objects whose save results are forwarded through
 * saveOfferToCardResult. A shared Pagination object and the loading flag gate paging, and
 * getPartnerDetailsWithLocation resets them, so it must run before loadMoreOffers. Offer
 * impressions collect in a synchronized set and are sent in batches, either when more than nine
 * are unsent or every 10 seconds from a timer that onResume restarts and onStop cancels.
 */
package app.screens

import android.app.Activity
import android.content.Context
import android.view.View
import analytics.tracking.PageViewTracker
import analytics.PageInfo
import analytics.HrefTag
import analytics.HrefLocationTag
import analytics.OfferItem
import app.errordialog.ErrorDialogModel
import app.errors.ErrorCode
import app.filter.FilterItem
import app.analyticsreport.AnalyticsErrorReporter
import app.offer.OfferCardViewModel
import app.network.Pagination
import app.state.DataResult
import app.support.AnalyticsHelper
import app.ui2.toTitleCase
import app.data.saveoffer.RewardState
import app.resources.AppResources
import analytics.AnalyticsProvider
import services.AppServices
import offers.OffersManagerProvider
import callback.TaskCallback
import partners.PartnerCodeFormatter
import loading.LoadingViewModel
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.card.DigitalLoyaltyCardActivity
import com.fendatia.modules.analytics.data.dao.request.AnalyticsData
import com.fendatia.modules.location.data.domain.UserLocation
import com.fendatia.modules.offers.data.dao.request.NewOffers.OffersResponse
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner
import com.fendatia.modules.offers.data.dao.request.Sort
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.concurrent.timer
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * When initialOffersCount is -1, the first response builds the filter list and reports the offer
 * count; any other value is passed to the placeholder presenter.
 */
class PartnerOffersViewModel(
    val partner: Partner,
    private val activity: Activity?,
    private var selectedSortOption: String?,
    val initialOffersCount: Int,
    private var selectedFiltersMap: HashMap<String, ArrayList<String>>?,
    val originScreenName: String?
):PageViewTracker {
    // Every 10 seconds, sends the offer impressions that were not sent yet
    private var impressionTimer: Timer = startImpressionTimer()

    /**
     * The kotlin.concurrent timer runs the block on its own background thread, first after 10000
     * ms and then every 10000 ms. The first run comes after construction has assigned
     * offersImpressions further down, and the lock guards against concurrent addOffersImpressions
     * calls.
     */
    private fun startImpressionTimer(): Timer = timer(initialDelay = 10000L, period = 10000L) {
        synchronized(offersImpressions) {
            // Passing false marks items as sent rather than clearing them, so an item is never
            // re-sent by a later tick.
            if (offersImpressions.any { !it.sentToAnalytics }) {
                tagOfferImpressions(false)
            }
        }
    }
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * This is replaced with a new Pagination(15) each time getPartnerDetailsWithLocation runs.
     * After every successful page, offset advances by limit.
     */
    var pagination: Pagination = Pagination(15)
        private set
    /**
     * Placeholder built from the constructor's partner with empty offer lists, used until the
     * first response replaces it. It must be assigned before the init block, because offerContext
     * reads it.
     */
    private var partnerDetails: PartnerCardPresenter = PartnerCardPresenter(partner, ArrayList(), ArrayList(), initialOffersCount)

    init {
        partnerDetails.setAnalyticsInfo(categoryName, offerContext)
        partnerDetails.enableDistanceLimit()
    }

    /**
     * True while a request is in flight; shouldLoadNextPage refuses to page while it is set.
     */
    private var loading: Boolean = false
    var sortBy: Sort? = null
    private var partnerInfoCardBase: PartnerInfoViewModel? = null
    private var maxCashCardInfo: PartnerInfoViewModel? = null
    /**
     * Set from the location fetch and cleared when location can't be used, so that later pages are
     * requested with the same location as the first page.
     */
    private var userLocation: UserLocation? = null

    /**
     * These are PublishSubjects, so only observers already subscribed when an event fires receive
     * it.
     */
    val saveOfferToCardResult: PublishSubject<RewardState> = PublishSubject.create()
    val errorToast: PublishSubject<ErrorDialogModel> = PublishSubject.create()
    val onTermsAndConditions: PublishSubject<Unit> = PublishSubject.create()
    val onFilterListUpdate: PublishSubject<ArrayList<FilterItem>> = PublishSubject.create()
    val onInitialOffersCount: PublishSubject<Int> = PublishSubject.create()
    val onClearFilter: PublishSubject<Unit> = PublishSubject.create()

    val pagingVM = LoadingViewModel()
    val distanceText
        get() = partnerDetails.distanceText
    /**
     * HashSet drops an impression that is equal to one already held, according to OfferItem's
     * equals and hashCode.
     */
    private val offersImpressions: HashSet<OfferItem> = HashSet()
    val termsConditionVisisbility: Int
        get() = if (partner.terms == null) View.GONE else View.VISIBLE
    val locationAddress: String?
        get() = partnerDetails.locationAddress
    val hasImage
        get() = !imageUrl.isNullOrEmpty()
    /**
     * INVISIBLE keeps the image's layout space even when there is no image URL.
     */
    val imageVisibility: Int
        get() = if (hasImage) View.VISIBLE else View.INVISIBLE
    val hasOffers
        get() = partnerDetails.hasOffers
    val imageUrl
        get() = partnerDetails.imageUrl

    val partnerId
        get() = partnerDetails.id

    val name
        get() = partnerDetails.name

    val partnerNameOrIdAnalytics
        get() = partnerDetails.partnerNameOrIdAnalytics


    /**
     * Requests the page at the current pagination offset. Failures are delivered as a successful
     * DataResult carrying the exception, never through onError, so loadMoreOffers can handle both
     * outcomes in doOnSuccess. The filters map is passed as a shallow HashMap copy, and its value
     * lists stay shared.
     */
    private fun getMoreOffers(userLocation: UserLocation?): Single<DataResult<List<OfferCardViewModel>>> {
        fireLoadMoreAnalytics()
        loading = true
        return Single.create { emitter ->
            OffersManagerProvider.offersManager.getOffersForSinglePartner(userLocation, partnerDetails.id, pagination, selectedFiltersMap?.let { HashMap<String, ArrayList<String>?>(it) }, selectedSortOption, object : TaskCallback<OffersResponse> {
                override fun onTaskSuccess(response: OffersResponse?) {
                    if (response?.offers != null){
                        val offers = response.offers
                        // Every card on this page is built with the first partner in the response
                        // metadata.
                        val partner = response.metaData.partners[0]
                        val offerCardViewModels = ArrayList<OfferCardViewModel>()
                        if (!offers.isNullOrEmpty()) {
                            for (i in offers.indices) {
                                val offer = offers[i]
                                val offerContext = offerContext
                                // The position continues from the current offset. For example,
                                // with offset 15 the third offer gets position 17.
                                val offerCardViewModel = OfferCardViewModel(partner, offer, offerContext, pagination.offset + i)
                                offerCardViewModel.offerDetailsShowDigitalCard = true
                                // Each card's save result is re-emitted on this model's subject.
                                // The subscription joins disposables so that onStop ends it.
                                val disposable = offerCardViewModel.saveOfferToCardResult.subscribe {
                                    saveOfferToCardResult.onNext(it)
                                }
                                disposables.add(disposable)
                                offerCardViewModels.add(offerCardViewModel)
                            }
                        }
                        // Offset grows by limit, not by the number of offers returned. For
                        // example, with a total of 20 and a limit of 15: after page one the offset
                        // is 15, which is below 20, so more pages remain; after page two it is 30,
                        // so none remain.
                        pagination.offset = pagination.offset + pagination.limit
                        pagination.total = response.metaData.totalOffers.toInt()
                        loading = false
                        emitter.onSuccess(DataResult(offerCardViewModels))
                    }else{
                        // A null offer list is routed through this callback's own onTaskFailed, so
                        // loading is reset and a generic error result is emitted.
                        this.onTaskFailed(FendatiaException(ErrorCode.GENERIC_ERROR))
                    }
                }

                override fun onTaskFailed(exception: FendatiaException) {
                    loading = false
                    // The error is emitted as a value so the stream completes normally, and the
                    // load-more failure analytics fire afterwards.
                    emitter.onSuccess(DataResult(exception))
                    fireLoadMoreErrorAnalytics()
                }
            })
        }
    }

    /**
     * Created once when the partner is a cash partner, then cached; later presenter changes do not
     * rebuild it.
     */
    val maxCashCard: PartnerInfoViewModel?
        get() {
            if (isMaxCashAvailable && maxCashCardInfo == null) {
                maxCashCardInfo = PartnerInfoViewModel(R.drawable.ic_earn, maxCashText)
            }
            return maxCashCardInfo
        }

    /**
     * Loads the first page and replaces partnerDetails with a presenter that holds it. Unlike
     * getMoreOffers, failures reach the subscriber through tryOnError.
     */
    private fun getPartnerDetailsObservable(locationResult: DataResult<UserLocation>?): Single<PartnerCardPresenter> {
        loading = true
        val location: UserLocation? = locationResult?.data
        return Single.create { emitter ->
            OffersManagerProvider.offersManager.getOffersForSinglePartner(location, partnerDetails.id, pagination, selectedFiltersMap?.let { HashMap<String, ArrayList<String>?>(it) }, selectedSortOption, object : TaskCallback<OffersResponse> {
                override fun onTaskSuccess(response: OffersResponse?) {
                    val partner = response?.metaData?.partners?.firstOrNull()
                    val filters = response?.metaData?.filters
                    // sortBy is updated from any response, even one without a partner.
                    sortBy = response?.metaData?.sort
                    if (partner != null) {
                        val offers = response!!.offers
                        val offerCardViewModels = ArrayList<OfferCardViewModel>()
                        if (!offers.isNullOrEmpty()) {
                            for (i in offers.indices) {
                                val offer = offers[i]
                                val offerContext = offerContext
                                // Positions start at 0 here because this is always the first page
                                // after the reset.
                                val offerCardViewModel = OfferCardViewModel(partner, offer, offerContext, i)
                                offerCardViewModel.offerDetailsShowDigitalCard = true
                                val disposable = offerCardViewModel.saveOfferToCardResult.subscribe {
                                    saveOfferToCardResult.onNext(it)
                                }
                                disposables.add(disposable)
                                offerCardViewModels.add(offerCardViewModel)
                            }
                        }
                        // Filters and the initial count are published only when the caller did not
                        // supply a count.
                        if (initialOffersCount == -1) {
                            filters?.let {
                                val filterItems = OffersFilterViewModel(name, originScreenName)
                                    .makeFilterListData(it)
                                onFilterListUpdate.onNext(filterItems)
                            }
                            onInitialOffersCount.onNext(offers.size)
                        }
                        pagination.offset = pagination.offset + pagination.limit
                        pagination.total = response.metaData.totalOffers.toInt()
                        // The new presenter gets the same analytics info and distance limit that
                        // the init block applied to the placeholder.
                        partnerDetails = PartnerCardPresenter(partner, offerCardViewModels, ArrayList(), response.metaData.totalOffers.toInt())
                        partnerDetails.setAnalyticsInfo(categoryName, offerContext)
                        partnerDetails.enableDistanceLimit()
                        loading = false
                        // The data is emitted first. Afterwards, any location error is offered as
                        // a toast, for example LOCATION_TIME_OUT from the timeout fallback.
                        emitter.onSuccess(partnerDetails)
                        if (locationResult != null) {
                            showLocationErrorIfNeeded(locationResult.exception)
                        }
                    } else {
                        this.onTaskFailed(FendatiaException(ErrorCode.GENERIC_ERROR))
                    }
                }
                override fun onTaskFailed(exception: FendatiaException) {
                    loading = false
                    // tryOnError is used, and only while the emitter is not disposed, so an error
                    // arriving after the subscriber has gone is not thrown as undeliverable.
                    if (!emitter.isDisposed) {
                        emitter.tryOnError(exception)
                    }
                }
            })
        }

    }

    /**
     * Restarts paging from the first page each call. The location request times out after 2
     * seconds, and any error becomes a DataResult carrying LOCATION_TIME_OUT, so the details still
     * load with a null location. Results are moved to the main thread before the offers request
     * starts.
     */
    fun getPartnerDetailsWithLocation(): Single<PartnerCardPresenter> {
        pagingVM.onFirstPageLoad()
        pagination = Pagination(15)
        return if (AppServices.getLocationManager().canUseMyLocation()) {
            AppServices.getLocationManager().getLocation()
                    .timeout(2L, TimeUnit.SECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .onErrorReturnItem(DataResult(FendatiaException(ErrorCode.LOCATION_TIME_OUT)))
                    .flatMap { locationResult -> fetchDetailsAfterLocation(locationResult) }
        } else {
            // The stored location is cleared so that load-more requests don't reuse a location
            // from an earlier call.
            userLocation = null
            getPartnerDetailsObservable(null)
        }
    }

    /**
     * Updates the paging view model from the result: onFail when it carries an exception,
     * otherwise onSuccess with whether more pages remain.
     */
    fun loadMoreOffers(): Single<DataResult<List<OfferCardViewModel>>> {
        pagingVM.startLoading()
        return getMoreOffers(userLocation).doOnSuccess { dataResult ->
            if (dataResult.exception != null) {
                pagingVM.onFail()
            } else {
                pagingVM.onSuccess(hasNextPage())
            }
        }
    }

    /**
     * True exactly when cardInfoCount would be 0.
     */
    fun areAllCardInfoGone(): Boolean {
        return !isBaseEarnAvailable && !isMaxCashAvailable && !isClosestLocationAvailable
    }

    fun clearFilterButtonClick(view: View) {
        onClearFilter.onNext(Unit)
    }

    /**
     * Both back-navigation tags fire even when activity is null; only finish is skipped then.
     */
    fun onBackButtonClick(view: View) {
        tagCloseClick()
        tagBackButtonInternalLink()
        activity?.finish()
    }

    fun onDigitalCardButtonClick(view: View) {
        val context = view.context
        AnalyticsHelper.fireCardClickAnalytics(offerContext)
        context.startActivity(DigitalLoyaltyCardActivity.getStartIntent(context))
    }

    fun onDirectionsClick(context: Context) {
        partnerDetails.showPartnerDirectionsInMap(context)
        tagLinkClick(DirectionsLink())
        tagLinkClick(DirectionsInteraction())
    }

    /**
     * A cancelled java.util.Timer can't schedule again, so a fresh one is created after cancelling
     * the old one.
     */
    override fun onResume() {
        super.onResume()
        impressionTimer.cancel()
        impressionTimer = startImpressionTimer()
        tagScreenView()
    }

    /**
     * A disposed CompositeDisposable immediately disposes anything added later. Cards created by
     * loads that finish after onStop therefore don't forward their save results.
     */
    fun onStop() {
        partnerDetails.onStop()
        disposables.dispose()
        impressionTimer.cancel()
    }

    /**
     * Depends on getMoreOffers and getPartnerDetailsObservable having updated offset and total;
     * see the example above the offset update in getMoreOffers.
     */
    fun hasNextPage(): Boolean {
        return pagination.offset < pagination.total
    }

    /**
     * After a failed page this stays false until pagingVM leaves the failed state, so scrolling
     * does not retry automatically.
     */
    fun shouldLoadNextPage(): Boolean {
        return !loading && !pagingVM.hasFailed() && hasNextPage()
    }

    fun onTermsConditionClick(view: View) {
        onTermsAndConditions.onNext(Unit)
        tagLinkClick(TermsInteraction())
    }

    /**
     * Only stores the value, which the next request reads; pagination is not reset here.
     */
    fun setSelectedFiltersMap(selectedFiltersMap: HashMap<String, ArrayList<String>>?) {
        this.selectedFiltersMap = selectedFiltersMap
    }

    /**
     * Like setSelectedFiltersMap, this takes effect on the next request and leaves the page
     * position unchanged.
     */
    fun setSelectedSortOption(selectedSortOption: String?) {
        this.selectedSortOption = selectedSortOption
    }

    fun tagCloseClick() {
        val r = AppResources.getResourcesProvider()
        val data = createAnalyticsData()
        data.type = r.getString(R.string.paramValue_type_screenInteraction)
        data.screenName = offerContext
        // The format argument is the offerContext that createAnalyticsData has just filled in.
        data.interaction = r.getString(R.string.paramValue_interaction_backScreen, data.offerContext)
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(data)
    }

    /**
     * strId is a string resource id, resolved into the interaction text.
     */
    fun tagInfoCashClick(strId: Int) {
        val r = AppResources.getResourcesProvider()
        val data = createAnalyticsData()
        data.type = r.getString(R.string.paramValue_type_screenInteraction)
        data.screenName = offerContext
        data.interaction = r.getString(strId)
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(data)
    }

    fun tagRequestPartnerFailed(errorInfo: ErrorDialogModel) {
        AnalyticsErrorReporter.fireRequestDataFailed(errorInfo.errorCode, categoryName, offerContext, partnerDetails.partnerNameOrIdAnalytics, offerContext)
    }

    /**
     * Snapshots the unsent items into their own set before batching. In the callback, a cleanup
     * clears the whole set, including items already sent; otherwise only the snapshot is marked as
     * sent. The callback re-locks the same monitor, which is reentrant on this thread.
     */
    fun tagOfferImpressions(isCleanUp: Boolean) = synchronized(offersImpressions) {
        val filteredOfferImpressions = offersImpressions.filter {
            !it.sentToAnalytics
        }
        val unSentOfferImpressions = filteredOfferImpressions.toHashSet()
        if (unSentOfferImpressions.isEmpty()) {
            if (isCleanUp) offersImpressions.clear()
        } else {
            tagItemBatching(unSentOfferImpressions) {
                synchronized(offersImpressions) {
                    if (isCleanUp) offersImpressions.clear() else
                        unSentOfferImpressions.forEach { offerItem -> offerItem.sentToAnalytics = true }
                }
            }
        }
    }

    /*
    * This function will track the offers impressions and send the unsent ones
    * once there are more than 9 of them
    * */
    fun addOffersImpressions(offersImpression: OfferItem) = synchronized(offersImpressions) {
        // Because the lock is reentrant, calling tagOfferImpressions from inside it is allowed.
        // The batch fires when the tenth unsent impression is added.
        offersImpressions.add(offersImpression)
        val filteredOfferImpressions = offersImpressions.filter {
            !it.sentToAnalytics
        }
        if (filteredOfferImpressions.size > 9)
            tagOfferImpressions(false)
    }

    /**
     * Built once at construction from the constructor's partner. For example, an origin equal to
     * the in-store partners string yields the page name
     * "am_app:cash_rewards:in_store_cash_partners:" followed by the partner name.
     */
    override val screen: PageInfo = object: PageInfo(){
        private val isCashRewardType = originScreenName == AppResources.getResourcesProvider().getString(R.string.paramValue_interaction_brivaTixScreen)
                || originScreenName == AppResources.getResourcesProvider().getString(R.string.paramValue_interaction_partnersInStore)
        private val section = if (isCashRewardType) "cash_rewards:in_store_cash_partners" else "offers:partners"
        override val pageName: String = "am_app:$section:${partner.partnerName}"
        override val pageCategory: String = "catalogue"
    }

    /**
     * Recomputed on every access, so analytics use the presenter that the first response
     * installed.
     */
    private val offerContext: String
        get() = AppResources.getResourcesProvider().getString(R.string.paramValue_interaction_partner, partnerDetails.partnerNameOrIdAnalytics)

    /**
     * Financial partners never show the base-earn card, even when they have a rate.
     */
    val isBaseEarnAvailable: Boolean
        get() = !partnerDetails.isFinancialPartner &&
                !partnerDetails.baseEarnRate.isNullOrEmpty()
    val isMaxCashAvailable: Boolean
        get() = partnerDetails.isCashPartner
    val isClosestLocationAvailable: Boolean
        get() = partnerDetails.isClosestLocationAvailable()
    /**
     * Cached after first creation, like maxCashCard.
     */
    val baseEarnCard: PartnerInfoViewModel?
        get() {
            if (isBaseEarnAvailable && partnerInfoCardBase == null) {
                partnerInfoCardBase = PartnerInfoViewModel(R.drawable.ic_redeem, partnerDetails.baseEarnRate)
            }
            return partnerInfoCardBase
        }

    /**
     * Counts the same three conditions that areAllCardInfoGone checks, giving a value from 0 to 3.
     */
    val cardInfoCount: Int
        get() {
            var count = 0
            if (isBaseEarnAvailable) {
                count += 1
            }
            if (isMaxCashAvailable) {
                count += 1
            }
            if (isClosestLocationAvailable) {
                count += 1
            }
            return count
        }
    /**
     * Falls back to the generic cash-partner label when the presenter has no max cash miles value.
     */
    private val maxCashText: String?
        get() {
            val maxCashMiles = partnerDetails.maxCashMiles
            return if (maxCashMiles.isNullOrEmpty()) AppResources.getResourcesProvider().getString(R.string.partners_label_cashPartner) else partnerDetails.maxCashMiles
        }

    /**
     * The location is stored before requesting, so that loadMoreOffers reuses it.
     */
    private fun fetchDetailsAfterLocation(locationResult: DataResult<UserLocation>): Single<PartnerCardPresenter> {
        userLocation = locationResult.data
        return getPartnerDetailsObservable(locationResult)
    }

    /**
     * A toast is shown only when there is an exception and the location manager permits showing
     * it.
     */
    private fun showLocationErrorIfNeeded(locationError: FendatiaException?) {
        if (locationError != null && AppServices.getLocationManager().canShowLocationErrorToast(locationError)) {
            errorToast.onNext(ErrorDialogModel(locationError))
        }
    }

    private fun fireLoadMoreAnalytics() {
        val r = AppResources.getResourcesProvider()
        val data = createAnalyticsData()
        data.type = r.getString(R.string.paramValue_type_screenInteraction)
        data.screenName = offerContext
        data.interaction = r.getString(R.string.paramValue_interaction_partnerOffersLoadMore, partnerDetails.partnerNameOrIdAnalytics)
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(data)
    }

    private fun fireLoadMoreErrorAnalytics() {
        val r = AppResources.getResourcesProvider()
        val data = createAnalyticsData()
        data.type = r.getString(R.string.paramValue_type_screenInteraction)
        data.screenName = offerContext
        data.interaction = r.getString(R.string.paramValue_interaction_errorMessage)
        data.errorMessage = r.getString(R.string.paramValue_errorPartnerLoadMoreFailed, partnerDetails.partnerNameOrIdAnalytics)
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(data)
    }

    /**
     * This tag has an empty href; only its name identifies it.
     */
    class DirectionsLink : HrefTag() {
        override val name = "directions-icon"
        override val href = ""
    }

    class TermsInteraction : HrefLocationTag() {
        override val location = "screen"
        override val name = "terms-and-conditions"
    }

    class DirectionsInteraction : HrefLocationTag() {
        override val location = "screen"
        override val name = "directions-icon"
    }

    /**
     * A screen view reports the partner's offerContext as its interaction.
     */
    fun tagScreenView() {
        val r = AppResources.getResourcesProvider()
        val data = createAnalyticsData()
        data.type = r.getString(R.string.paramValue_type_screenView)
        data.interaction = data.offerContext
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(data)
    }

    /**
     * Fills the partner fields from the current partnerDetails, so values change once the first
     * response replaces the placeholder.
     */
    private fun createAnalyticsData(): AnalyticsData {
        val data = AnalyticsProvider.getAnalyticsManager().analyticsDefaultData
        data.partnerID = partnerDetails.id
        data.category = categoryName
        data.offerContext = offerContext
        data.partnerCode = PartnerCodeFormatter.formatPartnerCodes(partnerDetails.sponsorCodes)
        data.partnerName = partnerDetails.name
        return data
    }

    /**
     * Resolved and title-cased once, when the model is constructed.
     */
    val clearFilterButtonText = AppResources.getResourcesProvider().getString(R.string.partners_clear_filters).toTitleCase()

    companion object {
        // Resolved once, when the class is first used, and shared by all instances; the init block
        // and every analytics call read it.
        private val categoryName: String = AppResources.getResourcesProvider().getString(R.string.paramValue_category_partners)
    }
}
