/*
 * Lowers the stored gallery counter by one step each time a negative result is reported. The step
 * and the companion's default count both come from ManageCounterPreferenceLiterals.
 */
package com.tortavik.lens.camera.dialogs.base

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.internal.StabilityInferred
import com.tortavik.lens.helpers.TortavikLensHelper

@OptIn(ComposeCompilerApi::class)
@StabilityInferred(parameters = 0)
class GalleryCounterNegativeHandler : NegativeResultListener {
    companion object {
        /**
         * Evaluated once, when the companion initializes, so later live-literal changes do not
         * reach it; it is 0 by default.
         */
        @JvmField
        val defaultCounter: Int = ManageCounterPreferenceLiterals.count()
    }

    override fun onNegativeResult() {
        // The counter is read, reduced and written back. With the default step of 1, a counter of
        // 3 becomes 2 and 0 becomes -1, since nothing here clamps it.
        val count = TortavikLensHelper.preferences.galleryCounter -
            ManageCounterPreferenceLiterals.decrementStep()
        TortavikLensHelper.preferences.galleryCounter = count
    }
}
