/*
 * Presents one selectable sort option as a data-binding item. Clicking it emits its position on
 * optionItemSelected, and the Apply button emits the option key on clickedApply; each action also
 * fires a link tag. Selection state is set from outside through isOptionSelected, which drives the
 * accessibility description and the announcement.
 */
package app.screens

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import analytics.AnalyticsItem
import analytics.HrefLocationTag
import analytics.ItemLinkTag
import analytics.tracking.LinkTracker
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.resources.AppResources
import app.ui2.toTitleCase
import com.fendatia.R
import com.fendatia.modules.offers.data.dao.request.SortOption
import io.reactivex.subjects.PublishSubject

class SortOptionItem(
    private val position: Int,
    private val option: SortOption
) : BaseObservable(), LinkTracker {
    @set:Bindable
    var isOptionSelected = false
        set(isSelected) {
            // Equal values are skipped to avoid redundant binding refreshes. notifyChange
            // invalidates every bindable property, so expressions such as the radio button
            // description are evaluated again.
            if (field != isSelected) {
                field = isSelected
                notifyChange()
            }
        }

    val optionItemSelected = PublishSubject.create<Int>()
    val clickedApply = PublishSubject.create<String>()

    var optionName = option.name
        private set

    val applyButtonText = AppResources.getResourcesProvider().getString(R.string.generic_apply_text).toTitleCase()

    fun onApplyClick(view: View) {
        clickedApply.onNext(option.key)
        tagCTALinkClick(ApplyClickEvent())
    }

    fun onSelectOptionItem(view: View) {
        // PublishSubject delivers synchronously, so a subscriber that updates isOptionSelected in
        // response has already done so before the announcement check.
        optionItemSelected.onNext(position)
        announceSelectedState(view)
        tagLinkClick(SortSelectedEvent())
    }

    private fun announceSelectedState(view: View) {
        view.context?.let {
            // The announcement is made only when accessibility services are enabled and this item
            // is selected; a view without a context announces nothing.
            if ((it.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isEnabled && isOptionSelected) {
                view.announceForAccessibility(
                    AppResources.getResourcesProvider().getString(R.string.selected_button_action_label)
                )
            }
        }
    }

    fun getRadioButtonDescription(): String =
        if (isOptionSelected) {
            AppResources.getResourcesProvider().getString(R.string.radio_button_selected_label, optionName)
        } else {
            AppResources.getResourcesProvider().getString(R.string.radio_button_unseleced_label, optionName)
        }

    class ApplyClickEvent : ItemLinkTag<AnalyticsItem>() {
        override val name = "apply"
        override val location = "screen"
    }

    inner class SortSelectedEvent : HrefLocationTag() {
        /**
         * Declared as an inner class so it can read the enclosing item's optionName when it is
         * constructed.
         */
        override val name = optionName.toString()
        override val location = "screen"
    }
}
