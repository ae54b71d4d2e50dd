/*
 * Turns one rewards category filter into a named filter with a view model per option, and keeps
 * the options' selected flags in step with a map of saved selections. The selection read-outs are
 * recomputed from those flags on every access. Taps on the category are published as its name
 * through onSelectItem.
 */
package app.screens

import android.view.View
import com.fendatia.modules.partners.data.dao.result.RewardsCategoryFilter
import com.fendatia.modules.partners.data.dao.result.RewardsFilterOption
import io.reactivex.subjects.PublishSubject

class RewardsCategoryFilterViewModel(
    val rewardsCategoryFilter: RewardsCategoryFilter
) : FilterOption() {

    init {
        name = rewardsCategoryFilter.name
    }

    private val type = rewardsCategoryFilter.type

    private val onSelectNameSubject: PublishSubject<String> = PublishSubject.create()

    val availableOptions: List<RewardsFilterOptionViewModel> = createOptionViewModels(rewardsCategoryFilter.options)

    private fun createOptionViewModels(options: List<RewardsFilterOption>): List<RewardsFilterOptionViewModel> {
        val optionsViewModels = ArrayList<RewardsFilterOptionViewModel>()
        options.forEach {
            optionsViewModels.add(RewardsFilterOptionViewModel(it))
        }
        return optionsViewModels
    }

    /**
     * Sorted by name via NameComparator, while the two lists below keep the options' original
     * order.
     */
    val selectedOptions: List<RewardsFilterOptionViewModel> get() {
        return availableOptions.filter { it.isFilterOptionSelected }.sortedWith(NameComparator())
    }

    val selectedOptionsFilters: List<String> get() {
        return availableOptions.filter { it.isFilterOptionSelected }.map { it.filterDefinition }
    }

    val selectedOptionsName: List<String> get() {
        return availableOptions.filter { it.isFilterOptionSelected }.map { it.name }
    }

    /**
     * Looks up the filter definitions stored under the given key and marks exactly those options
     * selected, clearing every other one. For example, with ["a"] stored, only an option whose
     * filterDefinition is "a" stays selected. A missing key clears all options, while a null map
     * leaves them unchanged.
     */
    fun updateSelectedFilterOptions(selectedFilterOptionsIndexes: String, map: HashMap<String, List<String>>?) {
        map?.let {
            val filtersList = it[selectedFilterOptionsIndexes]
            availableOptions.forEach { option ->
                option.isFilterOptionSelected = false
                filtersList?.forEach { filter ->
                    if (filter == option.filterDefinition) {
                        option.isFilterOptionSelected = true
                    }
                }
            }
        }
    }

    val onSelectItem: PublishSubject<String> get() = onSelectNameSubject

    fun onOptionSelected(view: View) = onSelectNameSubject.onNext(name)

    class NameComparator : Comparator<FilterOption> {
        // compareValues puts a null name before any non-null one.
        override fun compare(o1: FilterOption, o2: FilterOption): Int = compareValues(o1.name, o2.name)
    }

}
