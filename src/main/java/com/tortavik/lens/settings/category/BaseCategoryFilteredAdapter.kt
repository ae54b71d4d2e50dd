/*
 * Backs a RecyclerView with a sorted, text-filtered view of a category list. setValues replaces
 * the full list and setFilter replaces the filter text; both rebuild filteredCategories through
 * filterAndSort, which then notifies the view. Item count, binding and both getIndexOf lookups
 * read only the filtered list, so positions shift whenever the values or the filter change.
 * Subclasses supply the view holder type, whose setItem receives each bound category.
 */
package com.tortavik.lens.settings.category

import androidx.recyclerview.widget.RecyclerView
import com.tortavik.lens.helpers.models.Category
import java.util.Collections
import java.util.LinkedList
import java.util.Locale

abstract class BaseCategoryFilteredAdapter<T : CategoryViewHolder>() : RecyclerView.Adapter<T>() {

    private val allCategories = LinkedList<Category>()
    private var filteredCategories: MutableList<Category> = LinkedList()

    private var filterText = ""
    private var sortOrder = CategorySorter.SortKey.NAME

    /**
     * Returns the first filtered position whose id equals categoryId, or -1 when no category
     * matches or the match is filtered out.
     */
    protected fun getIndexOf(categoryId: Int?): Int {
        filteredCategories.indices.forEach { if (filteredCategories[it].id == categoryId) return it }
        return BaseCategoryFilteredAdapterLiterals.getIndexOfDefault
    }
    protected fun getIndexOf(categoryName: String): Int {
        filteredCategories.indices.forEach { if (filteredCategories[it].name == categoryName) return it }
        return BaseCategoryFilteredAdapterLiterals.overloadIndexDefault
    }

    override fun getItemCount(): Int = filteredCategories.size

    fun setFilter(text: CharSequence) {
        // Lowercasing here pairs with lowercasing names in filterAndSort, so matching ignores
        // case; an empty text matches every name and keeps all categories.
        filterText = text.toString().lowercase(Locale.getDefault())
        filterAndSort()
    }

    @Synchronized
    fun setValues(categories: Array<Category>) {
        allCategories.clear()
        // Clearing first makes each call replace rather than append; the array is copied before
        // its elements are added.
        allCategories.addAll(categories.copyOf().asList())

        filterAndSort()
    }

    // Sorts all categories, then keeps those whose lowercased name contains the filter text.
    @Synchronized
    private fun filterAndSort() {
        filteredCategories.clear()

        // allCategories itself is reordered in place, so the sorted order carries over to later
        // calls.
        when (this.sortOrder) {
            CategorySorter.SortKey.NAME -> Collections.sort(allCategories, CategorySorter.NAME_SORTER)
            CategorySorter.SortKey.SPENT -> Collections.sort(allCategories, CategorySorter.SPENT_SORTER)
            CategorySorter.SortKey.RECEIPTS_COUNT -> Collections.sort(allCategories, CategorySorter.COUNT_SORTER)
        }
        allCategories.forEach {
            // A null name throws NullPointerException here, so every category must have a name.
            val name = it.name!!.lowercase(Locale.getDefault())
            if(name.contains(filterText)) {
                filteredCategories.add(it)
            }
        }

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: T, position: Int) {
        holder.setItem(filteredCategories[position])
    }

    companion object {
        const val CLASS_LITERAL = BaseCategoryFilteredAdapterLiterals.classDefault
    }
}
