/*
 * Header row holder that asks the adapter to expand or collapse its section when clicked, and
 * turns the optional arrow to match.
 */
package app.filter

import android.view.View
import android.widget.ImageView
import app.rewards.adapter.OffersFilterAdapter

open class ExpandableHeaderViewHolder(view: View, val arrow: ImageView?, private val parent: OffersFilterAdapter) : ExpandableViewHolder(view) {

    init {
        view.setOnClickListener {
            toggleExpansion()
        }
    }

    private fun toggleExpansion() {
        // A true result from the adapter animates the arrow open to 0 degrees; false animates it
        // closed to 180.
        if(parent.toggleExpandedItems(layoutPosition, true)) {
            openArrow(arrow)
        } else {
            closeArrow(arrow)
        }
    }

    open fun bind(position: Int, parent: OffersFilterAdapter) {
        // Sets the rotation directly, without animation, so a rebound row shows the current state:
        // 180 when collapsed, 0 when expanded.
        if(!parent.isExpanded(position)) {
            arrow?.rotation = 180f
        } else {
            arrow?.rotation = 0f
        }
    }

}
