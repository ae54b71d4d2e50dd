/*
 * Supplies three Booleans and an Int through accessors that all follow one pattern. With the
 * live-literals switch off, each returns its private default. With it on, each looks up its cached
 * state, creates that state from the default under a fixed key on the first such call, and returns
 * the state's value. Each accessor owns its own default and state pair, so reading or changing one
 * never touches another.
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
 * Live literals of CropConfirmDialog: each accessor returns its default value unless
 * live literals are enabled, in which case the value is read from a lazily created state.
 */
@OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Mobile_Sdk_ANDROID_master/mobilesdk/src/main/java/com/tortavik/lens/camera/dialogs/CropConfirmDialog.kt")
object CropConfirmDialogLiterals {
    private var inflateFlagDefault: Boolean = false
    private var inflateFlagState: State<Boolean>? = null
    private var setupFlagDefault: Boolean = true
    private var setupFlagState: State<Boolean>? = null
    /**
     * Has the same default as setupFlagDefault but is a separate pair, so the two values can
     * differ once live literals are on.
     */
    private var setupAltFlagDefault: Boolean = true
    private var setupAltFlagState: State<Boolean>? = null
    private var intValueDefault: Int = 8
    private var intValueState: State<Int>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-1\$call-EQEQ\$cond\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$else\$when\$fun-setupButtons\$class-CropConfirmDialog", offset = 2588)
    fun setupFlag(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return setupFlagDefault
        }
        var state = setupFlagState
        if (state == null) {
            // This key repeats the annotation's key word for word. It differs from setupAltFlag's
            // key only by when versus when-1, and that difference is what keeps the two states
            // apart.
            state = liveLiteral("Boolean\$arg-1\$call-EQEQ\$cond\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$else\$when\$fun-setupButtons\$class-CropConfirmDialog", setupFlagDefault)
            setupFlagState = state
        }
        return state.value
    }

    @LiveLiteralInfo(key = "Boolean\$arg-1\$call-EQEQ\$cond\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$else\$when-1\$fun-setupButtons\$class-CropConfirmDialog", offset = 2720)
    fun setupAltFlag(): Boolean {
        if (!isLiveLiteralsEnabled) {
            // With the switch off this returns true, the same as setupFlag, whatever either cached
            // state holds.
            return setupAltFlagDefault
        }
        var state = setupAltFlagState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-1\$call-EQEQ\$cond\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$else\$when-1\$fun-setupButtons\$class-CropConfirmDialog", setupAltFlagDefault)
            setupAltFlagState = state
        }
        return state.value
    }

    @LiveLiteralInfo(key = "Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-_binding\$\$fun-onCreateView\$class-CropConfirmDialog", offset = 1163)
    fun inflateFlag(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return inflateFlagDefault
        }
        var state = inflateFlagState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-_binding\$\$fun-onCreateView\$class-CropConfirmDialog", inflateFlagDefault)
            inflateFlagState = state
        }
        return state.value
    }

    @LiveLiteralInfo(key = "Int\$class-CropConfirmDialog", offset = -1)
    fun intValue(): Int {
        if (!isLiveLiteralsEnabled) {
            return intValueDefault
        }
        // Copying the field into a local lets the null check and the return use one reference.
        // After the first enabled call the field holds the created state, so later enabled calls
        // skip liveLiteral.
        var state = intValueState
        if (state == null) {
            state = liveLiteral("Int\$class-CropConfirmDialog", intValueDefault)
            intValueState = state
        }
        return state.value
    }
}
