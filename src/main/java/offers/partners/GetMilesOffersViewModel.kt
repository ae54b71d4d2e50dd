/*
 * Loads featured partner offers page by page from the offers manager and turns each response into
 * partner cards for the screen. loadFirstOffersPage, refreshFirstOffersPage and loadMoreOffers all
 * go through fetchOffersPage, which wraps a callback request in a Single. On success the callback
 * converts the response, advances the shared pagination, pushes a ViewState onto dataState and
 * then completes the Single. A failed request still completes the Single successfully, with a
 * DataResult carrying the exception, and each caller decides whether to restore state or mark
 * paging as failed. Save-to-card results from every offer card are forwarded through
 * saveOfferToCardResult until onStop disposes those subscriptions.
 */
package offers.partners

import app.account.card.OfferEducationViewModel
import analytics.AnalyticsProvider
import app.resources.AppResources
import app.data.saveoffer.RewardState
import offers.OffersManagerProvider
import app.network.Pagination
import app.offer.OfferCardViewModel
import app.region.CategoryTitleViewModel
import app.screens.PartnerCardPresenter
import app.state.DataResult
import app.state.ViewState
import callback.TaskCallback
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleEmitter
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.home.data.domain.FeaturedOffersInfo
import com.fendatia.modules.location.data.domain.UserLocation
import com.fendatia.modules.offers.data.dao.request.NewOffers.Offer
import com.fendatia.modules.offers.data.dao.request.NewOffers.OffersResponse
import loading.LoadingViewModel
import io.reactivex.subjects.PublishSubject
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable

class GetMilesOffersViewModel {
    /**
     * Set true when a fetch starts and cleared in both callback branches; shouldLoadNextPage reads
     * it so a new page is not requested while one is still in flight.
     */
    private var isLoading = false

    /**
     * A fresh instance is created on first load and on refresh, and the success callback mutates
     * offset and total in place.
     */
    var pagination = Pagination(LIMIT_OFFERS_TO_LOAD)
        private set
    /**
     * Remembered so that loadMoreOffers asks for later pages at the same location that the first
     * page used.
     */
    private var location: UserLocation? = null
    /**
     * Holds one subscription per created offer card; only onStop releases them, and RxJava
     * disposes at once anything added after that.
     */
    private val disposables = CompositeDisposable()

    val pagingVM = LoadingViewModel()
    /**
     * A PublishSubject does not replay, so only subscribers attached when a state is emitted
     * receive it.
     */
    val dataState: PublishSubject<ViewState<FeaturedOffersInfo>> = PublishSubject.create()
    val saveOfferToCardResult: PublishSubject<RewardState> = PublishSubject.create()

    val categoryTitleVM: CategoryTitleViewModel = CategoryTitleViewModel(
        AppResources.resourcesProvider.getString(R.string.partners_label_separatorBonusOffers)
    )

    // Map each offer's position in the original list to the offer.
    private fun indexOffers(list: List<Offer>): Map<Int, Offer> {
        // Example: offers [a, b, c] give {0→a, 1→b, 2→c}; the index is later passed to each
        // OfferCardViewModel.
        return list.foldIndexed(HashMap<Int, Offer>()) { index, map, item ->
            map[index] = item
            map
        }
    }

    // Forward an offer's save-to-card result to subscribers.
    private fun onOfferSaved(viewModel: GetMilesOffersViewModel, savedResult: RewardState) {
        viewModel.saveOfferToCardResult.onNext(savedResult)
    }

    /**
     * Groups response offers under their partner by partnerId: the first two become cards and any
     * further offers go to that partner's bonus list. For example, a partner with four matching
     * offers gets two cards and two bonus offers. A null response or null partner metadata returns
     * an empty list.
     */
    fun convertToPartnersVMList(result: OffersResponse?): ArrayList<PartnerCardPresenter> {
        val partnersViewModel = ArrayList<PartnerCardPresenter>()

        val partners = result?.metaData?.partners

        if (result != null && partners != null) {
            val indexedPartners = partners

            val indexedOffers = indexOffers(result.offers)

            for (partnerInfo in indexedPartners) {
                val offersViewModel = ArrayList<OfferCardViewModel>()
                val bonusOfferList = ArrayList<Offer>()

                // Keeps each matching offer's index from the response list alongside the offer.
                val offersForPartnerMap = mutableMapOf<Int, Offer>()

                for (offerInfo in indexedOffers.entries) {
                    if (offerInfo.value.partnerId == partnerInfo.partnerId) {
                        offersForPartnerMap[offerInfo.key] = offerInfo.value
                    }
                }

                val rp = AppResources.resourcesProvider
                offersForPartnerMap.forEach {
                    // Caps the visible cards at two per partner; everything past that is only
                    // carried as a bonus offer.
                    if (offersViewModel.size < 2) {
                        val offerViewModel =
                            OfferCardViewModel(partnerInfo, it.value, rp.getString(R.string.paramValue_interaction_offersScreen), it.key)
                        offerViewModel.offerDetailsShowDigitalCard = true // show digital card offers
                        offersViewModel.add(offerViewModel)

                        // Every card's save result is relayed to this view model's
                        // saveOfferToCardResult.
                        disposables.add(offerViewModel.saveOfferToCardResult.subscribe {
                            onOfferSaved(this, it)
                        })
                    } else {
                        bonusOfferList.add(it.value)
                    }
                }

                // only add partners with at least one offer.
                if (offersViewModel.isNotEmpty()) {
                    // Partners with no matching offers are dropped, so the returned list can be
                    // shorter than the partners in the metadata.
                    partnersViewModel.add(
                        PartnerCardPresenter(
                            partnerInfo,
                            offersViewModel,
                            bonusOfferList,
                            partnerInfo.numberOfOffers.toInt()
                        ).apply {
                            this.setAnalyticsInfo(
                                rp.getString(R.string.paramValue_category_offers),
                                rp.getString(R.string.paramValue_interaction_offersScreen),
                                locationOnPage = "partner-logos"
                            )
                        }
                    )
                }
            }
        }

        return partnersViewModel
    }

    /**
     * Resets paging and the stored location and emits LOADING before fetching;
     * refreshFirstOffersPage does the same reset but emits no LOADING state.
     */
    fun loadFirstOffersPage(location: UserLocation?, analyticsLoadTypeResId: Int): Single<DataResult<Unit>> {
        pagingVM.onFirstPageLoad()
        this.pagination = Pagination(LIMIT_OFFERS_TO_LOAD)

        this.location = location
        dataState.onNext(ViewState(ViewState.Status.LOADING))

        return fetchOffersPage(location, analyticsLoadTypeResId, isLoadingMore = false)
    }

    private fun fetchOffersPage(
        location: UserLocation?,
        analyticsLoadTypeResId: Int,
        isLoadingMore: Boolean
    ): Single<DataResult<Unit>> {
        this.isLoading = true

        // The request is made when the Single is subscribed, and the emitter is completed from the
        // task callback.
        return Single.create { emitter ->
            requestOffersPage(location, this, isLoadingMore, emitter, analyticsLoadTypeResId)
        }
    }

    /**
     * Example: offset 5 and total 12 gives true; offset 15 and total 12 gives false; a total of 0
     * after an empty page ends paging.
     */
    fun hasNextPage() =
        pagination.offset < pagination.total

    /**
     * Requests the next page with the stored location and the current pagination, then turns the
     * DataResult into a Completable through handleMoreOffersResult.
     */
    fun loadMoreOffers(): Completable {
        fireLoadMoreAnalytics()
        this.pagingVM.startLoading()

        return fetchOffersPage(
            location = location,
            analyticsLoadTypeResId = R.string.paramValue_errorReasonLoadMore,
            isLoadingMore = true
        ).flatMapCompletable { handleMoreOffersResult(this, it) }
    }

    fun refreshFirstOffersPage(location: UserLocation?): Single<DataResult<Unit>> {

        // Pagination and location are copied before the reset so that a failed refresh can put the
        // earlier paging position and location back.
        val pagingCannotBeReset = Pagination(
            offset = pagination.offset,
            total = pagination.total,
            limit = pagination.limit
        )
        val previousLocation = this.location?.let {
            UserLocation(
                it.latitude,
                it.longitude,
                it.provinceCode
            )
        }

        pagingVM.onFirstPageLoad()
        this.pagination = Pagination(LIMIT_OFFERS_TO_LOAD)

        this.location = location

        return fetchOffersPage(
            location = location,
            analyticsLoadTypeResId = R.string.paramValue_errorReasonPullToRefresh,
            isLoadingMore = false
        ).doOnSuccess {
            // Runs only on success of the Single; restoreStateOnError changes state only when the
            // result carries an exception.
            restoreStateOnError(
                this,
                previousPagination = pagingCannotBeReset,
                previousLocation = previousLocation,
                offersResult = it
            )
        }
    }

    private fun restoreStateOnError(
        viewModel: GetMilesOffersViewModel,
        previousPagination: Pagination,
        previousLocation: UserLocation?,
        offersResult: DataResult<Unit>
    ) {
        if (offersResult.exception != null) {
            viewModel.pagination = previousPagination
            viewModel.location = previousLocation
        }
    }

    private fun handleMoreOffersResult(
        viewModel: GetMilesOffersViewModel,
        it: DataResult<Unit>
    ): CompletableSource = if (it.exception != null) {
        viewModel.pagingVM.onFail()
        Completable.error { extractException(it) }
    } else {
        viewModel.pagingVM.onSuccess(viewModel.hasNextPage())
        Completable.complete()
    }

    private fun extractException(it: DataResult<Unit>) = it?.exception

    private fun requestOffersPage(
        location: UserLocation?,
        viewModel: GetMilesOffersViewModel,
        isLoadingMore: Boolean,
        emitter: SingleEmitter<DataResult<Unit>>,
        analyticsLoadTypeResId: Int
    ) {
        // Passes the view model's current pagination object, the same one the success callback
        // then advances.
        OffersManagerProvider.offersManager.offersPageFeaturedOffers(
            LIMIT_OFFERS_TO_LOAD,
            location,
            viewModel.pagination,
            object : TaskCallback<OffersResponse> {
                override fun onTaskSuccess(output: OffersResponse?) {
                    val partnerCardViewModelList = viewModel.convertToPartnersVMList(output)

                    val educationItem = OfferEducationViewModel(
                        R.drawable.ic_svg_paymark_logo,
                        R.string.offers_content_educationActivateOffers_new,
                        OfferEducationViewModel.EducationScreen.GET_MILES
                    )

                    val featuredOffersInfo = FeaturedOffersInfo(
                        partners = partnerCardViewModelList,
                        offerEducation = educationItem,
                        categoryTitleName = viewModel.categoryTitleVM,
                        isLoadingMore = isLoadingMore
                    )

                    // Offset grows by the page size for each non-empty page, whatever number of
                    // partners came back; total comes from totalPartners, or 0 when absent.
                    // Example: offset 0 becomes 5, and with 12 partners more pages remain until
                    // offset reaches 15.
                    if (output != null && partnerCardViewModelList.isNotEmpty()) {
                        viewModel.pagination.offset += LIMIT_OFFERS_TO_LOAD
                        viewModel.pagination.total = output.metaData.totalPartners ?: 0
                    } else {
                        // A null or empty result sets total to 0, so hasNextPage turns false and
                        // paging stops.
                        viewModel.pagination.total = 0
                    }

                    viewModel.isLoading = false
                    // Content is pushed to dataState before the Single completes, so dataState
                    // subscribers get the new data before callers of the load methods see the
                    // result.
                    viewModel.dataState.onNext(ViewState(featuredOffersInfo))

                    emitter.onSuccess(DataResult(Unit))
                }

                // No state is pushed to dataState here; callers can publish the error through
                // showErrorState.
                override fun onTaskFailed(exception: FendatiaException) {
                    viewModel.isLoading = false
                    emitter.onSuccess(DataResult(exception))
                    viewModel.fireOffersErrorAnalytics(analyticsLoadTypeResId)
                }
            })
    }

    /**
     * True only when no request is running, paging has not failed and another page remains.
     */
    fun shouldLoadNextPage(): Boolean = !this.isLoading && !this.pagingVM.hasFailed() && hasNextPage()

    fun onStop() {
        disposables.dispose()
    }

    fun showErrorState(exception: FendatiaException) {
        dataState.onNext(ViewState(exception))
    }

    /**
     * Sends an error tag whose message is formatted with the load-type string the caller passed,
     * such as the load-more or pull-to-refresh reason.
     */
    private fun fireOffersErrorAnalytics(analyticsResourceId: Int) {
        val rp = AppResources.resourcesProvider
        val data = AnalyticsProvider.analyticsManager.analyticsDefaultData
        data.type = rp.getString(R.string.paramValue_type_screenInteraction)
        data.category = rp.getString(R.string.paramValue_category_offers)
        data.interaction = rp.getString(R.string.paramValue_interaction_errorMessage)
        data.errorMessage =
            rp.getString(R.string.paramValue_errorGetMilesOffersError, rp.getString(analyticsResourceId))
        data.screenName = rp.getString(R.string.paramValue_interaction_offersScreen)
        data.offerContext = rp.getString(R.string.paramValue_interaction_offersScreen)
        AnalyticsProvider.analyticsManager.fireAnalyticsTag(data)
    }

    /**
     * Sends a load-more interaction tag on the shared default analytics data object.
     */
    private fun fireLoadMoreAnalytics() {
        val rp = AppResources.resourcesProvider
        val data = AnalyticsProvider.analyticsManager.analyticsDefaultData
        data.type = rp.getString(R.string.paramValue_type_screenInteraction)
        data.category = rp.getString(R.string.paramValue_category_offers)
        data.interaction = rp.getString(R.string.paramValue_interaction_OffersLoadMore)
        data.category = rp.getString(R.string.paramValue_category_offers)
        AnalyticsProvider.analyticsManager.fireAnalyticsTag(data)
    }

    companion object {
        /**
         * Used both as the request limit and as the step added to the offset after each non-empty
         * page.
         */
        private const val LIMIT_OFFERS_TO_LOAD = 5
    }
}
