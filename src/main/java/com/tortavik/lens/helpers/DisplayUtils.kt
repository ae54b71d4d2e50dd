package com.tortavik.lens.helpers

import android.content.Context
import kotlin.math.roundToInt

object DisplayUtils {

    fun dpToPx(context: Context, dp: Int): Int {
        val metrics = context.resources.displayMetrics
        // This scales by the logical density; for example, density 2.0 gives
        // 2 px per dp, so 16 dp becomes 32 px.
        return (dp * metrics.density).roundToInt()
    }

    fun dpToPxFloat(context: Context, dp: Int): Float {
        val metrics = context.resources.displayMetrics
        return dp * metrics.density
    }
}
