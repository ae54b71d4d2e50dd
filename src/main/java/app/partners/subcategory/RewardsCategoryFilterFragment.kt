/*
 * Shows the reward category filters as a list, one row per category, all backed by one shared
 * RewardsFilterViewModel. bindViews reads the categories and any pre-selected options from the
 * arguments, subscribes to the view model's events and sets the adapter; dispose ends those
 * subscriptions. Tapping a category, or one of its chosen options, opens the options screen with
 * request code 14. That screen's result either updates that category's selection, closes every
 * filter screen, or applies all filters. Applying tags the choice and passes the per-category
 * selection to the parent view.
 */
package app.partners.subcategory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.filters.BaseFilterFragment
import app.databinding.ListWithButtonsBinding
import app.rewards.adapter.RewardsCategoryFilterAdapter
import app.screens.RewardsCategoryFilterViewModel
import app.screens.RewardsFilterOptionViewModel
import app.screens.RewardsFilterViewModel
import app.ui.startSingleTopActivityForResult
import com.fendatia.R
import com.fendatia.modules.partners.data.dao.result.RewardsCategoryFilter
import com.fendatia.modules.partners.data.dao.result.RewardsFilterApplyClickData
import com.fendatia.modules.partners.reward.option.RewardsFilterWithoutOverlayActivity
import io.reactivex.subjects.Subject

class RewardsCategoryFilterFragment : BaseFilterFragment() {

  private lateinit var binding: ListWithButtonsBinding
  private var filterItems: List<RewardsCategoryFilterViewModel>? = null
  private lateinit var filterCommonVM: RewardsFilterViewModel

  /**
   * Opens the options screen of the first filter that offers this option; when no filter contains
   * it, find returns null and nothing happens.
   */
  private fun selectFilterForOption(
    filtersVM: List<RewardsCategoryFilterViewModel>,
    option: RewardsFilterOptionViewModel
  ) {
    filtersVM.find { it.availableOptions.contains(option) }
      ?.let { selectedFilter ->
        openFilterOptions(selectedFilter)
      }
  }

  /**
   * Redraws every row from 0 to itemCount so each shows the view model's current state; nothing
   * happens while no adapter is set.
   */
  private fun onClearAllFilters() {
    tagClearFiltersClick()
    binding.itemList.adapter?.let {
      it.notifyItemRangeChanged(0, it.itemCount)
    }
  }

  /**
   * Tags the selection as a string keyed by name, then hands the parent the selection keyed by
   * category.
   */
  private fun onApplyFilters(filterParams: RewardsFilterApplyClickData) {
    val selectedFilters = filterParams.selectedFiltersWithName.toString()
    tagApplyFiltersClick(selectedFilters)
    sendFiltersToParentView(filterParams.selectedFiltersWithCategory)
  }

  override fun bindViews() {
    // Both keys match createFragmentParams; the filter list is required, and the !! below throws
    // when the arguments or the list are missing.
    val filters = arguments?.getParcelableArrayList<RewardsCategoryFilter>("EXTRA_SELECTED_OPTION")
    val preSelectedFilterOptions = arguments?.getSerializable("EXTRA_PRE_SELECTED_OPTIONS") as HashMap<String, List<String>>?
    val vmFilters = filters!!.map { RewardsCategoryFilterViewModel(it) }
    this.filterItems = vmFilters
    filterCommonVM = RewardsFilterViewModel(vmFilters)

    // Pre-selection runs before the view model is bound and the adapter is built, so the rows
    // start with it.
    preSelectedFilterOptions?.let {
      filterCommonVM.preSelectFilters(it)
    }
    binding.viewModel = filterCommonVM

    // Each subscription goes into disposableBag so that dispose can stop all of them together.
    disposableBag.add(filterCommonVM.onSelectCategoryFilterItem
      .subscribe { onFilterCategorySelected(it) })

    disposableBag.add(filterCommonVM.onSelectSelectedOptions
      .subscribe { selectFilterForOption(vmFilters, it) })

    disposableBag.add(filterCommonVM.onClearAllFiltersMainView
      .subscribe { onClearAllFilters() })

    disposableBag.add(filterCommonVM.onApplyFiltersMainView
      .subscribe { onApplyFilters(it) })

    binding.itemList.adapter = RewardsCategoryFilterAdapter(vmFilters)
  }

  private fun onFilterCategorySelected(filter: RewardsCategoryFilterViewModel) {
    openFilterOptions(filter)
  }

  /**
   * Disposes the subscriptions first, so no event reaches this fragment while the view model is
   * being stopped.
   */
  override fun dispose() {
    disposableBag.dispose()
    filterCommonVM.onStop()
  }

  /**
   * Code 14 is the request from openFilterOptions. A cancel that carries data keeps that
   * category's choices without applying them. An OK result either finishes this activity as
   * canceled, with a fade, or updates the category and applies every filter. Any result without
   * data is ignored.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Back from the options screen: keep what was chosen there
    if (requestCode == 14 && resultCode == Activity.RESULT_CANCELED && data != null) {
      if (data != null) {
        val categoryName = data.getStringExtra("FILTER_OPTIONS_BACK_CATEGORY_NAME_KEY") ?: ""
        val filterList = data.getSerializableExtra("FILTER_OPTIONS_BACK_KEY") as? HashMap<String, List<String>>
        filterList?.let {
          updateSelectedFilters(categoryName, it)
        }
      }
    } else if (requestCode == 14 && resultCode == Activity.RESULT_OK && data != null) {
      // Either close all filter screens or apply the chosen options
      if (data?.getBooleanExtra("FILTER_OPTIONS_CLOSE_ALL_FILTERS", false) == true) {
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
        activity?.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
      } else {
        val categoryName = data.getStringExtra("FILTER_OPTIONS_APPLY_ALL_FILTERS_CATEGORY_NAME_KEY") ?: ""
        val filterList = data.getSerializableExtra("FILTER_OPTIONS_APPLY_ALL_FILTERS_KEY") as? HashMap<String, List<String>>
        var selectedFilters: HashMap<String, List<String>> = HashMap()
        var selectedOptions: HashMap<String, List<String>> = HashMap()

        filterList?.let {
          updateSelectedFilters(categoryName, it)
        }

        // With filters Travel and Food, this builds {Travel: its chosen filters, Food: its chosen
        // filters} plus the same keys mapped to option names, and emits them; the bindViews
        // subscription sends them on to onApplyFilters. A missing or wrongly typed map (as? gives
        // null) applies nothing.
        if (filterList != null) {
          filterItems?.forEach {
            selectedFilters[it.name] = it.selectedOptionsFilters
            selectedOptions[it.name] = it.selectedOptionsName
          }
          filterCommonVM.onApplyFiltersMainView.onNext(RewardsFilterApplyClickData(selectedFilters, selectedOptions))
        }
      }

    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.rewards_filter_fragment, container, false)
    return binding.root
  }

  /**
   * filterCommonVM is lateinit, so bindViews must have run before onResume, or this throws.
   */
  override fun onResume() {
    super.onResume()
    filterCommonVM.tagFiltersScreenView()
  }

  private fun trackCategorySelect(categoryName: String) {
    filterCommonVM.tagCategoryFilterSelectCategoryClick(categoryName)
  }

  override fun cardViewContainer(): ViewGroup {
    return binding.buttonRow
  }

  override fun backPublishSubject(): Subject<Unit>? {
    return null
  }

  override fun closePublishSubject(): Subject<Unit> {
    return filterCommonVM.onClose
  }

  override fun tagCloseClick() {
    filterCommonVM.tagCategoryFilterCloseClick()
  }

  /**
   * The map passed on holds only this filter's name and its current selection, and request code 14
   * routes the result back to onActivityResult.
   */
  private fun openFilterOptions(filter: RewardsCategoryFilterViewModel) {
    trackCategorySelect(filter.rewardsCategoryFilter.name)
    val selectedOptionMap = HashMap<String, List<String>>()
    selectedOptionMap[filter.name] = filter.selectedOptionsFilters
    startSingleTopActivityForResult(this,
      RewardsFilterWithoutOverlayActivity.getStartIntent(requireContext(), filter.rewardsCategoryFilter, selectedOptionMap, false, true),
      14)
  }

  /**
   * Matches rows by category name; every row with that name is updated and redrawn at its index in
   * the view model's list.
   */
  private fun updateSelectedFilters(categoryName: String, selectedFilters: HashMap<String, List<String>>) {
    filterCommonVM.rewardsCategoryFiltersVM.forEachIndexed { position, rewardsCategoryFilter ->
      if (rewardsCategoryFilter.name == categoryName) {
        rewardsCategoryFilter.updateSelectedFilterOptions(rewardsCategoryFilter.name, selectedFilters)
        binding.itemList.adapter?.notifyItemChanged(position)
      }
    }
  }

  companion object FilterFragmentFactory {
    /**
     * Writes the keys that bindViews reads; the pre-selected options are only added when they are
     * non-null.
     */
    fun createFragmentParams(filters: ArrayList<RewardsCategoryFilter>, preSelectedFilterOptions: HashMap<String, List<String>>?): Bundle {
      return Bundle().apply {
        putParcelableArrayList("EXTRA_SELECTED_OPTION", filters)
        preSelectedFilterOptions?.let {
          putSerializable("EXTRA_PRE_SELECTED_OPTIONS", it)
        }
      }
    }

    fun newInstance(args: Bundle?): RewardsCategoryFilterFragment {
      return RewardsCategoryFilterFragment().apply {
        arguments = args
      }
    }
  }


  protected fun tagApplyFiltersClick(userSelection: String) {
    filterCommonVM.tagCategoryFilterApplyFiltersClick(userSelection)
  }

  protected fun tagClearFiltersClick() {
    filterCommonVM.tagCategoryFilterClearFiltersClick()
  }
}
