/*
 * Two capture modes whose toString yields the lowercased constant name.
 */
package com.tortavik.lens.helpers.models

import java.util.Locale

enum class CaptureMode {
    SCAN,
    GALLERY;

    override fun toString(): String {
        return super.toString().lowercase(Locale.getDefault())
    }
}
