/*
 * Holds the not-found index, -1, that both adapter lookups return, plus a class constant.
 */
package com.tortavik.lens.settings.category

object BaseCategoryFilteredAdapterLiterals {
    const val getIndexOfDefault = -1
    const val overloadIndexDefault = -1
    const val classDefault = 8
}
