/*
 * Dims the whole view with translucent black except for a centred rounded rectangle. The rectangle
 * is sized once, on the first draw, from the view size and the public fields. Each onDraw then
 * wraps it in an inverse path and clips to that path, so the fill lands only outside the
 * rectangle.
 */
package com.tortavik.lens.customviews.focusview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class FocusView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    companion object

    private val borderPaint = Paint().apply {
        color = Color.TRANSPARENT
        strokeWidth = FocusViewLiterals.strokeWidth
    }
    private val pathPaint = Paint().apply {
        color = Color.TRANSPARENT
        strokeWidth = FocusViewLiterals.secondStrokeWidth
    }

    private var center: PointF? = null
    private val cutoutPath = Path()

    var roundedCorner = 100.0f
    /**
     * Percent of the view's width and height that the rectangle spans.
     */
    var rateWidth = 80
    var rateHeight = 10

    private var focusRect = RectF()
    private var cornerRadii: FloatArray = FloatArray(8)

    /**
     * The body runs only while center is null, so later size or field changes are ignored.
     * Example: width 1000 and rateWidth 80 give a half-width of 80/100*1000/2 = 400, so left is
     * 100 and right is 900.
     */
    private fun initRectangle() {
        if (center == null) {
            // Eight radii, an x and a y for each corner.
            cornerRadii = FloatArray(FocusViewLiterals.roundedCornersDefault) { roundedCorner }
            center = PointF(width / FocusViewLiterals.centerXDivisor, height / FocusViewLiterals.centerYDivisor)

            // rateWidth / rateHeight are percentages of the view size, centred on the canvas
            focusRect = RectF(
                center!!.x - rateWidth / FocusViewLiterals.leftOffsetFactor * width / FocusViewLiterals.leftOffsetCount,
                center!!.y - rateHeight / FocusViewLiterals.topOffsetFactor * height / FocusViewLiterals.topOffsetCount,
                center!!.x + rateWidth / FocusViewLiterals.rightOffsetFactor * width / FocusViewLiterals.rightOffsetCount,
                center!!.y + rateHeight / FocusViewLiterals.bottomOffsetFactor * height / FocusViewLiterals.bottomOffsetCount
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        initRectangle()
        // Cleared on each draw so the path holds only one rectangle.
        cutoutPath.reset()
        cutoutPath.addRoundRect(focusRect, cornerRadii, Path.Direction.CW)
        // Inverse fill so only the area outside the focus rectangle gets dimmed
        cutoutPath.fillType = Path.FillType.INVERSE_EVEN_ODD
        canvas.drawRoundRect(focusRect, roundedCorner, roundedCorner, borderPaint)
        canvas.drawPath(cutoutPath, pathPaint)
        // Leaves only the outside of the rectangle drawable, so the dim fill skips the cutout.
        canvas.clipPath(cutoutPath)
        canvas.drawColor(Color.parseColor("#A6000000"))
    }
}
