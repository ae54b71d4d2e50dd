/*
 * Keeps the full list of customer projects and a filtered, sorted copy that backs a RecyclerView
 * adapter. setValues replaces the full list and setFilter stores new filter text; both then call
 * refreshFilteredProjects, which rebuilds the filtered list and tells the adapter to redraw. The
 * item count and the exposed list both come from the filtered copy.
 */
package com.tortavik.lens.settings.customers

import androidx.recyclerview.widget.RecyclerView
import com.tortavik.lens.helpers.models.CustomerProject
import com.tortavik.lens.settings.customers.CustomerContactSorter.CustomerSortOrder
import java.util.LinkedList
import java.util.Locale

abstract class BaseCustomerProjectsFilteredAdapter<T : CustomerViewHolder> : RecyclerView.Adapter<T>() {
    private val allProjects = LinkedList<CustomerProject>()
    private val filteredProjects: MutableList<CustomerProject> = ArrayList()

    private var filterText = ""
    /**
     * Nothing in this class changes sortOrder, so it stays NAME.
     */
    private var sortOrder = CustomerSortOrder.NAME

    // Sorts all projects, then keeps those whose lower-cased name contains the filter text
    @Synchronized
    private fun refreshFilteredProjects() {
        filteredProjects.clear()
        // Any order other than NAME leaves allProjects in the order it was given to setValues.
        when (sortOrder) {
            CustomerSortOrder.NAME -> allProjects.sortWith(CustomerContactSorter.nameSorter)
            else -> {}
        }

        allProjects.forEach { item ->
            if (item.name!!.lowercase(Locale.getDefault()).contains(filterText)) {
                filteredProjects.add(item)
            }
        }

        // Rows may be added, removed or reordered at once, so the whole data set is marked
        // changed.
        notifyDataSetChanged()
    }

    fun setFilter(text: CharSequence) {
        // Lower-cased here once so each refresh compares it directly with lower-cased names.
        filterText = text.toString().lowercase(Locale.getDefault())
        refreshFilteredProjects()
    }

    fun setValues(contacts: List<CustomerProject>) {
        allProjects.clear()
        allProjects.addAll(contacts)

        refreshFilteredProjects()
    }

    override fun getItemCount(): Int = filteredProjects.size

    /**
     * Returns the same mutable list that each refresh clears and refills, not a snapshot.
     */
    val mFilteredCustomerProject
        get() = filteredProjects

    companion object {
        @JvmField
        val filterLiteralInt = BaseCustomerProjectsFilteredAdapterLiterals.classInt()
    }
}
