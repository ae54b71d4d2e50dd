/*
 * Four rotation values; toString lowercases the constant name using the default locale.
 */
package com.tortavik.lens.helpers.models

import java.util.Locale

enum class Rotation {
    DEFAULT,
    UPSIDE,
    RIGHT,
    LEFT;

    override fun toString(): String {
        return super.toString().lowercase(Locale.getDefault())
    }
}
