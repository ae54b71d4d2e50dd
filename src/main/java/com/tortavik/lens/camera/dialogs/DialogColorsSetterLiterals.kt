package com.tortavik.lens.camera.dialogs

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Live literals of DialogColorsSetter: the accessor returns its default value unless
 * live literals are enabled, in which case the value is read from a lazily created state.
 */
@OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Mobile_Sdk_ANDROID_master/mobilesdk/src/main/java/com/tortavik/lens/camera/dialogs/DialogColorsSetter.kt")
object DialogColorsSetterLiterals {
    /**
     * Once a state exists, this default is no longer consulted. Only the first read with live
     * literals on copies it into the state.
     */
    private var intValueDefault: Int = 8
    private var intValueState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$class-DialogColorsSetter", offset = -1)
    fun intValue(): Int {
        // With live literals off, this default is returned and no state is allocated.
        if (!isLiveLiteralsEnabled) {
            return intValueDefault
        }
        var state = intValueState
        if (state == null) {
            // This key must equal the annotation's key on intValue.
            state = liveLiteral("Int\$class-DialogColorsSetter", intValueDefault)
            intValueState = state
        }
        return state.value
    }
}
