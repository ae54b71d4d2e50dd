/*
 * Holds compile-time constants returned by accessors: false from both boolArg0SetIsRecyclable and
 * boolArg2Inflate, and 8 (-1 + 9) from classInt.
 */
package com.tortavik.lens.settings.customers

internal object SelectCustomerProjectsAdapterLiterals {
    // Boolean(s)
    private const val adapterBoolDefault = false
    private const val adapterRecyclableDefault = false

    // Const val integers
    private const val adapterIntDefault = -1 + 9

    fun boolArg0SetIsRecyclable(): Boolean = adapterRecyclableDefault

    fun boolArg2Inflate(): Boolean = adapterBoolDefault

    fun classInt(): Int = adapterIntDefault
}
