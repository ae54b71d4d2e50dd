/*
 * Runs a filter screen for one rewards category. The factory packs the category, any earlier
 * selections and two flags into the arguments, and bindViews rebuilds a category view model from
 * them and seeds the earlier selections. It then wires the view model's event streams to list
 * refreshes, analytics tags and result delivery. Apply from the sub view finishes the activity
 * with RESULT_OK and the chosen map, while apply from the main view passes the map to
 * sendFiltersToParentView. Back returns RESULT_CANCELED with the current selections, and close
 * returns RESULT_OK with only a close flag.
 */
package rewards.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ListWithButtonsBinding
import app.filters.BaseFilterFragment
import app.screens.RewardsCategoryFilterViewModel
import app.screens.RewardsFilterViewModel
import app.rewards.adapter.RewardsFilteringAdapter
import com.fendatia.R
import com.fendatia.modules.partners.data.dao.result.RewardsCategoryFilter
import io.reactivex.subjects.Subject
import kotlin.Unit

class RewardsFilterFragment: BaseFilterFragment() {

    private lateinit var binding: ListWithButtonsBinding
    private lateinit var viewModel: RewardsFilterViewModel

    companion object Factory {
        fun newInstance(args: Bundle?): RewardsFilterFragment {
            val fragment = RewardsFilterFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Builds the bundle that bindViews reads back. The pre-selected map is stored only when
         * non-null, so bindViews then finds nothing and skips seeding. HashMap is Serializable,
         * which is what allows putSerializable here.
         */
        fun createFragmentParams(filter: RewardsCategoryFilter,
                                 preSelectedFilterOptions: HashMap<String, List<String>>?, defaultOpenFilterAnim: Boolean,
                                 isFilterOption: Boolean) =
                Bundle().apply {
                    putParcelable("EXTRA_CATEGORY_FILTERS", filter)
                    preSelectedFilterOptions?.let { prevSelectedFilters ->
                        putSerializable("EXTRA_PRE_SELECTED_OPTIONS", prevSelectedFilters)
                    }
                    putBoolean("EXTRA_DEFAULT_ANIM", defaultOpenFilterAnim)
                    putBoolean("EXTRA_FILTER_OPTION", isFilterOption)
                }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.rewards_filter_fragment, parent, false)
        return binding.root
    }

    override fun bindViews() {
        // The category argument is required: if it is missing the !! throws, so the bundle passed
        // to newInstance should come from createFragmentParams.
        val category: RewardsCategoryFilter = arguments?.getParcelable("EXTRA_CATEGORY_FILTERS")!!
        // The safe cast gives null when the key is absent or holds another type; the map's element
        // types are not checked at runtime.
        val preSelectedOptions = arguments?.getSerializable("EXTRA_PRE_SELECTED_OPTIONS") as? HashMap<String, List<String>>
        val categoryVM = RewardsCategoryFilterViewModel(category)
        if (preSelectedOptions != null) {
            categoryVM.updateSelectedFilterOptions(category.name, preSelectedOptions)
        }
        // The view model gets a one-element list, and buildSelectedFilters relies on index 0 being
        // this category. The last argument is the negation of defaultOpenFilterAnim.
        viewModel = RewardsFilterViewModel(arrayListOf(categoryVM), isFilterOption(), !defaultOpenFilterAnim)
        binding.viewModel = viewModel
        // The adapter is built from the same availableOptions list at the end of bindViews, so the
        // option's index in that list is its row, and only that row is redrawn.
        disposableBag.add(viewModel.onSelectFilterItem.subscribe { filterOption ->
            val position = categoryVM.availableOptions.indexOf(filterOption)
            binding.itemList.adapter?.notifyItemChanged(position)
        })
        // Both clear handlers redraw every row, since any option's selected state may have
        // changed; they differ only in which tag fires.
        disposableBag.add(viewModel.onClearAllFiltersSubView.subscribe {
            tagClearFiltersClick()
            binding.itemList.adapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }
        })
        disposableBag.add(viewModel.onClearAllFiltersMainView.subscribe {
            tagCategoryClearClick()
            binding.itemList.adapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }
        })
        // Both apply handlers tag the name-keyed selections but pass on the category-keyed map.
        disposableBag.add(viewModel.onApplyFiltersSubView.subscribe { clickData ->
            val selectedFilterWithName = clickData.selectedFiltersWithName
            tagApplyFiltersClick(selectedFilterWithName.toString())
            returnFilterResult(clickData.selectedFiltersWithCategory)
        })
        disposableBag.add(viewModel.onApplyFiltersMainView.subscribe { clickData ->
            val selectedFilterWithName = clickData.selectedFiltersWithName
            tagCategoryApplyClick(selectedFilterWithName.toString())
            sendFiltersToParentView(clickData.selectedFiltersWithCategory)
        })

        binding.itemList.adapter = RewardsFilteringAdapter(categoryVM.availableOptions)
    }

    /**
     * Keys the first category's current selections by the given name; any other categories in the
     * view model are ignored.
     */
    private fun buildSelectedFilters(firstFilterName: String): HashMap<String, List<String>> {
        val earnFiltersOptionsHashMap = HashMap<String, List<String>>()
        val selectedOptions = viewModel.rewardsCategoryFiltersVM[0].selectedOptionsFilters
        earnFiltersOptionsHashMap.put(firstFilterName, selectedOptions)
        return earnFiltersOptionsHashMap
    }

    /**
     * Calls setResult before finish so the result goes with the closing activity. Each call is
     * null-safe, so it does nothing once the fragment is detached.
     */
    private fun returnFilterResult(filtersHashMap: HashMap<String, List<String>>) {
        activity?.setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("FILTER_OPTIONS_APPLY_ALL_FILTERS_CATEGORY_NAME_KEY", viewModel.firstCategoryFilterName)
            putExtra("FILTER_OPTIONS_APPLY_ALL_FILTERS_KEY", filtersHashMap)
        })
        activity?.finish()
        activity?.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    /**
     * Clears the subscriptions added in bindViews, then stops the view model.
     */
    override fun dispose() {
        disposableBag.dispose()
        viewModel.onStop()
    }

    override fun onResume() {
        super.onResume()
        viewModel.tagFilterOptionScreenView()
    }

    /**
     * Runs only while attached. Even on cancel, the current selections go back under back-specific
     * keys.
     */
    override fun setActivityResultWhenBack() {
        if (isAdded) {
            val filtersHashMap = buildSelectedFilters(viewModel.firstCategoryFilterName)
            activity?.setResult(Activity.RESULT_CANCELED, Intent().apply {
                putExtra("FILTER_OPTIONS_BACK_CATEGORY_NAME_KEY", viewModel.firstCategoryFilterName)
                putExtra("FILTER_OPTIONS_BACK_KEY", filtersHashMap)
            })
            activity?.finish()
            activity?.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
        }
    }

    /**
     * Unlike back, close reports RESULT_OK with a flag and no selections.
     */
    override fun setActivityResultWhenClosing() {
        activity?.setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("FILTER_OPTIONS_CLOSE_ALL_FILTERS", true)
        })
        activity?.finish()
        activity?.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    /**
     * viewModel is lateinit, so these two streams can only be read after bindViews has run;
     * earlier access throws.
     */
    override fun backPublishSubject(): Subject<Unit> = viewModel.onBackButton

    override fun closePublishSubject(): Subject<Unit> = viewModel.onClose
    override fun tagCloseClick() {
        viewModel.tagFilterOptionCloseClick()
    }

    protected fun tagApplyFiltersClick(userSelection: String) {
        viewModel.tagFilterOptionApplyFiltersClick(userSelection)
    }

    protected fun tagClearFiltersClick() {
        viewModel.tagFilterOptionClearFiltersClick()
    }

    private fun tagCategoryApplyClick(userSelection: String) {
        viewModel.tagCategoryFilterApplyFiltersClick(userSelection)
    }

    private fun tagCategoryClearClick() {
        viewModel.tagCategoryFilterClearFiltersClick()
    }

    override fun cardViewContainer(): ViewGroup = binding.buttonRow
}
