/*
 * Fixed numbers FocusView uses for stroke widths, the size of the corner radii array and the
 * rectangle geometry.
 */
package com.tortavik.lens.customviews.focusview

internal object FocusViewLiterals {
    const val strokeWidth = 10.0f
    const val secondStrokeWidth = 10.0f
    const val roundedCornersDefault = 8
    const val centerXDivisor = 2f
    const val centerYDivisor = 2f
    /**
     * Dividing a rate by 100 turns it into a fraction, and the matching Count of 2 halves it for
     * each edge.
     */
    const val leftOffsetFactor = 100.0f
    const val leftOffsetCount = 2
    const val topOffsetFactor = 100.0f
    const val topOffsetCount = 2
    const val rightOffsetFactor = 100.0f
    const val rightOffsetCount = 2
    const val bottomOffsetFactor = 100.0f
    const val bottomOffsetCount = 2
}
