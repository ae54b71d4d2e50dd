/*
 * Supplies the constants of an image-processing listener through one getter each: a busy flag, a
 * log tag, log message texts, a time divisor, format arguments and a branch value. Each getter is
 * keyed by a string naming the function and call the value belongs to. Every value sits in a
 * private field that holds its default, paired with a nullable State cache. While live literals
 * are disabled, each getter returns the plain field. Once they are enabled, its first call
 * registers the key with liveLiteral, using the field as the initial value, and stores the State.
 * Every later call returns State.value, so a value edited under that key shows up on the next
 * read.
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
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Acme_Scanner_ANDROID_master/acmescanner/src/main/java/com/tortavik/lens/camera/capture/ImageProcessorListenerImpl.kt")
object ImageProcessorListenerLiterals {
    /**
     * Going by its key, this is the first argument of setImageProcessorBusy in
     * onImageProcessingError; it is false by default.
     */
    private var errorImageProcessorBusy = false
    private var errorImageProcessorBusyState: State<Boolean>? = null

    /**
     * The debug message texts for the error and finish callbacks have separate keys, so editing
     * one leaves the other unchanged.
     */
    private var processingErrorMessage = "onPhotoProcessingError CaptureFragment"
    private var processingErrorMessageState: State<String>? = null

    private var processingFinishMessage = "onPhotoProcessingFinish CaptureFragment"
    private var processingFinishMessageState: State<String>? = null

    /**
     * Going by its key, this is the first string segment of the appendLog text in
     * onImageProcessingFinish-1 that reports listPaths.
     */
    private var listPathsLogPrefix = "onImageProcessingFinish - listPaths: "
    private var listPathsLogPrefixState: State<String>? = null

    /**
     * Going by its key, this is the integer that one branch of the when expression initializing
     * documentsInSession produces; it is 0 by default.
     */
    private var documentsInSessionBranch = 0
    private var documentsInSessionBranchState: State<Int>? = null

    /**
     * This prefix is keyed to the second appendLog call (appendLog-1) in the same function, so it
     * is tracked apart from the listPaths prefix.
     */
    private var sessionHelperLogPrefix = "onImageProcessingFinish - SessionHelper: "
    private var sessionHelperLogPrefixState: State<String>? = null

    /**
     * This is the divisor in the totalTime computation of logFinishTime. With the default 1000, a
     * dividend of 4500 gives 4 under whole-number division, or 4.5 if the dividend is floating
     * point.
     */
    private var totalTimeDivisor = 1000
    private var totalTimeDivisorState: State<Int>? = null

    /**
     * This has the same text as finishTimeDebugPrefix but is keyed to the appendLog call, so the
     * two messages can be edited apart.
     */
    private var finishTimeAppendLogPrefix = "Processing photo on Acme Scanner - Finished, time in seconds: "
    private var finishTimeAppendLogPrefixState: State<String>? = null

    /**
     * Going by its key, this is the first argument of a format call inside the appendLog string of
     * logFinishTime; it is 1 by default.
     */
    private var appendLogFormatArg = 1
    private var appendLogFormatArgState: State<Int>? = null

    /**
     * This tag is the first argument of the d call in logFinishTime.
     */
    private var logTag = "PHOTO_PROCESS"
    private var logTagState: State<String>? = null

    private var finishTimeDebugPrefix = "Processing photo on Acme Scanner - Finished, time in seconds: "
    private var finishTimeDebugPrefixState: State<String>? = null

    /**
     * This is the counterpart of appendLogFormatArg, but for the format call inside the debug
     * message, under its own key.
     */
    private var debugLogFormatArg = 1
    private var debugLogFormatArgState: State<Int>? = null

    /**
     * This value is returned by classValue in the same way as the others.
     */
    private var classLiteral = 8
    private var classLiteralState: State<Int>? = null

    /**
     * The first enabled read creates the State under the same key that the annotation carries,
     * then caches it for every later call.
     */
    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setImageProcessorBusy\$fun-onImageProcessingError\$class-ImageProcessorListenerImpl", offset = 1340)
    @JvmName(name = "Boolean\$arg_0\$call_setImageProcessorBusy\$fun_onImageProcessingError\$class_ImageProcessorListenerImpl")
    fun errorImageProcessorBusyValue(): Boolean {
        // With live literals off, the field is returned directly and no State is ever created.
        if (!isLiveLiteralsEnabled) {
            return errorImageProcessorBusy
        }
        var state = errorImageProcessorBusyState
        // This runs on the first enabled read only; later reads reuse the cached State.
        if (state == null) {
            state = liveLiteral(
                "Boolean\$arg-0\$call-setImageProcessorBusy\$fun-onImageProcessingError\$class-ImageProcessorListenerImpl",
                errorImageProcessorBusy
            )
            errorImageProcessorBusyState = state
        }
        return state.value
    }

    /**
     * If totalTime is computed with whole numbers, a 0 placed under this key makes the division
     * throw ArithmeticException.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-div\$val-totalTime\$fun-logFinishTime\$class-ImageProcessorListenerImpl", offset = 3181)
    @JvmName(name = "Int\$arg_0\$call_div\$val_totalTime\$fun_logFinishTime\$class_ImageProcessorListenerImpl")
    fun totalTimeDivisorValue(): Int {
        if (!isLiveLiteralsEnabled) {
            return totalTimeDivisor
        }
        var state = totalTimeDivisorState
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-0\$call-div\$val-totalTime\$fun-logFinishTime\$class-ImageProcessorListenerImpl",
                totalTimeDivisor
            )
            totalTimeDivisorState = state
        }
        return state.value
    }

    /**
     * This value feeds the format call in the appendLog message. Its State is cached apart from
     * debugLogFormatArgValue, even though both default to 1.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-format\$1\$str\$arg-0\$call-appendLog\$fun-logFinishTime\$class-ImageProcessorListenerImpl", offset = 3388)
    @JvmName(name = "Int\$arg_0\$call_format\$1\$str\$arg_0\$call_appendLog\$fun_logFinishTime\$class_ImageProcessorListenerImpl")
    fun appendLogFormatArgValue(): Int {
        if (!isLiveLiteralsEnabled) {
            return appendLogFormatArg
        }
        var state = appendLogFormatArgState
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-0\$call-format\$1\$str\$arg-0\$call-appendLog\$fun-logFinishTime\$class-ImageProcessorListenerImpl",
                appendLogFormatArg
            )
            appendLogFormatArgState = state
        }
        return state.value
    }

    /**
     * This value feeds the format call in the debug message of logFinishTime, and is tracked under
     * a key that includes call-d.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-format\$1\$str\$arg-1\$call-d\$fun-logFinishTime\$class-ImageProcessorListenerImpl", offset = 3603)
    @JvmName(name = "Int\$arg_0\$call_format\$1\$str\$arg_1\$call_d\$fun_logFinishTime\$class_ImageProcessorListenerImpl")
    fun debugLogFormatArgValue(): Int {
        if (!isLiveLiteralsEnabled) {
            return debugLogFormatArg
        }
        var state = debugLogFormatArgState
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-0\$call-format\$1\$str\$arg-1\$call-d\$fun-logFinishTime\$class-ImageProcessorListenerImpl",
                debugLogFormatArg
            )
            debugLogFormatArgState = state
        }
        return state.value
    }

    /**
     * This returns the when-branch integer for documentsInSession, with the cached State created
     * on the first enabled read.
     */
    @LiveLiteralInfo(key = "Int\$branch\$when\$val-documentsInSession\$fun-onImageProcessingFinish-1\$class-ImageProcessorListenerImpl", offset = 2630)
    @JvmName(name = "Int\$branch\$when\$val_documentsInSession\$fun_onImageProcessingFinish_1\$class_ImageProcessorListenerImpl")
    fun documentsInSessionBranchValue(): Int {
        if (!isLiveLiteralsEnabled) {
            return documentsInSessionBranch
        }
        var state = documentsInSessionBranchState
        if (state == null) {
            state = liveLiteral(
                "Int\$branch\$when\$val-documentsInSession\$fun-onImageProcessingFinish-1\$class-ImageProcessorListenerImpl",
                documentsInSessionBranch
            )
            documentsInSessionBranchState = state
        }
        return state.value
    }

    /**
     * This returns the class-level integer. Its key carries offset -1 rather than a position,
     * unlike the other getters.
     */
    @LiveLiteralInfo(key = "Int\$class-ImageProcessorListenerImpl", offset = -1)
    @JvmName(name = "Int\$class_ImageProcessorListenerImpl")
    fun classValue(): Int {
        if (!isLiveLiteralsEnabled) {
            return classLiteral
        }
        var state = classLiteralState
        if (state == null) {
            state = liveLiteral("Int\$class-ImageProcessorListenerImpl", classLiteral)
            classLiteralState = state
        }
        return state.value
    }

    /**
     * This returns the appendLog prefix of logFinishTime. Edits to it do not reach
     * finishTimeDebugPrefixValue, which has the same default text.
     */
    @LiveLiteralInfo(key = "String\$0\$str\$arg-0\$call-appendLog\$fun-logFinishTime\$class-ImageProcessorListenerImpl", offset = 3308)
    @JvmName(name = "String\$0\$str\$arg_0\$call_appendLog\$fun_logFinishTime\$class_ImageProcessorListenerImpl")
    fun finishTimeAppendLogPrefixValue(): String {
        if (!isLiveLiteralsEnabled) {
            return finishTimeAppendLogPrefix
        }
        var state = finishTimeAppendLogPrefixState
        if (state == null) {
            state = liveLiteral(
                "String\$0\$str\$arg-0\$call-appendLog\$fun-logFinishTime\$class-ImageProcessorListenerImpl",
                finishTimeAppendLogPrefix
            )
            finishTimeAppendLogPrefixState = state
        }
        return state.value
    }

    /**
     * This returns the listPaths prefix, keyed to the first appendLog call of
     * onImageProcessingFinish-1.
     */
    @LiveLiteralInfo(key = "String\$0\$str\$arg-0\$call-appendLog\$fun-onImageProcessingFinish-1\$class-ImageProcessorListenerImpl", offset = 2319)
    @JvmName(name = "String\$0\$str\$arg_0\$call_appendLog\$fun_onImageProcessingFinish_1\$class_ImageProcessorListenerImpl")
    fun listPathsLogPrefixValue(): String {
        if (!isLiveLiteralsEnabled) {
            return listPathsLogPrefix
        }
        var state = listPathsLogPrefixState
        if (state == null) {
            state = liveLiteral(
                "String\$0\$str\$arg-0\$call-appendLog\$fun-onImageProcessingFinish-1\$class-ImageProcessorListenerImpl",
                listPathsLogPrefix
            )
            listPathsLogPrefixState = state
        }
        return state.value
    }

    /**
     * This returns the session prefix, keyed to appendLog-1, which marks it as the second
     * appendLog call in that function.
     */
    @LiveLiteralInfo(key = "String\$0\$str\$arg-0\$call-appendLog-1\$fun-onImageProcessingFinish-1\$class-ImageProcessorListenerImpl", offset = 2681)
    @JvmName(name = "String\$0\$str\$arg_0\$call_appendLog_1\$fun_onImageProcessingFinish_1\$class_ImageProcessorListenerImpl")
    fun sessionHelperLogPrefixValue(): String {
        if (!isLiveLiteralsEnabled) {
            return sessionHelperLogPrefix
        }
        var state = sessionHelperLogPrefixState
        if (state == null) {
            state = liveLiteral(
                "String\$0\$str\$arg-0\$call-appendLog-1\$fun-onImageProcessingFinish-1\$class-ImageProcessorListenerImpl",
                sessionHelperLogPrefix
            )
            sessionHelperLogPrefixState = state
        }
        return state.value
    }

    /**
     * This returns the debug prefix of logFinishTime, which is the second argument of d, after
     * logTagValue.
     */
    @LiveLiteralInfo(key = "String\$0\$str\$arg-1\$call-d\$fun-logFinishTime\$class-ImageProcessorListenerImpl", offset = 3523)
    @JvmName(name = "String\$0\$str\$arg_1\$call_d\$fun_logFinishTime\$class_ImageProcessorListenerImpl")
    fun finishTimeDebugPrefixValue(): String {
        if (!isLiveLiteralsEnabled) {
            return finishTimeDebugPrefix
        }
        var state = finishTimeDebugPrefixState
        if (state == null) {
            state = liveLiteral(
                "String\$0\$str\$arg-1\$call-d\$fun-logFinishTime\$class-ImageProcessorListenerImpl",
                finishTimeDebugPrefix
            )
            finishTimeDebugPrefixState = state
        }
        return state.value
    }

    /**
     * This returns the tag passed first to d in logFinishTime.
     */
    @LiveLiteralInfo(key = "String\$arg-0\$call-d\$fun-logFinishTime\$class-ImageProcessorListenerImpl", offset = 3494)
    @JvmName(name = "String\$arg_0\$call_d\$fun_logFinishTime\$class_ImageProcessorListenerImpl")
    fun logTagValue(): String {
        if (!isLiveLiteralsEnabled) {
            return logTag
        }
        var state = logTagState
        if (state == null) {
            state = liveLiteral("String\$arg-0\$call-d\$fun-logFinishTime\$class-ImageProcessorListenerImpl", logTag)
            logTagState = state
        }
        return state.value
    }

    /**
     * This returns the message passed as the second argument of d in onImageProcessingError.
     */
    @LiveLiteralInfo(key = "String\$arg-1\$call-d\$fun-onImageProcessingError\$class-ImageProcessorListenerImpl", offset = 1380)
    @JvmName(name = "String\$arg_1\$call_d\$fun_onImageProcessingError\$class_ImageProcessorListenerImpl")
    fun processingErrorMessageValue(): String {
        if (!isLiveLiteralsEnabled) {
            return processingErrorMessage
        }
        var state = processingErrorMessageState
        if (state == null) {
            state = liveLiteral(
                "String\$arg-1\$call-d\$fun-onImageProcessingError\$class-ImageProcessorListenerImpl",
                processingErrorMessage
            )
            processingErrorMessageState = state
        }
        return state.value
    }

    /**
     * This returns the message passed as the second argument of d in onImageProcessingFinish.
     */
    @LiveLiteralInfo(key = "String\$arg-1\$call-d\$fun-onImageProcessingFinish\$class-ImageProcessorListenerImpl", offset = 1672)
    @JvmName(name = "String\$arg_1\$call_d\$fun_onImageProcessingFinish\$class_ImageProcessorListenerImpl")
    fun processingFinishMessageValue(): String {
        if (!isLiveLiteralsEnabled) {
            return processingFinishMessage
        }
        var state = processingFinishMessageState
        if (state == null) {
            state = liveLiteral(
                "String\$arg-1\$call-d\$fun-onImageProcessingFinish\$class-ImageProcessorListenerImpl",
                processingFinishMessage
            )
            processingFinishMessageState = state
        }
        return state.value
    }
}
