/*
 * Shows reward sections in one RecyclerView backed by a single MergeAdapter, with one sub-adapter
 * built per loaded section, and records product impressions for analytics. doRequest clears the
 * list, cancels any earlier load and subscribes to loadLayout on the DreamRewardsViewModel held as
 * productImpressionTracker. A result then becomes sub-adapters, an empty list shows the empty
 * state and an error shows the failure state. Scrolling, pausing and tab selection collect
 * impressions from the visible range, and pausing and tab selection also tag them. Each
 * RewardsCategoryAdapter reports into the same tracker through its callback.
 */
package app.cashbalance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RewardsDreamFragmentBinding
import app.errordialog.ErrorDialogModel
import app.errors.ErrorCode
import app.paging.MergeAdapter
import app.region.AnalyticsTrackable
import app.rewards.adapter.MyOrdersAdapter
import app.rewards.adapter.RewardsCategoryAdapter
import app.rewards.adapter.RewardsHeaderAdapter
import app.rewards.adapter.TravelEventsAdapter
import app.scroll.ScrollableScreen
import app.screens.HeaderItem
import app.screens.MyOrdersFeedCard
import app.screens.DreamRewardsViewModel
import app.screens.RewardsCategoryViewModel2
import app.screens.TravelEventItem
import app.ui.decoration.SpacingItemDecoration
import app.ui.dialog.IconTextModel
import base.BaseFragment2
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import io.reactivex.disposables.CompositeDisposable
import analytics.AnalyticsProvider
import app.logging.Logger

class DreamRewardsFragment : BaseFragment2(), ScrollableScreen {

    companion object Factory {
        fun newInstance(): DreamRewardsFragment {
            return DreamRewardsFragment()
        }
    }

    private lateinit var binding: RewardsDreamFragmentBinding
    /**
     * One instance serves both layout loading and impression bookkeeping for the fragment's
     * lifetime; onDestroy stops it.
     */
    private val productImpressionTracker: DreamRewardsViewModel = DreamRewardsViewModel()
    /**
     * Holds one sub-adapter per section; a global list position is mapped back to its sub-adapter
     * and inner position through getPosSubAdapterInfoForGlobalPosition.
     */
    private val adapterList = MergeAdapter<MergeAdapter.BaseAdapter<*>>()
    /**
     * onViewCreated replaces this with an instance built after attachment, and that replacement is
     * the one set on the RecyclerView and passed to itemIsAtLeastHalfVisible.
     */
    private var layoutManager = LinearLayoutManager(activity)
    /**
     * Reassigned in doRequest because a disposed CompositeDisposable immediately disposes anything
     * added to it later.
     */
    private var disposables = CompositeDisposable()

    /**
     * Walks the visible range as inclusive bounds, so a range of [3, 7] visits positions 3 to 7;
     * only positions inside a RewardsCategoryAdapter can add impressions, and a null range adds
     * nothing.
     */
    private fun addVisibleProductImpressions() {
        Logger.d("Product", "Adding Product Impressions")

        binding.recyclerView.andResetImpressionPositions?.let { visibleItemRange ->
            for (currentPosition in visibleItemRange[0]..visibleItemRange[1]) {
                // Positions that fall in no sub-adapter give null and are skipped.
                adapterList.getPosSubAdapterInfoForGlobalPosition(currentPosition)?.let { posSubAdapterInfo ->

                    posSubAdapterInfo.adapter?.let { adapter ->

                        if (adapter is RewardsCategoryAdapter) {
                            // the last item of the visible range only counts when it is at least half visible;
                            // items before it can be added to be impressed right away
                            if (currentPosition < visibleItemRange[1] ||
                                    binding.recyclerView.itemIsAtLeastHalfVisible(layoutManager, currentPosition)) {

                                // Uses the position inside the sub-adapter, not the global one; a
                                // null result means that item has no impression to add.
                                adapter.getProductImpressionForAnalytics(posSubAdapterInfo.positionInSubAdapter)?.let {
                                    productImpressionTracker.addProductImpressions(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adapters are appended in list order, so sections appear in the order of dataItems. Items of
     * other types are skipped but still make the list non-empty, so a list of only such items ends
     * loading as a success with no rows.
     */
    private fun addAdaptersForSections(dataItems: List<AnalyticsTrackable>) {
        dataItems.let { items ->
            if (items.isNotEmpty()) {
                endLoadingSuccess()
                items.forEach { itemModel ->
                    when(itemModel) {
                        is RewardsCategoryViewModel2 -> {
                            // The callback lets the category adapter report impressions itself,
                            // feeding the same tracker as the scroll path.
                            adapterList.addAdapter(RewardsCategoryAdapter(itemModel) {
                                productImpressionTracker.addProductImpressions(it)
                            })
                        }
                        is TravelEventItem -> {
                            adapterList.addAdapter(TravelEventsAdapter(itemModel))
                        }
                        is MyOrdersFeedCard -> {
                            adapterList.addAdapter(MyOrdersAdapter(itemModel))
                        }
                        is HeaderItem -> {
                            adapterList.addAdapter(RewardsHeaderAdapter(itemModel))
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
                // One full refresh after every sub-adapter has been appended.
                adapterList.notifyDataSetChanged()
            } else {
                // Shows the empty state configured by setUseStates in onViewCreated.
                endLoadingEmpty()
            }
        }
    }

    /**
     * The error dialog is always built from an FendatiaException; any other throwable is reported
     * as ErrorCode.UNKNOWN.
     */
    private fun handleLoadError(error: Throwable) {
        if (error is FendatiaException) {
            endLoadingFailure(ErrorDialogModel(error))
        } else {
            endLoadingFailure(ErrorDialogModel(FendatiaException(ErrorCode.UNKNOWN)))
        }
    }

    /**
     * Collects the currently visible impressions first so they are included in the tag sent next.
     */
    private fun trackImpressionsOnPause() {
        addVisibleProductImpressions()

        Logger.d("Product impressions ", "Fragment")
        productImpressionTracker.tagProductImpressions(true)
    }

    /**
     * Clearing and notifying before the load removes the old sections at once. Disposing the old
     * subscription stops a late result from an earlier request from appending adapters to the new
     * list.
     */
    override fun doRequest() {
        startLoadingRequest()
        adapterList.clearAdapters()
        adapterList.notifyDataSetChanged()
        disposables.dispose()
        disposables = CompositeDisposable()
        disposables.add(productImpressionTracker.loadLayout()
                .subscribe({
                    addAdaptersForSections(it)
                }, { handleLoadError(it) }))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<RewardsDreamFragmentBinding>(inflater, R.layout.rewards_dream_fragment, container, false)
        return binding.root
    }

    /**
     * Stops the tracker, cancels a pending load and releases the adapters before the base class
     * tears down.
     */
    override fun onDestroy() {
        productImpressionTracker.onStop()
        disposables.dispose()
        adapterList.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        // isVisible is false while the fragment is hidden, as RewardsTabsFragment does for tabs
        // that are not shown.
        if (isVisible) {
            trackImpressionsOnPause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (isVisible) {
            AnalyticsProvider.analyticsManager.fireAnalyticsTag(
                    R.string.paramValue_type_screenView,
                    R.string.paramValue_category_dreamRewards,
                    R.string.paramValue_interaction_dreamRewardsScreen)
        }
    }

    /**
     * Called from RewardsTabsFragment.showTab on every display of this tab, before the transaction
     * commits. For a fragment showTab has just created, isVisible is still false, so the
     * impression flush is skipped and onViewCreated later issues its own doRequest.
     */
    fun onTabSelected() {
        productImpressionTracker.onResume()
        productImpressionTracker.tagOnTabSelected()
        if (isVisible) {
            trackImpressionsOnPause()
        }
        AnalyticsProvider.analyticsManager.fireAnalyticsTag(
                R.string.paramValue_type_screenView,
                R.string.paramValue_category_dreamRewards,
                R.string.paramValue_interaction_dreamRewardsScreen)
        doRequest()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUseStates(R.id.content_rewards_contentState, IconTextModel(R.string.rewards_label_emptyState, R.drawable.icon_rewards_no_rewards))
        layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapterList
        // The spacing decoration adds only a bottom margin.
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(0, 0, resources.getDimensionPixelSize(R.dimen.rewards_list_bottomMargin)))
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs on every scroll callback, so impressions accumulate as items enter view.
                addVisibleProductImpressions()
            }
        })
        doRequest()
    }

    /**
     * Intentionally empty.
     */
    override fun stopScroll() {
    }

    override fun scrollToTopOfPage() {
        // Guards against calls made before onCreateView has set the binding or while the fragment
        // is not added.
        if (isAdded && ::binding.isInitialized) binding.recyclerView.smoothScrollToPosition(0)
    }
}
