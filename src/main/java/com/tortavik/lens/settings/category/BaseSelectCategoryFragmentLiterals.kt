/*
 * Holds constants; classDefault supplies the fragment's companion CLASS_LITERAL.
 */
package com.tortavik.lens.settings.category

object BaseSelectCategoryFragmentLiterals {
    const val defaultValue = true
    const val classDefault = 8
}
