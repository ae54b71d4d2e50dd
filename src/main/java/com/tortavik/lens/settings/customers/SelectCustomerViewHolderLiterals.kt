/*
 * Holds compile-time constants returned by accessors: true from boolArg1EqEq, a padding value from
 * each of the three padding accessors, and a class integer.
 */
package com.tortavik.lens.settings.customers

internal object SelectCustomerViewHolderLiterals {
    // Boolean(s)
    private const val holderBoolDefault = true

    // Const val integers
    private const val holderPaddingDefault = -1 + 1
    /**
     * Like holderPaddingDefault, each padding constant is -1 + 1, so all three padding accessors
     * return 0.
     */
    private const val holderPaddingEndDefault = -1 + 1
    private const val holderPaddingBottomDefault = -1 + 1

    /**
     * -1 + 9 gives 8, the same class integer the other Literals objects return, except
     * CustomerViewHolderLiterals with 0.
     */
    private const val holderIntDefault = -1 + 9

    fun boolArg1EqEq(): Boolean = holderBoolDefault

    fun intArg1SetPadding(): Int = holderPaddingDefault

    fun intArg2SetPadding(): Int = holderPaddingEndDefault

    fun intArg3SetPadding(): Int = holderPaddingBottomDefault

    fun classInt(): Int = holderIntDefault
}
