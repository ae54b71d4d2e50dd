/*
 * Shows a two-column paged grid of reward products for one sub-category, with sort and filter
 * buttons in the footer. onViewCreated reads the sub-category and category from the arguments and
 * builds the SubCategoryScreen view model. It then wires the grid, the scroll listener, the clicks
 * and the view-model streams, and calls doRequest for the first page. doRequest clears old rows
 * and subscriptions before loading; onProductsLoaded fills a MergeAdapter with the product adapter
 * followed by a paging adapter, and later pages arrive through subscribeToProducts from onLoadMore
 * or a retry. The sort and filter screens are opened for result with codes 12, 13 and 14, and
 * onActivityResult stores the choice in the view model and reloads from the first page.
 */
package app.partners.subcategory

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.paging.MergeAdapter
import app.paging.PagingAdapter
import app.rewards.adapter.RewardsCategoryDetailsAdapter
import app.screens.CategoryViewModel
import app.screens.SubCategoryScreen
import app.databinding.ContentRecyclerBinding
import app.errordialog.ErrorDialogModel
import app.errordialog.ErrorToastContainer
import app.ui.dialog.ActionButtonModel
import app.ui.dialog.IconTextModel
import app.ui.startSingleTopActivityForResult
import base.LoadMoreFragment
import com.fendatia.R
import com.fendatia.modules.partners.data.dao.result.RewardsSubCategory
import com.fendatia.modules.partners.reward.category.RewardsCategoryFilterActivity
import com.fendatia.modules.partners.reward.category.RewardsSubCategoryActivity
import com.fendatia.modules.partners.reward.option.RewardsFilterActivity
import com.fendatia.modules.partners.reward.option.RewardsSortingActivity
import app.screens.ProductDetailsViewModel
import io.reactivex.disposables.CompositeDisposable

class RewardsSubCategoryFragment : LoadMoreFragment() {

    private lateinit var binding: ContentRecyclerBinding
    private lateinit var subCategoryProductsVM: SubCategoryScreen
    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Holds the product grid adapter followed by the paging adapter; it is emptied before every
     * first-page request so rows from an earlier sort or filter never remain.
     */
    private lateinit var mergeAdapter: MergeAdapter<MergeAdapter.BaseAdapter<*>>

    private var subCategory: RewardsSubCategory? = null
    private var category: String? = null

    private lateinit var productsGridAdapter: RewardsCategoryDetailsAdapter
    /**
     * Created anew in onProductsLoaded, and only when the first page has products.
     */
    private lateinit var pagingSubAdapter: PagingAdapter
    /**
     * Replaced in doRequest because a disposed CompositeDisposable immediately disposes anything
     * added to it later; next-page loads from subscribeToProducts join whichever container is
     * current.
     */
    private var requestDisposables = CompositeDisposable()
    /**
     * Click, error-toast and retry subscriptions made once in onViewCreated and disposed only in
     * onDestroy.
     */
    private var listenerDisposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.rewards_subcategory_fragment, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUseStates(
                R.id.content_rewards_subCategoryState,
                IconTextModel(R.string.rewards_label_emptyState, iconResId = R.drawable.icon_rewards_no_rewards))

        /**
         * Get the sub category and category information from the fragment arguments
         */
        subCategory = arguments?.getParcelable("reward_sub_category")
        category = arguments?.getString("reward_category")

        /**
         * create the view model for the subcategory we will try to get subcategory details and update the header part if desired
         */
        subCategoryProductsVM = SubCategoryScreen(subCategory?.id ?: "", subCategory?.name ?: "", category)
        subCategoryProductsVM.setDefaultSortingOption(context)
        binding.viewModel = this.subCategoryProductsVM
        (activity as RewardsSubCategoryActivity?)?.setActionBarTitle(subCategory?.name ?: "")

        subCategoryProductsVM.emptyStateContent = ActionButtonModel(R.string.rewards_label_filtered_emptyState,
                R.drawable.icon_rewards_no_filter_results, false, R.string.rewards_button_clearAllFilters)

        mergeAdapter = MergeAdapter()
        productsGridAdapter = RewardsCategoryDetailsAdapter()
        // Two columns; each position's width comes from productsGridAdapter, read on every call,
        // so the lookup follows the adapter that onProductsLoaded swaps in.
        gridLayoutManager = GridLayoutManager(activity, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return productsGridAdapter.getSpanSize(position)
            }
        }

        /**
         * Set the layout manager on the views
         */
        binding.list.layoutManager = gridLayoutManager

        binding.list.adapter = mergeAdapter

        binding.list.addOnScrollListener(getOnScrollListener(gridLayoutManager))

        binding.footerSection.primaryText.setOnClickListener { onSortingClick(view, it) }
        // emptyStateContent was assigned just above, so the safe calls guard only against a null
        // onClick stream; the subscription lives as long as the other listeners.
        subCategoryProductsVM.emptyStateContent?.onClick?.subscribe { onClearFiltersClick(it) }?.let { listenerDisposables.add(it) }
        binding.footerSection.secondaryText.setOnClickListener(View.OnClickListener { onFilterClick(view, it) })
        listenerDisposables.add(subCategoryProductsVM.errorToast.subscribe { showErrorToast(it) })
        // A retry from the paging row loads the next page again through retryLoad.
        listenerDisposables.add(subCategoryProductsVM.pagingVM.onRetry.subscribe(::retryLoad))

        doRequest()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Code 12 is the sorting screen from onSortingClick; missing extras become empty strings.
        // Any other result code, or a null intent, changes nothing and does not reload.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            data?.run {
                subCategoryProductsVM.setSortingOption(context,
                        getStringExtra("sorting_selection_title") ?: "",
                        getStringExtra("sorting_selection_option") ?: "")
                doRequest()
            }
        } else if ((requestCode == 13 || requestCode == 14) && resultCode == Activity.RESULT_OK && data != null) {
            // Codes 13 and 14 come from the single- and multi-filter screens, which both return
            // this extra; if it is absent or not a HashMap, filters and list stay as they were.
            val selectedFilterOptions = data.getSerializableExtra("SELECTED_FILTER_OPTIONS") as? HashMap<String, List<String>>
            if (selectedFilterOptions != null) {
                subCategoryProductsVM.filtersParams = selectedFilterOptions
                subCategoryProductsVM.setFilterOption(context)
                doRequest()
            }
        }
    }

    override fun onLoadMore() {
        // The next page is subscribed only when the view model's onLoadMore returns true.
        if (subCategoryProductsVM.onLoadMore()) {
            subscribeToProducts()
        }
    }

    override fun onResume() {
        super.onResume()
        subCategoryProductsVM.onResume()
    }

    override fun onDestroy() {
        // Page requests are cancelled and adapters cleared before the view model is stopped and
        // the base class torn down.
        clearRequestsAndAdapters()
        listenerDisposables.dispose()
        subCategoryProductsVM.onStop()
        super.onDestroy()
    }

    /**
     * Disposes of all the requests and clears all the adapters
     */
    private fun clearRequestsAndAdapters() {
        // After this, requestDisposables accepts no more work; doRequest replaces it before any
        // new load.
        requestDisposables.dispose()
        mergeAdapter.clearAdapters()
    }

    override fun doRequest() {
        startLoadingRequest()
        // In-flight requests are cancelled before the adapters are cleared, so a late page from
        // the old sort or filter cannot add rows to the new list.
        requestDisposables.dispose()
        requestDisposables = CompositeDisposable()
        mergeAdapter.clearAdapters()
        mergeAdapter.notifyDataSetChanged()
        // The header stays hidden until onProductsLoaded finds an empty result with filters
        // applied.
        binding.headerSection.container.visibility = View.GONE

        subCategoryProductsVM.setFilterOption(context)
        requestDisposables.add(subCategoryProductsVM.loadFirstCategoryDetailsPage(category).subscribe(this::onProductsLoaded, this::onProductsLoadError))
    }

    private fun onProductsLoaded(categoryViewModel: CategoryViewModel) {
        // An empty first page ends in the plain empty state when filters are null or an empty map;
        // with at least one active filter, for example a map of size 1, the header is shown and
        // the load ends as a success instead.
        if (categoryViewModel.productsVMList.isEmpty()) {
            val activeFilters = subCategoryProductsVM.filtersParams
            if (activeFilters == null)
                endLoadingEmpty()
            else if (activeFilters.size > 0) {
                binding.headerSection.container.visibility = View.VISIBLE
                endLoadingSuccess()
            } else {
                endLoadingEmpty()
            }
        } else {
            endLoadingSuccess()

            pagingSubAdapter = PagingAdapter(subCategoryProductsVM.pagingVM)

            // A new grid adapter replaces the previous one, so the span lookup and addProducts act
            // on the adapter actually placed in the list.
            productsGridAdapter = RewardsCategoryDetailsAdapter()
            productsGridAdapter.setRewardsCategoryDetailsDataVM(categoryViewModel)
            // The footer's filter text colour is refreshed from the view model after each
            // non-empty first page.
            binding.footerSection.secondaryText.setTextColor(subCategoryProductsVM.filterTextColor(requireContext()))

            // add the products item adapter to the mergeAdapter
            mergeAdapter.addAdapter(productsGridAdapter)
            mergeAdapter.addAdapter(pagingSubAdapter)
            mergeAdapter.notifyDataSetChanged()

            // Called after the adapters are added and notified, so the check runs against the
            // freshly added rows.
            checkLastItemVisibilityAndTriggerLoadMore(gridLayoutManager)
        }
    }

    private fun onProductsLoadError(throwable: Throwable) {
        // The view model turns the error into what the failed-load state shows.
        endLoadingFailure(subCategoryProductsVM.handleException(throwable))
    }

    /**
     * Called when after product data has loaded successfully
     *
     * @param productDataList - List of ProductDetailsViewModel
     */
    private fun addProducts(productDataList: List<ProductDetailsViewModel>) {
        // Each further page is appended to the current grid adapter.
        productsGridAdapter.addRewardsCategoryDetailsProductsVM(productDataList as ArrayList<ProductDetailsViewModel>)
    }

    private fun subscribeToProducts() {
        // Next-page requests join requestDisposables, so a later doRequest or onDestroy cancels
        // them.
        requestDisposables.add(subCategoryProductsVM.loadSubCategoryProducts().subscribe(::addProducts, ::onSubCategoryError))
    }

    private fun onSubCategoryError(throwable: Throwable) {
        endLoadingFailure(subCategoryProductsVM.handleException(throwable), 0)
    }
    // ErrorToast click listeners...
    /**
     * error toast listeners...
     *
     * @param errorInfo - error object
     */
    private fun showErrorToast(errorInfo: ErrorDialogModel) {
        // Nothing is shown when onToastListener is null.
        onToastListener?.showErrorToast(ErrorToastContainer(errorInfo.message, true, errorInfo.errorCode))
    }

    /**
     * Invoked to retry page loading...
     *
     * @param unit - unit
     */
    private fun retryLoad(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        // Loads the next page directly, without asking the view model's onLoadMore first.
        subscribeToProducts()
    }

    // Sort and filter click listeners...
    /**
     * Called when the sort button is clicked
     *
     * @param view - the fragment's view
     * @param clickView - the clicked view
     */
    private fun onSortingClick(view: View, @Suppress("UNUSED_PARAMETER") clickView: View) {
        subCategoryProductsVM.tagSortingClick()
        val context = view.context
        val intent = RewardsSortingActivity.getStartIntent(context, subCategoryProductsVM.sortByOption)
        // Code 12 is what onActivityResult matches to apply the chosen sorting.
        startSingleTopActivityForResult(this, intent, 12)
    }

    private fun onClearFiltersClick(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        // With filters null, an empty result falls to the plain empty state in onProductsLoaded.
        subCategoryProductsVM.filtersParams = null
        subCategoryProductsVM.setFilterOption(context)
        doRequest()
    }

    /**
     * Called when the filter button is clicked
     *
     * @param view - the fragment's view
     * @param clickView - the clicked view
     */
    private fun onFilterClick(view: View, @Suppress("UNUSED_PARAMETER") clickView: View) {
        subCategoryProductsVM.tagFilterClick()

        // Get the values on the filter
        val filters = subCategoryProductsVM.filters ?: return

        // Check to see if there are any filters to show.
        // If list is empty then there are no filters to show
        if (filters.isEmpty()) {
            // Do nothing
            return
        }

        val context: Context = view.context
        // One filter opens RewardsFilterActivity for that filter with code 13; two or more open
        // RewardsCategoryFilterActivity with the whole list and code 14. Both pass the filters
        // already chosen.
        if (filters.size == 1) {   // Single filter
            // Launch Filter Activity: Normal filter behaviour
            val intent = RewardsFilterActivity.getStartIntent(context, filters[0], subCategoryProductsVM.filtersParams, true, true)
            startSingleTopActivityForResult(this, intent, 13)

        } else {    // Multiple filters
            // Launch Category Filter Activity: Multiple filters
            val filterIntent = RewardsCategoryFilterActivity.getStartIntent(context, filters, subCategoryProductsVM.filtersParams)
            startSingleTopActivityForResult(this, filterIntent, 14)
        }
    }

    companion object {
        /**
         * The keys must match those read in onViewCreated; a null sub-category later yields an
         * empty id, name and title.
         */
        fun createFragmentParams(subCategory: RewardsSubCategory?, category: String?): Bundle {
            val bundle = Bundle()
            bundle.putString("reward_category", category)
            bundle.putParcelable("reward_sub_category", subCategory)
            return bundle
        }

        /**
         * Attaches the bundle from createFragmentParams as the fragment's arguments.
         */
        fun newInstance(args: Bundle): RewardsSubCategoryFragment {
            return RewardsSubCategoryFragment().apply {
                arguments = args
            }
        }
    }
}
