/*
 * Shows an offers screen as one RecyclerView whose MergeAdapter stacks a partners section, saved
 * offers, offers and a paging footer, all fed by an OffersPresenter. onViewCreated sets up the
 * list, its scroll listeners and a province-change subscription, then calls doRequest, which
 * builds a new presenter, rebuilds the sub-adapters and starts loading. Presenter-bound
 * subscriptions live in a CompositeDisposable that is replaced on every reload; the location
 * subscription is kept apart so reloads do not drop it. Offer impressions are gathered as rows
 * scroll into view and flushed when the screen is hidden, paused or refreshed.
 */
package offers.partners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import analytics.OfferItem
import base.LoadMoreFragment
import app.databinding.GetMilesFragmentBinding
import app.ui.decoration.SpacingItemDecoration
import app.errordialog.ErrorDialogModel
import app.errordialog.ErrorToastContainer
import app.errors.ErrorCode
import io.reactivex.disposables.CompositeDisposable
import app.logging.Logger
import app.home.offers.OfferViewedListener
import app.home.offers.FeaturedOffersAdapter as OffersComponentSubAdapter
import offers.SavedOffersComponentSubAdapter
import app.paging.MergeAdapter
import app.paging.PagingAdapter
import app.services.PlayServicesHelper
import app.data.saveoffer.RewardState
import app.scroll.NavigationUIListener
import app.scroll.ScrollableScreen
import services.AppServices
import app.state.ViewState
import survey.QualtricsSurveyHelper
import analytics.AnalyticsProvider

class OffersFragment : LoadMoreFragment(),
    SwipeRefreshLayout.OnRefreshListener, ScrollableScreen {
    private lateinit var binding: GetMilesFragmentBinding

    /**
     * Created in onViewCreated, so doRequest can only run after the view exists.
     */
    private lateinit var mergeAdapter: MergeAdapter<MergeAdapter.BaseAdapter<*>>

    private var navigationListener: NavigationUIListener? = null
    /**
     * Replaced with a new instance on every doRequest, so any call on it needs doRequest to have
     * run at least once.
     */
    private lateinit var getMilesViewModel: OffersPresenter
    /**
     * Makes the Play Services check and its message happen at most once per fragment instance.
     */
    private var googleApiChecked = false
    /**
     * String resource id handed to loadComponents; every call to doRequest in this class sets it
     * first, to the initial-load or region-changed reason.
     */
    private var loadReason: Int = 0

    /**
     * Replaced in onViewCreated by one built from the view's context, which is the instance
     * attached to the list and passed to the load-more helpers.
     */
    private var layoutManager: LinearLayoutManager = LinearLayoutManager(activity)

    /**
     * A var because a disposed CompositeDisposable disposes anything added to it afterwards, so
     * each reload swaps in a fresh one.
     */
    private var subscriptions = CompositeDisposable()
    /**
     * Only cleared, never disposed, so it stays usable if the view is created again.
     */
    private val locationSubscriptions  = CompositeDisposable()

    /**
     * Drops results that arrive after detachment; otherwise starts a saved-offers refresh and
     * hands the result to the navigation listener for a toast.
     */
    private fun onAddToCartResult(result: RewardState ) {
        if (!isAdded) {
            return
        }
        observeSavedOffersRefresh()
        navigationListener?.showAddToCardToast(result)
    }


    private fun onRefreshComplete(){
        endLoadingSuccess()
    }

    /**
     * Reloads only when the fragment is not visible or not resumed; a province change while it is
     * on screen and resumed does not reload from here.
     */
    private fun onRegionChanged() {
        if (isVisible.not() || isResumed.not()) {
            loadReason = R.string.paramValue_errorReasonRegionChanged
            doRequest()
        }

    }

    /**
     * Any error that is not a FendatiaException is reported as GENERIC_ERROR; the 1 matches the
     * value passed to startLoadingRequest in onRefresh.
     */
    private fun onRefreshError(error: Throwable) {
        if (error is FendatiaException) {
            endLoadingFailure(ErrorDialogModel(error), 1)
        } else {
            //show generic error
            endLoadingFailure(ErrorDialogModel(FendatiaException(ErrorCode.GENERIC_ERROR)), 1)
        }
    }

    /**
     * Each call adds another subscription to subscriptions; it is called from resume, hidden
     * changes and add-to-cart results, and those subscriptions are all released on the next reload
     * or view destruction.
     */
    private fun observeSavedOffersRefresh() {
        subscriptions.add(
            getMilesViewModel.refreshSavedOffersComponent().subscribe(
                {
                    // A successful emission can still carry an exception, which is reported like a
                    // stream error.
                    it.exception?.let { exception ->
                        endLoadingFailure(ErrorDialogModel(exception), 2)
                    }
                },
                {
                    it.let { error ->
                        if (error is FendatiaException) {
                            endLoadingFailure(ErrorDialogModel(error), 2)
                        } else {
                            //show generic error
                            endLoadingFailure(
                                ErrorDialogModel(
                                    FendatiaException(
                                        ErrorCode.GENERIC_ERROR
                                    )
                                ), 2
                            )
                        }
                    }
                })
        )
    }

    /**
     * Collects the currently visible rows first, so the last viewed items are included before the
     * presenter tags offer, saved-offer and screen impressions.
     */
    private fun tagScreenImpressions() {
        addVisibleOfferImpressions()

        Logger.d("OfferImpressions ","Fragment")

        getMilesViewModel.tagOfferImpressions(true)
        getMilesViewModel.tagSavedOfferImpressions(true)

        AnalyticsProvider.analyticsManager.tagImpressions(getString(R.string.paramValue_interaction_offersScreen))
    }

    /**
     * Calculate and tag which offers are visible.
     */
    private fun addVisibleOfferImpressions() {
        Logger.d("OfferImpressions","Adding Offer Impressions")

        // The list hands back a first/last pair of global positions and resets it; null skips
        // everything. For [3, 6] rows 3, 4 and 5 are logged outright and row 6 only if at least
        // half of it shows.
        binding.list.getAndResetImpressionPositions()?.let { impressionPosInMergeAdapter ->
            for (i in impressionPosInMergeAdapter[0]..impressionPosInMergeAdapter[1])  {
                // Maps the global position to its sub-adapter and local index; rows from the
                // partners or paging adapters match neither branch and are ignored.
                val subAdapterInfo = mergeAdapter.getPosSubAdapterInfoForGlobalPosition(i)
                val subAdapter = subAdapterInfo?.adapter
                if (subAdapterInfo != null && subAdapter != null) {
                    //only log visible items; the last position must be at least half visible
                    if (i < impressionPosInMergeAdapter[1] || binding.list.itemIsAtLeastHalfVisible(
                            layoutManager, i)) {
                        if (subAdapter is OffersComponentSubAdapter) {
                            subAdapter.setPositionSeen(subAdapterInfo.positionInSubAdapter,
                                getString(R.string.paramValue_interaction_offersScreen))
                            subAdapter.getOfferImpressionForAnalytics(subAdapterInfo.positionInSubAdapter)?.let { offer ->
                                getMilesViewModel.addOffersImpressions(offer)
                            }
                        } else if (subAdapter is SavedOffersComponentSubAdapter) {
                            subAdapter.setPositionSeen(subAdapterInfo.positionInSubAdapter,
                                getString(R.string.paramValue_interaction_offersScreen))
                            subAdapter.getOfferImpressionForAnalytics(subAdapterInfo.positionInSubAdapter)?.let { offer ->
                                getMilesViewModel.addSavedOffersImpressions(offer)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without the container, so the root is not attached to a parent here.
        binding = GetMilesFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUseStates(
            R.id.content_get_miles_contentState,
            null,
            R.id.content_get_miles_refreshLayout
        )

        binding.refresh.setOnRefreshListener(this)
        binding.refresh.setColorSchemeColors(ContextCompat.getColor(view.context, R.color.fendatia_brand_blue))

        mergeAdapter = MergeAdapter()
        layoutManager = LinearLayoutManager(view.context)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = mergeAdapter

        // Every scroll records impressions for rows that have come into view.
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                addVisibleOfferImpressions()
            }
        })

        binding.list.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelSize(R.dimen.offers_list_divider),
                0,
                resources.getDimensionPixelSize(R.dimen.offers_list_bottomMargin)))
        // Base-class load-more listener, sharing the layout manager used for visibility checks.
        binding.list.addOnScrollListener(getOnScrollListener(layoutManager))

        // The Play Services check is made only when location use is allowed.
        if (AppServices.locationManager.canUseMyLocation()) {
            checkGooglePlayServices()
        }

        // Province changes are observed for the lifetime of the view, independent of the reload
        // cycle.
        locationSubscriptions.add(
            AppServices.locationManager.provinceChanged.subscribe {onRegionChanged()}
        )

        loadReason = R.string.paramValue_errorReasonInitialLoad
        doRequest()
    }

    /**
     * Order matters: reset tears down the old presenter and adapters, subscribeToErrorEvents
     * creates the new presenter that the adapters read from, and adapters are added in display
     * order, partners, saved offers, offers, then the paging footer.
     */
    override fun doRequest() {
        endLoadingSuccess()
        resetSubscriptionsAndAdapters()

        subscribeToErrorEvents()

        mergeAdapter.addAdapter(GetMilesPartnersAdapter(getMilesViewModel.getMilesPartnersVM))
        mergeAdapter.addAdapter(createSavedOffersAdapter())
        mergeAdapter.addAdapter(createOffersAdapter())
        mergeAdapter.addAdapter(PagingAdapter(getMilesViewModel.getMilesOffersVM.pagingVM))

        mergeAdapter.notifyDataSetChanged()

        subscriptions.add(
            getMilesViewModel.loadComponents(loadReason).subscribe(
                {
                    it.exception?.let { error ->
                        endLoadingFailure(ErrorDialogModel(error), 2)
                    }

                },
                { error ->
                    error.let {
                        if (it is FendatiaException) {
                            endLoadingFailure(ErrorDialogModel(it), 2)
                        } else {
                            //show generic error
                            endLoadingFailure(
                                ErrorDialogModel(
                                    FendatiaException(
                                        ErrorCode.GENERIC_ERROR
                                    )
                                ), 2
                            )
                        }
                    }
                })
        )
    }

    /**
     * The availability message is shown against the root view.
     */
    private fun checkGooglePlayServices() {
        if (!googleApiChecked) {
            val context = binding.root.context
            PlayServicesHelper.checkGoogleApiAvailabilityAndShowMessage(context, binding.root)
            googleApiChecked = true
        }
    }

    /**
     * On the first load the presenter is not yet initialized, so onStop is skipped.
     */
    private fun resetSubscriptionsAndAdapters() {
        if (::getMilesViewModel.isInitialized) {
            getMilesViewModel.onStop()
        }
        subscriptions.dispose()
        subscriptions = CompositeDisposable()
        mergeAdapter.clearAdapters()
    }

    /**
     * When content arrives it checks whether the last row is already visible, so a list too short
     * to fill the screen still loads its next page without any scrolling.
     */
    private fun createOffersAdapter() : OffersComponentSubAdapter {
        val adapter = OffersComponentSubAdapter(getMilesViewModel.offersCategoryTitleVM)
        val subscription = getMilesViewModel.offersDataState.subscribe {
            adapter.setDataState(it)
            if (it.state == ViewState.Status.CONTENT) {
                checkLastItemVisibilityAndTriggerLoadMore(layoutManager)
            }
        }
        subscriptions.add(subscription)
        return adapter
    }

    private fun createSavedOffersAdapter() : SavedOffersComponentSubAdapter {

        // Offers the adapter reports as viewed are added straight to the saved-offer impressions.
        val adapter = SavedOffersComponentSubAdapter(getMilesViewModel.savedOffersCategoryTitleVM, object : OfferViewedListener {
            override fun onOfferViewed(offer: OfferItem) {
                getMilesViewModel.addSavedOffersImpressions((offer))
            }
        })

        val subscription = getMilesViewModel.savedOffersDataState.subscribe {
            adapter.setDataState(it)
            if (it.state == ViewState.Status.CONTENT) {
                checkLastItemVisibilityAndTriggerLoadMore(layoutManager)
            }
        }
        subscriptions.add(subscription)

        return adapter
    }

    /**
     * Also creates the presenter, so it must run before any adapter that reads presenter state is
     * built.
     */
    private fun subscribeToErrorEvents() {
        getMilesViewModel = OffersPresenter()

        val errorToastSubscription = getMilesViewModel.errorToast.subscribe {
            showErrorToast(it)
        }

        val addToCartSubscription = getMilesViewModel.saveOfferToCardResult.subscribe {
            onAddToCartResult(it)
        }

        subscriptions.add(errorToastSubscription)
        subscriptions.add(addToCartSubscription)
    }

    private fun showErrorToast(model: ErrorDialogModel) {
        // Toasts raised while the fragment is detached, hidden or paused are dropped.
        if (isAdded && isVisible && isResumed) {
            navigationListener?.showErrorToast(
                ErrorToastContainer(
                    model.message,
                    true,
                    model.errorCode,
                    R.string.paramValue_interaction_offersScreen
                )
            )
        }
    }

    /**
     * Disposes presenter subscriptions but only clears the location ones, and tears down the
     * adapter and presenter before the base class destroys the view.
     */
    override fun onDestroyView() {
        mergeAdapter.onDestroy()
        getMilesViewModel.onStop()
        subscriptions.dispose()
        locationSubscriptions.clear()
        super.onDestroyView()
    }

    /**
     * Forwards the change to the presenter and starts a saved-offers refresh either way; showing
     * checks Play Services, records visible rows, fires a screen view and may show a survey, while
     * hiding flushes impressions.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        getMilesViewModel.onHiddenChanged(hidden)
        observeSavedOffersRefresh()
        if (hidden.not()) {
            if (AppServices.locationManager.canUseMyLocation()) {
                checkGooglePlayServices()
            }
            addVisibleOfferImpressions()
            AnalyticsProvider.analyticsManager.fireAnalyticsTag(
                getString(R.string.paramValue_type_screenView), getString(R.string.paramValue_category_offers),
                getString(R.string.paramValue_interaction_offersScreen)
            )
            QualtricsSurveyHelper.displayQualtricsSurvey(requireActivity())
        } else {
            tagScreenImpressions()
        }
    }

    /**
     * Flushes only when visible, since hiding has already flushed them.
     */
    override fun onPause() {
        if (isVisible) {
            tagScreenImpressions()
        }
        super.onPause()
    }

    /**
     * Impressions are flushed before refreshed content replaces the rows; the 1 pairs with the
     * endLoading calls in onRefreshComplete and onRefreshError.
     */
    override fun onRefresh() {
        tagScreenImpressions()
        startLoadingRequest(1)
        subscriptions.add(
            getMilesViewModel.refreshComponents().subscribe(
                { onRefreshComplete() }, { onRefreshError(it) })
        )
    }

    /**
     * Only a visible fragment refreshes saved offers, resumes the presenter and fires the screen
     * view.
     */
    override fun onResume() {
        super.onResume()
        if (isVisible) {
            observeSavedOffersRefresh()
            QualtricsSurveyHelper.displayQualtricsSurvey(requireActivity())
            getMilesViewModel.onResume()
            AnalyticsProvider.analyticsManager.fireAnalyticsTag(
                getString(R.string.paramValue_type_screenView), getString(R.string.paramValue_category_offers),
                getString(R.string.paramValue_interaction_offersScreen)
            )
        }
    }

    /**
     * Safe to call before the view exists or after detachment; it then does nothing.
     */
    override fun scrollToTopOfPage() {
        if (isAdded) {
            if (::binding.isInitialized) {
                binding.list.smoothScrollToPosition(0)
            }

        }
    }

    override fun stopScroll() {
        if (isAdded) {
            if (::binding.isInitialized) {
                binding.list.stopScroll()
            }
        }
    }

    /**
     * Called from the base class's load-more listener and passed on to the presenter for the next
     * page.
     */
    override fun onLoadMore() {
        getMilesViewModel.onLoadMore()
    }

    /**
     * Without a listener, add-to-cart and error toasts are skipped.
     */
    fun setNavigationUIListener(navigationUIListener: NavigationUIListener){
        navigationListener = navigationUIListener
    }

    companion object
}
