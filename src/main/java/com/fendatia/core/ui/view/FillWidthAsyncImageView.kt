/*
 * Measures the image to fill the available width and scales the drawable through a matrix, so the
 * height follows the drawable's aspect ratio. With no drawable, or while placeholderShown is true,
 * it falls back to centered default measuring.
 */
package com.fendatia.core.ui.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class FillWidthAsyncImageView : AppCompatImageView {
    var placeholderShown = false


    private val fitMatrix = Matrix()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (drawable == null || placeholderShown) {
            scaleType = ScaleType.CENTER_INSIDE
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        scaleType = ScaleType.MATRIX
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Example: width 1080 and a 540 by 300 drawable give scale 2.0 and height 600; the height
        // spec is not consulted.
        val scale = computeScale(measuredWidth.toFloat(), drawable.intrinsicWidth.toFloat())
        val newWidth = measuredWidth
        val newHeight = (drawable.intrinsicHeight * scale).toInt()

        fitMatrix.setScale(scale, scale)
        imageMatrix = fitMatrix
        setMeasuredDimension(newWidth, newHeight)
    }

    private fun computeScale(measuredSize: Float, drawableSize: Float): Float {
        return measuredSize / drawableSize
    }
}
