package base

import androidx.annotation.CallSuper

abstract class MaxBrightnessFragment : LoadMoreFragment() {

    @CallSuper
    override fun onResume() {
        super.onResume()
        if (shouldMaximizeBrightness()) {
            val window = activity?.window
            val layout = window?.attributes
            // 1F is full brightness, applied only to this activity's window.
            layout?.screenBrightness = 1F
            // The attributes are assigned back because editing the copy alone has no effect.
            window?.attributes = layout
        }
    }

    /**
     * Tells if the devices's brightness should be set to maximum when this fragment is resumed.
     * By default it's true. Override this method to tell otherwise
     */
    protected open fun shouldMaximizeBrightness(): Boolean {
        return true
    }

}
