/*
 * Holds fixed values for saving a Mat: a 0-to-16 index range, a JPEG extension, size-text pieces
 * and equal 0.75 scale factors.
 */
package com.tortavik.lens.extrahelpers

object SaveMatTaskLiterals {
    const val startIndex: Int = 0
    const val endIndex: Int = 16
    val jpegExtension: String = ".jpeg"
    val sizeColsPrefix: String = "Size: cols "
    val rowsSeparator: String = ", rows "
    const val scaleX: Double = 0.75
    const val scaleY: Double = 0.75
    const val sizeLimit: Int = 8
}
