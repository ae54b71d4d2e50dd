/*
 * Holds the constant that CategorySorter exposes as LITERAL_VALUE.
 */
package com.tortavik.lens.settings.category

object CategorySorterLiterals {
    const val defaultValue = 8
}
