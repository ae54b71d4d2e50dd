/*
 * Backs a rewards filter screen that shows filter categories, each with selectable options, and
 * turns taps into events on RxJava subjects. On construction it subscribes to every category and
 * option view model and re-emits their selections through its own subjects, keeping those
 * subscriptions until onStop disposes them. Button callbacks clear or read the options' selection
 * state, then emit on a main-view or sub-view subject chosen by the isFilterOption and
 * hasMultipleFilters flags, and then fire a link tag. Separate tag methods send screen-view and
 * click analytics built by the shared factory.
 */
package app.screens

import android.content.Context
import android.view.View
import analytics.AnalyticsDataFactory
import analytics.HrefLocationTag
import analytics.tracking.LinkTracker
import app.analytics.AnalyticsTracker
import com.fendatia.R
import com.fendatia.modules.partners.data.dao.result.RewardsFilterApplyClickData
import io.reactivex.disposables.CompositeDisposable
import analytics.AnalyticsProvider
import app.resources.AppResources
import io.reactivex.subjects.PublishSubject

/**
 * View model of the rewards filters screen.
 */
class RewardsFilterViewModel(
    val rewardsCategoryFiltersVM: List<RewardsCategoryFilterViewModel>,
    private val isFilterOption: Boolean = false,
    val hasMultipleFilters: Boolean = false,
) : LinkTracker {

    /**
     * Both analytics collaborators are fetched once when the view model is built, and every tag
     * method below shares them.
     */
    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

    /**
     * Read once at construction, so an empty category list makes construction throw
     * IndexOutOfBoundsException.
     */
    val firstCategoryFilterName = rewardsCategoryFiltersVM[0].name

    // Outputs.
    val onClose: PublishSubject<Unit> = PublishSubject.create()
    val onBackButton: PublishSubject<Unit> = PublishSubject.create()
    val onSelectCategoryFilterItem: PublishSubject<RewardsCategoryFilterViewModel> = PublishSubject.create()
    val onSelectFilterItem: PublishSubject<RewardsFilterOptionViewModel> = PublishSubject.create()
    val onSelectSelectedOptions: PublishSubject<RewardsFilterOptionViewModel> = PublishSubject.create()
    /**
     * Main-view subjects carry actions on all categories; sub-view subjects carry actions taken
     * when the click callbacks pick the first-category mode.
     */
    val onClearAllFiltersMainView: PublishSubject<Unit> = PublishSubject.create()
    val onClearAllFiltersSubView: PublishSubject<Unit> = PublishSubject.create()
    val onApplyFiltersMainView: PublishSubject<RewardsFilterApplyClickData> = PublishSubject.create()
    val onApplyFiltersSubView: PublishSubject<RewardsFilterApplyClickData> = PublishSubject.create()

    /**
     * Holds every subscription made in init, so disposing it in onStop stops all forwarding at
     * once.
     */
    private val disposables = CompositeDisposable()

    init {
        // Each category's own tap is forwarded as the category view model itself, not the emitted
        // value, so observers learn which category was tapped.
        rewardsCategoryFiltersVM.forEach { categoryFilterVM ->

            val disposable = categoryFilterVM
                .onSelectItem
                .subscribe {
                    onSelectCategoryFilterItem.onNext(categoryFilterVM)
                }

            // Each option's tap is re-emitted on onSelectFilterItem after its selection state is
            // read, and its onSelectSelectedOptions value is passed through unchanged.
            categoryFilterVM.availableOptions.forEach { filterOptionVM ->
                val selectedItems = ArrayList<RewardsFilterOptionViewModel>()
                disposables.add(filterOptionVM
                    .onSelectItem
                    .subscribe {
                        if (it.isFilterOptionSelected) {
                            selectedItems.add(filterOptionVM)
                        } else {
                            selectedItems.remove(filterOptionVM)
                        }
                        onSelectFilterItem.onNext(filterOptionVM)
                    })
                disposables.add(
                    filterOptionVM
                        .onSelectSelectedOptions
                        .subscribe {
                            onSelectSelectedOptions.onNext(it)
                        }
                )
            }

            // The category subscription joins the composite after its options' subscriptions, but
            // onStop disposes all of them together.
            disposables.add(disposable)
        }
    }

    /**
     * Clears all filters, even if belonging to different categories
     */
    private fun unselectAllOptions() {
        // Every option is unselected before the event is emitted, so observers of
        // onClearAllFiltersMainView already see the cleared state.
        rewardsCategoryFiltersVM.forEach {
            it.availableOptions.forEach { filterOption ->
                filterOption.unSelectFilterOption()
            }
        }
        onClearAllFiltersMainView.onNext(Unit)
    }

    /**
     * Clears all filters belonging to the first category
     */
    private fun unselectFirstCategoryOptions() {
        // Only index 0 is touched; options in the other categories keep their selection.
        rewardsCategoryFiltersVM[0].availableOptions.forEach {
            it.unSelectFilterOption()
        }
        onClearAllFiltersSubView.onNext(Unit)
    }

    /**
     * Apply Button Click Data filter structure for main view
     */
    private fun emitApplyFilters() {
        // Every category gets an entry keyed by its rewardsCategoryFilter name, whether or not
        // anything in it is selected; if two categories share a name, the later one's lists
        // overwrite the earlier one's.
        val selectedFiltersMap = HashMap<String, List<String>>()
        val selectedFiltersNameMap = HashMap<String, List<String>>()
        // Example: categories named Brand and Type give both maps the keys Brand and Type, the
        // first map holding each category's selectedOptionsFilters and the second its
        // selectedOptionsName.
        rewardsCategoryFiltersVM.forEach {
            selectedFiltersMap[it.rewardsCategoryFilter.name] = it.selectedOptionsFilters
            selectedFiltersNameMap[it.rewardsCategoryFilter.name] = it.selectedOptionsName
        }
        onApplyFiltersMainView.onNext(RewardsFilterApplyClickData(selectedFiltersMap, selectedFiltersNameMap))
    }

    /**
     * Apply Button Click Data filter structure for filter sub view
     */
    private fun emitApplySubViewFilters() {
        // Builds the same maps as emitApplyFilters, covering all categories and not only the
        // first; only the destination subject differs.
        val selectedFiltersMap = HashMap<String, List<String>>()
        val selectedFiltersNameMap = HashMap<String, List<String>>()
        rewardsCategoryFiltersVM.forEach {
            selectedFiltersMap[it.rewardsCategoryFilter.name] = it.selectedOptionsFilters
            selectedFiltersNameMap[it.rewardsCategoryFilter.name] = it.selectedOptionsName
        }
        onApplyFiltersSubView.onNext(RewardsFilterApplyClickData(selectedFiltersMap, selectedFiltersNameMap))
    }

    fun clearFilterText(context: Context): String {
        // In first-category mode the label is formatted with the first category's name; otherwise
        // a generic clear-all label is used.
        return if (isFilterOption) {
            context.getString(R.string.rewards_label_filter_clearFilter, firstCategoryFilterName)
        } else {
            context.getString(R.string.rewards_label_filter_clearAll)
        }
    }

    fun getTitle(): String {
        // Example: one category, or isFilterOption true with three categories, titles the screen
        // with the first category's name; two categories with isFilterOption false use the generic
        // filter title from the app resources.
        return if (rewardsCategoryFiltersVM.size == 1 || isFilterOption) {
            rewardsCategoryFiltersVM[0].name
        } else {
            AppResources.getResourcesProvider().getString(R.string.rewards_label_filterTitle)
        }
    }

    /**
     * Callback on tap of Apply Filter notifying observers.
     */
    fun onApplyFiltersClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Sub-view apply needs both flags: isFilterOption true with hasMultipleFilters false still
        // emits on the main-view subject.
        if (isFilterOption && hasMultipleFilters) {
            emitApplySubViewFilters()
        } else {
            emitApplyFilters()
        }
        // The link tag fires after the apply event, on every tap, whichever subject was used.
        ApplyFilterTag().also {
            tagLinkClick(it)
        }
    }

    /**
     * Callback on tap of Clear All filters notifying observers.
     */
    fun onClearAllFiltersClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Unlike apply, clearing picks the sub view from isFilterOption alone and ignores
        // hasMultipleFilters.
        if (isFilterOption) {
            unselectFirstCategoryOptions()
        } else {
            unselectAllOptions()
        }
        ClearFilterTag().also {
            tagLinkClick(it)
        }
    }

    /**
     * Callback on tap of Close button notifying observers.
     */
    fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onClose.onNext(Unit)
        // The close event is emitted before the link tag is fired.
        CloseFilterTag().also {
            tagLinkClick(it)
        }
    }

    /**
     * Only selects matching options and never unselects them, so earlier selections survive;
     * categories missing from the map, which is looked up by the category view model's name, are
     * left unchanged.
     */
    fun preSelectFilters(preSelectedOptions: HashMap<String, List<String>>) {
        rewardsCategoryFiltersVM.forEach { categoryFilterViewModel ->
            val categoryFilters = preSelectedOptions[categoryFilterViewModel.name]
            categoryFilterViewModel.availableOptions.forEach { filterOptionViewModel ->
                categoryFilters?.forEach { filterOption ->
                    if (filterOptionViewModel.filterDefinition == filterOption) {
                        // An option is selected when its filterDefinition equals one of the
                        // strings listed for its category.
                        filterOptionViewModel.selectFilterOption()
                    }
                }
            }
        }
    }

    /**
     * Method to fire appropriate analytics tag
     */
    fun tagCategoryFilterApplyFiltersClick(userSelection: String) {
        // Each tag method builds its payload from the shared factory and fires it at once; the
        // click callbacks above fire only link tags, never these.
        val analyticsData = analyticsFactory.getFiltersApplyClickData(userSelection)
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    /**
     * Method to fire appropriate analytics tag
     */
    fun tagCategoryFilterClearFiltersClick() {
        val analyticsData = analyticsFactory.getFiltersClearAllClickData()
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    /**
     * Method to fire appropriate analytics tag
     */
    fun tagCategoryFilterCloseClick() {
        val analyticsData = analyticsFactory.getFiltersCloseClickData()
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    /**
     * Method to fire appropriate analytics tag
     */
    fun tagCategoryFilterSelectCategoryClick(filterCategoryName: String) {
        val analyticsData = analyticsFactory.getFiltersCategoryClickData(filterCategoryName)
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    /**
     * Method to fire appropriate analytics tag
     */
    fun tagFilterOptionApplyFiltersClick(uSelection: String) {
        val analyticsData = analyticsFactory.getFilterOptionApplyClickData(uSelection)
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    /**
     * Method to fire appropriate analytics tag
     */
    fun tagFilterOptionClearFiltersClick() {
        val analyticsData = analyticsFactory.getFilterOptionClearClickData()
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    /**
     * Method to fire appropriate analytics tag
     */
    fun tagFilterOptionCloseClick() {
        val analyticsData = analyticsFactory.getFilterOptionCloseClickData()
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    /**
     * Method to fire appropriate analytics tag
     */
    fun tagFilterOptionScreenView() {
        // Screen-view tags come in two variants, this one for the filter-option screen and the
        // next for the full filters screen.
        val analyticsData = analyticsFactory.getFilterOptionScreenViewData()
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    /**
     * Method to fire appropriate analytics tag
     */
    fun tagFiltersScreenView() {
        val analyticsData = analyticsFactory.getFiltersScreenViewData()
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    fun onBackButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onBackButton.onNext(Unit)
    }

    /**
     * Method to dispose of all subscriptions
     */
    fun onStop() {
        // A disposed CompositeDisposable also disposes anything added to it later, so forwarding
        // cannot resume on this instance; the output subjects themselves are not completed.
        disposables.dispose()
    }

    /**
     * Each link tag is fixed, with location filter and a name per control: apply here,
     * clear-brands and close-icon below.
     */
    class ApplyFilterTag : HrefLocationTag() {
        override val name: String
            get() = "apply"
        override val location: String
            get() = "filter"
    }

    class ClearFilterTag : HrefLocationTag() {
        override val name: String
            get() = "clear-brands"
        override val location: String
            get() = "filter"
    }

    class CloseFilterTag : HrefLocationTag() {
        override val name: String
            get() = "close-icon"
        override val location: String
            get() = "filter"
    }
}
