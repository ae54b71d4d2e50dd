package com.tortavik.lens.customviews.loadindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.tortavik.lens.customviews.loadindicator.indicators.BallPulseIndicator

/**
 * Shows the pulsing balls of BallPulseIndicator while the view is shown, in the colour set by
 * setIndicatorColor.
 */
class LoadingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val indicator: BaseIndicator = BallPulseIndicator().also {
        it.color = Color.WHITE
        it.callback = this
    }

    fun setIndicatorColor(color: Int) {
        indicator.color = color
    }

    override fun verifyDrawable(who: android.graphics.drawable.Drawable): Boolean =
        who === indicator || super.verifyDrawable(who)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        indicator.setBounds(paddingLeft, paddingTop, w - paddingRight, h - paddingBottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        indicator.draw(canvas)
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isVisible) indicator.start() else indicator.stop()
    }

    override fun onDetachedFromWindow() {
        indicator.stop()
        super.onDetachedFromWindow()
    }
}
