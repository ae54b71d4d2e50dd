/*
 * Groups boolean menu and branch defaults with an integer class constant.
 */
package com.tortavik.lens.settings.category

object ReceiptCategoryFragmentLiterals {
    const val hasLeftMenuDefault = false
    const val hasOptionsMenuDefault = true
    const val branchDefault = true
    const val classDefault = 0
}
