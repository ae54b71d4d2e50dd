package com.tortavik.lens.extrahelpers

/**
 * File containing constants for [com.tortavik.lens.extrahelpers.ThemeHelper]
 */
object ThemeHelperLiterals {
    /**
     * Both colors equal defaultValue, so all three read as 0.
     */
    val primaryColor: Int = 0

    val secondaryColor: Int = 0

    val defaultValue: Int = 0
}
