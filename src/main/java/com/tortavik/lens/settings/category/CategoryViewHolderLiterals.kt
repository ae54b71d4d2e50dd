/*
 * Holds the constant that CategoryViewHolder exposes as its CLASS_LITERAL.
 */
package com.tortavik.lens.settings.category

object CategoryViewHolderLiterals {
    const val defaultValue = 0
}
