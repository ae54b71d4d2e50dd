/*
 * Provides the adapter's class integer through classInt, fixed at compile time.
 */
package com.tortavik.lens.settings.customers

internal object BaseCustomerProjectsFilteredAdapterLiterals {
    private const val filteredAdapterUnset = -1

    // Const val integers
    private const val filteredAdapterIntDefault = filteredAdapterUnset + 9

    fun classInt(): Int {
        return filteredAdapterIntDefault
    }
}
