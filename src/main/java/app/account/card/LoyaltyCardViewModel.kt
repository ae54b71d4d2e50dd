/*
 * Backs a data-bound loyalty card screen: it exposes the member's name, tier and card number to
 * the layout, loads pages of card offers grouped by partner, and reports events through subjects
 * the view subscribes to. Member data arrives from the member manager through the observer
 * registered in init and removed in onStop. A first page goes through loadFirstPageOffers, which
 * may wait up to two seconds for a location; fetchOffers then wraps the offers manager callback in
 * a Single, and requestOffersPage builds partner presenters and updates counts and pagination.
 * Later pages go through onLoadMore, and onStop disposes every subscription held here.
 */
package app.account.card

import app.resources.AppResources
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import android.app.Activity
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.errordialog.ErrorDialogModel
import app.errordialog.ErrorToastContainer
import app.errors.ErrorCode
import app.manager.ManagerRegistry
import app.network.Pagination
import app.offer.OfferCardViewModel
import app.screens.PartnerCardPresenter
import app.state.DataResult
import app.state.ViewState
import app.support.TierResources
import auth.listener.MemberInfoListener
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleSource
import com.fendatia.BR
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.AccountTier
import com.fendatia.modules.account.data.dao.result.AndroidPayResult
import com.fendatia.modules.account.data.dao.result.MemberInfo
import com.fendatia.modules.location.data.domain.UserLocation
import com.fendatia.modules.offers.data.dao.request.NewOffers.Offer
import com.fendatia.modules.offers.data.dao.request.NewOffers.OffersResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import offers.OffersManagerProvider
import callback.TaskCallback
import analytics.AnalyticsProvider
import java.util.concurrent.TimeUnit
import loading.LoadingViewModel
import services.AppServices
import io.reactivex.subjects.PublishSubject
import kotlin.Unit

class LoyaltyCardViewModel : BaseObservable(), MemberInfoListener, PageViewTracker {
    /**
     * Each click emits a LOADING state first, then either a result state or an exception state.
     */
    private val saveToAndroidPaySubject = PublishSubject.create<ViewState<AndroidPayResult>>()
    /**
     * Carries both location error toasts from a non-empty page load and generic toasts from failed
     * load-more requests.
     */
    private val errorToastSubject = PublishSubject.create<ErrorToastContainer>()
    /**
     * Emits only when an update carries a tier different from the stored one, compared against the
     * BLUE default when nothing is stored yet.
     */
    private val tierChangeSubject = PublishSubject.create<AccountTier>()
    /**
     * Receives each later page of partner presenters; the first page is returned through the
     * Single from loadFirstPageOffers instead.
     */
    private val loadMoreResultSubject = PublishSubject.create<ArrayList<PartnerCardPresenter>>()

    /**
     * Holds the retry subscription from init and every load-more subscription; all are disposed
     * together in onStop.
     */
    private var disposables = CompositeDisposable()
    private val pagingViewModel = LoadingViewModel()

    /**
     * Offset counts what has been loaded so far and total comes from the last response;
     * loadFirstPageOffers swaps in a fresh instance.
     */
    var pagination: Pagination = Pagination(15)
        private set
    private val loyaltyCardInfoClickSubject = PublishSubject.create<Unit>()
    private val loyaltyCardScreen = LoyaltyCardScreen()
    /**
     * Null until the member manager has cached info or an observer update arrives; the bindable
     * getters fall back to BLUE visuals and a hidden name while it is null.
     */
    private var memberInfo: MemberInfo? = null
    private var offerEducationViewModel: OfferEducationViewModel? = null
    /**
     * Stored by the first-page paths and reused by loadMoreOffers, so later pages query the same
     * location as the first.
     */
    private var userLocation: UserLocation? = null
    /**
     * Set when fetchOffers is called and cleared in either callback of requestOffersPage;
     * canLoadMore reads it to avoid overlapping page requests.
     */
    private var loadingInProgress = false

    /**
     * Count of offers already on the card, clamped to zero after each non-empty page load.
     */
    @Bindable
    var totalAcceptedOffers: Int = 0

    init {
        // Registered before reading cached info, so an update triggered below reaches
        // onMemberInfoUpdated.
        registerMemberObserver()

        memberInfo = ManagerRegistry.getMemberManager().currentMemberInfo
        // With no cached info an update is requested; its result arrives later through
        // onMemberInfoUpdated.
        if (memberInfo == null) {
            ManagerRegistry.getMemberManager().triggerMemberInfoUpdate(false)
        }

        // A retry from the paging view calls loadMoreOffers directly, bypassing canLoadMore and
        // its failed-state check.
        disposables.add(pagingViewModel.onRetry.subscribe {
            loadMoreOffers(15)
        })
    }

    /**
     * Builds the partner view models from the partners and offers of the response. Offers are read in order and
     * belong to the current partner while their partner id matches; up to five of them get an offer view model,
     * the others are kept with the partner.
     *
     * @param result offers response, may be null
     */
    private fun buildPartnerViewModels(result: OffersResponse?): ArrayList<PartnerCardPresenter> {
        val partnersVM = ArrayList<PartnerCardPresenter>()

        // populate them in list
        result?.let {

            val metaDataPartners = result.metaData.partners
            val metaDataOffers: List<Offer> = result.offers

            // offerPosition runs across all partners while offersListIndex is the cursor into the
            // flat offer list. Example: partners A and B with offers A×7 then B×2 give A five view
            // models at positions 0–4 plus two kept offers, and B positions 5–6.
            var offerPosition = 0
            var offersListIndex = 0
            for (partner in metaDataPartners) {
                val offerCardVMs = ArrayList<OfferCardViewModel>()
                val tempOffers = ArrayList<Offer>()

                // The cursor only advances while ids match, so offers must come grouped in the
                // same order as the partners; a non-matching offer stops each partner's walk until
                // a later partner matches it.
                while (offersListIndex < metaDataOffers.size &&
                    metaDataOffers[offersListIndex]
                        .partnerId == partner
                        .partnerId
                ) {
                    if (offerCardVMs.size < 5) {
                        val offer = metaDataOffers[offersListIndex]
                        val offerCardVM = OfferCardViewModel(
                            partner, offer,
                            cardScreenInteraction, offerPosition
                        )
                        offerCardVM.offerDetailsShowDigitalCard = false
                        offerCardVMs.add(offerCardVM)
                        offerPosition++
                    } else {
                        tempOffers.add(metaDataOffers[offersListIndex])
                    }
                    offersListIndex++
                }

                // Listed partners with no matching offers in this response are left out of the
                // result.
                if (offerCardVMs.isNotEmpty()) {
                    // The partner's reported offer count is passed along, and it may be larger
                    // than the offers present in this response.
                    val partnerVM = PartnerCardPresenter(partner, offerCardVMs, tempOffers, partner.numberOfOffers
                            .toInt())
                    partnerVM.setAnalyticsInfo(globalCategory, cardScreenInteraction)
                    partnersVM.add(partnerVM)
                }
            }
        }

        return partnersVM
    }

    @Bindable
    fun getCollectorNameVisibility(): Int {
        // Visible only when the first name is non-null and non-empty; GONE otherwise, including
        // before member info loads.
        return memberInfo?.firstName?.let {
            if (it.isNotEmpty()) View.VISIBLE else View.GONE
        } ?: View.GONE
    }

    @Bindable
    fun getCollectorName(): String? {
        return memberInfo?.firstName
    }

    @Bindable
    fun getCollectorTier(): AccountTier {
        return memberInfo?.tier ?: AccountTier.BLUE
    }

    @Bindable
    fun getTierHeaderBackground(): Int {
        // Tiers other than GOLD and ONYX, and a missing tier, keep the blue header.
        var tierHeaderBg: Int = R.drawable.loyaltycard_headerbar_bg_blue
        memberInfo?.tier?.let {
            when (it) {
                AccountTier.GOLD -> tierHeaderBg = R.drawable.loyaltycard_headerbar_bg_gold
                AccountTier.ONYX -> tierHeaderBg = R.drawable.loyaltycard_headerbar_bg_onyx
                else -> {}
            }
        }

        return tierHeaderBg
    }

    @Bindable
    fun getTierHeaderBackgroundCorner(): Int {
        var corner: Int = R.drawable.loyaltycard_header_blue_corners
        memberInfo?.tier?.let {
            when (it) {
                AccountTier.GOLD -> corner = R.drawable.loyaltycard_header_gold_corners
                AccountTier.ONYX -> corner = R.drawable.loyaltycard_header_onyx_corners
                else -> {}
            }
        }
        return corner
    }

    @Bindable
    fun isBlueOrGoldTier(): Boolean {
        // Also true when member info or its tier is null, because only a present tier outside BLUE
        // and GOLD clears it.
        var isBlueOrGoldTier = true
        memberInfo?.tier?.let {
            when (it) {
                AccountTier.BLUE, AccountTier.GOLD -> {}
                else -> isBlueOrGoldTier = false
            }
        }

        return isBlueOrGoldTier
    }

    @Bindable
    fun getFendatiaIconResId(): Int {
        return TierResources.getFendatiaIconResId(memberInfo)
    }

    fun getCollectorNumber(): String? {
        return ManagerRegistry.getSessionManager().collectorNumber
    }

    fun getCollectorNumberText(): String {
        return AccountFormatter.formatAccountNumber(getCollectorNumber())
    }

    fun getOnLoadMoreResult(): PublishSubject<ArrayList<PartnerCardPresenter>> {
        return loadMoreResultSubject
    }

    fun getErrorToast(): PublishSubject<ErrorToastContainer> {
        return errorToastSubject
    }

    fun getOfferEducationVM(): OfferEducationViewModel? {
        return offerEducationViewModel
    }

    fun setOfferEducationVM(offerEducationVM: OfferEducationViewModel?) {
        offerEducationViewModel = offerEducationVM
    }

    fun getOnLoyaltyCardInfoClick(): PublishSubject<Unit> {
        return loyaltyCardInfoClickSubject
    }

    override val screen: PageInfo
        get() = loyaltyCardScreen

    fun getOnSaveToAndroidPayClick(): PublishSubject<ViewState<AndroidPayResult>> {
        return saveToAndroidPaySubject
    }

    fun getOnTierChange(): PublishSubject<AccountTier> {
        return tierChangeSubject
    }

    fun getPagingVM(): LoadingViewModel {
        return pagingViewModel
    }

    /**
     * True when any offer of any partner is a barcode PLU offer; requestOffersPage uses this to
     * decide on the education prompt.
     */
    private fun hasOfferBarcodePluType(partnersVM: ArrayList<PartnerCardPresenter>): Boolean {
        var hasOfferBarcodePluType = false
        for (partnerVM in partnersVM) {
            for (offerVM in partnerVM.offerViewModels) {
                if (offerVM.isOfferBarcodePluType()) {
                    hasOfferBarcodePluType = true
                }
            }
        }
        return hasOfferBarcodePluType
    }

    fun hasNextPage(): Boolean {
        // Example: offset 15 and total 40 give true; after the offset reaches 45 it gives false,
        // and a total reset to 0 also ends paging.
        return pagination.offset < pagination.total
    }

    fun loadFirstPageOffers(): Single<ArrayList<PartnerCardPresenter>> {
        pagingViewModel.onFirstPageLoad()
        // Replacing pagination restarts the offset for a fresh first page.
        pagination = Pagination(15)
        return if (AppServices.locationManager.canUseMyLocation()) {
            fetchLocationWithTimeout()
                .flatMap { dataResult ->
                    loadOffersForLocation(
                        this,
                        R.string.paramValue_errorReasonInitialLoad,
                        dataResult
                    )
                }
        } else {
            // Without location use, a province-only location is stored so later pages reuse it; no
            // location exception is passed because no lookup happened.
            userLocation = UserLocation(null, null, AppServices.locationManager.knownProvince)
            fetchOffers(userLocation!!, null, 15, R.string.paramValue_errorReasonInitialLoad)
        }
    }

    fun checkAndShowLocationErrorToast(e: FendatiaException?) {
        // Shows a toast only for a non-null exception the location manager accepts;
        // requestOffersPage calls this only when a page had partners.
        if (e != null && AppServices.locationManager.canShowLocationErrorToast(e)) {
            val errorModel = ErrorDialogModel(e)
            errorToastSubject.onNext(
                ErrorToastContainer(
                    errorModel.message,
                    true,
                    errorModel.errorCode,
                    R.string.paramValue_interaction_cardScreen
                )
            )
        }
    }

    private fun fetchOffers(
        userLocation: UserLocation,
        locationException: FendatiaException?,
        pageSize: Int,
        analyticsLoadTypeResId: Int
    ): Single<ArrayList<PartnerCardPresenter>> {
        // The flag is set when the Single is built, but Single.create only starts the request when
        // something subscribes.
        loadingInProgress = true
        return Single.create { emitter ->
            requestOffersPage(userLocation, this, locationException, pageSize, analyticsLoadTypeResId, emitter)
        }
    }

    private fun fetchLocationWithTimeout(): Single<DataResult<UserLocation?>> {
        // A timeout or any lookup error becomes a result holding LOCATION_TIME_OUT and no data, so
        // the first page never fails on location. Results are moved to the main thread, so the
        // flatMap that mutates this view model runs there.
        return AppServices.locationManager.getLocation().timeout(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturnItem(DataResult<UserLocation?>(FendatiaException(ErrorCode.LOCATION_TIME_OUT)))
    }

    private fun loadMoreOffers(pageSize: Int) {
        trackLoadMore()

        pagingViewModel.startLoading()
        // Falls back to the known province when no location was stored yet; later pages pass no
        // location exception, so they never show a location toast.
        val userLocation = userLocation ?:  UserLocation(null, null, AppServices.locationManager.knownProvince)
        disposables.add(
            fetchOffers(userLocation, null, pageSize, R.string.paramValue_errorReasonLoadMore)
                .subscribe({ partners -> handleLoadMoreSuccess(this, partners) })
                { throwable -> handleLoadMoreError(this, throwable) }
        )
    }

    /**
     * Click handler that tracks the card usage click and emits a loyalty card info click event.
     */
    fun onLoyaltyCardInfoClick(view: View) {
        trackCardUsageClick()
        loyaltyCardInfoClickSubject.onNext(Unit)
    }

    /**
     * Click handler that requests an Android Pay token and emits its loading state and result.
     */
    fun onSaveToAndroidPayClick(view: View) {
        trackSaveToAndroidPay()
        // LOADING is emitted before the token request so the view can show progress until a result
        // or error state follows.
        saveToAndroidPaySubject.onNext(ViewState<AndroidPayResult>(ViewState.Status.LOADING))
        ManagerRegistry.getMemberManager().getAndroidPayToken(object : TaskCallback<AndroidPayResult> {
            override fun onTaskFailed(exception: FendatiaException) {
                saveToAndroidPaySubject.onNext(ViewState<AndroidPayResult>(exception))
                trackAndroidPayError()
            }

            override fun onTaskSuccess(result: AndroidPayResult?) {
                if (result != null) {
                    saveToAndroidPaySubject.onNext(ViewState<AndroidPayResult>(result))
                } else {
                    // A successful callback with a null result is turned into a GENERIC_ERROR
                    // failure, which also fires the error analytics.
                    onTaskFailed(FendatiaException(ErrorCode.GENERIC_ERROR))
                }
            }
        })
    }

    /**
     * Loyalty Card page Close click handler to terminate page
     */
    fun onCloseClick(view: View) {
        (view.context as? Activity)?.let {
            // Runs only when the view's context is an Activity; the tag fires before the activity
            // finishes.
            tagCloseClick()
            it.finish()
        }
    }

    fun onLoadMore(pageSize: Int) {
        // Three outcomes: load a page, mark paging finished when no pages remain, or do nothing
        // while a request runs or after a failure, which then waits for a retry.
        if (canLoadMore()) {
            loadMoreOffers(pageSize)
        } else if (!hasNextPage()) {
            pagingViewModel.onFinish()
        }
    }

    private fun handleLoadMoreSuccess(
        viewModel: LoyaltyCardViewModel,
        partners: ArrayList<PartnerCardPresenter>
    ) {
        // The partners are emitted before the paging view is told whether another page exists.
        viewModel.loadMoreResultSubject.onNext(partners)
        viewModel.pagingViewModel.onSuccess(viewModel.hasNextPage())
    }

    private fun handleLoadMoreError(
        viewModel: LoyaltyCardViewModel,
        throwable: Throwable
    ) {
        // Marks paging as failed, which makes canLoadMore false until the paging view model's
        // failed state clears.
        viewModel.pagingViewModel.onFail()
        viewModel.showLoadingError()
    }

    private fun canLoadMore(): Boolean {
        return !loadingInProgress && !pagingViewModel.hasFailed() && hasNextPage()
    }

    override fun onMemberInfoUpdated(memberInfo: MemberInfo?, cashBalanceIncreased: Boolean, dreamBalanceIncreased: Boolean) {
        memberInfo?.let {
            // Notify if member tier has changed
            val tier = it.tier
            // Compared before the stored info is replaced. Example: with nothing stored, a first
            // update with GOLD emits GOLD, while one with BLUE emits nothing because of the BLUE
            // default.
            if (tier != null && getCollectorTier() != tier) {
                tierChangeSubject.onNext(tier)
            }
        }
        // Stored even when null, and notifyChange refreshes every bindable getter.
        this.memberInfo = memberInfo
        notifyChange()
    }

    /**
     * Errors are ignored, so bindings keep their last values.
     */
    override fun onMemberInfoError(exception: FendatiaException) {}

    private fun showLoadingError() {
        val resources = AppResources.getResourcesProvider()
        errorToastSubject.onNext(
            ErrorToastContainer(
                resources.getString(R.string.error_label_loadingDataFailed),
                true,
                ErrorCode.GENERIC_ERROR,
                R.string.paramValue_interaction_cardScreen
            )
        )
    }

    private fun registerMemberObserver() {
        ManagerRegistry.getMemberManager().addObserver(this)
    }

    private fun unregisterMemberObserver() {
        ManagerRegistry.getMemberManager().removeObserver(this)
    }

    fun onStop() {
        // Disposes the retry and load-more subscriptions and stops member updates.
        disposables.dispose()
        unregisterMemberObserver()
    }

    fun tagCloseClick() {
        val resources = AppResources.getResourcesProvider()
        val analyticsItem = AnalyticsProvider.getAnalyticsManager().analyticsDefaultData

        analyticsItem.type = resources.getString(
            R.string.paramValue_type_screenInteraction
        )
        analyticsItem.category = resources.getString(
            R.string.paramValue_category_global
        )
        // The back interaction string is formatted with the card screen interaction value.
        analyticsItem.interaction =
            resources.getString(
                R.string.paramValue_interaction_backScreen,
                cardScreenInteraction
            )
        analyticsItem.screenName = cardScreenInteraction
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(analyticsItem)
    }

    fun updateOffersRemoved() {
        // notifyChange refreshes every binding, not only this count.
        totalAcceptedOffers--
        notifyChange()
    }

    //region Analytics
    private fun trackCardUsageClick() {
        val resources = AppResources.getResourcesProvider()
        val analyticsItem = AnalyticsProvider.getAnalyticsManager().analyticsDefaultData

        analyticsItem.type = resources.getString(
            R.string.paramValue_type_screenInteraction
        )
        analyticsItem.category = resources.getString(
            R.string.paramValue_category_accountManagement
        )
        analyticsItem.interaction =
            resources.getString(R.string.paramValue_interaction_cardUsageClick)
        analyticsItem.offerContext = cardScreenInteraction
        analyticsItem.screenName = cardScreenInteraction
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(analyticsItem)
    }

    private fun trackLoadMore() {
        val resources = AppResources.getResourcesProvider()
        val analyticsItem = AnalyticsProvider.getAnalyticsManager().analyticsDefaultData

        analyticsItem.type = resources.getString(
            R.string.paramValue_type_screenInteraction
        )
        analyticsItem.category = globalCategory
        analyticsItem.interaction = resources
            .getString(R.string.paramValue_interaction_cardOffersLoadMore)
        analyticsItem.offerContext = cardScreenInteraction
        analyticsItem.screenName = cardScreenInteraction
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(analyticsItem)
    }

    private fun trackOffersError(requestLoadTypeResId: Int) {
        val resources = AppResources.getResourcesProvider()
        val analyticsItem = AnalyticsProvider.getAnalyticsManager().analyticsDefaultData

        analyticsItem.type = resources.getString(
            R.string.paramValue_type_screenInteraction
        )
        analyticsItem.category = globalCategory
        analyticsItem.interaction =
            resources.getString(R.string.paramValue_interaction_errorMessage)
        // The error message is formatted with the load type string passed down from the initial
        // load or load-more path.
        analyticsItem.errorMessage =
            resources.getString(
                R.string.paramValue_errorDigitalCardOffersError,
                resources.getString(requestLoadTypeResId)
            )
        analyticsItem.offerContext = cardScreenInteraction
        analyticsItem.screenName = cardScreenInteraction
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(analyticsItem)
    }

    private fun trackSaveToAndroidPay() {
        // Uses the resource-id overload, so the strings are resolved by the analytics manager.
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(
            R.string.paramValue_type_screenInteraction,
            R.string.paramValue_category_global,
            R.string.paramValue_interaction_saveToAndroidPay,
            cardScreenInteraction
        )
    }

    private fun trackAndroidPayError() {
        val resources = AppResources.getResourcesProvider()
        val analyticsItem = AnalyticsProvider.getAnalyticsManager().analyticsDefaultData

        analyticsItem.type = resources.getString(
            R.string.paramValue_type_screenInteraction
        )
        analyticsItem.category = globalCategory
        analyticsItem.interaction =
            resources.getString(R.string.paramValue_interaction_errorMessage)
        analyticsItem.errorMessage = resources
            .getString(R.string.paramValue_errorSaveToAndroidPay)
        analyticsItem.screenName = cardScreenInteraction
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(analyticsItem)
    }
    //endregion

    companion object {
        /**
         * Resolved once when the companion is first initialised, so the resources provider must be
         * ready by then.
         */
        private val cardScreenInteraction =
            AppResources.getResourcesProvider().getString(R.string.paramValue_interaction_cardScreen)
        private val globalCategory =
            AppResources.getResourcesProvider().getString(
                R.string.paramValue_category_global
            )

        private fun requestOffersPage(
            userLocation: UserLocation,
            viewModel: LoyaltyCardViewModel,
            locationException: FendatiaException?,
            pageSize: Int,
            analyticsLoadTypeResId: Int,
            emitter: SingleEmitter<ArrayList<PartnerCardPresenter>>
        ) {
            // The request uses the view model's current pagination, which is updated only after
            // the result is emitted.
            OffersManagerProvider.getOffersManager()
                .getOffersOnCard(15, userLocation, viewModel.pagination, object: TaskCallback<OffersResponse> {
                    override fun onTaskSuccess(offersResponse: OffersResponse?) {
                        val partnersVM = viewModel.buildPartnerViewModels(offersResponse)

                        // Count, education prompt and location toast are updated only for a page
                        // with at least one partner.
                        if (partnersVM.isNotEmpty()) {
                            viewModel.totalAcceptedOffers =
                                OffersManagerProvider.getOffersManager().getCurrentCountOffersOnCard()
                            // The manager's count is clamped so the displayed total never goes
                            // negative.
                            if (viewModel.totalAcceptedOffers < 0) {
                                viewModel.totalAcceptedOffers = 0
                            }
                            viewModel.notifyPropertyChanged(BR.totalAcceptedOffers)
                            // The education model is set only once per manager state, when not yet
                            // shown and the page contains a barcode PLU offer; the view reads it
                            // through getOfferEducationVM.
                            if (OffersManagerProvider.getOffersManager().isOfferEducationDigitalCardNotShownYet()
                                && viewModel.hasOfferBarcodePluType(partnersVM)
                            ) {
                                viewModel.setOfferEducationVM(OfferEducationViewModel(
                                    R.drawable.offers_education_scan_digital_card,
                                    R.string.offers_content_educationScanDigitalCard,
                                    OfferEducationViewModel.EducationScreen.DIGITAL_CARD
                                ))
                            }
                            viewModel.checkAndShowLocationErrorToast(locationException)
                        }

                        // Cleared before onSuccess, so code reacting to the result sees no request
                        // in progress.
                        viewModel.loadingInProgress = false
                        emitter.onSuccess(partnersVM)

                        // Example: offset 0, page size 15 and 32 total partners give offset 15 and
                        // total 32, so another page is allowed; an empty page or missing offers
                        // set the total to 0 and end paging.
                        if (offersResponse?.offers != null && partnersVM.isNotEmpty()) {
                            // increment current load of offers count
                            viewModel.pagination.offset += pageSize

                            // saving total partners count
                            viewModel.pagination.total = offersResponse.metaData.totalPartners ?: 0
                        } else {
                            viewModel.pagination.total = 0
                        }
                    }

                    override fun onTaskFailed(e: FendatiaException) {
                        // Skips the error once the subscriber has disposed; tryOnError also avoids
                        // the global error handler in that case.
                        if (!emitter.isDisposed) {
                            emitter.tryOnError(e)
                        }
                        // The flag is cleared and the failure tracked whether or not the error was
                        // delivered.
                        viewModel.loadingInProgress = false
                        viewModel.trackOffersError(analyticsLoadTypeResId)
                    }
                })
        }

        private fun loadOffersForLocation(
            viewModel: LoyaltyCardViewModel,
            analyticsLoadTypeResId: Int,
            result: DataResult<UserLocation?>
        ): SingleSource<ArrayList<PartnerCardPresenter>> {
            // A missing location falls back to the known province; the stored location serves
            // later pages, and the exception travels on for the location toast.
            val location = result
                .data ?: UserLocation(null, null, AppServices.locationManager.knownProvince)
            viewModel.userLocation = location

            return viewModel.fetchOffers(
                location,
                result.exception,
                15,
                analyticsLoadTypeResId
            )
        }

        /**
         * Page name and category reported through the screen property for page view tracking.
         */
        private class LoyaltyCardScreen : PageInfo() {
            override val pageName get() = "am_app:card"
            override val pageCategory get() = "card"
        }
    }
}
