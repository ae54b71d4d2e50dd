package com.tortavik.lens.helpers

import android.content.Context
import kotlin.math.roundToInt

object DisplayUtils {

    fun dpToPx(context: Context, dp: Int): Int {
        val metrics = context.resources.displayMetrics
        // This scales by the physical horizontal dpi, not by density; for example, xdpi 320 gives
        // 2 px per dp, so 16 dp becomes 32 px.
        return (dp * (metrics.xdpi / 160)).roundToInt()
    }

    fun dpToPxFloat(context: Context, dp: Int): Float {
        val metrics = context.resources.displayMetrics
        return dp * (metrics.xdpi / 160)
    }
}
