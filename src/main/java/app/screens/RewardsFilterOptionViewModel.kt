/*
 * Wraps one rewards filter option, tracks whether it is selected, and publishes itself to
 * subscribers when tapped.
 */
package app.screens

import android.view.View
import com.fendatia.modules.partners.data.dao.result.RewardsFilterOption
import analytics.tracking.LinkTracker
import analytics.HrefLocationTag
import io.reactivex.subjects.PublishSubject

class RewardsFilterOptionViewModel(private val rewardsFilterOption: RewardsFilterOption) : FilterOption(), LinkTracker {

    init {
        // The name is set to an empty string when the option has none.
        name = rewardsFilterOption.name ?: ""
    }

    private val optionId = rewardsFilterOption.id
    private val key = rewardsFilterOption.key

    /**
     * Matched against saved selections by
     * RewardsCategoryFilterViewModel.updateSelectedFilterOptions.
     */
    val filterDefinition: String = rewardsFilterOption.filterDefinition

    private val count: Int = rewardsFilterOption.count

    private val onSelectSubject: PublishSubject<RewardsFilterOptionViewModel> = PublishSubject.create()

    private val onSelectSelectedSubject: PublishSubject<RewardsFilterOptionViewModel> = PublishSubject.create()

    val onSelectItem: PublishSubject<RewardsFilterOptionViewModel> get() = onSelectSubject

    val onSelectSelectedOptions: PublishSubject<RewardsFilterOptionViewModel> get() = onSelectSelectedSubject

    fun onOptionSelected(view: View) {
        // The flag flips before the tag fires and before onNext, so subscribers to onSelectItem
        // read the new state.
        isFilterOptionSelected = !isFilterOptionSelected
        tagLinkClick(object : HrefLocationTag() {
            override val name = rewardsFilterOption.name
            override val location = "filter"
        })
        onSelectSubject.onNext(this)
    }

    /**
     * Publishes without changing the selection, unlike onOptionSelected.
     */
    fun onClickSelectedOptions(view: View) = onSelectSelectedSubject.onNext(this)

}
