/*
 * Holds one integer under a live-literal key and hands it out through classValue. When live
 * literals are off, the getter returns the stored field. Otherwise its first call creates a
 * Compose State for the key, seeded with that field, and caches it, so later calls read whatever
 * value has since been placed under the key.
 */
package com.tortavik.lens.camera.capture

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

@OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Acme_Scanner_ANDROID_master/acmescanner/src/main/java/com/tortavik/lens/camera/capture/CameraAnalyzer.kt")
object CameraAnalyzerLiterals {
    private var classLiteral = 0
    private var classLiteralState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$class-CameraAnalyzer", offset = -1)
    @JvmName(name = "Int\$class_CameraAnalyzer")
    fun classValue(): Int {
        if (!isLiveLiteralsEnabled) {
            return classLiteral
        }
        // Caching the State means liveLiteral runs once for this key; every later read goes
        // straight to state.value.
        var state = classLiteralState
        if (state == null) {
            state = liveLiteral("Int\$class-CameraAnalyzer", classLiteral)
            classLiteralState = state
        }
        return state.value
    }
}
