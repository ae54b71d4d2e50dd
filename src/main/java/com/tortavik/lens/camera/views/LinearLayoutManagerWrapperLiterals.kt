/*
 * Provides three values keyed to LinearLayoutManagerWrapper: the message "Inconsistency detected",
 * a Boolean that is false by default and an Int that is 8 by default. Each accessor returns its
 * private default while isLiveLiteralsEnabled is false. Otherwise it creates a State with
 * liveLiteral on first read, keeps it in the object field and returns that State's value on every
 * later read.
 */
package com.tortavik.lens.camera.views

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

@OptIn(InternalComposeApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Sample_Lens_ANDROID_master/samplelens/src/main/java/com/tortavik/lens/camera/views/LinearLayoutManagerWrapper.kt")
object LinearLayoutManagerWrapperLiterals {
    // Live edit states, created on first use
    private var inconsistencyMessageState: androidx.compose.runtime.State<String>? = null
    /**
     * These stay null until the flag is on and the matching accessor runs; nothing sets them back
     * to null.
     */
    private var predictiveAnimationsEnabledState: androidx.compose.runtime.State<Boolean>? = null
    private var defaultCountState: androidx.compose.runtime.State<Int>? = null
    // Values used while live literals are off
    private var inconsistencyMessage: String = "Inconsistency detected"
    private var predictiveAnimationsEnabled: Boolean = false
    private var defaultCount: Int = 8

    @LiveLiteralInfo(key = "Int${'$'}class-LinearLayoutManagerWrapper", offset = -1)
    fun defaultCountLiteral(): Int {
        if (!isLiveLiteralsEnabled) {
            return defaultCount
        }
        val tmp0 = defaultCountState
        return if (tmp0 == null) {
            // The class-level key is paired with a starting value of 8, so an untouched State
            // reads 8.
            val tmp1 = liveLiteral("Int${'$'}class-LinearLayoutManagerWrapper", defaultCount)
            defaultCountState = tmp1
            tmp1
        } else {
            tmp0
        }.value
    }

    /**
     * Answers false by default; with the flag on it returns whatever the cached State holds, so a
     * change to true there shows up on the next call.
     */
    @LiveLiteralInfo(
        key = "Boolean${'$'}fun-supportsPredictiveItemAnimations${'$'}class-LinearLayoutManagerWrapper",
        offset = 389
    )
    fun predictiveAnimationsEnabledLiteral(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return predictiveAnimationsEnabled
        }
        val tmp0 = predictiveAnimationsEnabledState
        return if (tmp0 == null) {
            val tmp1 = liveLiteral(
                "Boolean${'$'}fun-supportsPredictiveItemAnimations${'$'}class-LinearLayoutManagerWrapper",
                predictiveAnimationsEnabled
            )
            predictiveAnimationsEnabledState = tmp1
            tmp1
        } else {
            tmp0
        }.value
    }

    /**
     * Yields "Inconsistency detected" by default; the key places it in a catch block of
     * onLayoutChildren.
     */
    @LiveLiteralInfo(
        key = "String${'$'}arg-1${'$'}call-d${'$'}catch${'$'}fun-onLayoutChildren${'$'}class-LinearLayoutManagerWrapper",
        offset = 630
    )
    fun inconsistencyMessageLiteral(): String {
        if (!isLiveLiteralsEnabled) {
            return inconsistencyMessage
        }
        val tmp0 = inconsistencyMessageState
        return if (tmp0 == null) {
            val tmp1 = liveLiteral(
                "String${'$'}arg-1${'$'}call-d${'$'}catch${'$'}fun-onLayoutChildren${'$'}class-LinearLayoutManagerWrapper",
                inconsistencyMessage
            )
            inconsistencyMessageState = tmp1
            tmp1
        } else {
            tmp0
        }.value
    }
}
