/*
 * onViewCreated creates a HomeComponentsManager and starts doRequest. loadSkeleton yields the
 * component list, and showComponents turns each component into a section adapter of one
 * MergeAdapter before loadComponents fills their data. Pull-to-refresh reloads the whole layout
 * while the list is empty; otherwise it only refreshes the components. Impressions are gathered
 * when scrolling stops and queued in the manager, which flushes them on pause and on hide.
 * onDestroyView stops and drops the manager, so every method that checks for it does nothing
 * afterwards.
 */
package app.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.balance.binding.BalanceController
import app.balance.binding.HomeBalanceAdapter
import app.banner.HomeContentAdapter
import app.banner.HomeContentLoader
import app.databinding.ContentRefreshBinding
import app.errordialog.ErrorDialogModel
import app.errordialog.ErrorToastContainer
import app.errors.ErrorCode
import app.home.amshops.AmShopsComponentVM
import app.home.amshops.AmShopsPartnersAdapter
import app.home.offers.FeaturedOffersAdapter
import app.home.offers.HomeOffersFeed
import app.home.offers.OffersMiniFeedSeparator
import app.home3.HomeGetMilesAdapter
import app.home3.HomeGetMilesComponentModel
import app.paging.MergeAdapter
import app.region.AnalyticsTrackable
import app.scroll.NavigationUIListener
import app.scroll.ScrollableScreen
import base.BaseFragment2
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import io.reactivex.disposables.CompositeDisposable
import listeners.ClickListener
import webviewparams.WebViewParameters

/**
 * Tab 0 of the navigation: the home feed that the server lays out for the member's tier (balance
 * card with its cash tracker, section titles, featured offers, get-miles button, shops, content
 * banners), one list section a component, with pull-to-refresh. A layout that fails to load shows
 * the error state, whose retry loads it again.
 */
class HomeFragment : BaseFragment2(), ScrollableScreen {

    /**
     * Set by the host. Tab switches, web views and toasts are silently skipped while it is null.
     */
    var navigationUIListener: NavigationUIListener? = null

    private var binding: ContentRefreshBinding? = null
    /**
     * Null before onViewCreated and after onDestroyView. Callbacks that arrive then return early.
     */
    private var componentsManager: HomeComponentsManager? = null
    /**
     * Kept across view recreations; its sections are dropped and rebuilt on each layout load.
     */
    private val feedAdapter = MergeAdapter<MergeAdapter.BaseAdapter<*>>()
    private val disposables = CompositeDisposable()
    /**
     * Not reset on refresh or in onDestroyView, so the shops impression fires at most once for
     * each fragment instance.
     */
    private var shopsImpressionTagged = false

    private val gameBannerListener = object : ClickListener {
        override fun onGameBannerClicked(url: String) {
            navigationUIListener?.openWebView(WebViewParameters(url))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): HomeFragment = HomeFragment().apply { arguments = args }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ContentRefreshBinding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false)
        binding.impressionsRecycler.layoutManager = LinearLayoutManager(inflater.context)
        binding.impressionsRecycler.adapter = feedAdapter
        binding.impressionsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Impressions are tagged only when scrolling comes to rest, not on every scrolled
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) tagImpressions()
            }
        })
        binding.refreshLayout.setOnRefreshListener { refresh() }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looks the views up through getView, so it has to run here rather than in onCreateView.
        setUseStates(R.id.home_content_state, null, R.id.home_refresh)
        val manager = HomeComponentsManager()
        componentsManager = manager
        // These subscriptions live in disposables, which onDestroyView clears together with the
        // manager.
        disposables.add(manager.errorToast.subscribe(::showErrorToast))
        disposables.add(manager.saveOfferToCardResult.subscribe { navigationUIListener?.showAddToCardToast(it) })
        doRequest()
    }

    /** Loads the feed's layout, then each component's data. */
    override fun doRequest() {
        val manager = componentsManager ?: return
        // A first load (request type 2), so the placeholder replaces the content.
        startLoadingRequest()
        // Without a request type, a failure shows the error state, whose retry button calls
        // doRequest again. A non-FendatiaException error becomes GENERIC_ERROR.
        disposables.add(manager.loadSkeleton().subscribe(::showComponents) { error ->
            endLoadingFailure(ErrorDialogModel(error as? FendatiaException ?: FendatiaException(ErrorCode.GENERIC_ERROR)))
        })
    }

    private fun showComponents(components: List<AnalyticsTrackable>) {
        // The previous sections are released before they are removed, so a reload starts from an
        // empty feed.
        feedAdapter.onDestroy()
        feedAdapter.clearAdapters()
        // Components with no matching section type are dropped; the others keep the server's
        // order.
        components.mapNotNull(::createSection).forEach(feedAdapter::addAdapter)
        feedAdapter.notifyDataSetChanged()
        // The content shows as soon as the layout is ready; each section fills in as its own data
        // arrives.
        endLoadingSuccess()
        // Each loader reports its failures itself (error rows and toasts).
        disposables.add(componentsManager!!.loadComponents(R.string.paramValue_errorReasonInitialLoad).subscribe({}, {}))
    }

    private fun createSection(component: AnalyticsTrackable): MergeAdapter.BaseAdapter<*>? = when (component) {
        is BalanceController -> {
            // The explore button switches to tab 2.
            disposables.add(component.onExploreButtonClick.subscribe { navigationUIListener?.switchTab(2) })
            HomeBalanceAdapter(component)
        }
        is HomeOffersFeed -> FeaturedOffersAdapter(OffersMiniFeedSeparator()).also { section ->
            disposables.add(component.dataState.subscribe(section::setDataState))
        }
        is HomeGetMilesComponentModel -> HomeGetMilesAdapter(component) { navigationUIListener?.switchTab(1) }
        is CategoryTitleItem -> CategoryTitleAdapter(component)
        is AmShopsComponentVM -> AmShopsPartnersAdapter(component)
        is HomeContentLoader -> HomeContentAdapter(component, false, gameBannerListener)
        else -> null
    }

    private fun refresh() {
        val manager = componentsManager ?: return
        // With no rows shown, the layout is requested again as on a first load.
        if (feedAdapter.itemCount == 0) {
            doRequest()
            return
        }
        // Success and failure both end with endLoadingSuccess, which stops the spinner and keeps
        // the content shown.
        disposables.add(manager.refreshComponents().subscribe({ endLoadingSuccess() }, { endLoadingSuccess() }))
    }

    private fun showErrorToast(error: ErrorDialogModel) {
        navigationUIListener?.showErrorToast(ErrorToastContainer(error.message, true, error.errorCode, 0))
    }

    /** Impressions of the offers, banners and shops shown since the list last stopped. */
    private fun tagImpressions() {
        val manager = componentsManager ?: return
        val positions = binding?.impressionsRecycler?.getAndResetImpressionPositions() ?: return
        // The range is inclusive: positions [3, 5] visit rows 3, 4 and 5.
        for (position in positions[0]..positions[1]) {
            // Maps the list position to its section and to the row within that section; positions
            // with no section are skipped.
            val info = feedAdapter.getPosSubAdapterInfoForGlobalPosition(position) ?: continue
            when (val section = info.adapter) {
                is FeaturedOffersAdapter -> {
                    // Queued in the manager and sent when it flushes its analytics.
                    section.getOfferImpressionForAnalytics(info.positionInSubAdapter)?.let(manager::addPendingItem)
                    section.setPositionSeen(info.positionInSubAdapter, getString(R.string.paramValue_interaction_homeScreen))
                }
                is HomeContentAdapter -> section.tagBannerImpression()
                is AmShopsPartnersAdapter -> if (!shopsImpressionTagged) {
                    shopsImpressionTagged = true
                    section.fireAMShopsImpression()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden tab still gets onResume, so the manager resumes only while the tab is visible.
        if (!isHidden) componentsManager?.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Sends queued impressions before the screen leaves the foreground.
        componentsManager?.flushAnalytics(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        componentsManager?.onHiddenChanged(hidden)
        // Hiding the tab also flushes, since a hidden tab gets no onPause.
        if (hidden) componentsManager?.flushAnalytics(true)
    }

    override fun onDestroyView() {
        // The manager is stopped and nulled first, so callbacks during the rest of the teardown
        // find no manager.
        componentsManager?.onStop()
        componentsManager = null
        feedAdapter.onDestroy()
        feedAdapter.clearAdapters()
        // clear() rather than dispose(), so the same CompositeDisposable accepts new subscriptions
        // after the view is recreated.
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    override fun stopScroll() {
        binding?.impressionsRecycler?.stopScroll()
    }

    override fun scrollToTopOfPage() {
        binding?.impressionsRecycler?.smoothScrollToPosition(0)
        // Expands the app bar as well, so the top of the feed shows under a full header.
        navigationUIListener?.expandAppBar(true)
    }
}
