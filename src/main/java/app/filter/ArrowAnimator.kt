package app.filter

import android.widget.ImageView

/**
 * Rotates the optional arrow over 150 ms: 180 degrees when closed, 0 degrees when open.
 */
fun closeArrow(arrow: ImageView?) {
    arrow?.animate()?.setDuration(150)?.rotation(180f)
}

fun openArrow(arrow: ImageView?) {
    arrow?.animate()?.setDuration(150)?.rotation(0f)
}
