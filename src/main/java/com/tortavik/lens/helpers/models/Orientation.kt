/*
 * Portrait or landscape; toString returns the constant name in lowercase.
 */
package com.tortavik.lens.helpers.models

import java.util.Locale

enum class Orientation {
    PORTRAIT,
    LANDSCAPE;

    override fun toString(): String {
        return super.toString().lowercase(Locale.getDefault())
    }
}
