/*
 * Holds fixed default values in one internal object: four boolean flags and one integer.
 */
package com.tortavik.lens.camera.views

internal object DocumentBrowserActivityLiterals {
    val fadeOutDefault: Boolean = true
    val hasOngoingDefault: Boolean = false
    val uploadPdfDefault: Boolean = true
    val isPdfDefault: Boolean = false
    val intDefault: Int = 8
}
