/*
 * Holds compile-time constants for the fragment: true for setHasFixedSize and 8 (-1 + 9) from
 * classInt.
 */
package com.tortavik.lens.settings.customers

internal object BaseSelectCustomerFragmentLiterals {
    // Boolean(s)
    private const val fragmentBoolDefault = true

    // Const val integers
    private const val fragmentIntDefault = -1 + 9

    fun boolArg0SetHasFixedSize(): Boolean = fragmentBoolDefault

    fun classInt(): Int = fragmentIntDefault
}
