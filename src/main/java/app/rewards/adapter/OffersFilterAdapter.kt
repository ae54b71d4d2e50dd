/*
 * Drives an expandable filter list of title headers and checkbox rows: checking a row that has
 * sub-options inserts them below it, and unchecking removes them recursively. filtersList holds
 * the full data given to setData, while the base class's visibleItems holds the rows shown. Each
 * row's checkedItems counts its checked children, and numberOfCheckedItems holds the overall
 * total, which is mirrored into OffersFilterViewModel. Checkbox listeners are attached once per
 * created view holder and route to onFilterChecked, which updates counts, sub-option rows and
 * accessibility text.
 */
package app.rewards.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.binding.adapters.AccessibilityDelegate
import app.resources.AppResources
import app.expandable.BaseFilterAdapter
import app.filter.ExpandableViewHolder
import app.filter.FilterCheckboxViewHolder
import app.filter.FilterHeaderViewHolder
import app.filter.FilterItem
import app.screens.OffersFilterViewModel
import com.fendatia.R
import java.util.ArrayList

class OffersFilterAdapter(context: Context, private val offersFilterVM: OffersFilterViewModel) : BaseFilterAdapter<FilterItem>(context) {
    /**
     * Change this only through setNumberOfCheckedItems, so the view model receives the same value.
     */
    private var numberOfCheckedItems = 0

    var filtersList: ArrayList<FilterItem> = arrayListOf()
        private set

    /**
     * Unchecks every option and, depth first, all of its nested options, then removes them from
     * the list and disables the parent row named by the first option's parentObjId.
     */
    private fun uncheckSubOptions(list: ArrayList<FilterItem>?) {
        if (list.isNullOrEmpty())
            return
        for (d in list) {
            d?.isChecked = false
            uncheckSubOptions(d?.subFilterOption)
        }

        removeItems(list)
        val parent =
            filtersList.indexOfFirst { i: FilterItem? -> i?.itemKey == list[0]?.parentObjId }
        filtersList[parent]?.isEnabled = false
    }

    private fun onFilterChecked(
        button: CompoundButton,
        isChecked: Boolean,
        holder: FilterCheckboxViewHolder
    ) {
        // Only presses made by the user are handled, so checked states applied from code do not
        // change counts or rows.
        if (button.isPressed) {
            val item = visibleItems[holder.getAdapterPosition()] as FilterItem?
            val subFilterOption: ArrayList<FilterItem>? =
                if (item != null) item.subFilterOption else null
            // This is the row whose count the change adjusts: the visible row whose key matches
            // the item's parentObjId.
            val i = visibleItems.indexOfFirst { it?.itemKey == item?.parentObjId }

            if (isChecked) {
                if (subFilterOption != null && subFilterOption.isNotEmpty()) {
                    val k = visibleItems.indexOfFirst { it?.itemKey == subFilterOption[0]?.parentObjId }
                    // The indexList entry for visible row k serves as the filtersList index; that
                    // row is enabled, and the sub-options are inserted right after it.
                    val j = indexList[k]
                    filtersList[j]?.isEnabled = true
                    addItemAt(j + 1, subFilterOption)
                    notifyItemChanged(k)
                }
                if (item != null) {
                    offersFilterVM.onFilterItemChecked(item)
                }
                addItemChecked(i)
                setNumberOfCheckedItems(numberOfCheckedItems + 1)
            } else {
                if (subFilterOption != null && subFilterOption.isNotEmpty()) {
                    // The recursive removal also decrements the totals for any checked
                    // descendants, before this row's own decrement below.
                    removeSubOptions(subFilterOption)
                }
                removeCheckedItem(i)
                setNumberOfCheckedItems(numberOfCheckedItems - 1)
            }
            item?.isChecked = isChecked
            // The click action is announced as deselect for a checked row and as select for an
            // unchecked one.
            val deselect =
                AppResources.getResourcesProvider().getString(if (isChecked) R.string.button_deselect_label else R.string.button_select_label)
            // The spoken text is the selected or unselected label, followed by the plural
            // bonus-offer label chosen by the row's checkedItems count and filled with its text.
            val contentDesc =
                (if (isChecked)
                    AppResources.getResourcesProvider().getString(R.string.checkbox_selected_label) else AppResources.getResourcesProvider().getString(R.string.checkbox_unselected_label)) +
                        (item?.let {
                            AppResources.getResourcesProvider().getQuantityString(
                                R.plurals.filter_item_bonus_offer_label, it.checkedItems,
                                it.text
                            )
                        })
            holder.parentLayout.contentDescription = contentDesc
            ViewCompat.setAccessibilityDelegate(
                holder.parentLayout,
                AccessibilityDelegate(AccessibilityNodeInfoCompat.ACTION_CLICK, deselect)
            )
        }
    }

    private fun removeSubOptions(list: ArrayList<FilterItem>) {

        // The visible index of the parent row is found before the options are removed.
        val parent = visibleItems.indexOfFirst { it?.itemKey == list[0]?.parentObjId }

        for (d in list) {
            if (d != null) {
                if (d.isChecked) {
                    setNumberOfCheckedItems(numberOfCheckedItems - 1)
                    // Each checked option takes one off both the overall total and the parent
                    // row's checkedItems.
                    removeCheckedItem(parent)
                }
                d.isChecked = false
                val subFilterOption = d.subFilterOption
                var leaf = subFilterOption.isNullOrEmpty()
                if (!leaf) {
                    // Children are cleared before their own list is removed, so counts for checked
                    // grandchildren are also taken off.
                    removeSubOptions(subFilterOption!!)
                }
            }
        }
        removeItems(list)
        val parentIndex = filtersList.indexOfFirst { it?.itemKey == list[0]?.parentObjId }
        val indexList = filtersList.size
        if (parentIndex >= 0 && indexList > parentIndex + 1) {
            // The parent stays enabled only while leaf-level options follow it
            val leafLevelCheck = filtersList[parentIndex + 1]?.itemType == LEAF_LEVEL
            if (!leafLevelCheck) {
                filtersList[parentIndex]?.isEnabled = false
            }
        }
        notifyItemChanged(parent)
    }

    private fun removeCheckedItem(i: Int) {
        (visibleItems[i] as FilterItem?)?.let {
            val checkedItems = it.checkedItems
            (visibleItems[i] as FilterItem?)?.checkedItems = checkedItems - 1
            notifyItemChanged(i)
        }
    }

    fun addItemChecked(i: Int) {
        (visibleItems[i] as FilterItem?)?.let {
            val checkedItems = it.checkedItems
            (visibleItems[i] as FilterItem?)?.checkedItems = checkedItems + 1
            notifyItemChanged(i)
        }
    }

    fun clearFilters() {
        // Collapses the list first, then clears flags and counts on every top-level item and all
        // of its nested options.
        collapseAll()
        for (i in filtersList.indices) {
            val item = filtersList[i]
            item?.isChecked = false
            item?.checkedItems = 0
            uncheckSubOptions(item?.subFilterOption)
        }
        this.notifyDataSetChanged()
    }

    fun setData(filterData:ArrayList<FilterItem>, checkItems:Int?) {
        filtersList = filterData

        var text = ""
        // Walks the items in order, giving each non-title item the originalNames of the nearest
        // title above it; for [Title A, x, Title B, y], x gets A and y gets B.
        filterData.forEach { item ->

            if (item?.itemType == TITLE) {
                text = item.originalNames.orEmpty()
            } else {
                item?.parentTitle = text
            }
        }

        setItems(filtersList)
        checkItems?.let { setNumberOfCheckedItems(it) }
    }

    fun setNumberOfCheckedItems(value: Int) {
        numberOfCheckedItems = value
        offersFilterVM.setNumberOfCheckedItems(value)
    }

    override fun onBindViewHolder(holder: ExpandableViewHolder, position: Int) {
        // LEAF_LEVEL and every other non-title type bind the same checkbox holder.
        when (getItemViewType(position)) {
            TITLE -> {
                (holder as FilterHeaderViewHolder).bind(position, this)
            }
            LEAF_LEVEL -> {
                (holder as FilterCheckboxViewHolder).bind(position, this)
            }
            else -> {
                (holder as FilterCheckboxViewHolder).bind(position, this)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpandableViewHolder {
        val holder : ExpandableViewHolder
        if (viewType == TITLE) {
            holder = FilterHeaderViewHolder(inflate(R.layout.filter_list_header, parent), this)
        } else {
            val view = inflate(R.layout.filter_list_content, parent)
            val checkboxHolder = FilterCheckboxViewHolder(view)
            holder = checkboxHolder
            // The listener is set once per created holder and reads the holder's adapter position
            // when it fires, so recycled rows act on their current item.
            view.findViewById<CheckBox>(R.id.checkbox)!!.setOnCheckedChangeListener { buttonView, isChecked ->
                onCheckChanged(checkboxHolder, buttonView, isChecked)
            }
        }
        return holder
    }

    private fun onCheckChanged(holder: FilterCheckboxViewHolder, buttonView: CompoundButton, isChecked: Boolean) {
        onFilterChecked(buttonView, isChecked, holder)
    }

    companion object {
        /**
         * These values are compared with both FilterItem.itemType and the view type; TITLE rows
         * get the header layout, and all others get the checkbox layout.
         */
        private const val TITLE = 1000
        private const val LEAF_LEVEL = 1001
    }
}
