/*
 * Supplies the two Int values that GalleryCounterNegativeHandler uses: the step subtracted from
 * the gallery counter and the companion's default count. Each accessor returns its private default
 * while the live-literals switch is off. Otherwise it returns the value of a state that it creates
 * once and caches.
 */
package com.tortavik.lens.camera.dialogs.base

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Live literals of ManageCounterPreferenceImpl: each accessor returns its default value unless
 * live literals are enabled, in which case the value is read from a lazily created state.
 */
@OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Mobile_Sdk_ANDROID_master/mobilesdk/src/main/java/com/tortavik/lens/camera/dialogs/base/ManageCounterPreferenceImpl.kt")
object ManageCounterPreferenceLiterals {
    /**
     * Defaults to 1, so each negative result lowers the counter by one. A live value of 0 would
     * leave the counter unchanged, and a negative value would raise it.
     */
    private var decrementStepDefault: Int = 1
    private var decrementStepState: State<Int>? = null
    /**
     * The handler's companion initializer reads this only once, so a live change after that point
     * has no effect there.
     */
    private var countDefault: Int = 0
    private var countState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-minus\$val-count\$fun-onNegativeResult\$class-ManageCounterPreferenceImpl", offset = 300)
    fun decrementStep(): Int {
        if (!isLiveLiteralsEnabled) {
            return decrementStepDefault
        }
        var state = decrementStepState
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-minus\$val-count\$fun-onNegativeResult\$class-ManageCounterPreferenceImpl", decrementStepDefault)
            decrementStepState = state
        }
        return state.value
    }

    @LiveLiteralInfo(key = "Int\$class-ManageCounterPreferenceImpl", offset = -1)
    fun count(): Int {
        if (!isLiveLiteralsEnabled) {
            return countDefault
        }
        var state = countState
        if (state == null) {
            state = liveLiteral("Int\$class-ManageCounterPreferenceImpl", countDefault)
            countState = state
        }
        return state.value
    }
}
