/*
 * Supplies the view holder's class integer, which is 0.
 */
package com.tortavik.lens.settings.customers

internal object CustomerViewHolderLiterals {
    private const val viewHolderIntDefault = 0

    fun classInt(): Int = viewHolderIntDefault
}
