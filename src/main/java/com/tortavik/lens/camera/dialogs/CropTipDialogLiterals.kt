/*
 * Supplies a Boolean, an Int and two Strings, each read through an accessor that returns its
 * private default while the live-literals switch is off. With the switch on, the first call stores
 * a state created from the default under the literal's key. Every later call returns that state's
 * current value, which may differ from the default. The two String defaults are the texts true and
 * false, not Boolean values.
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
 * Live literals of CropTipDialog: each accessor returns its default value unless
 * live literals are enabled, in which case the value is read from a lazily created state.
 */
@OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Mobile_Sdk_ANDROID_master/mobilesdk/src/main/java/com/tortavik/lens/camera/dialogs/CropTipDialog.kt")
object CropTipDialogLiterals {
    private var inflateFlagDefault: Boolean = false
    private var inflateFlagState: State<Boolean>? = null
    /**
     * Its key places it in setupButton, while falseText's key places it in onCancel, so the two
     * strings are tuned separately.
     */
    private var trueTextDefault: String = "true"
    private var trueTextState: State<String>? = null
    private var falseTextDefault: String = "false"
    private var falseTextState: State<String>? = null
    private var intValueDefault: Int = 8
    private var intValueState: State<Int>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-_binding\$\$fun-onCreateView\$class-CropTipDialog", offset = 1143)
    fun inflateFlag(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return inflateFlagDefault
        }
        var state = inflateFlagState
        // The state is created only when the field is null, so a state built on an earlier call
        // survives. Later changes to the default field would not reach it.
        if (state == null) {
            state = liveLiteral("Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-_binding\$\$fun-onCreateView\$class-CropTipDialog", inflateFlagDefault)
            inflateFlagState = state
        }
        return state.value
    }

    @LiveLiteralInfo(key = "Int\$class-CropTipDialog", offset = -1)
    fun intValue(): Int {
        if (!isLiveLiteralsEnabled) {
            // Returns 8 with the switch off, the same default the other dialog literal objects
            // here use for their class-level Int.
            return intValueDefault
        }
        var state = intValueState
        if (state == null) {
            state = liveLiteral("Int\$class-CropTipDialog", intValueDefault)
            intValueState = state
        }
        return state.value
    }

    @LiveLiteralInfo(key = "String\$arg-3\$call-log\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$else\$when\$fun-setupButton\$class-CropTipDialog", offset = 2715)
    fun trueText(): String {
        if (!isLiveLiteralsEnabled) {
            return trueTextDefault
        }
        var state = trueTextState
        // The two String accessors cache independently; reading one never creates the other's
        // state.
        if (state == null) {
            state = liveLiteral("String\$arg-3\$call-log\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$else\$when\$fun-setupButton\$class-CropTipDialog", trueTextDefault)
            trueTextState = state
        }
        return state.value
    }

    @LiveLiteralInfo(key = "String\$arg-3\$call-log\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onCancel\$class-CropTipDialog", offset = 3089)
    fun falseText(): String {
        if (!isLiveLiteralsEnabled) {
            return falseTextDefault
        }
        var state = falseTextState
        if (state == null) {
            state = liveLiteral("String\$arg-3\$call-log\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onCancel\$class-CropTipDialog", falseTextDefault)
            falseTextState = state
        }
        return state.value
    }
}
