/*
 * Holds one Boolean and one Int behind accessors that test the global live-literals switch on
 * every call, so turning it on or off takes effect at the next read. The first read with the
 * switch on registers a state under the accessor's key, seeded from the default field, and caches
 * it. Each accessor keeps its own default and state pair.
 */
package com.tortavik.lens.camera.dialogs

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Live literals of CheckDetectedDialog: each accessor returns its default value unless
 * live literals are enabled, in which case the value is read from a lazily created state.
 */
@OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Mobile_Sdk_ANDROID_master/mobilesdk/src/main/java/com/tortavik/lens/camera/dialogs/CheckDetectedDialog.kt")
object CheckDetectedDialogLiterals {
    private var inflateFlagDefault: Boolean = false
    /**
     * Stays null until the first read with the switch on; once it is set, nothing here clears it.
     */
    private var inflateFlagState: State<Boolean>? = null
    private var intValueDefault: Int = 8
    private var intValueState: State<Int>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-_binding\$\$fun-onCreateView\$class-CheckDetectedDialog", offset = 1403)
    fun inflateFlag(): Boolean {
        // The switch is tested before the cache, so turning it off makes the accessor return the
        // default even when a state already exists.
        if (!isLiveLiteralsEnabled) {
            return inflateFlagDefault
        }
        var state = inflateFlagState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-_binding\$\$fun-onCreateView\$class-CheckDetectedDialog", inflateFlagDefault)
            inflateFlagState = state
        }
        return state.value
    }

    @LiveLiteralInfo(key = "Int\$class-CheckDetectedDialog", offset = -1)
    fun intValue(): Int {
        if (!isLiveLiteralsEnabled) {
            return intValueDefault
        }
        var state = intValueState
        if (state == null) {
            state = liveLiteral("Int\$class-CheckDetectedDialog", intValueDefault)
            intValueState = state
        }
        return state.value
    }
}
