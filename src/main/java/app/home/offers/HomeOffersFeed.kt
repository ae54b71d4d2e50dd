/*
 * Loads the home screen's offers mini feed and publishes its view states to subscribers. loadData
 * and refreshData set the shared refreshing flag and load type, then return a Completable that
 * does nothing until it is subscribed. On subscription it tries the device location with a
 * 2-second timeout, or falls back to zero coordinates with the known province, and then asks the
 * offers manager for the feed. On success it builds partner card presenters and emits CONTENT on
 * dataState. On failure it emits an error state on a first load or an error toast on a refresh,
 * and fails the Completable.
 */
package app.home.offers

import androidx.annotation.StringRes
import app.resources.AppResources
import app.account.card.OfferEducationViewModel
import app.data.saveoffer.RewardState
import app.errordialog.ErrorDialogModel
import app.errors.ErrorCode
import app.offer.OfferCardViewModel
import app.screens.PartnerCardPresenter
import app.state.DataResult
import app.state.ViewState
import app.ui.home.ScreenViewModel
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import offers.OffersManagerProvider
import callback.TaskCallback
import analytics.AnalyticsProvider
import services.AppServices
import io.reactivex.subjects.PublishSubject
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.home.data.domain.FeaturedOffersInfo
import com.fendatia.modules.location.data.domain.UserLocation
import com.fendatia.modules.offers.data.dao.request.NewOffers.OffersResponse
import java.util.concurrent.TimeUnit

class HomeOffersFeed : ScreenViewModel() {
    /**
     * Gets LOADING only during non-refresh loads, then CONTENT or an error state; being a
     * PublishSubject, late subscribers miss states emitted earlier.
     */
    private val dataStateSubject: PublishSubject<ViewState<FeaturedOffersInfo>> = PublishSubject.create()
    private val saveOfferToCardSubject: PublishSubject<RewardState> = PublishSubject.create()
    private val disposables = CompositeDisposable()
    /**
     * Cleared each time the feed is built, so subscriptions to the previous cards' save results
     * end before new cards subscribe.
     */
    private val offerCardDisposables = CompositeDisposable()
    /**
     * True from refreshData until a fetch finishes; it suppresses LOADING states and sends
     * failures to a toast instead of dataState.
     */
    private var refreshing = false
    /**
     * String resource id naming what triggered the load; fireOffersErrorAnalytics resolves it with
     * getString to build the error message.
     */
    @StringRes private var loadType = 0
    private val homeScreenInteraction: String = AppResources.resourcesProvider.getString(R.string.paramValue_interaction_homeScreen)
    private val homeCategory: String = AppResources.resourcesProvider.getString(R.string.paramValue_category_home)

    val dataState: Observable<ViewState<FeaturedOffersInfo>>
        get() = dataStateSubject

    val saveOfferToCardResult: PublishSubject<RewardState>
        get() = saveOfferToCardSubject

    override fun loadData(@StringRes loadTypeResId: Int): Completable {
        this.loadType = loadTypeResId
        refreshing = false
        // The fields above are set at call time, but location lookup and fetching start only when
        // the returned Completable is subscribed.
        return Completable.create { emitter -> subscribeLoad(emitter) }
    }

    override fun refreshData(): Completable {
        // A refresh always reports the pull-to-refresh reason, whatever load type was used before.
        loadType = R.string.paramValue_errorReasonPullToRefresh
        refreshing = true
        fireRefreshAnalytics()
        return Completable.create { emitter -> subscribeRefresh(emitter) }
    }

    private fun subscribeLoad(emitter: CompletableEmitter) {
        // When location may not be used, the fetch goes straight out with zero coordinates and the
        // known province.
        if (AppServices.locationManager.canUseMyLocation())
            requestLocation(emitter)
        else
            fetchOffers(UserLocation(0.0, 0.0, AppServices.locationManager.knownProvince), null, emitter)
    }

    /**
     * Same branching as subscribeLoad; load and refresh differ only in the refreshing flag and
     * load type set beforehand.
     */
    private fun subscribeRefresh(emitter: CompletableEmitter) {
        if (AppServices.locationManager.canUseMyLocation())
            requestLocation(emitter)
        else
            fetchOffers(UserLocation(0.0, 0.0, AppServices.locationManager.knownProvince), null, emitter)
    }

    private fun requestLocation(emitter: CompletableEmitter) {
        // A non-refresh load that goes through location emits LOADING twice, here and again in
        // fetchOffers.
        if (!refreshing) dataStateSubject.onNext(ViewState(ViewState.Status.LOADING))
        // If no location arrives within 2 seconds, timeout raises an error handled by
        // onLocationTimeout. Results are observed on the main thread, so the later subject
        // emissions start there.
        disposables.add(AppServices.locationManager.location
            .timeout(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onLocationResult(emitter, it) })
            { onLocationTimeout(emitter, it) })
    }

    private fun onLocationResult(emitter: CompletableEmitter?, locationResult: DataResult<*>) {
        // Any exception carried in the result is passed on, so a location toast can still appear
        // after offers load.
        val location = locationResult.data as UserLocation?
        if (location != null)
            fetchOffers(location, locationResult.exception, emitter)
        else
            // No position available: fall back to the known province
            fetchOffers(UserLocation(0.0, 0.0, AppServices.locationManager.knownProvince), locationResult.exception, emitter)
    }

    private fun onLocationTimeout(emitter: CompletableEmitter?, throwable: Throwable) {
        // Any error from the location stream, not only a timeout, lands here and is reported as
        // LOCATION_TIME_OUT.
        fetchOffers(UserLocation(0.0, 0.0, AppServices.locationManager.knownProvince), FendatiaException(ErrorCode.LOCATION_TIME_OUT), emitter)
    }

    /**
     * With a null emitter the fetch still updates dataState, but no Completable is signalled.
     */
    private fun fetchOffers(location: UserLocation, locationException: FendatiaException?,
                            emitter: CompletableEmitter?) {
        if (!refreshing) dataStateSubject.onNext(ViewState(ViewState.Status.LOADING))

        OffersManagerProvider.offersManager.getOffersMiniFeed(location, object : TaskCallback<OffersResponse> {
            override fun onTaskSuccess(result: OffersResponse?) {
                // The location error toast appears only once offers arrive; a failed fetch skips
                // it.
                showLocationErrorToast(locationException)

                val viewState = ViewState<FeaturedOffersInfo>(ViewState.Status.CONTENT)
                // Missing offers or partner metadata still yields CONTENT, with an empty card
                // list, plus an analytics tag.
                if (result != null && null != result.offers && null != result.metaData.partners) {
                    viewState.data = buildFeaturedOffers(result)
                } else {
                    viewState.data = buildFeaturedOffers(null)
                    AnalyticsProvider.analyticsManager.fireAnalyticsTag(
                            R.string.paramValue_type_screenInteraction,
                            R.string.paramValue_category_home,
                            R.string.paramValue_interaction_homeFeedGetMilesClick,
                            homeScreenInteraction)
                }

                dataStateSubject.onNext(viewState)
                emitter?.onComplete()
                refreshing = false
            }

            override fun onTaskFailed(exception: FendatiaException) {
                // During a refresh the current content stays on screen and the failure shows as a
                // toast; on a first load the error replaces content through dataState.
                if (refreshing) showErrorMessage(exception)
                else dataStateSubject.onNext(ViewState(exception))
                // tryOnError does not route the error to the global RxJava handler if the
                // subscriber has already disposed.
                emitter?.tryOnError(exception)
                refreshing = false
                fireOffersErrorAnalytics()
            }
        })
    }

    /**
     * Map flattened offers to Partner Card Presenters; offers without a known partner are skipped
     */
    private fun buildFeaturedOffers(featureOffersList: OffersResponse?): FeaturedOffersInfo {
        // Drops subscriptions to the cards built by the previous response.
        offerCardDisposables.clear()
        val offerCardPresenters = ArrayList<PartnerCardPresenter>()
        // With duplicate partner ids, associateBy keeps the last one. Example: offers with
        // partners A, B, A and metadata for A and B give three presenters, each wrapping one
        // offer.
        val partnersMap = featureOffersList?.metaData?.partners?.associateBy { it.partnerId }

        featureOffersList?.offers?.forEachIndexed { index, apiOffer ->
            partnersMap?.get(apiOffer.partnerId)?.run {

                // Each offer that has a partner is stamped with the response-level experience and
                // activity names; this changes the offer objects themselves.
                featureOffersList.metaData?.also { metaData ->
                    apiOffer.experienceName = metaData.experienceName
                    apiOffer.activityName = metaData.activityName
                }

                // index is the position in the full response, so skipped offers leave gaps: if
                // offer 1 has no partner, the cards get indices 0 and 2.
                val offerCardViewModel = OfferCardViewModel(this, apiOffer, homeScreenInteraction,index)
                offerCardDisposables.add(offerCardViewModel.saveOfferToCardResult.subscribe { emitSaveResult(it) })
                val partnerCardPresenter = PartnerCardPresenter(this,
                        mutableListOf(offerCardViewModel), null, numberOfOffers.toInt())
                partnerCardPresenter.setAnalyticsInfo(homeCategory, homeScreenInteraction, 0, "")
                partnerCardPresenter.enableDistanceLimit()
                offerCardPresenters.add(partnerCardPresenter)
            }
        }

        // The education item and the separator are included even when no cards were built.
        return FeaturedOffersInfo(offerCardPresenters,
                OfferEducationViewModel(R.drawable.education_icon_home_page, R.string.offers_content_educationActivateOffers_new,
                        OfferEducationViewModel.EducationScreen.HOME_FEED), OffersMiniFeedSeparator(), false)
    }

    private fun emitSaveResult(it: RewardState) {
        saveOfferToCardSubject.onNext(it)
    }

    private fun showLocationErrorToast(locationException: FendatiaException?) {
        // A toast is shown only when the location manager allows one for this exception.
        if (locationException != null && AppServices.locationManager.canShowLocationErrorToast(locationException)) {
            errorToast.onNext(ErrorDialogModel(locationException))
        }
    }

    private fun showErrorMessage(exception: FendatiaException) {
        val resourcesProvider = AppResources.resourcesProvider
        val dialogModel = ErrorDialogModel(exception)
        // Only NO_INTERNET_CONNECTION gets its own message; every other error uses the generic
        // refresh-failure text.
        if (ErrorCode.NO_INTERNET_CONNECTION == exception.errorCode) {
            dialogModel.message = resourcesProvider.getString(R.string.error_label_internet_text)
        } else {
            dialogModel.message = resourcesProvider.getString(R.string.error_label_refreshOfferFailed)
        }
        errorToast.onNext(dialogModel)
    }

    private fun fireOffersErrorAnalytics() {
        val resourcesProvider = AppResources.resourcesProvider
        val analyticsInfo = AnalyticsProvider.analyticsManager.analyticsDefaultData
        analyticsInfo.type = resourcesProvider.getString(R.string.paramValue_type_screenInteraction)
        analyticsInfo.category = resourcesProvider.getString(R.string.paramValue_category_global)
        analyticsInfo.interaction = resourcesProvider.getString(R.string.paramValue_interaction_errorMessage)
        // The load type's string is put into the message, so a refresh reports the pull-to-refresh
        // reason.
        analyticsInfo.errorMessage = resourcesProvider.getString(R.string.paramValue_errorHomeOffersError,
                resourcesProvider.getString(loadType))
        analyticsInfo.errorMessageType = resourcesProvider.getString(R.string.paramValue_errorTypeInline)
        AnalyticsProvider.analyticsManager.fireAnalyticsTag(analyticsInfo)
    }

    private fun fireRefreshAnalytics() {
        AnalyticsProvider.analyticsManager.fireAnalyticsTag(
            R.string.paramValue_type_screenInteraction,
            R.string.paramValue_category_global,
            R.string.paramValue_interaction_homeFeedOffersRefresh,
            homeScreenInteraction)
    }
}
