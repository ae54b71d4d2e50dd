/*
 * Lists the project sort orders and provides a case-sensitive comparator that orders projects by
 * name, which the adapter uses for NAME.
 */
package com.tortavik.lens.settings.customers

import com.tortavik.lens.helpers.models.CustomerProject

internal object CustomerContactSorter {
    enum class CustomerSortOrder {
        SPENT, RECEIPTS_COUNT, NAME
    }

    /**
     * Plain String.compareTo, so "Zeta" sorts before "alpha"; a null name throws.
     */
    private fun compareByName(a: CustomerProject, b: CustomerProject) : Int = a.name!!.compareTo(b.name!!)
    val nameSorter: Comparator<CustomerProject> = Comparator<CustomerProject> { a, b -> compareByName(a, b) }

    @JvmField
    val sorterLiteralInt = CustomerContactSorterLiterals.classInt()
}
