/*
 * Callback that receives the integer bounding rectangle of the drawn strokes.
 */
package com.tortavik.lens.customviews.fingercropview

import android.graphics.Rect

internal interface CropReadyListener {
    fun onCropReady(rect: Rect)
}
