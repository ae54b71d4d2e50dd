/*
 * Draws three dots in a horizontal row that each shrink to 0.3 of their size and grow back, over
 * and over, with the shrinking starting at slightly later times from left to right.
 * onCreateAnimators makes one animator per dot, and each update writes into the shared scales
 * array and calls postInvalidate; draw reads that array to size each dot.
 */
package com.tortavik.lens.customviews.loadindicator.indicators

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import com.tortavik.lens.customviews.loadindicator.BaseIndicator
import java.util.ArrayList

class BallPulseIndicator : BaseIndicator() {
    /**
     * Starts at full size, matching each animator's start value, so dots draw at full size before
     * any animation runs.
     */
    private val scales = floatArrayOf(initialScale, initialScale, initialScale)
    override fun draw(canvas: Canvas, paint: Paint) {
        val circleSpacing = CIRCLE_SPACING_VALUE
        // For 100 by 100 bounds: (100 - 8) / 6 ≈ 15.33.
        val radius =
            (Math.min(width, height) - CIRCLE_SPACING_VALUE * DIAMETER_FACTOR_VALUE) / RADIUS_DIVISOR_VALUE
        // With radius 15.33: 50 - (30.67 + 4) = 15.33, so the first dot touches the left edge.
        val x =
            width / X_DIVISOR_VALUE - (radius * X_FACTOR_VALUE + CIRCLE_SPACING_VALUE)
        val y = (height / Y_DIVISOR_VALUE).toFloat()
        for (i in 0..2) {
            canvas.save()
            // Centers step by one diameter plus spacing: 15.33, 50, 84.67, keeping the middle dot
            // centered.
            val translateX = x + radius * TRANSLATE_X_FACTOR_VALUE * i +
                    circleSpacing * i
            val translateY = y
            canvas.translate(translateX, translateY)
            // Scaling after the translate makes each dot shrink about its own center, which is why
            // the circle is drawn at the origin.
            canvas.scale(scales[i], scales[i])
            canvas.drawCircle(CENTER_X_VALUE, CENTER_Y_VALUE, radius, paint)
            canvas.restore()
        }
    }

    override fun onCreateAnimators(): ArrayList<ValueAnimator> {
        val animators = ArrayList<ValueAnimator>()
        val delays = intArrayOf(DELAY_0_VALUE, DELAY_1_VALUE, DELAY_2_VALUE)
        for (i in 0..2) {
            val scaleAnim = ValueAnimator.ofFloat(
                SCALE_START_VALUE,
                SCALE_MIDDLE_VALUE,
                SCALE_END_VALUE
            )
            scaleAnim.duration = DURATION_VALUE
            // The value -1 equals ValueAnimator.INFINITE, so the pulse never stops by itself.
            scaleAnim.repeatCount = REPEAT_COUNT_VALUE
            // Delays of 120, 240 and 360 ms offset the three 750 ms cycles, so the pulse moves
            // across the row.
            scaleAnim.startDelay = delays[i].toLong()
            addUpdateListener(scaleAnim) { animation ->
                scales[i] = animation.animatedValue as Float
                postInvalidate()
            }
            animators.add(scaleAnim)
        }
        return animators
    }

    companion object {
        private const val CIRCLE_SPACING_VALUE = 4f
        private const val DIAMETER_FACTOR_VALUE = 2
        private const val RADIUS_DIVISOR_VALUE = 6
        private const val X_DIVISOR_VALUE = 2
        private const val X_FACTOR_VALUE = 2
        private const val TRANSLATE_X_FACTOR_VALUE = 2
        private const val Y_DIVISOR_VALUE = 2
        private const val CENTER_X_VALUE = 0f
        private const val CENTER_Y_VALUE = 0f
        private const val DELAY_0_VALUE = 120
        private const val DELAY_1_VALUE = 240
        private const val DELAY_2_VALUE = 360
        private const val SCALE_START_VALUE = 1f
        private const val SCALE_MIDDLE_VALUE = 0.3f
        private const val SCALE_END_VALUE = 1f
        private const val DURATION_VALUE: Long = 750
        private const val REPEAT_COUNT_VALUE = -1
        private const val initialScale = 1f
    }
}
