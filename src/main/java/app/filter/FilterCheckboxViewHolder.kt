/*
 * Binds a checkable filter option row: it shows the item's text and checked state and builds
 * accessibility text from them. The content description is the selected or unselected label
 * followed by a plural string, where checkedItems picks the plural form and the item text fills it
 * in. The click action is announced as select or deselect depending on the current state, through
 * an AccessibilityDelegate on the frame layout rather than on the checkbox.
 */
package app.filter

import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.binding.adapters.AccessibilityDelegate
import app.rewards.adapter.OffersFilterAdapter
import app.resources.AppResources
import com.fendatia.R

internal class FilterCheckboxViewHolder(itemView: View) : ExpandableViewHolder(itemView) {
    private val checkBox: CheckBox = itemView.findViewById<CheckBox>(R.id.checkbox)!!
    val parentLayout: FrameLayout = itemView.findViewById<FrameLayout>(R.id.frame_layout)!!
    private var label: String = ""

    fun bind(
        position: Int,
        parent: OffersFilterAdapter
    ) {
        // If the visible list is null or the entry at this position is null, nothing is updated
        // and the row keeps the content from its previous binding.
        val filterItem: FilterItem? = parent.visibleItems?.get(position)
        if(filterItem != null) {
            checkBox.setText(filterItem.text)
            checkBox.isChecked = filterItem.isChecked
            // The label names what a tap will do, so a checked item is announced as deselect and
            // an unchecked one as select.
            label = if (filterItem.isChecked) {
                AppResources.resourcesProvider.getString(R.string.button_deselect_label)
            } else {
                AppResources.resourcesProvider.getString(R.string.button_select_label)
            }
            val accDesc =
                if (filterItem.isChecked) AppResources.resourcesProvider.getString(R.string.checkbox_selected_label)
                else AppResources.resourcesProvider.getString(R.string.checkbox_unselected_label)
            val offerAccDesc =
                accDesc + AppResources.resourcesProvider.getQuantityString(
                    R.plurals.filter_item_bonus_offer_label,
                    filterItem.checkedItems,
                    filterItem.text
                )
            parentLayout.contentDescription = offerAccDesc
            ViewCompat.setAccessibilityDelegate(
                parentLayout,
                AccessibilityDelegate(
                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                    label
                )
            )
        }
    }


}
