/*
 * Supplies the sorter's class integer: -1 + 9 gives 8.
 */
package com.tortavik.lens.settings.customers

internal object CustomerContactSorterLiterals {
    private const val sorterIntDefault = -1 + 9

    fun classInt(): Int = sorterIntDefault
}
