package com.fendatia.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The in-screen toast at the top of a screen: hidden until shown, then stays until dismissed, or
 * dismisses itself after a few seconds.
 */
class FendatiaToast(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val autoDismiss = Runnable { dismissToast() }

    init {
        visibility = GONE
    }

    fun show(autoDismiss: Boolean) {
        removeCallbacks(this.autoDismiss)
        animate().cancel()
        alpha = 0f
        visibility = VISIBLE
        animate().alpha(1f).setDuration(200).start()
        if (autoDismiss) {
            postDelayed(this.autoDismiss, 3000)
        }
    }

    /** Fades the toast out. */
    fun dismissToast() {
        removeCallbacks(autoDismiss)
        if (visibility != VISIBLE) return
        animate().alpha(0f).setDuration(200).withEndAction { visibility = GONE }.start()
    }

    /** Hides the toast at once. */
    fun cancelToast() {
        removeCallbacks(autoDismiss)
        animate().cancel()
        visibility = GONE
    }
}
