/*
 * Groups the literal values of CaptureFragment into one singleton, with one entry per literal
 * built from three parts: a private field holding the default, a nullable State field that starts
 * as null, and a LiveLiteralInfo-annotated accessor whose key text matches the string it passes to
 * liveLiteral. Every accessor tests isLiveLiteralsEnabled before touching its State field, so
 * while the flag is off no State is created and the default fields are the only source of values.
 * Once the flag is on, the first call per entry builds a State from the default and caches it, and
 * later calls read that State's value. Entries share no fields with one another, so they can be
 * called in any order and an edit to one entry never reaches another.
 */
package com.tortavik.lens.camera.capture

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Literal values of CaptureFragment. Each accessor returns the default value unless live literals
 * are enabled, in which case the value is read from a lazily created, runtime-editable state.
 */
@OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Example_App_ANDROID_master/examplemodule/src/main/java/com/tortavik/lens/camera/capture/CaptureFragment.kt")
internal object CaptureFragmentLiterals {
    private var galleryLiteral: String = "gallery"
    private var shieldLiteral: String = "shield"
    private var settingsLiteral: String = "settings"

    /**
     * Default of the first Boolean entry, true. The accessor returns it as is whenever
     * isLiveLiteralsEnabled is false, and passes it as the starting value to liveLiteral the first
     * time the flag is true. Nothing in this object writes to any default field, so a value edited
     * through the State never lands here. If live literals are switched off again after an edit,
     * the accessor goes back to returning true.
     */
    private var `Boolean$arg_0$call_$set_fromGalleryOrBrowse$$branch$if$fun_$anonymous$$arg_0$call_let$else$when$val_tmp1_elvis_lhs$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`: Boolean = true
    /**
     * Cache for this entry's State, null until a call runs with live literals enabled. It is
     * assigned only from inside the null check and never set back to null in this object, so the
     * first State stored here serves every later enabled call for the life of the process.
     */
    private var `State$Boolean$arg_0$call_$set_fromGalleryOrBrowse$$branch$if$fun_$anonymous$$arg_0$call_let$else$when$val_tmp1_elvis_lhs$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`: State<Boolean>? = null

    /**
     * The key in this annotation and the string passed to liveLiteral below are written
     * identically. The State is registered under the liveLiteral string, so an edit addressed by
     * the annotation key reaches this entry only while the two stay equal. Each backslash before a
     * dollar sign stops Kotlin from reading the dollar as the start of a string template, so the
     * key holds literal dollar characters.
     */
    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-fromGalleryOrBrowse\$\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$val-tmp1_elvis_lhs\$branch\$if\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onActivityResult\$class-CaptureFragment", offset = 16500)
    fun `Boolean$arg_0$call_$set_fromGalleryOrBrowse$$branch$if$fun_$anonymous$$arg_0$call_let$else$when$val_tmp1_elvis_lhs$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`(): Boolean {
        // The flag is tested before the State field is read, so with live literals off a call
        // costs one field read and allocates nothing, and the cache field stays null.
        if (!isLiveLiteralsEnabled) {
            return `Boolean$arg_0$call_$set_fromGalleryOrBrowse$$branch$if$fun_$anonymous$$arg_0$call_let$else$when$val_tmp1_elvis_lhs$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`
        }
        // The field is copied into a local because Kotlin will not smart-cast a mutable property
        // after a null check; the local lets the code below treat the value as a non-null
        // State<Boolean> once it has been assigned.
        var state = `State$Boolean$arg_0$call_$set_fromGalleryOrBrowse$$branch$if$fun_$anonymous$$arg_0$call_let$else$when$val_tmp1_elvis_lhs$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`
        if (state == null) {
            // Reached only while the flag is on and the cache is still null. liveLiteral receives
            // the key text and the current default, true, and returns the State that holds this
            // entry's value from then on, starting from true unless the runtime already keeps a
            // State for that key.
            state = liveLiteral(
                "Boolean\$arg-0\$call-\$set-fromGalleryOrBrowse\$\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$val-tmp1_elvis_lhs\$branch\$if\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onActivityResult\$class-CaptureFragment",
                `Boolean$arg_0$call_$set_fromGalleryOrBrowse$$branch$if$fun_$anonymous$$arg_0$call_let$else$when$val_tmp1_elvis_lhs$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`
            )
            // Storing the State means later calls skip liveLiteral entirely. Without this
            // assignment every enabled call would ask the runtime for the State again.
            `State$Boolean$arg_0$call_$set_fromGalleryOrBrowse$$branch$if$fun_$anonymous$$arg_0$call_let$else$when$val_tmp1_elvis_lhs$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment` = state
        }
        // Worked example: with the flag off the call returns true from the field; with it on, the
        // first call creates and caches a State starting at true and returns true; after the value
        // for this key is edited to false, later calls return false while the default field still
        // reads true.
        return state.value
    }

    /**
     * Default false, the opposite of the entry above. The two keys share a leading segment but
     * differ in their tails, so they are separate entries with separate fields and separate
     * States: editing one changes nothing in the other.
     */
    private var `Boolean$arg_0$call_$set_fromGalleryOrBrowse$$fun_onViewCreated$class_CaptureFragment`: Boolean = false
    /**
     * Starts null like every cache field in this object. Its type, State<Boolean>?, matches the
     * default's type so that state.value can be returned directly as a Boolean.
     */
    private var `State$Boolean$arg_0$call_$set_fromGalleryOrBrowse$$fun_onViewCreated$class_CaptureFragment`: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-fromGalleryOrBrowse\$\$fun-onViewCreated\$class-CaptureFragment", offset = 5323)
    fun `Boolean$arg_0$call_$set_fromGalleryOrBrowse$$fun_onViewCreated$class_CaptureFragment`(): Boolean {
        // Off path: returns false without reading the State field. The cache therefore stays null
        // even if earlier code ran with the flag on for other entries, because each entry creates
        // its State only through its own accessor.
        if (!isLiveLiteralsEnabled) {
            return `Boolean$arg_0$call_$set_fromGalleryOrBrowse$$fun_onViewCreated$class_CaptureFragment`
        }
        var state = `State$Boolean$arg_0$call_$set_fromGalleryOrBrowse$$fun_onViewCreated$class_CaptureFragment`
        if (state == null) {
            // Creates the State from the key text and false. Because the default is read from the
            // field at this moment, the State begins with whatever the field holds when the first
            // enabled call happens.
            state = liveLiteral(
                "Boolean\$arg-0\$call-\$set-fromGalleryOrBrowse\$\$fun-onViewCreated\$class-CaptureFragment",
                `Boolean$arg_0$call_$set_fromGalleryOrBrowse$$fun_onViewCreated$class_CaptureFragment`
            )
            `State$Boolean$arg_0$call_$set_fromGalleryOrBrowse$$fun_onViewCreated$class_CaptureFragment` = state
        }
        // Returns false until the value for this key is edited; from then on it returns the edited
        // value for as long as the flag stays on.
        return state.value
    }

    /**
     * Default true, returned directly while live literals are disabled and used as the starting
     * value of the State on the first enabled call.
     */
    private var `Boolean$arg_0$call_$set_fromGalleryOrBrowse$$fun_processFileSelected$class_CaptureFragment`: Boolean = true
    private var `State$Boolean$arg_0$call_$set_fromGalleryOrBrowse$$fun_processFileSelected$class_CaptureFragment`: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-fromGalleryOrBrowse\$\$fun-processFileSelected\$class-CaptureFragment", offset = 19859)
    fun `Boolean$arg_0$call_$set_fromGalleryOrBrowse$$fun_processFileSelected$class_CaptureFragment`(): Boolean {
        // When the flag is off this branch returns true and leaves the cache null, so enabling
        // live literals later still starts this entry from true rather than from a stale value.
        if (!isLiveLiteralsEnabled) {
            return `Boolean$arg_0$call_$set_fromGalleryOrBrowse$$fun_processFileSelected$class_CaptureFragment`
        }
        var state = `State$Boolean$arg_0$call_$set_fromGalleryOrBrowse$$fun_processFileSelected$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Boolean\$arg-0\$call-\$set-fromGalleryOrBrowse\$\$fun-processFileSelected\$class-CaptureFragment",
                `Boolean$arg_0$call_$set_fromGalleryOrBrowse$$fun_processFileSelected$class_CaptureFragment`
            )
            // After this assignment the null check above fails on every later call, so liveLiteral
            // runs at most once per entry in single-threaded use.
            `State$Boolean$arg_0$call_$set_fromGalleryOrBrowse$$fun_processFileSelected$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default true for an entry whose key shares its long tail with the first Boolean entry but
     * differs at the front. Sharing the tail does not link them: each has its own field and State,
     * and each can be edited independently.
     */
    private var `Boolean$arg_0$call_setImageProcessorBusy$branch$if$fun_$anonymous$$arg_0$call_let$else$when$val_tmp1_elvis_lhs$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`: Boolean = true
    private var `State$Boolean$arg_0$call_setImageProcessorBusy$branch$if$fun_$anonymous$$arg_0$call_let$else$when$val_tmp1_elvis_lhs$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`: State<Boolean>? = null

    /**
     * The annotation key repeats the liveLiteral string below, with dashes where the accessor name
     * uses underscores. The accessor name is only a Kotlin identifier; the dashed string is the
     * one that matters for finding the State.
     */
    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setImageProcessorBusy\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$val-tmp1_elvis_lhs\$branch\$if\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onActivityResult\$class-CaptureFragment", offset = 16908)
    fun `Boolean$arg_0$call_setImageProcessorBusy$branch$if$fun_$anonymous$$arg_0$call_let$else$when$val_tmp1_elvis_lhs$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return `Boolean$arg_0$call_setImageProcessorBusy$branch$if$fun_$anonymous$$arg_0$call_let$else$when$val_tmp1_elvis_lhs$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`
        }
        var state = `State$Boolean$arg_0$call_setImageProcessorBusy$branch$if$fun_$anonymous$$arg_0$call_let$else$when$val_tmp1_elvis_lhs$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Boolean\$arg-0\$call-setImageProcessorBusy\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$val-tmp1_elvis_lhs\$branch\$if\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onActivityResult\$class-CaptureFragment",
                `Boolean$arg_0$call_setImageProcessorBusy$branch$if$fun_$anonymous$$arg_0$call_let$else$when$val_tmp1_elvis_lhs$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`
            )
            `State$Boolean$arg_0$call_setImageProcessorBusy$branch$if$fun_$anonymous$$arg_0$call_let$else$when$val_tmp1_elvis_lhs$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment` = state
        }
        // Example: flag on, cache filled with a State holding true; editing the value for this key
        // to false makes this call return false on its next invocation, while the default field
        // keeps true.
        return state.value
    }

    /**
     * Default true. Like the other Boolean entries, it is a plain value with no range to check:
     * the accessor hands back exactly what the field or the State holds.
     */
    private var `Boolean$arg_0$call_setImageProcessorBusy$branch$if$fun_captureDocument$class_CaptureFragment`: Boolean = true
    private var `State$Boolean$arg_0$call_setImageProcessorBusy$branch$if$fun_captureDocument$class_CaptureFragment`: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setImageProcessorBusy\$branch\$if\$fun-captureDocument\$class-CaptureFragment", offset = 5879)
    fun `Boolean$arg_0$call_setImageProcessorBusy$branch$if$fun_captureDocument$class_CaptureFragment`(): Boolean {
        // Disabled path returns true from the field. No State exists yet for this entry at that
        // point, and none is created here.
        if (!isLiveLiteralsEnabled) {
            return `Boolean$arg_0$call_setImageProcessorBusy$branch$if$fun_captureDocument$class_CaptureFragment`
        }
        var state = `State$Boolean$arg_0$call_setImageProcessorBusy$branch$if$fun_captureDocument$class_CaptureFragment`
        if (state == null) {
            // First enabled call: the State is created from the key text and true, then cached in
            // the next assignment so this branch is skipped afterwards.
            state = liveLiteral(
                "Boolean\$arg-0\$call-setImageProcessorBusy\$branch\$if\$fun-captureDocument\$class-CaptureFragment",
                `Boolean$arg_0$call_setImageProcessorBusy$branch$if$fun_captureDocument$class_CaptureFragment`
            )
            `State$Boolean$arg_0$call_setImageProcessorBusy$branch$if$fun_captureDocument$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default true. Its key is separate from the two preceding true entries, so all three can be
     * edited to different values while live literals are on even though they start out equal.
     */
    private var `Boolean$arg_0$call_setImageProcessorBusy$fun_$anonymous$$arg_0$call_let$else$when$fun_processImage$class_CaptureFragment`: Boolean = true
    private var `State$Boolean$arg_0$call_setImageProcessorBusy$fun_$anonymous$$arg_0$call_let$else$when$fun_processImage$class_CaptureFragment`: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setImageProcessorBusy\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-processImage\$class-CaptureFragment", offset = 20304)
    fun `Boolean$arg_0$call_setImageProcessorBusy$fun_$anonymous$$arg_0$call_let$else$when$fun_processImage$class_CaptureFragment`(): Boolean {
        // Skips the State entirely when the flag is off, which keeps the result identical to the
        // default field, true.
        if (!isLiveLiteralsEnabled) {
            return `Boolean$arg_0$call_setImageProcessorBusy$fun_$anonymous$$arg_0$call_let$else$when$fun_processImage$class_CaptureFragment`
        }
        var state = `State$Boolean$arg_0$call_setImageProcessorBusy$fun_$anonymous$$arg_0$call_let$else$when$fun_processImage$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Boolean\$arg-0\$call-setImageProcessorBusy\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-processImage\$class-CaptureFragment",
                `Boolean$arg_0$call_setImageProcessorBusy$fun_$anonymous$$arg_0$call_let$else$when$fun_processImage$class_CaptureFragment`
            )
            `State$Boolean$arg_0$call_setImageProcessorBusy$fun_$anonymous$$arg_0$call_let$else$when$fun_processImage$class_CaptureFragment` = state
        }
        // Returns the State's value, true until the value for this key is edited.
        return state.value
    }

    /**
     * Default false for this entry. Being a var does not matter here: the field is only read in
     * this object, so its value stays false for the life of the process.
     */
    private var `Boolean$arg_1$call_$init$$$$this$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`: Boolean = false
    private var `State$Boolean$arg_1$call_$init$$$$this$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-1\$call-\$init\$\$\$\$this\$call-schedule\$fun-setUpDefaultValues\$class-CaptureFragment", offset = 10953)
    fun `Boolean$arg_1$call_$init$$$$this$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`(): Boolean {
        // With the flag off the result is false from the field; the State cache below is neither
        // read nor written on this path.
        if (!isLiveLiteralsEnabled) {
            return `Boolean$arg_1$call_$init$$$$this$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`
        }
        var state = `State$Boolean$arg_1$call_$init$$$$this$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`
        if (state == null) {
            // Creates this entry's State starting at false. The key text passed here must stay
            // identical to the annotation's key for an edit to reach this entry.
            state = liveLiteral(
                "Boolean\$arg-1\$call-\$init\$\$\$\$this\$call-schedule\$fun-setUpDefaultValues\$class-CaptureFragment",
                `Boolean$arg_1$call_$init$$$$this$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`
            )
            `State$Boolean$arg_1$call_$init$$$$this$call_schedule$fun_setUpDefaultValues$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default false for this entry. Returned as is while disabled; seeds the State on the first
     * enabled call.
     */
    private var `Boolean$arg_1$call_EQEQ$cond$if_1$branch$if$fun_validateIfAutoTagIsEnableAndAddSource$class_CaptureFragment`: Boolean = false
    private var `State$Boolean$arg_1$call_EQEQ$cond$if_1$branch$if$fun_validateIfAutoTagIsEnableAndAddSource$class_CaptureFragment`: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-1\$call-EQEQ\$cond\$if-1\$branch\$if\$fun-validateIfAutoTagIsEnableAndAddSource\$class-CaptureFragment", offset = 22461)
    fun `Boolean$arg_1$call_EQEQ$cond$if_1$branch$if$fun_validateIfAutoTagIsEnableAndAddSource$class_CaptureFragment`(): Boolean {
        // Flag test first; with live literals off, nothing past this return runs and the cache
        // stays null.
        if (!isLiveLiteralsEnabled) {
            return `Boolean$arg_1$call_EQEQ$cond$if_1$branch$if$fun_validateIfAutoTagIsEnableAndAddSource$class_CaptureFragment`
        }
        var state = `State$Boolean$arg_1$call_EQEQ$cond$if_1$branch$if$fun_validateIfAutoTagIsEnableAndAddSource$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Boolean\$arg-1\$call-EQEQ\$cond\$if-1\$branch\$if\$fun-validateIfAutoTagIsEnableAndAddSource\$class-CaptureFragment",
                `Boolean$arg_1$call_EQEQ$cond$if_1$branch$if$fun_validateIfAutoTagIsEnableAndAddSource$class_CaptureFragment`
            )
            `State$Boolean$arg_1$call_EQEQ$cond$if_1$branch$if$fun_validateIfAutoTagIsEnableAndAddSource$class_CaptureFragment` = state
        }
        // Returns false until an edit for this key changes the State; turning the flag off again
        // returns the field's false regardless of the edit.
        return state.value
    }

    /**
     * Default true. This entry and the next hold the same default and keys that differ in a single
     * segment, yet each keeps its own field and State.
     */
    private var `Boolean$arg_1$call_sendImageProcessorMessage$fun_startStitching$class_CaptureFragment`: Boolean = true
    private var `State$Boolean$arg_1$call_sendImageProcessorMessage$fun_startStitching$class_CaptureFragment`: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-1\$call-sendImageProcessorMessage\$fun-startStitching\$class-CaptureFragment", offset = 12499)
    fun `Boolean$arg_1$call_sendImageProcessorMessage$fun_startStitching$class_CaptureFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return `Boolean$arg_1$call_sendImageProcessorMessage$fun_startStitching$class_CaptureFragment`
        }
        // Local copy of the cache; the null test below decides whether a State must be created on
        // this call.
        var state = `State$Boolean$arg_1$call_sendImageProcessorMessage$fun_startStitching$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Boolean\$arg-1\$call-sendImageProcessorMessage\$fun-startStitching\$class-CaptureFragment",
                `Boolean$arg_1$call_sendImageProcessorMessage$fun_startStitching$class_CaptureFragment`
            )
            `State$Boolean$arg_1$call_sendImageProcessorMessage$fun_startStitching$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default true, equal to the previous entry's default but stored separately; an edit to either
     * key changes only that entry's result.
     */
    private var `Boolean$arg_1$call_sendImageProcessorMessage$fun_stopStitching$class_CaptureFragment`: Boolean = true
    private var `State$Boolean$arg_1$call_sendImageProcessorMessage$fun_stopStitching$class_CaptureFragment`: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-1\$call-sendImageProcessorMessage\$fun-stopStitching\$class-CaptureFragment", offset = 12683)
    fun `Boolean$arg_1$call_sendImageProcessorMessage$fun_stopStitching$class_CaptureFragment`(): Boolean {
        // Off path returns true from the field without reading the cache.
        if (!isLiveLiteralsEnabled) {
            return `Boolean$arg_1$call_sendImageProcessorMessage$fun_stopStitching$class_CaptureFragment`
        }
        var state = `State$Boolean$arg_1$call_sendImageProcessorMessage$fun_stopStitching$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Boolean\$arg-1\$call-sendImageProcessorMessage\$fun-stopStitching\$class-CaptureFragment",
                `Boolean$arg_1$call_sendImageProcessorMessage$fun_stopStitching$class_CaptureFragment`
            )
            `State$Boolean$arg_1$call_sendImageProcessorMessage$fun_stopStitching$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default false. Like every Boolean entry, the accessor passes the value through without
     * checking it, so an edited true is returned as true.
     */
    private var `Boolean$arg_2$call_inflate$arg_0$call_$set_binding$$fun_onCreateView$class_CaptureFragment`: Boolean = false
    private var `State$Boolean$arg_2$call_inflate$arg_0$call_$set_binding$$fun_onCreateView$class_CaptureFragment`: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-binding\$\$fun-onCreateView\$class-CaptureFragment", offset = 4479)
    fun `Boolean$arg_2$call_inflate$arg_0$call_$set_binding$$fun_onCreateView$class_CaptureFragment`(): Boolean {
        // Disabled: returns false directly. Enabled: falls through to the cached or newly created
        // State.
        if (!isLiveLiteralsEnabled) {
            return `Boolean$arg_2$call_inflate$arg_0$call_$set_binding$$fun_onCreateView$class_CaptureFragment`
        }
        var state = `State$Boolean$arg_2$call_inflate$arg_0$call_$set_binding$$fun_onCreateView$class_CaptureFragment`
        if (state == null) {
            // Creates the State starting from false and the key text; the result is cached in the
            // next assignment.
            state = liveLiteral(
                "Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-binding\$\$fun-onCreateView\$class-CaptureFragment",
                `Boolean$arg_2$call_inflate$arg_0$call_$set_binding$$fun_onCreateView$class_CaptureFragment`
            )
            `State$Boolean$arg_2$call_inflate$arg_0$call_$set_binding$$fun_onCreateView$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default false. This entry and the next one have keys that differ only in their leading
     * segment, one starting with branch and one with else, and they hold opposite defaults, false
     * here and true there.
     */
    private var `Boolean$branch$if$arg_0$call_$set_isStitching$$fun_$anonymous$$arg_0$call_apply$else$when$fun_checkStitching$class_CaptureFragment`: Boolean = false
    private var `State$Boolean$branch$if$arg_0$call_$set_isStitching$$fun_$anonymous$$arg_0$call_apply$else$when$fun_checkStitching$class_CaptureFragment`: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$branch\$if\$arg-0\$call-\$set-isStitching\$\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-checkStitching\$class-CaptureFragment", offset = 12028)
    fun `Boolean$branch$if$arg_0$call_$set_isStitching$$fun_$anonymous$$arg_0$call_apply$else$when$fun_checkStitching$class_CaptureFragment`(): Boolean {
        // While disabled this returns false; the neighbouring entry returns true in the same
        // situation, and the two stay independent once enabled.
        if (!isLiveLiteralsEnabled) {
            return `Boolean$branch$if$arg_0$call_$set_isStitching$$fun_$anonymous$$arg_0$call_apply$else$when$fun_checkStitching$class_CaptureFragment`
        }
        var state = `State$Boolean$branch$if$arg_0$call_$set_isStitching$$fun_$anonymous$$arg_0$call_apply$else$when$fun_checkStitching$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Boolean\$branch\$if\$arg-0\$call-\$set-isStitching\$\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-checkStitching\$class-CaptureFragment",
                `Boolean$branch$if$arg_0$call_$set_isStitching$$fun_$anonymous$$arg_0$call_apply$else$when$fun_checkStitching$class_CaptureFragment`
            )
            `State$Boolean$branch$if$arg_0$call_$set_isStitching$$fun_$anonymous$$arg_0$call_apply$else$when$fun_checkStitching$class_CaptureFragment` = state
        }
        // Example: flag on, no edits, returns false; edit this key to true and both this entry and
        // the next return true, because each reads only its own State.
        return state.value
    }

    /**
     * Default true, the counterpart of the false entry above. Editing only this one to false makes
     * both entries return false.
     */
    private var `Boolean$else$if$arg_0$call_$set_isStitching$$fun_$anonymous$$arg_0$call_apply$else$when$fun_checkStitching$class_CaptureFragment`: Boolean = true
    private var `State$Boolean$else$if$arg_0$call_$set_isStitching$$fun_$anonymous$$arg_0$call_apply$else$when$fun_checkStitching$class_CaptureFragment`: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$else\$if\$arg-0\$call-\$set-isStitching\$\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-checkStitching\$class-CaptureFragment", offset = 12288)
    fun `Boolean$else$if$arg_0$call_$set_isStitching$$fun_$anonymous$$arg_0$call_apply$else$when$fun_checkStitching$class_CaptureFragment`(): Boolean {
        // Disabled path returns true from the field without creating a State.
        if (!isLiveLiteralsEnabled) {
            return `Boolean$else$if$arg_0$call_$set_isStitching$$fun_$anonymous$$arg_0$call_apply$else$when$fun_checkStitching$class_CaptureFragment`
        }
        var state = `State$Boolean$else$if$arg_0$call_$set_isStitching$$fun_$anonymous$$arg_0$call_apply$else$when$fun_checkStitching$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Boolean\$else\$if\$arg-0\$call-\$set-isStitching\$\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-checkStitching\$class-CaptureFragment",
                `Boolean$else$if$arg_0$call_$set_isStitching$$fun_$anonymous$$arg_0$call_apply$else$when$fun_checkStitching$class_CaptureFragment`
            )
            `State$Boolean$else$if$arg_0$call_$set_isStitching$$fun_$anonymous$$arg_0$call_apply$else$when$fun_checkStitching$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default false. Its key starts with a param segment rather than an arg segment, so the entry
     * sorts after the branch and else entries above it.
     */
    private var `Boolean$param_shouldCrop$fun_sendImageProcessorMessage$class_CaptureFragment`: Boolean = false
    private var `State$Boolean$param_shouldCrop$fun_sendImageProcessorMessage$class_CaptureFragment`: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$param-shouldCrop\$fun-sendImageProcessorMessage\$class-CaptureFragment", offset = 10313)
    fun `Boolean$param_shouldCrop$fun_sendImageProcessorMessage$class_CaptureFragment`(): Boolean {
        // When disabled the result is false from the field; the cache stays null.
        if (!isLiveLiteralsEnabled) {
            return `Boolean$param_shouldCrop$fun_sendImageProcessorMessage$class_CaptureFragment`
        }
        var state = `State$Boolean$param_shouldCrop$fun_sendImageProcessorMessage$class_CaptureFragment`
        if (state == null) {
            // First enabled call builds the State from the key and false; later calls skip this
            // branch once the cache is set.
            state = liveLiteral(
                "Boolean\$param-shouldCrop\$fun-sendImageProcessorMessage\$class-CaptureFragment",
                `Boolean$param_shouldCrop$fun_sendImageProcessorMessage$class_CaptureFragment`
            )
            `State$Boolean$param_shouldCrop$fun_sendImageProcessorMessage$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default is the Char '.', not a String. Because the State is typed State<Char>, an edited
     * value must be a single character; a multi-character value cannot be held here.
     */
    private var `Char$arg_0$call_substringAfterLast$arg_0$call_plus$val_fileExtension$fun_createTempFile$class_CaptureFragment`: Char = '.'
    private var `State$Char$arg_0$call_substringAfterLast$arg_0$call_plus$val_fileExtension$fun_createTempFile$class_CaptureFragment`: State<Char>? = null

    /**
     * Char accessors follow the same pattern as the others; only the declared types change, with
     * the default field, the State type argument and the return type all Char.
     */
    @LiveLiteralInfo(key = "Char\$arg-0\$call-substringAfterLast\$arg-0\$call-plus\$val-fileExtension\$fun-createTempFile\$class-CaptureFragment", offset = 21226)
    fun `Char$arg_0$call_substringAfterLast$arg_0$call_plus$val_fileExtension$fun_createTempFile$class_CaptureFragment`(): Char {
        if (!isLiveLiteralsEnabled) {
            return `Char$arg_0$call_substringAfterLast$arg_0$call_plus$val_fileExtension$fun_createTempFile$class_CaptureFragment`
        }
        var state = `State$Char$arg_0$call_substringAfterLast$arg_0$call_plus$val_fileExtension$fun_createTempFile$class_CaptureFragment`
        if (state == null) {
            // Creates a State<Char> starting from '.', cached in the next assignment so later
            // calls read it directly.
            state = liveLiteral(
                "Char\$arg-0\$call-substringAfterLast\$arg-0\$call-plus\$val-fileExtension\$fun-createTempFile\$class-CaptureFragment",
                `Char$arg_0$call_substringAfterLast$arg_0$call_plus$val_fileExtension$fun_createTempFile$class_CaptureFragment`
            )
            `State$Char$arg_0$call_substringAfterLast$arg_0$call_plus$val_fileExtension$fun_createTempFile$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Second Char entry with the same default '.', kept separate: editing one character entry does
     * not change the other, so the two can return different characters while live literals are on.
     */
    private var `Char$arg_0$call_substringBeforeLast$val_fileName$fun_createTempFile$class_CaptureFragment`: Char = '.'
    private var `State$Char$arg_0$call_substringBeforeLast$val_fileName$fun_createTempFile$class_CaptureFragment`: State<Char>? = null

    @LiveLiteralInfo(key = "Char\$arg-0\$call-substringBeforeLast\$val-fileName\$fun-createTempFile\$class-CaptureFragment", offset = 21157)
    fun `Char$arg_0$call_substringBeforeLast$val_fileName$fun_createTempFile$class_CaptureFragment`(): Char {
        // Returns '.' from the field while disabled, without touching the State cache.
        if (!isLiveLiteralsEnabled) {
            return `Char$arg_0$call_substringBeforeLast$val_fileName$fun_createTempFile$class_CaptureFragment`
        }
        var state = `State$Char$arg_0$call_substringBeforeLast$val_fileName$fun_createTempFile$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Char\$arg-0\$call-substringBeforeLast\$val-fileName\$fun-createTempFile\$class-CaptureFragment",
                `Char$arg_0$call_substringBeforeLast$val_fileName$fun_createTempFile$class_CaptureFragment`
            )
            `State$Char$arg_0$call_substringBeforeLast$val_fileName$fun_createTempFile$class_CaptureFragment` = state
        }
        // Returns the State's Char, '.' unless the value for this key has been edited.
        return state.value
    }

    /**
     * Default 90.0f. This entry and the next three hold 90, -90, 180 and 0; each is a separate
     * Float entry, so editing one, say 90 to 45, leaves the others at -90, 180 and 0.
     */
    private var `Float$arg_0$call_rotateIcons$branch$when_1$fun_updateOrientation$class_CaptureFragment`: Float = 90.0f
    private var `State$Float$arg_0$call_rotateIcons$branch$when_1$fun_updateOrientation$class_CaptureFragment`: State<Float>? = null

    @LiveLiteralInfo(key = "Float\$arg-0\$call-rotateIcons\$branch\$when-1\$fun-updateOrientation\$class-CaptureFragment", offset = 8941)
    fun `Float$arg_0$call_rotateIcons$branch$when_1$fun_updateOrientation$class_CaptureFragment`(): Float {
        // Disabled: returns 90.0f from the field as is, with no rounding or range check applied.
        if (!isLiveLiteralsEnabled) {
            return `Float$arg_0$call_rotateIcons$branch$when_1$fun_updateOrientation$class_CaptureFragment`
        }
        var state = `State$Float$arg_0$call_rotateIcons$branch$when_1$fun_updateOrientation$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Float\$arg-0\$call-rotateIcons\$branch\$when-1\$fun-updateOrientation\$class-CaptureFragment",
                `Float$arg_0$call_rotateIcons$branch$when_1$fun_updateOrientation$class_CaptureFragment`
            )
            `State$Float$arg_0$call_rotateIcons$branch$when_1$fun_updateOrientation$class_CaptureFragment` = state
        }
        // Returns the State's Float, 90.0f until the value for this key is edited.
        return state.value
    }

    /**
     * Default -90.0f, the negative counterpart of the entry above. Nothing here constrains the
     * sign or range, so an edit can set any Float, including NaN or infinities, and the accessor
     * returns it unchanged.
     */
    private var `Float$arg_0$call_rotateIcons$branch_1$when_1$fun_updateOrientation$class_CaptureFragment`: Float = -90.0f
    private var `State$Float$arg_0$call_rotateIcons$branch_1$when_1$fun_updateOrientation$class_CaptureFragment`: State<Float>? = null

    @LiveLiteralInfo(key = "Float\$arg-0\$call-rotateIcons\$branch-1\$when-1\$fun-updateOrientation\$class-CaptureFragment", offset = 9151)
    fun `Float$arg_0$call_rotateIcons$branch_1$when_1$fun_updateOrientation$class_CaptureFragment`(): Float {
        // Off path returns -90.0f from the field without creating a State.
        if (!isLiveLiteralsEnabled) {
            return `Float$arg_0$call_rotateIcons$branch_1$when_1$fun_updateOrientation$class_CaptureFragment`
        }
        var state = `State$Float$arg_0$call_rotateIcons$branch_1$when_1$fun_updateOrientation$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Float\$arg-0\$call-rotateIcons\$branch-1\$when-1\$fun-updateOrientation\$class-CaptureFragment",
                `Float$arg_0$call_rotateIcons$branch_1$when_1$fun_updateOrientation$class_CaptureFragment`
            )
            `State$Float$arg_0$call_rotateIcons$branch_1$when_1$fun_updateOrientation$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default 180.0f. As with the other Float entries, the accessor is a plain pass-through of
     * whatever value the field or the State holds.
     */
    private var `Float$arg_0$call_rotateIcons$branch_2$when_1$fun_updateOrientation$class_CaptureFragment`: Float = 180.0f
    private var `State$Float$arg_0$call_rotateIcons$branch_2$when_1$fun_updateOrientation$class_CaptureFragment`: State<Float>? = null

    @LiveLiteralInfo(key = "Float\$arg-0\$call-rotateIcons\$branch-2\$when-1\$fun-updateOrientation\$class-CaptureFragment", offset = 9525)
    fun `Float$arg_0$call_rotateIcons$branch_2$when_1$fun_updateOrientation$class_CaptureFragment`(): Float {
        if (!isLiveLiteralsEnabled) {
            return `Float$arg_0$call_rotateIcons$branch_2$when_1$fun_updateOrientation$class_CaptureFragment`
        }
        var state = `State$Float$arg_0$call_rotateIcons$branch_2$when_1$fun_updateOrientation$class_CaptureFragment`
        if (state == null) {
            // First enabled call creates the State starting at 180.0f; the cache assignment that
            // follows makes later calls skip this step.
            state = liveLiteral(
                "Float\$arg-0\$call-rotateIcons\$branch-2\$when-1\$fun-updateOrientation\$class-CaptureFragment",
                `Float$arg_0$call_rotateIcons$branch_2$when_1$fun_updateOrientation$class_CaptureFragment`
            )
            `State$Float$arg_0$call_rotateIcons$branch_2$when_1$fun_updateOrientation$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default 0.0f, the last of the four Float entries. Its key has an else segment where its
     * siblings have branch, branch_1 and branch_2.
     */
    private var `Float$arg_0$call_rotateIcons$else$when_1$fun_updateOrientation$class_CaptureFragment`: Float = 0.0f
    private var `State$Float$arg_0$call_rotateIcons$else$when_1$fun_updateOrientation$class_CaptureFragment`: State<Float>? = null

    @LiveLiteralInfo(key = "Float\$arg-0\$call-rotateIcons\$else\$when-1\$fun-updateOrientation\$class-CaptureFragment", offset = 9753)
    fun `Float$arg_0$call_rotateIcons$else$when_1$fun_updateOrientation$class_CaptureFragment`(): Float {
        // Disabled: returns 0.0f from the field.
        if (!isLiveLiteralsEnabled) {
            return `Float$arg_0$call_rotateIcons$else$when_1$fun_updateOrientation$class_CaptureFragment`
        }
        var state = `State$Float$arg_0$call_rotateIcons$else$when_1$fun_updateOrientation$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Float\$arg-0\$call-rotateIcons\$else\$when-1\$fun-updateOrientation\$class-CaptureFragment",
                `Float$arg_0$call_rotateIcons$else$when_1$fun_updateOrientation$class_CaptureFragment`
            )
            `State$Float$arg_0$call_rotateIcons$else$when_1$fun_updateOrientation$class_CaptureFragment` = state
        }
        // Example: flag on and no edits returns 0.0f; an edit of this key to 30 makes this
        // accessor return 30.0f while the other three Float entries keep 90, -90 and 180.
        return state.value
    }

    /**
     * Default Int 1. This entry and the next share the default and differ in one key segment,
     * branch versus else, so they are edited independently.
     */
    private var `Int$$this$call_toFloat$arg_1$call_greater$cond$if$branch$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`: Int = 1
    private var `State$Int$$this$call_toFloat$arg_1$call_greater$cond$if$branch$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$\$this\$call-toFloat\$arg-1\$call-greater\$cond\$if\$branch\$if\$val-newOrientation\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onSensorChanged\$class-CaptureFragment", offset = 8108)
    fun `Int$$this$call_toFloat$arg_1$call_greater$cond$if$branch$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`(): Int {
        // With the flag off the result is 1 from the field; no State is read or created.
        if (!isLiveLiteralsEnabled) {
            return `Int$$this$call_toFloat$arg_1$call_greater$cond$if$branch$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`
        }
        var state = `State$Int$$this$call_toFloat$arg_1$call_greater$cond$if$branch$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`
        if (state == null) {
            // Builds this entry's State<Int> from the key text and 1, then stores it in the cache
            // so this branch is skipped on later calls.
            state = liveLiteral(
                "Int\$\$this\$call-toFloat\$arg-1\$call-greater\$cond\$if\$branch\$if\$val-newOrientation\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onSensorChanged\$class-CaptureFragment",
                `Int$$this$call_toFloat$arg_1$call_greater$cond$if$branch$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`
            )
            `State$Int$$this$call_toFloat$arg_1$call_greater$cond$if$branch$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default 1, the same as the previous entry, with a separate field and State.
     */
    private var `Int$$this$call_toFloat$arg_1$call_greater$cond$if$else$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`: Int = 1
    private var `State$Int$$this$call_toFloat$arg_1$call_greater$cond$if$else$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$\$this\$call-toFloat\$arg-1\$call-greater\$cond\$if\$else\$if\$val-newOrientation\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onSensorChanged\$class-CaptureFragment", offset = 8305)
    fun `Int$$this$call_toFloat$arg_1$call_greater$cond$if$else$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`(): Int {
        // Off path returns 1 directly.
        if (!isLiveLiteralsEnabled) {
            return `Int$$this$call_toFloat$arg_1$call_greater$cond$if$else$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`
        }
        var state = `State$Int$$this$call_toFloat$arg_1$call_greater$cond$if$else$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Int\$\$this\$call-toFloat\$arg-1\$call-greater\$cond\$if\$else\$if\$val-newOrientation\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onSensorChanged\$class-CaptureFragment",
                `Int$$this$call_toFloat$arg_1$call_greater$cond$if$else$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`
            )
            `State$Int$$this$call_toFloat$arg_1$call_greater$cond$if$else$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default 3. This entry and the next three hold 3, 2, 0 and 1, distinct from one another; they
     * appear in key order, with LANDSCAPE_LEFT before LANDSCAPE_RIGHT before PORTRAIT, not in
     * order of value.
     */
    private var `Int$arg_0$call_$init$$entry_LANDSCAPE_LEFT$class_Orientation$class_CaptureFragment`: Int = 3
    private var `State$Int$arg_0$call_$init$$entry_LANDSCAPE_LEFT$class_Orientation$class_CaptureFragment`: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-\$init\$\$entry-LANDSCAPE_LEFT\$class-Orientation\$class-CaptureFragment", offset = 2085)
    fun `Int$arg_0$call_$init$$entry_LANDSCAPE_LEFT$class_Orientation$class_CaptureFragment`(): Int {
        // Disabled: returns 3 from the field.
        if (!isLiveLiteralsEnabled) {
            return `Int$arg_0$call_$init$$entry_LANDSCAPE_LEFT$class_Orientation$class_CaptureFragment`
        }
        var state = `State$Int$arg_0$call_$init$$entry_LANDSCAPE_LEFT$class_Orientation$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-0\$call-\$init\$\$entry-LANDSCAPE_LEFT\$class-Orientation\$class-CaptureFragment",
                `Int$arg_0$call_$init$$entry_LANDSCAPE_LEFT$class_Orientation$class_CaptureFragment`
            )
            `State$Int$arg_0$call_$init$$entry_LANDSCAPE_LEFT$class_Orientation$class_CaptureFragment` = state
        }
        // Returns the State's Int, 3 unless the value for this key has been edited; the accessor
        // does not check that the result stays distinct from its three siblings.
        return state.value
    }

    /**
     * Default 2. As the keys sort, LANDSCAPE_RIGHT follows LANDSCAPE_LEFT, which is why 2 comes
     * after 3 in declaration order.
     */
    private var `Int$arg_0$call_$init$$entry_LANDSCAPE_RIGHT$class_Orientation$class_CaptureFragment`: Int = 2
    private var `State$Int$arg_0$call_$init$$entry_LANDSCAPE_RIGHT$class_Orientation$class_CaptureFragment`: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-\$init\$\$entry-LANDSCAPE_RIGHT\$class-Orientation\$class-CaptureFragment", offset = 2066)
    fun `Int$arg_0$call_$init$$entry_LANDSCAPE_RIGHT$class_Orientation$class_CaptureFragment`(): Int {
        // Returns 2 from the field while live literals are disabled.
        if (!isLiveLiteralsEnabled) {
            return `Int$arg_0$call_$init$$entry_LANDSCAPE_RIGHT$class_Orientation$class_CaptureFragment`
        }
        var state = `State$Int$arg_0$call_$init$$entry_LANDSCAPE_RIGHT$class_Orientation$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-0\$call-\$init\$\$entry-LANDSCAPE_RIGHT\$class-Orientation\$class-CaptureFragment",
                `Int$arg_0$call_$init$$entry_LANDSCAPE_RIGHT$class_Orientation$class_CaptureFragment`
            )
            `State$Int$arg_0$call_$init$$entry_LANDSCAPE_RIGHT$class_Orientation$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default 0. An edit to 1 would make this entry return the same Int as the
     * PORTRAIT_UPSIDE_DOWN entry below; no check here prevents two entries from holding equal
     * values.
     */
    private var `Int$arg_0$call_$init$$entry_PORTRAIT$class_Orientation$class_CaptureFragment`: Int = 0
    private var `State$Int$arg_0$call_$init$$entry_PORTRAIT$class_Orientation$class_CaptureFragment`: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-\$init\$\$entry-PORTRAIT\$class-Orientation\$class-CaptureFragment", offset = 2021)
    fun `Int$arg_0$call_$init$$entry_PORTRAIT$class_Orientation$class_CaptureFragment`(): Int {
        // Disabled path returns 0 without touching the cache.
        if (!isLiveLiteralsEnabled) {
            return `Int$arg_0$call_$init$$entry_PORTRAIT$class_Orientation$class_CaptureFragment`
        }
        var state = `State$Int$arg_0$call_$init$$entry_PORTRAIT$class_Orientation$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-0\$call-\$init\$\$entry-PORTRAIT\$class-Orientation\$class-CaptureFragment",
                `Int$arg_0$call_$init$$entry_PORTRAIT$class_Orientation$class_CaptureFragment`
            )
            `State$Int$arg_0$call_$init$$entry_PORTRAIT$class_Orientation$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default 1, the last of the four entries sharing the Orientation segment in their keys.
     */
    private var `Int$arg_0$call_$init$$entry_PORTRAIT_UPSIDE_DOWN$class_Orientation$class_CaptureFragment`: Int = 1
    private var `State$Int$arg_0$call_$init$$entry_PORTRAIT_UPSIDE_DOWN$class_Orientation$class_CaptureFragment`: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-\$init\$\$entry-PORTRAIT_UPSIDE_DOWN\$class-Orientation\$class-CaptureFragment", offset = 2046)
    fun `Int$arg_0$call_$init$$entry_PORTRAIT_UPSIDE_DOWN$class_Orientation$class_CaptureFragment`(): Int {
        // Off path: returns 1 from the field.
        if (!isLiveLiteralsEnabled) {
            return `Int$arg_0$call_$init$$entry_PORTRAIT_UPSIDE_DOWN$class_Orientation$class_CaptureFragment`
        }
        var state = `State$Int$arg_0$call_$init$$entry_PORTRAIT_UPSIDE_DOWN$class_Orientation$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-0\$call-\$init\$\$entry-PORTRAIT_UPSIDE_DOWN\$class-Orientation\$class-CaptureFragment",
                `Int$arg_0$call_$init$$entry_PORTRAIT_UPSIDE_DOWN$class_Orientation$class_CaptureFragment`
            )
            `State$Int$arg_0$call_$init$$entry_PORTRAIT_UPSIDE_DOWN$class_Orientation$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default Int 1. Its key is among the longest in this object; the accessor handles it the same
     * way as short keys, since the string is only passed through as an opaque lookup key.
     */
    private var `Int$arg_0$call_get$0$vararg$arg_0$call_arrayOf$set_selectionArgs$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`: Int = 1
    private var `State$Int$arg_0$call_get$0$vararg$arg_0$call_arrayOf$set_selectionArgs$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$0\$vararg\$arg-0\$call-arrayOf\$set-selectionArgs\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-getPathFromURI\$class-CaptureFragment", offset = 18703)
    fun `Int$arg_0$call_get$0$vararg$arg_0$call_arrayOf$set_selectionArgs$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`(): Int {
        // Disabled: returns 1.
        if (!isLiveLiteralsEnabled) {
            return `Int$arg_0$call_get$0$vararg$arg_0$call_arrayOf$set_selectionArgs$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`
        }
        var state = `State$Int$arg_0$call_get$0$vararg$arg_0$call_arrayOf$set_selectionArgs$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`
        if (state == null) {
            // Creates the State starting from 1 and stores it in the cache in the following
            // assignment.
            state = liveLiteral(
                "Int\$arg-0\$call-get\$0\$vararg\$arg-0\$call-arrayOf\$set-selectionArgs\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-getPathFromURI\$class-CaptureFragment",
                `Int$arg_0$call_get$0$vararg$arg_0$call_arrayOf$set_selectionArgs$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`
            )
            `State$Int$arg_0$call_get$0$vararg$arg_0$call_arrayOf$set_selectionArgs$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default 0 for this entry.
     */
    private var `Int$arg_0$call_get$arg_0$call_EQEQ$branch$cond$if$fun_showAnimation$class_CaptureFragment`: Int = 0
    private var `State$Int$arg_0$call_get$arg_0$call_EQEQ$branch$cond$if$fun_showAnimation$class_CaptureFragment`: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$arg-0\$call-EQEQ\$branch\$cond\$if\$fun-showAnimation\$class-CaptureFragment", offset = 6882)
    fun `Int$arg_0$call_get$arg_0$call_EQEQ$branch$cond$if$fun_showAnimation$class_CaptureFragment`(): Int {
        // Flag test first; with it off the result is 0 from the field.
        if (!isLiveLiteralsEnabled) {
            return `Int$arg_0$call_get$arg_0$call_EQEQ$branch$cond$if$fun_showAnimation$class_CaptureFragment`
        }
        var state = `State$Int$arg_0$call_get$arg_0$call_EQEQ$branch$cond$if$fun_showAnimation$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-0\$call-get\$arg-0\$call-EQEQ\$branch\$cond\$if\$fun-showAnimation\$class-CaptureFragment",
                `Int$arg_0$call_get$arg_0$call_EQEQ$branch$cond$if$fun_showAnimation$class_CaptureFragment`
            )
            `State$Int$arg_0$call_get$arg_0$call_EQEQ$branch$cond$if$fun_showAnimation$class_CaptureFragment` = state
        }
        // Returns the State's value, 0 unless the value for this key has been edited.
        return state.value
    }

    /**
     * Default 0. This entry and the next have keys that differ only in a branch_2 segment versus
     * an else segment and hold the same default, each in its own field and State.
     */
    private var `Int$arg_0$call_get$arg_0$call_EQEQ$cond$if$branch_2$when_1$fun_updateOrientation$class_CaptureFragment`: Int = 0
    private var `State$Int$arg_0$call_get$arg_0$call_EQEQ$cond$if$branch_2$when_1$fun_updateOrientation$class_CaptureFragment`: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$arg-0\$call-EQEQ\$cond\$if\$branch-2\$when-1\$fun-updateOrientation\$class-CaptureFragment", offset = 9377)
    fun `Int$arg_0$call_get$arg_0$call_EQEQ$cond$if$branch_2$when_1$fun_updateOrientation$class_CaptureFragment`(): Int {
        // Disabled path returns 0 from the field.
        if (!isLiveLiteralsEnabled) {
            return `Int$arg_0$call_get$arg_0$call_EQEQ$cond$if$branch_2$when_1$fun_updateOrientation$class_CaptureFragment`
        }
        var state = `State$Int$arg_0$call_get$arg_0$call_EQEQ$cond$if$branch_2$when_1$fun_updateOrientation$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-0\$call-get\$arg-0\$call-EQEQ\$cond\$if\$branch-2\$when-1\$fun-updateOrientation\$class-CaptureFragment",
                `Int$arg_0$call_get$arg_0$call_EQEQ$cond$if$branch_2$when_1$fun_updateOrientation$class_CaptureFragment`
            )
            `State$Int$arg_0$call_get$arg_0$call_EQEQ$cond$if$branch_2$when_1$fun_updateOrientation$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default 0, matching the entry above but kept separate so the two can be edited to different
     * Ints.
     */
    private var `Int$arg_0$call_get$arg_0$call_EQEQ$cond$if$else$when_1$fun_updateOrientation$class_CaptureFragment`: Int = 0
    private var `State$Int$arg_0$call_get$arg_0$call_EQEQ$cond$if$else$when_1$fun_updateOrientation$class_CaptureFragment`: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$arg-0\$call-EQEQ\$cond\$if\$else\$when-1\$fun-updateOrientation\$class-CaptureFragment", offset = 9605)
    fun `Int$arg_0$call_get$arg_0$call_EQEQ$cond$if$else$when_1$fun_updateOrientation$class_CaptureFragment`(): Int {
        // Returns 0 directly while the flag is off.
        if (!isLiveLiteralsEnabled) {
            return `Int$arg_0$call_get$arg_0$call_EQEQ$cond$if$else$when_1$fun_updateOrientation$class_CaptureFragment`
        }
        var state = `State$Int$arg_0$call_get$arg_0$call_EQEQ$cond$if$else$when_1$fun_updateOrientation$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-0\$call-get\$arg-0\$call-EQEQ\$cond\$if\$else\$when-1\$fun-updateOrientation\$class-CaptureFragment",
                `Int$arg_0$call_get$arg_0$call_EQEQ$cond$if$else$when_1$fun_updateOrientation$class_CaptureFragment`
            )
            `State$Int$arg_0$call_get$arg_0$call_EQEQ$cond$if$else$when_1$fun_updateOrientation$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default 0 for this entry.
     */
    private var `Int$arg_0$call_get$arg_0$call_EQEQ$else$branch$fun_rotationEnabled$class_CaptureFragment`: Int = 0
    private var `State$Int$arg_0$call_get$arg_0$call_EQEQ$else$branch$fun_rotationEnabled$class_CaptureFragment`: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$arg-0\$call-EQEQ\$else\$branch\$fun-rotationEnabled\$class-CaptureFragment", offset = 7606)
    fun `Int$arg_0$call_get$arg_0$call_EQEQ$else$branch$fun_rotationEnabled$class_CaptureFragment`(): Int {
        // Off path: returns 0 from the field.
        if (!isLiveLiteralsEnabled) {
            return `Int$arg_0$call_get$arg_0$call_EQEQ$else$branch$fun_rotationEnabled$class_CaptureFragment`
        }
        var state = `State$Int$arg_0$call_get$arg_0$call_EQEQ$else$branch$fun_rotationEnabled$class_CaptureFragment`
        if (state == null) {
            // First enabled call builds the State from the key and 0; the next assignment caches
            // it.
            state = liveLiteral(
                "Int\$arg-0\$call-get\$arg-0\$call-EQEQ\$else\$branch\$fun-rotationEnabled\$class-CaptureFragment",
                `Int$arg_0$call_get$arg_0$call_EQEQ$else$branch$fun_rotationEnabled$class_CaptureFragment`
            )
            `State$Int$arg_0$call_get$arg_0$call_EQEQ$else$branch$fun_rotationEnabled$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default 1. This entry and the next have keys that differ only in an arg_0 versus arg_1
     * segment and hold different defaults, 1 here and 0 there.
     */
    private var `Int$arg_0$call_get$arg_0$call_abs$arg_0$call_greater$cond$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`: Int = 1
    private var `State$Int$arg_0$call_get$arg_0$call_abs$arg_0$call_greater$cond$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$arg-0\$call-abs\$arg-0\$call-greater\$cond\$if\$val-newOrientation\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onSensorChanged\$class-CaptureFragment", offset = 8039)
    fun `Int$arg_0$call_get$arg_0$call_abs$arg_0$call_greater$cond$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`(): Int {
        // Returns 1 from the field while live literals are disabled.
        if (!isLiveLiteralsEnabled) {
            return `Int$arg_0$call_get$arg_0$call_abs$arg_0$call_greater$cond$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`
        }
        var state = `State$Int$arg_0$call_get$arg_0$call_abs$arg_0$call_greater$cond$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-0\$call-get\$arg-0\$call-abs\$arg-0\$call-greater\$cond\$if\$val-newOrientation\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onSensorChanged\$class-CaptureFragment",
                `Int$arg_0$call_get$arg_0$call_abs$arg_0$call_greater$cond$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`
            )
            `State$Int$arg_0$call_get$arg_0$call_abs$arg_0$call_greater$cond$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment` = state
        }
        // Example: flag on, no edits, returns 1; an edit of this key to 2 makes later calls return
        // 2 while the entry below still returns 0.
        return state.value
    }

    /**
     * Default 0, the sibling of the entry above. Nothing ties the two values together, so an edit
     * to either one leaves the other as it was.
     */
    private var `Int$arg_0$call_get$arg_0$call_abs$arg_1$call_greater$cond$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`: Int = 0
    private var `State$Int$arg_0$call_get$arg_0$call_abs$arg_1$call_greater$cond$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$arg-0\$call-abs\$arg-1\$call-greater\$cond\$if\$val-newOrientation\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onSensorChanged\$class-CaptureFragment", offset = 8059)
    fun `Int$arg_0$call_get$arg_0$call_abs$arg_1$call_greater$cond$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`(): Int {
        // Disabled: returns 0 without touching the State cache.
        if (!isLiveLiteralsEnabled) {
            return `Int$arg_0$call_get$arg_0$call_abs$arg_1$call_greater$cond$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`
        }
        var state = `State$Int$arg_0$call_get$arg_0$call_abs$arg_1$call_greater$cond$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-0\$call-get\$arg-0\$call-abs\$arg-1\$call-greater\$cond\$if\$val-newOrientation\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onSensorChanged\$class-CaptureFragment",
                `Int$arg_0$call_get$arg_0$call_abs$arg_1$call_greater$cond$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`
            )
            `State$Int$arg_0$call_get$arg_0$call_abs$arg_1$call_greater$cond$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default 1. This entry and the next form another branch/else pair of keys, holding 1 and 0.
     */
    private var `Int$arg_0$call_get$arg_0$call_greater$cond$if$branch$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`: Int = 1
    private var `State$Int$arg_0$call_get$arg_0$call_greater$cond$if$branch$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$arg-0\$call-greater\$cond\$if\$branch\$if\$val-newOrientation\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onSensorChanged\$class-CaptureFragment", offset = 8103)
    fun `Int$arg_0$call_get$arg_0$call_greater$cond$if$branch$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`(): Int {
        // Off path returns 1.
        if (!isLiveLiteralsEnabled) {
            return `Int$arg_0$call_get$arg_0$call_greater$cond$if$branch$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`
        }
        var state = `State$Int$arg_0$call_get$arg_0$call_greater$cond$if$branch$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-0\$call-get\$arg-0\$call-greater\$cond\$if\$branch\$if\$val-newOrientation\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onSensorChanged\$class-CaptureFragment",
                `Int$arg_0$call_get$arg_0$call_greater$cond$if$branch$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`
            )
            `State$Int$arg_0$call_get$arg_0$call_greater$cond$if$branch$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment` = state
        }
        // Returns the State's Int, 1 until the value for this key is edited.
        return state.value
    }

    /**
     * Default 0, the else counterpart of the entry above.
     */
    private var `Int$arg_0$call_get$arg_0$call_greater$cond$if$else$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`: Int = 0
    private var `State$Int$arg_0$call_get$arg_0$call_greater$cond$if$else$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$arg-0\$call-greater\$cond\$if\$else\$if\$val-newOrientation\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onSensorChanged\$class-CaptureFragment", offset = 8300)
    fun `Int$arg_0$call_get$arg_0$call_greater$cond$if$else$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`(): Int {
        // Returns 0 from the field while the flag is off.
        if (!isLiveLiteralsEnabled) {
            return `Int$arg_0$call_get$arg_0$call_greater$cond$if$else$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`
        }
        var state = `State$Int$arg_0$call_get$arg_0$call_greater$cond$if$else$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-0\$call-get\$arg-0\$call-greater\$cond\$if\$else\$if\$val-newOrientation\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onSensorChanged\$class-CaptureFragment",
                `Int$arg_0$call_get$arg_0$call_greater$cond$if$else$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment`
            )
            `State$Int$arg_0$call_get$arg_0$call_greater$cond$if$else$if$val_newOrientation$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onSensorChanged$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default 1. This entry and the next hold 1 and 0 under keys that differ only in their leading
     * branch or else segment.
     */
    private var `Int$arg_0$call_smoothScrollToPosition$branch$if$try$branch$if$fun_$anonymous$$arg_1$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`: Int = 1
    private var `State$Int$arg_0$call_smoothScrollToPosition$branch$if$try$branch$if$fun_$anonymous$$arg_1$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-smoothScrollToPosition\$branch\$if\$try\$branch\$if\$fun-\$anonymous\$\$arg-1\$call-schedule\$fun-setUpDefaultValues\$class-CaptureFragment", offset = 11246)
    fun `Int$arg_0$call_smoothScrollToPosition$branch$if$try$branch$if$fun_$anonymous$$arg_1$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`(): Int {
        // Disabled: returns 1 directly.
        if (!isLiveLiteralsEnabled) {
            return `Int$arg_0$call_smoothScrollToPosition$branch$if$try$branch$if$fun_$anonymous$$arg_1$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`
        }
        var state = `State$Int$arg_0$call_smoothScrollToPosition$branch$if$try$branch$if$fun_$anonymous$$arg_1$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`
        if (state == null) {
            // Creates the State starting from 1 on the first enabled call; the cache assignment
            // that follows prevents a second creation on later calls.
            state = liveLiteral(
                "Int\$arg-0\$call-smoothScrollToPosition\$branch\$if\$try\$branch\$if\$fun-\$anonymous\$\$arg-1\$call-schedule\$fun-setUpDefaultValues\$class-CaptureFragment",
                `Int$arg_0$call_smoothScrollToPosition$branch$if$try$branch$if$fun_$anonymous$$arg_1$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`
            )
            `State$Int$arg_0$call_smoothScrollToPosition$branch$if$try$branch$if$fun_$anonymous$$arg_1$call_schedule$fun_setUpDefaultValues$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default 0, paired with the entry above.
     */
    private var `Int$arg_0$call_smoothScrollToPosition$else$if$try$branch$if$fun_$anonymous$$arg_1$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`: Int = 0
    private var `State$Int$arg_0$call_smoothScrollToPosition$else$if$try$branch$if$fun_$anonymous$$arg_1$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-smoothScrollToPosition\$else\$if\$try\$branch\$if\$fun-\$anonymous\$\$arg-1\$call-schedule\$fun-setUpDefaultValues\$class-CaptureFragment", offset = 11403)
    fun `Int$arg_0$call_smoothScrollToPosition$else$if$try$branch$if$fun_$anonymous$$arg_1$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`(): Int {
        // Off path returns 0 from the field.
        if (!isLiveLiteralsEnabled) {
            return `Int$arg_0$call_smoothScrollToPosition$else$if$try$branch$if$fun_$anonymous$$arg_1$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`
        }
        var state = `State$Int$arg_0$call_smoothScrollToPosition$else$if$try$branch$if$fun_$anonymous$$arg_1$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-0\$call-smoothScrollToPosition\$else\$if\$try\$branch\$if\$fun-\$anonymous\$\$arg-1\$call-schedule\$fun-setUpDefaultValues\$class-CaptureFragment",
                `Int$arg_0$call_smoothScrollToPosition$else$if$try$branch$if$fun_$anonymous$$arg_1$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`
            )
            `State$Int$arg_0$call_smoothScrollToPosition$else$if$try$branch$if$fun_$anonymous$$arg_1$call_schedule$fun_setUpDefaultValues$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default -1, the only negative Int default in this object. Like the others it is returned
     * unchanged, so an edit to any Int, negative or not, passes straight through.
     */
    private var `Int$arg_1$call_EQEQ$$this$call_not$cond$if$branch$if$fun_$anonymous$$arg_0$call_use$else$when$fun_getFileName$class_CaptureFragment`: Int = -1
    private var `State$Int$arg_1$call_EQEQ$$this$call_not$cond$if$branch$if$fun_$anonymous$$arg_0$call_use$else$when$fun_getFileName$class_CaptureFragment`: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-1\$call-EQEQ\$\$this\$call-not\$cond\$if\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-use\$else\$when\$fun-getFileName\$class-CaptureFragment", offset = 21932)
    fun `Int$arg_1$call_EQEQ$$this$call_not$cond$if$branch$if$fun_$anonymous$$arg_0$call_use$else$when$fun_getFileName$class_CaptureFragment`(): Int {
        // Disabled: returns -1 from the field.
        if (!isLiveLiteralsEnabled) {
            return `Int$arg_1$call_EQEQ$$this$call_not$cond$if$branch$if$fun_$anonymous$$arg_0$call_use$else$when$fun_getFileName$class_CaptureFragment`
        }
        var state = `State$Int$arg_1$call_EQEQ$$this$call_not$cond$if$branch$if$fun_$anonymous$$arg_0$call_use$else$when$fun_getFileName$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-1\$call-EQEQ\$\$this\$call-not\$cond\$if\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-use\$else\$when\$fun-getFileName\$class-CaptureFragment",
                `Int$arg_1$call_EQEQ$$this$call_not$cond$if$branch$if$fun_$anonymous$$arg_0$call_use$else$when$fun_getFileName$class_CaptureFragment`
            )
            `State$Int$arg_1$call_EQEQ$$this$call_not$cond$if$branch$if$fun_$anonymous$$arg_0$call_use$else$when$fun_getFileName$class_CaptureFragment` = state
        }
        // Returns the State's Int, -1 unless the value for this key has been edited.
        return state.value
    }

    /**
     * Default 1 for this entry.
     */
    private var `Int$arg_1$call_EQEQ$cond$fun_rotationEnabled$class_CaptureFragment`: Int = 1
    private var `State$Int$arg_1$call_EQEQ$cond$fun_rotationEnabled$class_CaptureFragment`: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-1\$call-EQEQ\$cond\$fun-rotationEnabled\$class-CaptureFragment", offset = 7471)
    fun `Int$arg_1$call_EQEQ$cond$fun_rotationEnabled$class_CaptureFragment`(): Int {
        // With the flag off the result is 1; the cache stays null.
        if (!isLiveLiteralsEnabled) {
            return `Int$arg_1$call_EQEQ$cond$fun_rotationEnabled$class_CaptureFragment`
        }
        var state = `State$Int$arg_1$call_EQEQ$cond$fun_rotationEnabled$class_CaptureFragment`
        if (state == null) {
            // First enabled call: builds the State from the key text and 1, then caches it.
            state = liveLiteral(
                "Int\$arg-1\$call-EQEQ\$cond\$fun-rotationEnabled\$class-CaptureFragment",
                `Int$arg_1$call_EQEQ$cond$fun_rotationEnabled$class_CaptureFragment`
            )
            `State$Int$arg_1$call_EQEQ$cond$fun_rotationEnabled$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default 1 for this entry.
     */
    private var `Int$arg_1$call_greater$cond$cond$if$try$branch$if$fun_$anonymous$$arg_1$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`: Int = 1
    private var `State$Int$arg_1$call_greater$cond$cond$if$try$branch$if$fun_$anonymous$$arg_1$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-1\$call-greater\$cond\$cond\$if\$try\$branch\$if\$fun-\$anonymous\$\$arg-1\$call-schedule\$fun-setUpDefaultValues\$class-CaptureFragment", offset = 11074)
    fun `Int$arg_1$call_greater$cond$cond$if$try$branch$if$fun_$anonymous$$arg_1$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`(): Int {
        // Disabled path returns 1 from the field.
        if (!isLiveLiteralsEnabled) {
            return `Int$arg_1$call_greater$cond$cond$if$try$branch$if$fun_$anonymous$$arg_1$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`
        }
        var state = `State$Int$arg_1$call_greater$cond$cond$if$try$branch$if$fun_$anonymous$$arg_1$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-1\$call-greater\$cond\$cond\$if\$try\$branch\$if\$fun-\$anonymous\$\$arg-1\$call-schedule\$fun-setUpDefaultValues\$class-CaptureFragment",
                `Int$arg_1$call_greater$cond$cond$if$try$branch$if$fun_$anonymous$$arg_1$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`
            )
            `State$Int$arg_1$call_greater$cond$cond$if$try$branch$if$fun_$anonymous$$arg_1$call_schedule$fun_setUpDefaultValues$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default 1. This entry and the Int entry two places below have keys that differ only in
     * branch versus else and hold 1 and 0; the short-keyed entry between them sits there only
     * because of key order.
     */
    private var `Int$branch$if$set_arg1$fun_$anonymous$$arg_0$call_let$else$when$fun_sendImageProcessorMessage$class_CaptureFragment`: Int = 1
    private var `State$Int$branch$if$set_arg1$fun_$anonymous$$arg_0$call_let$else$when$fun_sendImageProcessorMessage$class_CaptureFragment`: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$branch\$if\$set-arg1\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-sendImageProcessorMessage\$class-CaptureFragment", offset = 10456)
    fun `Int$branch$if$set_arg1$fun_$anonymous$$arg_0$call_let$else$when$fun_sendImageProcessorMessage$class_CaptureFragment`(): Int {
        // Returns 1 from the field while live literals are disabled.
        if (!isLiveLiteralsEnabled) {
            return `Int$branch$if$set_arg1$fun_$anonymous$$arg_0$call_let$else$when$fun_sendImageProcessorMessage$class_CaptureFragment`
        }
        var state = `State$Int$branch$if$set_arg1$fun_$anonymous$$arg_0$call_let$else$when$fun_sendImageProcessorMessage$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Int\$branch\$if\$set-arg1\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-sendImageProcessorMessage\$class-CaptureFragment",
                `Int$branch$if$set_arg1$fun_$anonymous$$arg_0$call_let$else$when$fun_sendImageProcessorMessage$class_CaptureFragment`
            )
            `State$Int$branch$if$set_arg1$fun_$anonymous$$arg_0$call_let$else$when$fun_sendImageProcessorMessage$class_CaptureFragment` = state
        }
        // Returns the State's Int, 1 unless the value for this key has been edited.
        return state.value
    }

    /**
     * Default Int 8 under the shortest key in this object. It follows the same three-part layout
     * as every other entry.
     */
    private var `Int$class_CaptureFragment`: Int = 8
    private var `State$Int$class_CaptureFragment`: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$class-CaptureFragment", offset = -1)
    fun `Int$class_CaptureFragment`(): Int {
        // Disabled: returns 8 from the field.
        if (!isLiveLiteralsEnabled) {
            return `Int$class_CaptureFragment`
        }
        var state = `State$Int$class_CaptureFragment`
        if (state == null) {
            // Creates the State from the key text and 8 in a single call; apart from fitting on
            // one line, this is the same step as in every other entry.
            state = liveLiteral("Int\$class-CaptureFragment", `Int$class_CaptureFragment`)
            `State$Int$class_CaptureFragment` = state
        }
        // Example: flag on, no edits, returns 8; after the value for this key is edited to 16,
        // later calls return 16 while the field still holds 8.
        return state.value
    }

    /**
     * Default 0, the else counterpart of the entry holding 1 two entries above.
     */
    private var `Int$else$if$set_arg1$fun_$anonymous$$arg_0$call_let$else$when$fun_sendImageProcessorMessage$class_CaptureFragment`: Int = 0
    private var `State$Int$else$if$set_arg1$fun_$anonymous$$arg_0$call_let$else$when$fun_sendImageProcessorMessage$class_CaptureFragment`: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$else\$if\$set-arg1\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-sendImageProcessorMessage\$class-CaptureFragment", offset = 10463)
    fun `Int$else$if$set_arg1$fun_$anonymous$$arg_0$call_let$else$when$fun_sendImageProcessorMessage$class_CaptureFragment`(): Int {
        // Off path returns 0 from the field.
        if (!isLiveLiteralsEnabled) {
            return `Int$else$if$set_arg1$fun_$anonymous$$arg_0$call_let$else$when$fun_sendImageProcessorMessage$class_CaptureFragment`
        }
        var state = `State$Int$else$if$set_arg1$fun_$anonymous$$arg_0$call_let$else$when$fun_sendImageProcessorMessage$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "Int\$else\$if\$set-arg1\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-sendImageProcessorMessage\$class-CaptureFragment",
                `Int$else$if$set_arg1$fun_$anonymous$$arg_0$call_let$else$when$fun_sendImageProcessorMessage$class_CaptureFragment`
            )
            `State$Int$else$if$set_arg1$fun_$anonymous$$arg_0$call_let$else$when$fun_sendImageProcessorMessage$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default 500L, the only Long entry here. Keeping the State typed State<Long> means the
     * accessor returns a Long without any conversion.
     */
    private var `Long$arg_0$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`: Long = 500L
    private var `State$Long$arg_0$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`: State<Long>? = null

    @LiveLiteralInfo(key = "Long\$arg-0\$call-schedule\$fun-setUpDefaultValues\$class-CaptureFragment", offset = 10969)
    fun `Long$arg_0$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`(): Long {
        // Disabled: returns 500 from the field.
        if (!isLiveLiteralsEnabled) {
            return `Long$arg_0$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`
        }
        var state = `State$Long$arg_0$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`
        if (state == null) {
            // First enabled call builds a State<Long> starting from 500 and caches it in the next
            // assignment.
            state = liveLiteral(
                "Long\$arg-0\$call-schedule\$fun-setUpDefaultValues\$class-CaptureFragment",
                `Long$arg_0$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`
            )
            `State$Long$arg_0$call_schedule$fun_setUpDefaultValues$class_CaptureFragment` = state
        }
        // Example: flag off returns 500; flag on with no edits returns 500; after the value for
        // this key is edited to 1000, later calls return 1000 while the field keeps 500.
        return state.value
    }

    /**
     * Default is the one-character String ".". Unlike the two Char entries holding '.', this State
     * is typed String, so an edit may change both the characters and the length.
     */
    private var `String$$this$call_plus$val_fileExtension$fun_createTempFile$class_CaptureFragment`: String = "."
    private var `State$String$$this$call_plus$val_fileExtension$fun_createTempFile$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$\$this\$call-plus\$val-fileExtension\$fun-createTempFile\$class-CaptureFragment", offset = 21197)
    fun `String$$this$call_plus$val_fileExtension$fun_createTempFile$class_CaptureFragment`(): String {
        // Returns "." from the field while disabled.
        if (!isLiveLiteralsEnabled) {
            return `String$$this$call_plus$val_fileExtension$fun_createTempFile$class_CaptureFragment`
        }
        var state = `State$String$$this$call_plus$val_fileExtension$fun_createTempFile$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "String\$\$this\$call-plus\$val-fileExtension\$fun-createTempFile\$class-CaptureFragment",
                `String$$this$call_plus$val_fileExtension$fun_createTempFile$class_CaptureFragment`
            )
            `State$String$$this$call_plus$val_fileExtension$fun_createTempFile$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default is the String ":". Its key sorts after the entry above because the character 0 comes
     * after the dollar sign that starts the previous key's second segment.
     */
    private var `String$0$vararg$arg_0$call_split$$this$call_get$0$vararg$arg_0$call_arrayOf$set_selectionArgs$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`: String = ":"
    private var `State$String$0$vararg$arg_0$call_split$$this$call_get$0$vararg$arg_0$call_arrayOf$set_selectionArgs$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$0\$vararg\$arg-0\$call-split\$\$this\$call-get\$0\$vararg\$arg-0\$call-arrayOf\$set-selectionArgs\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-getPathFromURI\$class-CaptureFragment", offset = 18699)
    fun `String$0$vararg$arg_0$call_split$$this$call_get$0$vararg$arg_0$call_arrayOf$set_selectionArgs$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`(): String {
        // Disabled: returns ":" directly.
        if (!isLiveLiteralsEnabled) {
            return `String$0$vararg$arg_0$call_split$$this$call_get$0$vararg$arg_0$call_arrayOf$set_selectionArgs$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`
        }
        var state = `State$String$0$vararg$arg_0$call_split$$this$call_get$0$vararg$arg_0$call_arrayOf$set_selectionArgs$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`
        if (state == null) {
            // Creates the State starting from ":" and the key text; cached in the assignment that
            // follows.
            state = liveLiteral(
                "String\$0\$vararg\$arg-0\$call-split\$\$this\$call-get\$0\$vararg\$arg-0\$call-arrayOf\$set-selectionArgs\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-getPathFromURI\$class-CaptureFragment",
                `String$0$vararg$arg_0$call_split$$this$call_get$0$vararg$arg_0$call_arrayOf$set_selectionArgs$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`
            )
            `State$String$0$vararg$arg_0$call_split$$this$call_get$0$vararg$arg_0$call_arrayOf$set_selectionArgs$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default String "Setup default values". While disabled the accessor returns this exact text;
     * once enabled it returns the State's text, which starts out equal to it.
     */
    private var `String$arg_0$call_$init$$$$this$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`: String = "Setup default values"
    private var `State$String$arg_0$call_$init$$$$this$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-0\$call-\$init\$\$\$\$this\$call-schedule\$fun-setUpDefaultValues\$class-CaptureFragment", offset = 10930)
    fun `String$arg_0$call_$init$$$$this$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`(): String {
        // Off path returns the field's text without creating a State.
        if (!isLiveLiteralsEnabled) {
            return `String$arg_0$call_$init$$$$this$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`
        }
        var state = `State$String$arg_0$call_$init$$$$this$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "String\$arg-0\$call-\$init\$\$\$\$this\$call-schedule\$fun-setUpDefaultValues\$class-CaptureFragment",
                `String$arg_0$call_$init$$$$this$call_schedule$fun_setUpDefaultValues$class_CaptureFragment`
            )
            `State$String$arg_0$call_$init$$$$this$call_schedule$fun_setUpDefaultValues$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default String "Worker Thread", returned as is while live literals are off.
     */
    private var `String$arg_0$call_$init$$arg_0$call_$set_imageThread$$fun_startImageProcessor$class_CaptureFragment`: String = "Worker Thread"
    private var `State$String$arg_0$call_$init$$arg_0$call_$set_imageThread$$fun_startImageProcessor$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-0\$call-\$init\$\$arg-0\$call-\$set-imageThread\$\$fun-startImageProcessor\$class-CaptureFragment", offset = 5617)
    fun `String$arg_0$call_$init$$arg_0$call_$set_imageThread$$fun_startImageProcessor$class_CaptureFragment`(): String {
        // Disabled: returns the field directly.
        if (!isLiveLiteralsEnabled) {
            return `String$arg_0$call_$init$$arg_0$call_$set_imageThread$$fun_startImageProcessor$class_CaptureFragment`
        }
        var state = `State$String$arg_0$call_$init$$arg_0$call_$set_imageThread$$fun_startImageProcessor$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "String\$arg-0\$call-\$init\$\$arg-0\$call-\$set-imageThread\$\$fun-startImageProcessor\$class-CaptureFragment",
                `String$arg_0$call_$init$$arg_0$call_$set_imageThread$$fun_startImageProcessor$class_CaptureFragment`
            )
            `State$String$arg_0$call_$init$$arg_0$call_$set_imageThread$$fun_startImageProcessor$class_CaptureFragment` = state
        }
        // Returns the State's String, "Worker Thread" unless the value for this key has been
        // edited.
        return state.value
    }

    /**
     * Default String "Can be used only by CaptureActivity". The accessor returns the text; nothing
     * here checks any caller.
     */
    private var `String$arg_0$call_$init$$fun_$anonymous$$arg_0$call_run$branch$when$fun_onCreate$class_CaptureFragment`: String = "Can be used only by CaptureActivity"
    private var `State$String$arg_0$call_$init$$fun_$anonymous$$arg_0$call_run$branch$when$fun_onCreate$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-0\$call-\$init\$\$fun-\$anonymous\$\$arg-0\$call-run\$branch\$when\$fun-onCreate\$class-CaptureFragment", offset = 3605)
    fun `String$arg_0$call_$init$$fun_$anonymous$$arg_0$call_run$branch$when$fun_onCreate$class_CaptureFragment`(): String {
        // Off path returns the field's text.
        if (!isLiveLiteralsEnabled) {
            return `String$arg_0$call_$init$$fun_$anonymous$$arg_0$call_run$branch$when$fun_onCreate$class_CaptureFragment`
        }
        var state = `State$String$arg_0$call_$init$$fun_$anonymous$$arg_0$call_run$branch$when$fun_onCreate$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "String\$arg-0\$call-\$init\$\$fun-\$anonymous\$\$arg-0\$call-run\$branch\$when\$fun-onCreate\$class-CaptureFragment",
                `String$arg_0$call_$init$$fun_$anonymous$$arg_0$call_run$branch$when$fun_onCreate$class_CaptureFragment`
            )
            `State$String$arg_0$call_$init$$fun_$anonymous$$arg_0$call_run$branch$when$fun_onCreate$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Holds the same default String as the next entry but under a different key, so the two are
     * separate entries: editing one leaves the other unchanged, and the two can return different
     * text while live literals are on.
     */
    private var `String$arg_0$call_contains$$this$call_not$cond$if$fun_onCreate$class_CaptureFragment`: String = "Nexus 5X"
    private var `State$String$arg_0$call_contains$$this$call_not$cond$if$fun_onCreate$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-0\$call-contains\$\$this\$call-not\$cond\$if\$fun-onCreate\$class-CaptureFragment", offset = 3357)
    fun `String$arg_0$call_contains$$this$call_not$cond$if$fun_onCreate$class_CaptureFragment`(): String {
        // Disabled: returns the field's text directly.
        if (!isLiveLiteralsEnabled) {
            return `String$arg_0$call_contains$$this$call_not$cond$if$fun_onCreate$class_CaptureFragment`
        }
        var state = `State$String$arg_0$call_contains$$this$call_not$cond$if$fun_onCreate$class_CaptureFragment`
        if (state == null) {
            // First enabled call builds the State from the key and the current text, then caches
            // it in the following assignment.
            state = liveLiteral(
                "String\$arg-0\$call-contains\$\$this\$call-not\$cond\$if\$fun-onCreate\$class-CaptureFragment",
                `String$arg_0$call_contains$$this$call_not$cond$if$fun_onCreate$class_CaptureFragment`
            )
            `State$String$arg_0$call_contains$$this$call_not$cond$if$fun_onCreate$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Same default text as the entry above, kept in its own field and State.
     */
    private var `String$arg_0$call_contains$$this$call_not$cond$if$fun_onResume$class_CaptureFragment`: String = "Nexus 5X"
    private var `State$String$arg_0$call_contains$$this$call_not$cond$if$fun_onResume$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-0\$call-contains\$\$this\$call-not\$cond\$if\$fun-onResume\$class-CaptureFragment", offset = 6102)
    fun `String$arg_0$call_contains$$this$call_not$cond$if$fun_onResume$class_CaptureFragment`(): String {
        // Returns the field's text while the flag is off.
        if (!isLiveLiteralsEnabled) {
            return `String$arg_0$call_contains$$this$call_not$cond$if$fun_onResume$class_CaptureFragment`
        }
        var state = `State$String$arg_0$call_contains$$this$call_not$cond$if$fun_onResume$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "String\$arg-0\$call-contains\$\$this\$call-not\$cond\$if\$fun-onResume\$class-CaptureFragment",
                `String$arg_0$call_contains$$this$call_not$cond$if$fun_onResume$class_CaptureFragment`
            )
            `State$String$arg_0$call_contains$$this$call_not$cond$if$fun_onResume$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default String "/document/image:". The accessor returns it exactly, colon included; nothing
     * here trims or validates the text.
     */
    private var `String$arg_0$call_contains$cond$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`: String = "/document/image:"
    private var `State$String$arg_0$call_contains$cond$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-0\$call-contains\$cond\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-getPathFromURI\$class-CaptureFragment", offset = 18482)
    fun `String$arg_0$call_contains$cond$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`(): String {
        // Disabled: returns the field directly.
        if (!isLiveLiteralsEnabled) {
            return `String$arg_0$call_contains$cond$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`
        }
        var state = `State$String$arg_0$call_contains$cond$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "String\$arg-0\$call-contains\$cond\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-getPathFromURI\$class-CaptureFragment",
                `String$arg_0$call_contains$cond$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`
            )
            `State$String$arg_0$call_contains$cond$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment` = state
        }
        // Returns the State's String, the same text as the default unless the value for this key
        // has been edited.
        return state.value
    }

    /**
     * Default String "Result was not valid". This entry and the next two hold three different
     * messages under long keys that share most of their tail.
     */
    private var `String$arg_0$call_galleryError$else$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`: String = "Result was not valid"
    private var `State$String$arg_0$call_galleryError$else$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-0\$call-galleryError\$else\$if\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onActivityResult\$class-CaptureFragment", offset = 17621)
    fun `String$arg_0$call_galleryError$else$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`(): String {
        // Off path returns the field's text.
        if (!isLiveLiteralsEnabled) {
            return `String$arg_0$call_galleryError$else$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`
        }
        var state = `State$String$arg_0$call_galleryError$else$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`
        if (state == null) {
            // Creates the State starting from "Result was not valid" and caches it in the next
            // assignment.
            state = liveLiteral(
                "String\$arg-0\$call-galleryError\$else\$if\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onActivityResult\$class-CaptureFragment",
                `String$arg_0$call_galleryError$else$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`
            )
            `State$String$arg_0$call_galleryError$else$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default String "Image path not valid", stored separately from the two neighbouring message
     * entries.
     */
    private var `String$arg_0$call_galleryError$else$if$fun_$anonymous$$arg_0$call_let$else$when$val_tmp1_elvis_lhs$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`: String = "Image path not valid"
    private var `State$String$arg_0$call_galleryError$else$if$fun_$anonymous$$arg_0$call_let$else$when$val_tmp1_elvis_lhs$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-0\$call-galleryError\$else\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$val-tmp1_elvis_lhs\$branch\$if\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onActivityResult\$class-CaptureFragment", offset = 17352)
    fun `String$arg_0$call_galleryError$else$if$fun_$anonymous$$arg_0$call_let$else$when$val_tmp1_elvis_lhs$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`(): String {
        // Disabled: returns the text from the field.
        if (!isLiveLiteralsEnabled) {
            return `String$arg_0$call_galleryError$else$if$fun_$anonymous$$arg_0$call_let$else$when$val_tmp1_elvis_lhs$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`
        }
        var state = `State$String$arg_0$call_galleryError$else$if$fun_$anonymous$$arg_0$call_let$else$when$val_tmp1_elvis_lhs$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "String\$arg-0\$call-galleryError\$else\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$val-tmp1_elvis_lhs\$branch\$if\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onActivityResult\$class-CaptureFragment",
                `String$arg_0$call_galleryError$else$if$fun_$anonymous$$arg_0$call_let$else$when$val_tmp1_elvis_lhs$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`
            )
            `State$String$arg_0$call_galleryError$else$if$fun_$anonymous$$arg_0$call_let$else$when$val_tmp1_elvis_lhs$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default String "No image data found".
     */
    private var `String$arg_0$call_galleryError$fun_$anonymous$$arg_0$call_run$branch$when$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`: String = "No image data found"
    private var `State$String$arg_0$call_galleryError$fun_$anonymous$$arg_0$call_run$branch$when$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-0\$call-galleryError\$fun-\$anonymous\$\$arg-0\$call-run\$branch\$when\$branch\$if\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onActivityResult\$class-CaptureFragment", offset = 17494)
    fun `String$arg_0$call_galleryError$fun_$anonymous$$arg_0$call_run$branch$when$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`(): String {
        // With the flag off the result is the field's text; the cache stays null.
        if (!isLiveLiteralsEnabled) {
            return `String$arg_0$call_galleryError$fun_$anonymous$$arg_0$call_run$branch$when$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`
        }
        var state = `State$String$arg_0$call_galleryError$fun_$anonymous$$arg_0$call_run$branch$when$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "String\$arg-0\$call-galleryError\$fun-\$anonymous\$\$arg-0\$call-run\$branch\$when\$branch\$if\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onActivityResult\$class-CaptureFragment",
                `String$arg_0$call_galleryError$fun_$anonymous$$arg_0$call_run$branch$when$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment`
            )
            `State$String$arg_0$call_galleryError$fun_$anonymous$$arg_0$call_run$branch$when$branch$if$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onActivityResult$class_CaptureFragment` = state
        }
        // Returns the State's text, "No image data found" unless the value for this key has been
        // edited.
        return state.value
    }

    /**
     * Default String "Picture taken". This entry and the next three hold four short messages, each
     * under its own key.
     */
    private var `String$arg_1$call_d$branch$if$fun_captureDocument$class_CaptureFragment`: String = "Picture taken"
    private var `State$String$arg_1$call_d$branch$if$fun_captureDocument$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-1\$call-d\$branch\$if\$fun-captureDocument\$class-CaptureFragment", offset = 5960)
    fun `String$arg_1$call_d$branch$if$fun_captureDocument$class_CaptureFragment`(): String {
        // Off path returns "Picture taken" directly.
        if (!isLiveLiteralsEnabled) {
            return `String$arg_1$call_d$branch$if$fun_captureDocument$class_CaptureFragment`
        }
        var state = `State$String$arg_1$call_d$branch$if$fun_captureDocument$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "String\$arg-1\$call-d\$branch\$if\$fun-captureDocument\$class-CaptureFragment",
                `String$arg_1$call_d$branch$if$fun_captureDocument$class_CaptureFragment`
            )
            `State$String$arg_1$call_d$branch$if$fun_captureDocument$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default String "Camera started".
     */
    private var `String$arg_1$call_d$branch$if$fun_onResume$class_CaptureFragment`: String = "Camera started"
    private var `State$String$arg_1$call_d$branch$if$fun_onResume$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-1\$call-d\$branch\$if\$fun-onResume\$class-CaptureFragment", offset = 6268)
    fun `String$arg_1$call_d$branch$if$fun_onResume$class_CaptureFragment`(): String {
        // Disabled: returns the field's text.
        if (!isLiveLiteralsEnabled) {
            return `String$arg_1$call_d$branch$if$fun_onResume$class_CaptureFragment`
        }
        var state = `State$String$arg_1$call_d$branch$if$fun_onResume$class_CaptureFragment`
        if (state == null) {
            // First enabled call creates the State from the key and "Camera started".
            state = liveLiteral(
                "String\$arg-1\$call-d\$branch\$if\$fun-onResume\$class-CaptureFragment",
                `String$arg_1$call_d$branch$if$fun_onResume$class_CaptureFragment`
            )
            `State$String$arg_1$call_d$branch$if$fun_onResume$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default String "Camera shutdown".
     */
    private var `String$arg_1$call_d$fun_onDestroy$class_CaptureFragment`: String = "Camera shutdown"
    private var `State$String$arg_1$call_d$fun_onDestroy$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-1\$call-d\$fun-onDestroy\$class-CaptureFragment", offset = 7760)
    fun `String$arg_1$call_d$fun_onDestroy$class_CaptureFragment`(): String {
        // Returns the field's text while live literals are off.
        if (!isLiveLiteralsEnabled) {
            return `String$arg_1$call_d$fun_onDestroy$class_CaptureFragment`
        }
        var state = `State$String$arg_1$call_d$fun_onDestroy$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "String\$arg-1\$call-d\$fun-onDestroy\$class-CaptureFragment",
                `String$arg_1$call_d$fun_onDestroy$class_CaptureFragment`
            )
            `State$String$arg_1$call_d$fun_onDestroy$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default String "Camera paused". It sorts after the shutdown entry because the key segment
     * "onPause" comes after "onDestroy" alphabetically.
     */
    private var `String$arg_1$call_d$fun_onPause$class_CaptureFragment`: String = "Camera paused"
    private var `State$String$arg_1$call_d$fun_onPause$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-1\$call-d\$fun-onPause\$class-CaptureFragment", offset = 7362)
    fun `String$arg_1$call_d$fun_onPause$class_CaptureFragment`(): String {
        // Disabled: returns "Camera paused" from the field.
        if (!isLiveLiteralsEnabled) {
            return `String$arg_1$call_d$fun_onPause$class_CaptureFragment`
        }
        var state = `State$String$arg_1$call_d$fun_onPause$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "String\$arg-1\$call-d\$fun-onPause\$class-CaptureFragment",
                `String$arg_1$call_d$fun_onPause$class_CaptureFragment`
            )
            `State$String$arg_1$call_d$fun_onPause$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default String "Device not supported".
     */
    private var `String$arg_1$call_makeText$$this$call_show$fun_$anonymous$$arg_0$call_let$else$when$else$if$fun_onResume$class_CaptureFragment`: String = "Device not supported"
    private var `State$String$arg_1$call_makeText$$this$call_show$fun_$anonymous$$arg_0$call_let$else$when$else$if$fun_onResume$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-1\$call-makeText\$\$this\$call-show\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$else\$if\$fun-onResume\$class-CaptureFragment", offset = 6365)
    fun `String$arg_1$call_makeText$$this$call_show$fun_$anonymous$$arg_0$call_let$else$when$else$if$fun_onResume$class_CaptureFragment`(): String {
        // Off path returns the field's text.
        if (!isLiveLiteralsEnabled) {
            return `String$arg_1$call_makeText$$this$call_show$fun_$anonymous$$arg_0$call_let$else$when$else$if$fun_onResume$class_CaptureFragment`
        }
        var state = `State$String$arg_1$call_makeText$$this$call_show$fun_$anonymous$$arg_0$call_let$else$when$else$if$fun_onResume$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "String\$arg-1\$call-makeText\$\$this\$call-show\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$else\$if\$fun-onResume\$class-CaptureFragment",
                `String$arg_1$call_makeText$$this$call_show$fun_$anonymous$$arg_0$call_let$else$when$else$if$fun_onResume$class_CaptureFragment`
            )
            `State$String$arg_1$call_makeText$$this$call_show$fun_$anonymous$$arg_0$call_let$else$when$else$if$fun_onResume$class_CaptureFragment` = state
        }
        // Returns the State's String, the default text until the value for this key is edited.
        return state.value
    }

    private var `String$arg_1$call_substringAfterLast$arg_0$call_plus$val_fileExtension$fun_createTempFile$class_CaptureFragment`: String = ""
    /**
     * Cache for this String entry; like every other cache it starts null and is filled on the
     * first enabled call.
     */
    private var `State$String$arg_1$call_substringAfterLast$arg_0$call_plus$val_fileExtension$fun_createTempFile$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-1\$call-substringAfterLast\$arg-0\$call-plus\$val-fileExtension\$fun-createTempFile\$class-CaptureFragment", offset = 21231)
    fun `String$arg_1$call_substringAfterLast$arg_0$call_plus$val_fileExtension$fun_createTempFile$class_CaptureFragment`(): String {
        // While disabled the accessor returns the default field as is, with no substitution.
        if (!isLiveLiteralsEnabled) {
            return `String$arg_1$call_substringAfterLast$arg_0$call_plus$val_fileExtension$fun_createTempFile$class_CaptureFragment`
        }
        var state = `State$String$arg_1$call_substringAfterLast$arg_0$call_plus$val_fileExtension$fun_createTempFile$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "String\$arg-1\$call-substringAfterLast\$arg-0\$call-plus\$val-fileExtension\$fun-createTempFile\$class-CaptureFragment",
                `String$arg_1$call_substringAfterLast$arg_0$call_plus$val_fileExtension$fun_createTempFile$class_CaptureFragment`
            )
            `State$String$arg_1$call_substringAfterLast$arg_0$call_plus$val_fileExtension$fun_createTempFile$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default String "camera".
     */
    private var `String$arg_3$call_log$fun_setUpAnalytics$class_CaptureFragment`: String = "camera"
    private var `State$String$arg_3$call_log$fun_setUpAnalytics$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-3\$call-log\$fun-setUpAnalytics\$class-CaptureFragment", offset = 5459)
    fun `String$arg_3$call_log$fun_setUpAnalytics$class_CaptureFragment`(): String {
        // Disabled: returns "camera" directly.
        if (!isLiveLiteralsEnabled) {
            return `String$arg_3$call_log$fun_setUpAnalytics$class_CaptureFragment`
        }
        var state = `State$String$arg_3$call_log$fun_setUpAnalytics$class_CaptureFragment`
        if (state == null) {
            // First enabled call creates the State from the key and "camera", then caches it.
            state = liveLiteral(
                "String\$arg-3\$call-log\$fun-setUpAnalytics\$class-CaptureFragment",
                `String$arg_3$call_log$fun_setUpAnalytics$class_CaptureFragment`
            )
            `State$String$arg_3$call_log$fun_setUpAnalytics$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default String "long_receipt". This entry and the eleven that follow hold one String each
     * under keys ending in the same when segment, each a separate entry.
     */
    private var `String$branch$when$fun_getDocumentType$class_CaptureFragment`: String = "long_receipt"
    private var `State$String$branch$when$fun_getDocumentType$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$branch\$when\$fun-getDocumentType\$class-CaptureFragment", offset = 12821)
    fun `String$branch$when$fun_getDocumentType$class_CaptureFragment`(): String {
        // Off path returns "long_receipt".
        if (!isLiveLiteralsEnabled) {
            return `String$branch$when$fun_getDocumentType$class_CaptureFragment`
        }
        var state = `State$String$branch$when$fun_getDocumentType$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "String\$branch\$when\$fun-getDocumentType\$class-CaptureFragment",
                `String$branch$when$fun_getDocumentType$class_CaptureFragment`
            )
            `State$String$branch$when$fun_getDocumentType$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default String is a file name ending in .pdf. It sits between the branch entry above and the
     * branch_1 entry below because its key's second segment, when, sorts before when's neighbours
     * in this group.
     */
    private var `String$branch$when$val_file$fun_createTempFile$class_CaptureFragment`: String = "tortavik-temp-file.pdf"
    private var `State$String$branch$when$val_file$fun_createTempFile$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$branch\$when\$val-file\$fun-createTempFile\$class-CaptureFragment", offset = 21087)
    fun `String$branch$when$val_file$fun_createTempFile$class_CaptureFragment`(): String {
        // Disabled: returns the file name from the field.
        if (!isLiveLiteralsEnabled) {
            return `String$branch$when$val_file$fun_createTempFile$class_CaptureFragment`
        }
        var state = `State$String$branch$when$val_file$fun_createTempFile$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "String\$branch\$when\$val-file\$fun-createTempFile\$class-CaptureFragment",
                `String$branch$when$val_file$fun_createTempFile$class_CaptureFragment`
            )
            `State$String$branch$when$val_file$fun_createTempFile$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default String "receipt". Declared before the branch_10 and branch_11 entries because the
     * entries follow the sorted order of their keys, and "branch-1$" sorts before "branch-10" and
     * "branch-11", which sort before "branch-2".
     */
    private var `String$branch_1$when$fun_getDocumentType$class_CaptureFragment`: String = "receipt"
    private var `State$String$branch_1$when$fun_getDocumentType$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$branch-1\$when\$fun-getDocumentType\$class-CaptureFragment", offset = 12874)
    fun `String$branch_1$when$fun_getDocumentType$class_CaptureFragment`(): String {
        // Off path returns "receipt".
        if (!isLiveLiteralsEnabled) {
            return `String$branch_1$when$fun_getDocumentType$class_CaptureFragment`
        }
        var state = `State$String$branch_1$when$fun_getDocumentType$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "String\$branch-1\$when\$fun-getDocumentType\$class-CaptureFragment",
                `String$branch_1$when$fun_getDocumentType$class_CaptureFragment`
            )
            `State$String$branch_1$when$fun_getDocumentType$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default String "barcodes". It appears here, between branch_1 and branch_2, only because
     * "branch-10" sorts before "branch-2" character by character; the declaration order says
     * nothing about the order of the values.
     */
    private var `String$branch_10$when$fun_getDocumentType$class_CaptureFragment`: String = "barcodes"
    private var `State$String$branch_10$when$fun_getDocumentType$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$branch-10\$when\$fun-getDocumentType\$class-CaptureFragment", offset = 13289)
    fun `String$branch_10$when$fun_getDocumentType$class_CaptureFragment`(): String {
        // Disabled: returns "barcodes" from the field.
        if (!isLiveLiteralsEnabled) {
            return `String$branch_10$when$fun_getDocumentType$class_CaptureFragment`
        }
        var state = `State$String$branch_10$when$fun_getDocumentType$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "String\$branch-10\$when\$fun-getDocumentType\$class-CaptureFragment",
                `String$branch_10$when$fun_getDocumentType$class_CaptureFragment`
            )
            `State$String$branch_10$when$fun_getDocumentType$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default String "bank_statements", placed after branch_10 and before branch_2 by the same key
     * sorting.
     */
    private var `String$branch_11$when$fun_getDocumentType$class_CaptureFragment`: String = "bank_statements"
    private var `State$String$branch_11$when$fun_getDocumentType$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$branch-11\$when\$fun-getDocumentType\$class-CaptureFragment", offset = 13346)
    fun `String$branch_11$when$fun_getDocumentType$class_CaptureFragment`(): String {
        // Returns the field's text while the flag is off.
        if (!isLiveLiteralsEnabled) {
            return `String$branch_11$when$fun_getDocumentType$class_CaptureFragment`
        }
        var state = `State$String$branch_11$when$fun_getDocumentType$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "String\$branch-11\$when\$fun-getDocumentType\$class-CaptureFragment",
                `String$branch_11$when$fun_getDocumentType$class_CaptureFragment`
            )
            `State$String$branch_11$when$fun_getDocumentType$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default String "invoice".
     */
    private var `String$branch_2$when$fun_getDocumentType$class_CaptureFragment`: String = "invoice"
    private var `State$String$branch_2$when$fun_getDocumentType$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$branch-2\$when\$fun-getDocumentType\$class-CaptureFragment", offset = 12919)
    fun `String$branch_2$when$fun_getDocumentType$class_CaptureFragment`(): String {
        // Off path returns "invoice".
        if (!isLiveLiteralsEnabled) {
            return `String$branch_2$when$fun_getDocumentType$class_CaptureFragment`
        }
        var state = `State$String$branch_2$when$fun_getDocumentType$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "String\$branch-2\$when\$fun-getDocumentType\$class-CaptureFragment",
                `String$branch_2$when$fun_getDocumentType$class_CaptureFragment`
            )
            `State$String$branch_2$when$fun_getDocumentType$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default String "other".
     */
    private var `String$branch_3$when$fun_getDocumentType$class_CaptureFragment`: String = "other"
    private var `State$String$branch_3$when$fun_getDocumentType$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$branch-3\$when\$fun-getDocumentType\$class-CaptureFragment", offset = 12965)
    fun `String$branch_3$when$fun_getDocumentType$class_CaptureFragment`(): String {
        // Disabled: returns "other" directly.
        if (!isLiveLiteralsEnabled) {
            return `String$branch_3$when$fun_getDocumentType$class_CaptureFragment`
        }
        var state = `State$String$branch_3$when$fun_getDocumentType$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "String\$branch-3\$when\$fun-getDocumentType\$class-CaptureFragment",
                `String$branch_3$when$fun_getDocumentType$class_CaptureFragment`
            )
            `State$String$branch_3$when$fun_getDocumentType$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default String "credit_card".
     */
    private var `String$branch_4$when$fun_getDocumentType$class_CaptureFragment`: String = "credit_card"
    private var `State$String$branch_4$when$fun_getDocumentType$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$branch-4\$when\$fun-getDocumentType\$class-CaptureFragment", offset = 13015)
    fun `String$branch_4$when$fun_getDocumentType$class_CaptureFragment`(): String {
        // Returns "credit_card" from the field while live literals are off.
        if (!isLiveLiteralsEnabled) {
            return `String$branch_4$when$fun_getDocumentType$class_CaptureFragment`
        }
        var state = `State$String$branch_4$when$fun_getDocumentType$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "String\$branch-4\$when\$fun-getDocumentType\$class-CaptureFragment",
                `String$branch_4$when$fun_getDocumentType$class_CaptureFragment`
            )
            `State$String$branch_4$when$fun_getDocumentType$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default String "business_card".
     */
    private var `String$branch_5$when$fun_getDocumentType$class_CaptureFragment`: String = "business_card"
    private var `State$String$branch_5$when$fun_getDocumentType$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$branch-5\$when\$fun-getDocumentType\$class-CaptureFragment", offset = 13073)
    fun `String$branch_5$when$fun_getDocumentType$class_CaptureFragment`(): String {
        // Off path returns the field's text.
        if (!isLiveLiteralsEnabled) {
            return `String$branch_5$when$fun_getDocumentType$class_CaptureFragment`
        }
        var state = `State$String$branch_5$when$fun_getDocumentType$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "String\$branch-5\$when\$fun-getDocumentType\$class-CaptureFragment",
                `String$branch_5$when$fun_getDocumentType$class_CaptureFragment`
            )
            `State$String$branch_5$when$fun_getDocumentType$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default String "check".
     */
    private var `String$branch_6$when$fun_getDocumentType$class_CaptureFragment`: String = "check"
    private var `State$String$branch_6$when$fun_getDocumentType$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$branch-6\$when\$fun-getDocumentType\$class-CaptureFragment", offset = 13125)
    fun `String$branch_6$when$fun_getDocumentType$class_CaptureFragment`(): String {
        // Disabled: returns "check".
        if (!isLiveLiteralsEnabled) {
            return `String$branch_6$when$fun_getDocumentType$class_CaptureFragment`
        }
        var state = `State$String$branch_6$when$fun_getDocumentType$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "String\$branch-6\$when\$fun-getDocumentType\$class-CaptureFragment",
                `String$branch_6$when$fun_getDocumentType$class_CaptureFragment`
            )
            `State$String$branch_6$when$fun_getDocumentType$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default String "code".
     */
    private var `String$branch_7$when$fun_getDocumentType$class_CaptureFragment`: String = "code"
    private var `State$String$branch_7$when$fun_getDocumentType$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$branch-7\$when\$fun-getDocumentType\$class-CaptureFragment", offset = 13168)
    fun `String$branch_7$when$fun_getDocumentType$class_CaptureFragment`(): String {
        // Returns "code" from the field while the flag is off.
        if (!isLiveLiteralsEnabled) {
            return `String$branch_7$when$fun_getDocumentType$class_CaptureFragment`
        }
        var state = `State$String$branch_7$when$fun_getDocumentType$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "String\$branch-7\$when\$fun-getDocumentType\$class-CaptureFragment",
                `String$branch_7$when$fun_getDocumentType$class_CaptureFragment`
            )
            `State$String$branch_7$when$fun_getDocumentType$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default String "w2". This entry and the next differ only in their last character; as
     * separate entries, editing one does not change the other.
     */
    private var `String$branch_8$when$fun_getDocumentType$class_CaptureFragment`: String = "w2"
    private var `State$String$branch_8$when$fun_getDocumentType$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$branch-8\$when\$fun-getDocumentType\$class-CaptureFragment", offset = 13208)
    fun `String$branch_8$when$fun_getDocumentType$class_CaptureFragment`(): String {
        // Disabled: returns "w2".
        if (!isLiveLiteralsEnabled) {
            return `String$branch_8$when$fun_getDocumentType$class_CaptureFragment`
        }
        var state = `State$String$branch_8$when$fun_getDocumentType$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "String\$branch-8\$when\$fun-getDocumentType\$class-CaptureFragment",
                `String$branch_8$when$fun_getDocumentType$class_CaptureFragment`
            )
            `State$String$branch_8$when$fun_getDocumentType$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default String "w9", the last of the twelve entries sharing the when segment in their keys.
     */
    private var `String$branch_9$when$fun_getDocumentType$class_CaptureFragment`: String = "w9"
    private var `State$String$branch_9$when$fun_getDocumentType$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$branch-9\$when\$fun-getDocumentType\$class-CaptureFragment", offset = 13246)
    fun `String$branch_9$when$fun_getDocumentType$class_CaptureFragment`(): String {
        // Off path returns "w9" from the field.
        if (!isLiveLiteralsEnabled) {
            return `String$branch_9$when$fun_getDocumentType$class_CaptureFragment`
        }
        var state = `State$String$branch_9$when$fun_getDocumentType$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "String\$branch-9\$when\$fun-getDocumentType\$class-CaptureFragment",
                `String$branch_9$when$fun_getDocumentType$class_CaptureFragment`
            )
            `State$String$branch_9$when$fun_getDocumentType$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default String "_id=?". The accessor returns it verbatim, question mark included.
     */
    private var `String$set_selection$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`: String = "_id=?"
    private var `State$String$set_selection$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$set-selection\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-getPathFromURI\$class-CaptureFragment", offset = 18608)
    fun `String$set_selection$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`(): String {
        // Disabled: returns the field's text.
        if (!isLiveLiteralsEnabled) {
            return `String$set_selection$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`
        }
        var state = `State$String$set_selection$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`
        if (state == null) {
            // First enabled call builds the State from the key and "_id=?", cached in the
            // following assignment.
            state = liveLiteral(
                "String\$set-selection\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-getPathFromURI\$class-CaptureFragment",
                `String$set_selection$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`
            )
            `State$String$set_selection$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment` = state
        }
        return state.value
    }

    /**
     * Default String "_data", the last entry in key order.
     */
    private var `String$val_column$try$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`: String = "_data"
    private var `State$String$val_column$try$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`: State<String>? = null

    @LiveLiteralInfo(key = "String\$val-column\$try\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-getPathFromURI\$class-CaptureFragment", offset = 18894)
    fun `String$val_column$try$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`(): String {
        // Off path returns "_data" directly.
        if (!isLiveLiteralsEnabled) {
            return `String$val_column$try$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`
        }
        var state = `State$String$val_column$try$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`
        if (state == null) {
            state = liveLiteral(
                "String\$val-column\$try\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-getPathFromURI\$class-CaptureFragment",
                `String$val_column$try$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment`
            )
            `State$String$val_column$try$fun_$anonymous$$arg_0$call_let$else$when$fun_getPathFromURI$class_CaptureFragment` = state
        }
        // Example: flag off returns "_data"; flag on with no edits returns "_data" from the new
        // State; after the value for this key is edited, later calls return the edited text while
        // the field keeps "_data".
        return state.value
    }
}
