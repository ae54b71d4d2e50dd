package app.expandable

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filter.BaseFilterItem
import app.filter.ExpandableViewHolder

/**
 * Expandable list over one flat list of items: a header (item type 1000) is always shown, the rows
 * after it up to the next header only while that header is expanded. visibleItems are the rows
 * shown, indexList[i] is the index in the full list of visible row i. setItems keeps the given
 * list itself, so addItemAt/removeItems change the caller's list too. Mode 1 lets several headers
 * stay expanded at once; in any other mode expanding one header collapses the others.
 */
abstract class BaseFilterAdapter<T : BaseFilterItem?>(protected val context: Context) :
    RecyclerView.Adapter<ExpandableViewHolder>() {

    private var allItems: MutableList<T> = arrayListOf()
    private val expandedHeaders = HashSet<Any>()
    private var mode = 0

    var visibleItems: MutableList<T> = arrayListOf()
        private set
    var indexList: MutableList<Int> = arrayListOf()
        private set

    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun setItems(items: MutableList<T>) {
        allItems = items
        refresh()
    }

    fun addItemAt(index: Int, items: List<T>) {
        allItems.addAll(index, items)
        refresh()
    }

    fun removeItems(items: List<T>) {
        items.forEach { item -> allItems.removeAll { it === item } }
        refresh()
    }

    fun isExpanded(position: Int): Boolean {
        val item = visibleItems.getOrNull(position) ?: return false
        return expandedHeaders.contains(item)
    }

    /** Flips the header at the visible position; true when it is now expanded. */
    fun toggleExpandedItems(position: Int, notify: Boolean): Boolean {
        val item = visibleItems.getOrNull(position) ?: return false
        val expanded = if (expandedHeaders.remove(item)) false else {
            if (mode != 1) expandedHeaders.clear()
            expandedHeaders.add(item)
            true
        }
        refresh(notify)
        return expanded
    }

    fun collapseAll() {
        expandedHeaders.clear()
        refresh()
    }

    protected fun inflate(layoutId: Int, parent: ViewGroup): View =
        LayoutInflater.from(context).inflate(layoutId, parent, false)

    private fun refresh(notify: Boolean = true) {
        val visible = arrayListOf<T>()
        val indices = arrayListOf<Int>()
        var shown = true
        allItems.forEachIndexed { index, item ->
            if (item?.itemType == HEADER) shown = expandedHeaders.contains(item as Any)
            if (item?.itemType == HEADER || shown) {
                visible.add(item)
                indices.add(index)
            }
        }
        visibleItems = visible
        indexList = indices
        if (notify) notifyDataSetChanged()
    }

    override fun getItemCount(): Int = visibleItems.size

    override fun getItemViewType(position: Int): Int = visibleItems[position]?.itemType ?: 0

    companion object {
        private const val HEADER = 1000
    }
}
