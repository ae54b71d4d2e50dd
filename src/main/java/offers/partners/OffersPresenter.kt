/*
 * Drives the offers screen by fanning each load or refresh out to three view models (partners,
 * offers, saved offers) and waiting for all three with a zip. Their exceptions become view error
 * states, a combined result, or toasts on errorToast. When location use is allowed, the location
 * is fetched first with a two second limit, and its failure is only shown when the data loads went
 * well. Offer and saved-offer impressions collect in two sets. They are flushed to analytics once
 * ten are unsent, or every ten seconds by a timer that posts to the main thread. onStop ends the
 * timer and the kept subscriptions, so impression flushing, retry and load-more cannot resume
 * after it.
 */
package offers.partners

import androidx.annotation.StringRes
import analytics.OfferItem
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import app.data.saveoffer.RewardState
import app.errordialog.ErrorDialogModel
import app.errors.ErrorCode
import app.region.CategoryTitleViewModel
import app.state.DataResult
import app.state.ViewState
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.home.data.domain.FeaturedOffersInfo
import com.fendatia.modules.location.data.domain.UserLocation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.concurrent.timer
import analytics.AnalyticsProvider
import app.resources.AppResources
import services.AppServices
import io.reactivex.subjects.PublishSubject

/**
 * Seconds the location request may take before getLocationWithTimeout falls back to a
 * LOCATION_TIME_OUT result.
 */
private const val DEBOUNCE_TIME_IN_SECONDS = 2

/**
 * Milliseconds before the first forced impression flush, and also between every later flush.
 */
private const val TIME_FORCE_OFFER_TAG_SENDING = 10_000L

/**
 * Creates and transfers data to view while handling logic and data controllers respectively.
 */
class OffersPresenter : PageViewTracker {

    /**
     * Page name and category reported by PageViewTracker for this screen.
     */
    override val screen: PageInfo = OffersPageScreen()

    val getMilesPartnersVM = GetMilesPartnersVM()
    val getMilesOffersVM = GetMilesOffersViewModel()
    private val savedOffersVM = SavedOffersViewModel()

    /**
     * Holds the retry and load-more subscriptions. It is disposed once in onStop, and RxJava
     * disposes anything added to it afterwards at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Single stream of error dialogs for the view; load, refresh, location and load-more failures
     * are all reported here.
     */
    val errorToast: PublishSubject<ErrorDialogModel> = PublishSubject.create()
    /**
     * Impressions are deduplicated by OfferItem equality. Each entry keeps its sentToAnalytics
     * flag, which decides whether the next flush includes it.
     */
    private val offersImpressions = HashSet<OfferItem>()
    private val savedOffersImpressions = HashSet<OfferItem>()

    /**
     * Its task runs on a background thread, which is why the task hops to the main thread before
     * touching the impression sets.
     */
    private val timer: Timer

    val offersCategoryTitleVM: CategoryTitleViewModel
        get() = getMilesOffersVM.categoryTitleVM

    val offersDataState: Observable<ViewState<FeaturedOffersInfo>>
        get() = getMilesOffersVM.dataState

    val saveOfferToCardResult: PublishSubject<RewardState>
        get() = getMilesOffersVM.saveOfferToCardResult

    val savedOffersCategoryTitleVM: CategoryTitleViewModel
        get() = savedOffersVM.categoryTitleVM

    val savedOffersDataState: Observable<ViewState<SavedOffersState>>
        get() = savedOffersVM.dataState

    /**
     * Starts listening for paging retries and starts the flush timer as soon as the presenter is
     * built, before any load call.
     */
    init {
        disposables.add(getMilesOffersVM.pagingVM.onRetry.subscribe { onRetry(it) })
        timer = timer(
            initialDelay = TIME_FORCE_OFFER_TAG_SENDING, // Delay in milliseconds before task is to be executed.
            period = TIME_FORCE_OFFER_TAG_SENDING // Time in milliseconds between successive task executions.
        ) {
            AndroidSchedulers.mainThread().scheduleDirect {
                // No reset here, so entries already sent stay in the sets and are skipped by later
                // flushes.
                tagOfferImpressions(withReset = false)
                tagSavedOfferImpressions(withReset = false)
            }
        }
    }

    /**
     * Adds one impression and flushes once more than nine are unsent. With nine unsent, a new
     * distinct item makes ten and triggers tagOfferImpressions, while a duplicate leaves the count
     * at nine.
     */
    fun addOffersImpressions(offersImpression: OfferItem) {
        offersImpressions.add(offersImpression)
        val res = offersImpressions
            .filter { item -> !item.sentToAnalytics }
        if (res.size > 9) {
            tagOfferImpressions(withReset = false)
        }
    }

    /**
     * Same rule and threshold as addOffersImpressions, applied to the saved-offer set.
     */
    fun addSavedOffersImpressions(offersImpression: OfferItem) {
        savedOffersImpressions.add(offersImpression)
        val res = savedOffersImpressions
            .filter { item -> !item.sentToAnalytics }
        if (res.size > 9) {
            tagSavedOfferImpressions(withReset = false)
        }
    }

    /**
     * Sets component's data states as loading, attempts to get current user location, and loads data for
     * components based on the location.
     *
     * @return emission of the loading result, which carries an error if loading failed.
     */
    fun loadComponents(@StringRes analyticsLoadTypeResId: Int): Single<DataResult<Unit>> {
        // Pushes LOADING to all three views before any request, so they show progress even while
        // the location is still awaited.
        getMilesOffersVM.dataState.onNext(ViewState(ViewState.Status.LOADING))
        savedOffersVM.dataState.onNext(ViewState(ViewState.Status.LOADING))
        getMilesPartnersVM.dataState.onNext(ViewState(ViewState.Status.LOADING))

        // Location is only requested when allowed. Otherwise a null result makes resolveLocation
        // fall back to the known province.
        return if (AppServices.locationManager.canUseMyLocation()) {
            getLocationWithTimeout().flatMap { locationResult ->
                loadComponentsForLocation(analyticsLoadTypeResId, locationResult)
            }
        } else {
            loadAllComponents(analyticsLoadTypeResId, locationResult = null)
        }
    }

    /**
     * Starts a page load when the offers view model allows it, and tells paging to finish when
     * there is no further page. In any other case nothing happens.
     */
    fun onLoadMore() {
        if (shouldLoadNextPage()) {
            subscribeToLoadMore()
        } else if (!hasNextPage()) {
            getMilesOffersVM.pagingVM.onFinish()
        }
    }

    /**
     * Must be the last call. A cancelled Timer cannot be rescheduled, and the disposed
     * CompositeDisposable disposes later subscriptions immediately, so retries and load-more stop
     * working.
     */
    fun onStop() {
        timer.cancel()
        getMilesPartnersVM.clearData()
        getMilesOffersVM.onStop()
        savedOffersVM.onStop()
        disposables.dispose()
    }

    private fun refreshComponentsForLocation(locationResult: DataResult<UserLocation>): CompletableSource {
        return refreshAllComponents(locationResult)
    }

    /**
     * Fires the pull-to-refresh analytics tag first, then refreshes with or without location.
     * Per-component failures are reported through errorToast rather than in the returned
     * Completable.
     */
    fun refreshComponents(): Completable {
        fireRefreshAnalyticsTag()

        return if (AppServices.locationManager.canUseMyLocation()) {
            getLocationWithTimeout().flatMapCompletable { refreshComponentsForLocation(it) }
        } else {
            refreshAllComponents(locationResult = null)
        }
    }

    /**
     * Delegates to the saved offers view model without passing a location.
     */
    fun refreshSavedOffersComponent(): Single<DataResult<Unit>> = savedOffersVM.refreshSavedOffers()

    /**
     * Hands a separate set of the unsent impressions to tagItemBatching, so the batch stays fixed
     * while the live set may keep growing. With withReset the set is cleared, either in the
     * marking callback or directly when nothing is unsent.
     */
    fun tagOfferImpressions(withReset: Boolean) {
        if (offersImpressions.any { !it.sentToAnalytics }) {
            val res = offersImpressions
                .filterTo(HashSet()) { item -> !item.sentToAnalytics }
            tagItemBatching(res) { impressions ->
                markOfferImpressionsSent(withReset, impressions)
            }
        } else if (withReset) {
            offersImpressions.clear()
        }
    }

    /**
     * Tags the saved offer impressions which were not sent to analytics yet.
     */
    fun tagSavedOfferImpressions(withReset: Boolean) {
        if (savedOffersImpressions.any { !it.sentToAnalytics }) {
            val res = savedOffersImpressions
                .filterTo(HashSet()) { item -> !item.sentToAnalytics }
            tagItemBatching(res) { impressions ->
                markSavedOfferImpressionsSent(withReset, impressions)
            }
        } else if (withReset) {
            savedOffersImpressions.clear()
        }
    }

    private fun hasNextPage(): Boolean {
        return getMilesOffersVM.hasNextPage()
    }

    private fun onLoadMoreComplete() {}

    /**
     * Every load-more failure becomes the generic loading-failed toast; the throwable itself is
     * not inspected.
     */
    private fun onLoadMoreError(throwable: Throwable) {
        emitLoadingError()
    }

    /**
     * Checks whether a next page load should occur.
     *
     */
    private fun shouldLoadNextPage(): Boolean {
        return getMilesOffersVM.shouldLoadNextPage()
    }

    private fun emitLoadingError() {
        errorToast.onNext(createLoadingFailedToast())
    }

    /**
     * A retry from the paging view model repeats the load-more request without checking
     * shouldLoadNextPage first.
     */
    private fun onRetry(u: Unit) {
        subscribeToLoadMore()
    }

    /**
     * Wraps loadAllComponents so a location error is considered only after the data loads finish.
     */
    private fun loadComponentsForLocation(
        @StringRes analyticsLoadTypeResId: Int,
        locationResult: DataResult<UserLocation>
    ): SingleSource<DataResult<Unit>> {
        return loadAllComponents(analyticsLoadTypeResId, locationResult).doOnSuccess { result ->
            showLocationErrorIfAny(
                locationResult,
                result
            )
        }
    }

    /**
     * The subscription is kept in disposables so that onStop can cancel an in-flight page load.
     */
    private fun subscribeToLoadMore() {
        val disposable = getMilesOffersVM.loadMoreOffers().subscribe(
            { onLoadMoreComplete() },
            { throwable -> onLoadMoreError(throwable) }
        )
        disposables.add(disposable)
    }

    private fun showLocationErrorIfAny(
        locationResult: DataResult<UserLocation>,
        result: DataResult<out Any?>
    ) {
        // When the combined load carries an exception, the load error takes precedence and the
        // location error is dropped.
        if (result.exception == null) {
            showLocationErrorToast(locationResult.exception)
        }
    }

    /**
     * Evaluates the loaded data for any occurred errors and shows an appropriate toast.
     *
     * @param locationResult location result which may hold a location error
     * @param loadPartnersResult partners data
     * @param loadOffersResult offers data
     * @param loadSavedOffersResult saved offers data
     */
    private fun combineRefreshResults(
        locationResult: DataResult<*>?,
        loadPartnersResult: DataResult<*>,
        loadOffersResult: DataResult<*>,
        loadSavedOffersResult: DataResult<*>
    ) {
        // locationResult is null when location use is not allowed, so no location toast can follow
        // in that case.
        showErrorToasts(
            loadPartnersResult.exception,
            loadOffersResult.exception,
            loadSavedOffersResult.exception,
            locationResult?.exception
        )
    }

    /**
     * Null means there is no location problem; the location manager also decides whether this
     * particular location error may be shown.
     */
    private fun showLocationErrorToast(locationException: FendatiaException?) {
        if (locationException != null && AppServices.locationManager.canShowLocationErrorToast(locationException)) {
            errorToast.onNext(ErrorDialogModel(locationException))
        }
    }

    /**
     * Shows an appropriate toast for partners, offers and saved offers error codes. In case location error code exists,
     * shows a toast for it too.
     *
     * @param partnersErrorCode partners error code
     * @param offersErrorCode offers error code
     * @param savedOffersErrorCode saved offers error code
     * @param locationErrorCode location error code
     */
    private fun showErrorToasts(
        partnersErrorCode: FendatiaException?,
        offersErrorCode: FendatiaException?,
        savedOffersErrorCode: FendatiaException?,
        locationErrorCode: FendatiaException?
    ) {
        // Example: partners fails while offers and saved offers succeed, so the else branch emits
        // only the partner refresh toast and any location error is not shown. If all three fail
        // and one has NO_INTERNET_CONNECTION, a single no-internet toast is emitted.
        when {
            partnersErrorCode == null && offersErrorCode == null && savedOffersErrorCode == null -> {
                showLocationErrorToast(locationErrorCode)
            }
            partnersErrorCode != null && offersErrorCode != null && savedOffersErrorCode != null -> {
                if (partnersErrorCode.errorCode == ErrorCode.NO_INTERNET_CONNECTION
                    || offersErrorCode.errorCode == ErrorCode.NO_INTERNET_CONNECTION
                    || savedOffersErrorCode.errorCode == ErrorCode.NO_INTERNET_CONNECTION
                ) {
                    errorToast.onNext(createNoInternetToast())
                } else {
                    errorToast.onNext(createPartnersOffersRefreshFailedToast())
                }
            }
            else -> {
                // Mixed outcomes produce one toast per failed component, emitted in partners,
                // offers, saved offers order.
                if (partnersErrorCode != null) errorToast.onNext(createRefreshPartnerFailedToast())

                if (offersErrorCode != null) errorToast.onNext(createOffersRefreshFailedToast())

                if (savedOffersErrorCode != null) {
                    errorToast.onNext(createRefreshOfferFailedToast())
                }
            }
        }
    }

    /**
     * Builds a screen-interaction tag for the offers pull-to-refresh from the analytics default
     * data and fires it immediately.
     */
    private fun fireRefreshAnalyticsTag() {
        AppResources.resourcesProvider.run {
            AnalyticsProvider.analyticsManager.getAnalyticsDefaultData().run {
                type = getString(R.string.paramValue_type_screenInteraction)
                category = AppResources.resourcesProvider.getString(R.string.paramValue_category_offers)
                interaction = getString(R.string.paramValue_interaction_offersPullToRefresh)
                offerContext = AppResources.resourcesProvider.getString(R.string.paramValue_interaction_offersScreen)
                AnalyticsProvider.analyticsManager.fireAnalyticsTag(this)
            }
        }
    }

    /**
     * mark offer items as tagged offers
     */
    private fun markOfferImpressionsSent(withReset: Boolean, impressions: List<*>?) {
        // When sending offer impressions tag send all offers, reset caches offers and ignore impressions.
        offersImpressions.forEach { it.sentToAnalytics = true }

        // With a reset the set is emptied, so the same offers can be recorded and tagged again
        // later. Without it the marked entries stay and are excluded from later flushes.
        if (withReset) {
            offersImpressions.clear()
        } else {
            val unMutableList = offersImpressions
                .filter { item -> !item.sentToAnalytics }
            for (item: OfferItem in unMutableList) {
                item.sentToAnalytics = true
            }
        }
    }

    /**
     * mark saved offer items as tagged offers
     */
    private fun markSavedOfferImpressionsSent(
        withReset: Boolean,
        impressions: List<*>?
    ) {
        // When sending offer impressions tag send all offers, reset caches offers and ignore impressions.
        savedOffersImpressions.forEach { it.sentToAnalytics = true }

        // Same reset rule as markOfferImpressionsSent, applied to the saved-offer set.
        if (withReset) {
            savedOffersImpressions.clear()
        } else {
            val unMutableList = savedOffersImpressions
                .filter { item -> !item.sentToAnalytics }
            for (item: OfferItem in unMutableList) {
                item.sentToAnalytics = true
            }
        }
    }

    /**
     * Evaluates load errors for partners, offers and saved offers, and returns emission state after evaluation.
     * If loading of component has error, the emission state is of error type, else it is of success type
     *
     * @param loadPartnersException partners exception
     * @param loadOffersException offers exception
     * @param loadSavedOffersException saved offers exception
     * @return loading result with error after evaluation
     */
    private fun evaluateLoadErrors(
        loadPartnersException: FendatiaException?,
        loadOffersException: FendatiaException?,
        loadSavedOffersException: FendatiaException?
    ): DataResult<Unit> {
        // if both partners and offers fail, a shared error result is returned.
        // otherwise each failed view shows its own error state

        return when {
            // Returns success when partners or offers loaded, and each failed part, saved offers
            // included, shows its own error state. The saved offers exception never changes the
            // returned result.
            loadPartnersException == null || loadOffersException == null -> {
                loadPartnersException?.run {
                    getMilesPartnersVM.showErrorState(this)
                }
                loadOffersException?.run {
                    getMilesOffersVM.showErrorState(this)
                }
                loadSavedOffersException?.run {
                    savedOffersVM.showErrorState(this)
                }

                // At least one of the loads succeeded, return success result
                DataResult(Unit)
            }
            // Both partners and offers failed, so no view error states are set and the caller gets
            // one shared exception. For example, partners NO_INTERNET_CONNECTION and offers
            // GENERIC_ERROR yield NO_INTERNET_CONNECTION.
            loadPartnersException.errorCode == ErrorCode.NO_INTERNET_CONNECTION || loadOffersException.errorCode == ErrorCode.NO_INTERNET_CONNECTION -> {
                // both loads failed and at least one had no internet connection
                DataResult(FendatiaException(ErrorCode.NO_INTERNET_CONNECTION))
            }
            else -> {
                // both loads failed, generic error
                DataResult(FendatiaException(ErrorCode.GENERIC_ERROR))
            }
        }
    }

    /**
     * Loads partners, offers and saved offers for the location result and combines the results.
     *
     * @param analyticsLoadTypeResId analytics load type string resource
     * @param locationResult the location result to be used for load
     * @return loading result after evaluation of the errors of the different loads
     */
    private fun loadAllComponents(
        @StringRes analyticsLoadTypeResId: Int,
        locationResult: DataResult<UserLocation>?
    ): Single<DataResult<Unit>> {
        // Resolved once and shared by all three loads.
        val location: UserLocation = resolveLocation(locationResult)

        val loadPartners = getMilesPartnersVM.loadPartners(location, analyticsLoadTypeResId)
        val loadOffers = getMilesOffersVM.loadFirstOffersPage(location, analyticsLoadTypeResId)
        val loadSavedOffers = savedOffersVM.loadSavedOffers(location)

        // Emits only after the slowest of the three loads succeeds. An error from any source ends
        // the zip with that error instead of a combined result.
        return Single.zip<DataResult<*>, DataResult<*>, DataResult<*>, DataResult<Unit>>(
            loadPartners,
            loadOffers,
            loadSavedOffers
        ) { loadPartnersResult, loadOffersResult, loadSavedOffersResult ->
            combineLoadResults(
                loadPartnersResult,
                loadOffersResult,
                loadSavedOffersResult
            )
        }
    }

    private fun resolveLocation(locationResult: DataResult<UserLocation>?): UserLocation {
        // A location without provinceCode is treated as unusable. For example, a result whose
        // province is null falls back to the known province, with the other two fields set to
        // null.
        return if (locationResult?.data?.provinceCode != null) {
            locationResult.data!!
        } else {
            UserLocation(null, null, AppServices.locationManager
                .knownProvince)
        }
    }

    private fun combineLoadResults(
        loadPartnersResult: DataResult<*>,
        loadOffersResult: DataResult<*>,
        loadSavedOffersResult: DataResult<*>
    ): DataResult<Unit> {
        return evaluateLoadErrors(
            loadPartnersResult.exception,
            loadOffersResult.exception,
            loadSavedOffersResult.exception
        )
    }

    /**
     * Unlike the other toast factories, this one sets no message.
     */
    private fun createNoInternetToast(): ErrorDialogModel {
        val error = FendatiaException(ErrorCode.NO_INTERNET_CONNECTION)

        return ErrorDialogModel(error)
    }

    private fun createPartnersOffersRefreshFailedToast(): ErrorDialogModel {
        val error = FendatiaException(ErrorCode.GENERIC_ERROR)
        val errorDialogModel = ErrorDialogModel(error)
        errorDialogModel.message = AppResources.resourcesProvider
            .getString(R.string.error_label_partnersOffersRefreshFailed)

        return errorDialogModel
    }

    private fun createOffersRefreshFailedToast(): ErrorDialogModel {
        val error = FendatiaException(ErrorCode.GENERIC_ERROR)
        val errorDialogModel = ErrorDialogModel(error)
        errorDialogModel.message = AppResources.resourcesProvider
            .getString(R.string.error_label_refreshOfferFailed)

        return errorDialogModel
    }

    private fun createRefreshPartnerFailedToast(): ErrorDialogModel {
        val error = FendatiaException(ErrorCode.GENERIC_ERROR)
        val errorDialogModel = ErrorDialogModel(error)
        errorDialogModel.message = AppResources.resourcesProvider
            .getString(R.string.error_label_refreshPartnerFailed)

        return errorDialogModel
    }

    /**
     * Uses the same string as createOffersRefreshFailedToast; it is emitted for a saved offers
     * failure.
     */
    private fun createRefreshOfferFailedToast(): ErrorDialogModel {
        val error = FendatiaException(ErrorCode.GENERIC_ERROR)
        val errorDialogModel = ErrorDialogModel(error)
        errorDialogModel.message = AppResources.resourcesProvider
            .getString(R.string.error_label_refreshOfferFailed)

        return errorDialogModel
    }

    private fun createLoadingFailedToast(): ErrorDialogModel {
        val error = FendatiaException(ErrorCode.GENERIC_ERROR)
        val errorDialogModel = ErrorDialogModel(error)
        errorDialogModel.message = AppResources.resourcesProvider
            .getString(R.string.error_label_loadingDataFailed)

        return errorDialogModel
    }

    /**
     * Any error, not only the timeout, becomes a LOCATION_TIME_OUT result, so callers get a
     * success that may carry an exception. Results are delivered on the main thread.
     */
    private fun getLocationWithTimeout(): Single<DataResult<UserLocation>> {
        return AppServices.locationManager.location
            .timeout(DEBOUNCE_TIME_IN_SECONDS.toLong(), TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturnItem(DataResult(FendatiaException(ErrorCode.LOCATION_TIME_OUT)))
    }

    /**
     * Partners get the resolved location, while offers and saved offers receive the raw location
     * data, which is null when location is off or has no data.
     */
    private fun refreshAllComponents(locationResult: DataResult<UserLocation>?): Completable {
        val location = resolveLocation(locationResult)

        val loadPartners = getMilesPartnersVM.refreshPartners(location)
        val loadOffers = getMilesOffersVM.refreshFirstOffersPage(locationResult?.data)
        val loadSavedOffers = savedOffersVM.refreshSavedOffers(locationResult?.data)

        // The zip function only reports errors through combineRefreshResults and yields Unit,
        // which is then turned into a completed Completable.
        return Single.zip<DataResult<*>, DataResult<*>, DataResult<*>, Unit>(
            loadPartners,
            loadOffers,
            loadSavedOffers
        ) { loadPartnersResult: DataResult<*>, loadOffersResult: DataResult<*>, loadSavedOffersResult: DataResult<*>
            ->
            combineRefreshResults(
                locationResult,
                loadPartnersResult,
                loadOffersResult,
                loadSavedOffersResult
            )
        }.flatMapCompletable { this.toCompletable(it) }
    }

    private fun toCompletable(unit: Unit): CompletableSource {
        return Completable.complete()
    }

    /**
     * Page name and category reported for page views of this screen.
     */
    class OffersPageScreen : PageInfo() {
        override val pageName = "am_app:offers"
        override val pageCategory = "catalogue"
    }
}
