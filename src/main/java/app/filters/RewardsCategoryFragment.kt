/*
 * Shows one rewards category as a two-column product grid with paging, sorting and filtering.
 * onViewCreated builds a CategoryViewModel2 from the "reward_category" argument and wires the
 * RecyclerView, MergeAdapter and footer buttons, then doRequest loads the first page. A successful
 * first page fills a RewardsCategoryDetailsAdapter followed by a PagingAdapter inside the
 * MergeAdapter, and later pages are appended to that same grid adapter through onLoadMore. Sort
 * and filter screens return through onActivityResult under request codes 12, 13 and 14, which
 * update the view model and restart doRequest. Scroll events and onPause pass visible products to
 * the view model as impressions.
 */
package app.filters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImpressionsListBinding
import app.logging.Logger
import app.paging.MergeAdapter
import app.paging.PagingAdapter
import app.rewards.adapter.RewardsCategoryDetailsAdapter
import app.screens.AllSubCategoriesViewModel
import app.screens.CategoryViewModel
import app.screens.CategoryViewModel2
import app.errordialog.ErrorDialogModel
import app.errordialog.ErrorToastContainer
import app.ui.dialog.ActionButtonModel
import app.ui.dialog.IconTextModel
import app.ui.startSingleTopActivityForResult
import base.LoadMoreFragment
import com.fendatia.R
import com.fendatia.modules.partners.data.dao.result.RewardsCategory
import com.fendatia.modules.partners.reward.RewardsCategoryActivity
import com.fendatia.modules.partners.reward.category.RewardsCategoryFilterActivity
import com.fendatia.modules.partners.reward.option.RewardsFilterActivity
import com.fendatia.modules.partners.reward.option.RewardsSortingActivity
import app.screens.ProductDetailsViewModel
import io.reactivex.disposables.CompositeDisposable

class RewardsCategoryFragment : LoadMoreFragment() {

    /**
     * Set only when a loaded page has sub-categories, and kept so that a later reload without
     * sub-categories still shows the previous header.
     */
    private var categoryHeaderVM: AllSubCategoriesViewModel? = null
    private lateinit var binding: ImpressionsListBinding
    /**
     * Holds the page-request subscriptions. doRequest disposes it and replaces it, because a
     * disposed CompositeDisposable immediately disposes anything added afterwards.
     */
    private var requestDisposables = CompositeDisposable()
    /**
     * Cleared when the view is destroyed and disposed in onDestroy.
     */
    private val uiDisposables = CompositeDisposable()
    private lateinit var categoryDetailsVM: CategoryViewModel2
    private lateinit var mergeAdapter: MergeAdapter<MergeAdapter.BaseAdapter<*>>
    /**
     * Assigned only after a non-empty first page arrives. The span lookup and onProductsLoaded
     * both read it, so they assume such a page has loaded.
     */
    private lateinit var productsGridAdapter: RewardsCategoryDetailsAdapter
    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Footer row driven by pagingVM, rebuilt on every successful first-page load.
     */
    private lateinit var pagingSubAdapter: PagingAdapter

    companion object {

        /**
         * Stores the category under "reward_category", the key that onViewCreated reads back.
         */
        fun createFragmentParams(category: RewardsCategory): Bundle {
            return Bundle().apply {
                putParcelable("reward_category", category)
            }
        }

        /**
         * Pass a Bundle from createFragmentParams so the category key matches.
         */
        fun newInstance(args: Bundle): RewardsCategoryFragment {
            val fragment = RewardsCategoryFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onOptionsItemSelected to receive the home button.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so it must be set here before onViewCreated and the other handlers
        // use it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.rewards_category_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUseStates(
            R.id.content_rewardDetails_contentState,
            IconTextModel(
                R.string.rewards_label_emptyState,
                R.drawable.icon_rewards_no_rewards
            )
        )

        // A missing argument falls back to an empty id and name instead of failing.
        val category = arguments?.getParcelable<RewardsCategory>("reward_category")
        categoryDetailsVM = CategoryViewModel2(category?.id ?: "", category?.name ?: "")
        categoryDetailsVM.setDefaultSortingOption(context)
        binding.viewModel = categoryDetailsVM
        (activity as RewardsCategoryActivity?)?.setActionBarTitle(categoryDetailsVM.name)
        // Shown when filtering leaves no products. Its button clears the filters, and the
        // subscription sits in uiDisposables so it ends with the view.
        categoryDetailsVM.emptyStateContent = ActionButtonModel(
            R.string.rewards_label_filtered_emptyState,
            R.drawable.ic_filter_reward_empty_filtered,
            false,
            R.string.rewards_button_clearAllFilters
        )
        categoryDetailsVM.emptyStateContent?.onClick?.subscribe {
            onClearFiltersClicked(
                it
            )
        }?.let { uiDisposables.add(it) }

        mergeAdapter = MergeAdapter()
        // Two columns per row; each position spans one or both columns, as productsGridAdapter
        // reports.
        gridLayoutManager = GridLayoutManager(activity, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return productsGridAdapter.getSpanSize(position)
            }
        }

        binding.list.layoutManager = gridLayoutManager
        binding.list.adapter = mergeAdapter
        binding.list.addOnScrollListener(getOnScrollListener(gridLayoutManager))

        // The primary footer text opens sorting and the secondary text opens filters.
        binding.footerSection.primaryText.setOnClickListener { onSortClicked(view, it) }
        binding.footerSection.secondaryText.setOnClickListener { onFilterClicked(view, it) }

        uiDisposables.add(categoryDetailsVM.errorToast.subscribe {
            showErrorToast(it)
        })
        uiDisposables.add(categoryDetailsVM.pagingVM.onRetry.subscribe {
            retryLoadNextPage(
                it
            )
        })

        // Every scroll event reports the newly seen positions as impressions.
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                sendProductImpressions()
            }
        })

        doRequest()
    }

    /**
     * Takes the visible range the list has recorded (resetting it) and maps each global index to
     * its sub-adapter through mergeAdapter. Only product grid rows in the
     * RewardsCategoryDetailsAdapter give an impression to the view model. Every index before the
     * last counts; the last counts only when half shown. For example, range 3..7 reports 3 to 6
     * always and 7 only if half visible, and sub-adapter position 5 reads product index 4.
     */
    private fun sendProductImpressions() {
        Logger.d("Product", "Adding Product Impressions")
        binding.list.getAndResetImpressionPositions()?.let { (firstVisiblePos, lastVisiblePos) ->
            for (index in firstVisiblePos..lastVisiblePos) {
                val info = mergeAdapter.getPosSubAdapterInfoForGlobalPosition(index)
                val subAdapter = info?.adapter

                info?.takeIf { it.adapter != null }?.apply {
                    // the last position only counts once it is at least half visible
                    if (subAdapter is RewardsCategoryDetailsAdapter && (index < lastVisiblePos || binding.list.itemIsAtLeastHalfVisible(
                            gridLayoutManager,
                            index
                        ))
                    ) {
                        // Other view types in the grid adapter produce no impression.
                        when (subAdapter.getItemViewType(positionInSubAdapter)) {
                            R.layout.rewards_product_grid_item -> {
                                // The header row comes first, so the list index is one less.
                                subAdapter.getProductImpressionForAnalytics(positionInSubAdapter - 1)
                                    ?.let {
                                        categoryDetailsVM.addProductImpressions(
                                            it
                                        )
                                    }
                            }
                        }
                    }
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        categoryDetailsVM.onResume()
    }

    override fun onPause() {
        // Impressions are flushed only if the fragment is visible when paused.
        if (isVisible) {
            reportImpressionsOnPause()
        }
        super.onPause()
    }

    /**
     * Request subscriptions are disposed, while UI subscriptions are only cleared so the container
     * can take new ones when the view is created again. doRequest then makes a fresh request
     * container.
     */
    override fun onDestroyView() {
        categoryDetailsVM.onStop()
        requestDisposables.dispose()
        uiDisposables.clear()
        super.onDestroyView()
    }

    /**
     * Final teardown: uiDisposables is disposed for good here, unlike the clear in onDestroyView.
     */
    override fun onDestroy() {
        categoryDetailsVM.onStop()
        requestDisposables.dispose()
        uiDisposables.dispose()
        super.onDestroy()
    }

    /**
     * Restarts from the first page. It shows loading, cancels pending requests, empties the merged
     * list, hides the filter header and applies the current filter option before subscribing. It
     * runs on first view, after sort and filter results, and on clear filters.
     */
    override fun doRequest() {
        startLoadingRequest()
        requestDisposables.dispose()
        requestDisposables = CompositeDisposable()
        mergeAdapter.clearAdapters()
        mergeAdapter.notifyDataSetChanged()
        binding.headerSection.container.visibility = View.GONE
        categoryDetailsVM.setFilterOption(context)

        requestDisposables.add(
            categoryDetailsVM.loadFirstCategoryDetailsPage().subscribe(
                { handleCategoryDetailsLoaded(it) },
                { handleDetailsError(it) })
        )
    }

    private fun handleCategoryDetailsLoaded(details: CategoryViewModel) {

        // With no products, the filter header and success state appear only when the filter map
        // has entries. A null or empty map gives the empty state; for example, {} gives the empty
        // state, while {"k": [..]} shows the header.
        if (details.productsVMList.isEmpty()) {
            if (categoryDetailsVM.filtersParams == null) {
                endLoadingEmpty()
            } else {
                // The !! relies on the null check just above.
                if (categoryDetailsVM.filtersParams?.size!! > 0) {
                    binding.headerSection.container.visibility =
                        View.VISIBLE
                    endLoadingSuccess()
                } else {
                    endLoadingEmpty()
                }
            }
        } else {
            endLoadingSuccess()

            if (details.subCategoriesVMList.isNotEmpty()) {
                categoryHeaderVM =
                    AllSubCategoriesViewModel(
                        categoryDetailsVM.name, details.subCategoriesVMList
                    )
                binding.emptyState.setViewModel(categoryHeaderVM)
            } else if (categoryHeaderVM != null) {
                binding.emptyState.setViewModel(categoryHeaderVM)
            }

            binding.footerSection.secondaryText.setTextColor(
                categoryDetailsVM.filterTextColor(
                    requireContext()
                )
            )

            // New adapters are made on each first-page load; adding the grid before the paging
            // adapter keeps the paging row after the products.
            pagingSubAdapter = PagingAdapter(categoryDetailsVM.pagingVM)

            productsGridAdapter = RewardsCategoryDetailsAdapter()
            productsGridAdapter.setRewardsCategoryDetailsDataVM(details)
            mergeAdapter.addAdapter(productsGridAdapter)
            mergeAdapter.addAdapter(pagingSubAdapter)
            mergeAdapter.notifyDataSetChanged()

            // After the first page, the base class checks whether the last item is already
            // visible.
            checkLastItemVisibilityAndTriggerLoadMore(gridLayoutManager)
        }
    }

    override fun onLoadMore() {
        // The view model decides whether another page is due; only a true result starts a request.
        if (categoryDetailsVM.onLoadMore()) {
            loadCategoryDetailsPages()
        }
    }

    /**
     * A canceled result, or one without data, does nothing. For 13 and 14, a missing or wrongly
     * typed extra also does nothing. Filter results merge with putAll, so returned keys overwrite
     * and others stay: {a:[x], b:[y]} plus {a:[z]} gives {a:[z], b:[y]}.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == 12 && resultCode == Activity.RESULT_OK -> {
                data?.let {
                    // Missing extras become empty strings rather than skipping the sort update.
                    val selectionTitle = it.getStringExtra("sorting_selection_title") ?: ""
                    val selectionOption = it.getStringExtra("sorting_selection_option") ?: ""
                    categoryDetailsVM.setSortingOption(
                        context,
                        displayTitle = selectionTitle,
                        selectedOption = selectionOption
                    )
                    doRequest()
                }
            }

            (requestCode == 13 || requestCode == 14) && resultCode == Activity.RESULT_OK -> {
                data?.let {
                    val selectedFiltersParams = it.getSerializableExtra(
                        "SELECTED_FILTER_OPTIONS"
                    ) as? HashMap<String, List<String>>

                    if (selectedFiltersParams != null) {

                        if (categoryDetailsVM.filtersParams == null) {
                            // The returned map itself is kept, so later putAll calls change that
                            // same map.
                            categoryDetailsVM.filtersParams = selectedFiltersParams
                        } else {
                            categoryDetailsVM.filtersParams?.putAll(
                                selectedFiltersParams
                            )
                        }

                        categoryDetailsVM.setFilterOption(context)
                        doRequest()
                    }
                }
            }
        }
    }

    /**
     * Only tags the home press; returning false lets the host handle navigation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                categoryDetailsVM.tagBackButtonInternalLink()
            }
        }
        return false
    }

    /**
     * Added to requestDisposables so that doRequest cancels in-flight page loads.
     */
    private fun loadCategoryDetailsPages() {
        requestDisposables.add(
            categoryDetailsVM.loadCategoryDetailsPages().subscribe(
                { onProductsLoaded(it) },
                { handlePageError(it) })
        )
    }

    private fun onProductsLoaded(list: List<ProductDetailsViewModel>) {
        // The view model must emit an ArrayList here; any other List type would fail the cast.
        productsGridAdapter.addRewardsCategoryDetailsProductsVM(list as ArrayList<ProductDetailsViewModel>)
    }

    private fun handleDetailsError(e: Throwable) {
        endLoadingFailure(categoryDetailsVM.handleException(e))
    }

    /**
     * Page failures use the two-argument form with 0, unlike the first-page failure in
     * handleDetailsError.
     */
    private fun handlePageError(e: Throwable) {
        endLoadingFailure(categoryDetailsVM.handleException(e), 0)
    }

    private fun showErrorToast(errorInfo: ErrorDialogModel) {
        // If onToastListener is null, no toast is shown.
        onToastListener?.showErrorToast(
            ErrorToastContainer(
                errorInfo.message, true, errorInfo.errorCode
            )
        )
    }

    private fun reportImpressionsOnPause() {
        sendProductImpressions()
        Logger.d("Product impressions ", "Fragment")

        // Called after sending pending impressions, so the tag covers the positions visible at
        // pause.
        categoryDetailsVM.tagProductImpressions(true)
    }

    /**
     * The Unit argument is ignored; a retry simply requests the next pages again.
     */
    private fun retryLoadNextPage(unit: Unit) {
        loadCategoryDetailsPages()
    }

    private fun onClearFiltersClicked(unit: Unit?) {
        // With null filters, a later empty result shows the plain empty state instead of the
        // filter header.
        categoryDetailsVM.filtersParams = null
        categoryDetailsVM.setFilterOption(context)
        doRequest()
    }

    private fun onSortClicked(view: View, it: View) {
        categoryDetailsVM.tagSortingClick()
        // Passes the current sortByOption to the sort screen; its result comes back under code 12.
        startSingleTopActivityForResult(
            fragment = this,
            intent = RewardsSortingActivity.getStartIntent(
                view.context,
                selectedOption = categoryDetailsVM.sortByOption
            ),
            requestCode = 12
        )
    }

    private fun onFilterClicked(view: View, it: View) {
        categoryDetailsVM.tagFilterClick()
        // With no filters, nothing opens. One filter goes straight to RewardsFilterActivity (code
        // 13) and several open the filter list (code 14); both receive the current filtersParams.
        if (categoryDetailsVM.filters != null && categoryDetailsVM.filters!!.isNotEmpty()) {

            if (categoryDetailsVM.filters?.size == 1) {
                startSingleTopActivityForResult(
                    fragment = this,
                    intent = RewardsFilterActivity.getStartIntent(
                        view.context,
                        categoryDetailsVM.filters!![0],
                        categoryDetailsVM.filtersParams,
                        true,
                        true
                    ),
                    requestCode = 13
                )
            } else {
                startSingleTopActivityForResult(
                    fragment = this,
                    intent = RewardsCategoryFilterActivity.getStartIntent(
                        view.context,
                        categoryDetailsVM.filters!!,
                        categoryDetailsVM.filtersParams
                    ),
                    requestCode = 14
                )
            }
        }
    }

}
