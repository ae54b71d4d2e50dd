/*
 * Holds compile-time constants returned by accessors: true from boolArg0SetHasOptionsMenu, false
 * from boolArg2Inflate, and 8 (-1 + 9) from classInt.
 */
package com.tortavik.lens.settings.customers

internal object SelectCustomerForScannerFragmentLiterals {
    // Boolean(s)
    private const val scannerBoolDefault = false
    private const val scannerBoolDefaultTrue = true

    // Const val integers
    private const val scannerIntDefault = -1 + 9

    fun boolArg0SetHasOptionsMenu(): Boolean = scannerBoolDefaultTrue

    fun boolArg2Inflate(): Boolean = scannerBoolDefault

    fun classInt(): Int = scannerIntDefault
}
