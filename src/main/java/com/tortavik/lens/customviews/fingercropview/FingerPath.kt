/*
 * Holds one stroke's path with the colour and width set at touch down.
 */
package com.tortavik.lens.customviews.fingercropview

import android.graphics.Path

internal class FingerPath {
    var color: Int? = null
    var strokeWidth: Int? = null
    var path: Path? = null
}
