/*
 * Binds a filter category header on top of the expand and collapse behaviour of its base holder.
 * The title adds the number of checked sub-options when it is above zero: text Brand with 2
 * checked shows Brand (2). An enabled header gets a clickable background, full opacity and a show
 * or hide action announcement. A disabled header is dimmed and is described as having no
 * sub-categories.
 */
package app.filter

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.binding.adapters.AccessibilityDelegate
import app.rewards.adapter.OffersFilterAdapter
import app.resources.AppResources
import com.fendatia.R

internal class FilterHeaderViewHolder(
        itemView: View,
        parent: OffersFilterAdapter
) : ExpandableHeaderViewHolder(itemView, itemView.findViewById(R.id.img_arrow), parent) {
    private val headerText: TextView = itemView.findViewById<TextView>(R.id.txt_header)!!
    private val containerView: View = itemView.findViewById<View>(R.id.ll_parent)!!
    private var accessibilityLabel: String = ""

    override fun bind(position: Int, parent: OffersFilterAdapter) {
        // The base call sets the arrow rotation first; this method then sets the text, the
        // appearance and the accessibility text.
        super.bind(position, parent)
        val filterItem = parent.visibleItems[position]
        if(filterItem != null) {
            val headerLabel =
                if (filterItem.checkedItems > 0) filterItem.text + " (" + filterItem.checkedItems + ")"
                else filterItem.text

            headerText.setText(headerLabel)
            if (filterItem.isEnabled) {
                containerView.setClickable(true)
                containerView
                    .setBackgroundResource(R.drawable.core_clickable_white_item)
                arrow?.setImageAlpha(255)
                headerText.setAlpha(1.0f)
                containerView.setContentDescription(headerLabel)
                // The announced action is the opposite of the current state: an expanded section
                // offers hide, and a collapsed one offers show.
                accessibilityLabel = if (parent.isExpanded(position)) {
                    AppResources.resourcesProvider.getString(
                        R.string.filter_item_hide_label,
                        filterItem.text
                    )
                } else {
                    AppResources.resourcesProvider.getString(
                        R.string.filter_item_show_label,
                        filterItem.text
                    )
                }
                ViewCompat.setAccessibilityDelegate(
                    containerView,
                    AccessibilityDelegate(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        accessibilityLabel
                    )
                )
            } else {
                //Users should not be able to expand the parent filters when there are no sub-options.
                containerView.setClickable(false)
                containerView
                    .setBackgroundResource(R.color.core_50percent_white)
                // An image alpha of 127 out of 255 and a view alpha of 0.5 dim the arrow and the
                // title to about half opacity.
                arrow?.setImageAlpha(127)
                headerText.setAlpha(0.5f)
                containerView.setContentDescription(
                    AppResources.resourcesProvider.getString(
                        R.string.filter_no_sub_categories_available_label,
                        filterItem.text
                    )
                )
            }
        }
    }
}
