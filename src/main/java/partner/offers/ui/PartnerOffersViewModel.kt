/*
 * Loads a partner's offers page by page, turns each response into OfferCardViewModel lists and
 * moves a LoadingViewModel through loading, success, failure and finish states.
 * fetchOffersByPartner wraps the callback-based partnersManager call in a Single. That Single
 * reports failures as a DataResult holding the exception, not as a Single error, and every
 * non-null response moves the shared pagination offset forward. loadFirstOffersPage resets
 * pagination and leaves subscribing to the caller. loadMoreOffers subscribes itself and sends
 * results to onLoadMoreResult or errorToast. isFetching and the pager's failed flag limit
 * onLoadMore, and each load path fires its own analytics tag.
 */
package partner.offers.ui

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.errordialog.ErrorDialogModel
import app.errors.ErrorCode
import app.network.Pagination
import app.offer.OfferCardViewModel
import app.resources.AppResources.resourcesProvider
import app.screens.PartnerCardPresenter
import app.state.DataResult
import analytics.analyticsManager
import com.fendatia.BR
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.analytics.data.dao.request.AnalyticsData
import com.fendatia.modules.offers.data.dao.request.NewOffers.OffersResponse
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner
import io.reactivex.disposables.CompositeDisposable
import loading.LoadingViewModel
import app.partners.PartnersManagerProvider.partnersManager
import partners.formatPartnerCodes
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import callback.TaskCallback

internal class PartnerOffersViewModel(private val partner: Partner, totalOffers: Int) : BaseObservable() {
    private val disposables = CompositeDisposable()
    /**
     * Set when a fetch is built and cleared by either callback outcome; canLoadMore reads it to
     * block overlapping page requests.
     */
    private var isFetching: Boolean = false

    val onLoadMoreResult: PublishSubject<DataResult<List<OfferCardViewModel>>> = PublishSubject.create()
    val errorToast: PublishSubject<ErrorDialogModel> = PublishSubject.create()
    val pagingVM: LoadingViewModel = LoadingViewModel()
    /**
     * Page size is 15; offset and total change with each response and are reset for a first-page
     * load.
     */
    var pagination: Pagination = Pagination(15)

    @Bindable
    var totalAcceptedOffers: Int = 0

    val partnerVM = PartnerCardPresenter(
            partner, ArrayList(), ArrayList(), totalOffers)

    init {
        partnerVM.setAnalyticsInfo(categoryName, analyticsScreenName)
        partnerVM.enableDistanceLimit()

        // A retry from the pager calls loadMoreOffers directly, skipping the canLoadMore check.
        disposables.add(pagingVM.onRetry.subscribe { loadMoreOffers() })
    }

    private fun fetchOffersByPartner(): Single<DataResult<List<OfferCardViewModel>>> {
        // The flag is set when this method is called, before anything subscribes to the returned
        // Single.
        isFetching = true

        return Single.create { emitter ->
            partnersManager.getPartnerDetailsOffers(
                    partnerVM.id,
                    null,
                    pagination,
                    true,
                    object : TaskCallback<OffersResponse> {

                        override fun onTaskSuccess(offersResponse: OffersResponse?) {
                            if (offersResponse != null) {
                                val viewModelList = mutableListOf<OfferCardViewModel>()
                                // A null or empty offers list still yields a successful empty
                                // result, and pagination still advances.
                                if (offersResponse.offers != null && !(offersResponse.offers.isEmpty())) {
                                    // A null total leaves the previous count unchanged, but the
                                    // change notification below still fires.
                                    if (offersResponse.metaData.totalOffers != null) {
                                        totalAcceptedOffers = offersResponse.metaData.totalOffers.toInt()
                                    }

                                    notifyPropertyChanged(BR.totalAcceptedOffers)
                                    // The index counts within this page only, so the first card of
                                    // the second page is again 0.
                                    for (i in 0 until offersResponse.offers.size) {
                                        viewModelList.add(OfferCardViewModel(
                                                partnerVM.partner,
                                                offersResponse.offers[i],
                                                analyticsScreenName,
                                                i
                                        ))
                                    }

                                }
                                // The offset moves by the limit, not by the number of offers
                                // returned: with total 40 it goes 15, 30, 45, and after the third
                                // page hasNextPage is false because 45 is not below 40.
                                pagination.offset += pagination.limit
                                // A missing total becomes 0, which makes hasNextPage false after
                                // this page.
                                pagination.total = offersResponse.metaData.totalOffers ?: 0

                                isFetching = false
                                emitter.onSuccess(DataResult(viewModelList))
                            } else {
                                // A null response marks the pager failed and is passed on as a
                                // generic error, so the emitter still gets a DataResult.
                                pagingVM.onFail()
                                onTaskFailed(FendatiaException(ErrorCode.GENERIC_ERROR))
                            }
                        }

                        override fun onTaskFailed(exception: FendatiaException) {
                            // The failure is emitted as a successful value, so subscribers look at
                            // exception rather than at their error handler.
                            isFetching = false
                            emitter.onSuccess(DataResult<List<OfferCardViewModel>>(exception))
                        }
                    }
            )
        }
    }

    /**
     * Fills the partner fields shared by all the tags below; each caller then sets its own type
     * and interaction.
     */
    private fun buildAnalyticsData(): AnalyticsData {
        val analyticsData = analyticsManager.analyticsDefaultData
        analyticsData.partnerID = partnerVM.id
        analyticsData.category = categoryName
        analyticsData.offerContext = analyticsScreenName
        analyticsData.partnerCode = formatPartnerCodes(partnerVM.sponsorCodes)
        analyticsData.partnerName = partnerVM.name
        return analyticsData
    }

    private fun fireLoadMoreAnalytics() {
        val resourcesProvider = resourcesProvider
        val analyticsData = buildAnalyticsData()
        analyticsData.type = resourcesProvider.getString(R.string.paramValue_type_screenInteraction)
        analyticsData.interaction = resourcesProvider.getString(
                R.string.paramValue_interaction_cardOffersByPartnerOffersLoadMore, partnerVM.partnerNameOrIdAnalytics)
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    private fun fireLoadMoreErrorAnalytics() {
        val resourcesProvider = resourcesProvider
        val analyticsData = buildAnalyticsData()
        analyticsData.type = resourcesProvider.getString(R.string.paramValue_type_screenInteraction)
        analyticsData.interaction = resourcesProvider.getString(R.string.paramValue_interaction_errorMessage)
        analyticsData.errorMessage = resourcesProvider.getString(
                R.string.paramValue_interaction_cardOffersByPartnerLoadErrorMore, partnerVM.partnerNameOrIdAnalytics)
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    private fun fireLoadErrorAnalytics() {
        val resourcesProvider = resourcesProvider
        val analyticsData = buildAnalyticsData()
        analyticsData.type = resourcesProvider.getString(R.string.paramValue_type_screenInteraction)
        analyticsData.interaction = resourcesProvider.getString(R.string.paramValue_interaction_errorMessage)
        analyticsData.errorMessage = resourcesProvider.getString(
                R.string.paramValue_interaction_cardOffersByPartnerLoadError, partnerVM.partnerNameOrIdAnalytics)
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    /**
     * Starts from a fresh 15-item page. An exception result marks the pager failed and fires the
     * first-page error tag; otherwise the pager learns whether another page exists.
     */
    fun loadFirstOffersPage(): Single<DataResult<List<OfferCardViewModel>>> {
        pagingVM.onFirstPageLoad()
        pagination = Pagination(15)
        return fetchOffersByPartner()
                .doOnSuccess {
                    if (it.exception != null) {
                        pagingVM.onFail()
                        fireLoadErrorAnalytics()
                    } else {
                        pagingVM.onSuccess(hasNextPage())
                    }
                }
                .doOnError { fireLoadErrorAnalytics() }
    }

    fun loadMoreOffers() {
        // The load-more tag fires before the request, so it is recorded even if the request fails.
        fireLoadMoreAnalytics()
        pagingVM.startLoading()

        disposables.add(
                fetchOffersByPartner()
                        .subscribe({
                            if (it.exception != null) {
                                pagingVM.onFail()
                                fireLoadMoreErrorAnalytics()
                                errorToast.onNext(ErrorDialogModel(it.exception))
                            } else {
                                pagingVM.onSuccess(hasNextPage())
                                onLoadMoreResult.onNext(it)
                            }
                        },
                                {
                                    // Reached only if the Single itself errors; it reports a
                                    // generic error because there is no DataResult to read.
                                    pagingVM.onFail()
                                    fireLoadMoreErrorAnalytics()
                                    errorToast.onNext(ErrorDialogModel(FendatiaException(ErrorCode.GENERIC_ERROR)))
                                })
        )
    }

    /**
     * Returns whether the caller may request another page; when no pages remain, it also tells the
     * pager it has finished.
     */
    fun onLoadMore(): Boolean {
        if (!hasNextPage()) {
            pagingVM.onFinish()
            return false
        } else {
            return canLoadMore()
        }
    }

    fun tagScreenView() {
        val resourcesProvider = resourcesProvider
        val analyticsData = buildAnalyticsData()
        analyticsData.type = resourcesProvider.getString(R.string.paramValue_type_screenView)
        analyticsData.interaction = analyticsScreenName
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    fun updateOffersRemoved() {
        // notifyChange refreshes every bindable property, not only this count.
        --totalAcceptedOffers
        notifyChange()
    }

    /**
     * With offset 15 and total 15 this is false, so no further request is made.
     */
    private fun hasNextPage(): Boolean {
        return pagination.offset < pagination.total
    }

    /**
     * After a failure, paging stays blocked until a retry succeeds and clears the pager's failed
     * state.
     */
    private fun canLoadMore(): Boolean {
        return !isFetching && !pagingVM.hasFailed() && hasNextPage()
    }

    /**
     * Re-read from resources on each access, using the presenter's partner name or id.
     */
    val analyticsScreenName: String
        get() = resourcesProvider.getString(R.string.paramValue_interaction_cardOffersByPartner,
                partnerVM.partnerNameOrIdAnalytics)

    companion object {
        // Resolved once, when the companion object is first initialised.
        private val categoryName: String = resourcesProvider.getString(R.string.paramValue_category_partners)
    }
}
