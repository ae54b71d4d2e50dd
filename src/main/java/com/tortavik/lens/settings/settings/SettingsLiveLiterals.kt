/*
 * Supplies the literal values used by the settings bottom sheet through Compose's live-literal
 * mechanism, so tooling can change them while the app runs. Every getter follows the same path:
 * when isLiveLiteralsEnabled is false it returns its plain default field; otherwise it creates a
 * State with liveLiteral on first use, caches it in the matching nullable field, and returns that
 * State's current value. The fields are process-wide shared state, one default and one cached
 * State per literal. The first enabled call for a literal fixes its State, and later edits reach
 * callers only through that State's value.
 */
package com.tortavik.lens.settings.settings

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Opts in because the live-literal annotations and functions belong to Compose's internal runtime
 * API; the file attribute ties every literal below to one source file.
 */
@OptIn(InternalComposeApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Tortavik_Lens_ANDROID_master/veryfilens/src/main/java/com/tortavik/lens/settings/settings/SettingsBottomSheet.kt")
internal object SettingsLiveLiterals {
    // File: veryfilens/src/main/java/com/tortavik/lens/settings/settings/SettingsBottomSheet.kt
    private var inflateAttachToRoot: Boolean = false
    /**
     * Stays null until the first getter call made while live literals are enabled; after that it
     * holds the returned State and nothing here resets it, so later calls never fall back to the
     * default field.
     */
    private var inflateAttachToRootState: State<Boolean>? = null
    private var hasOptionsMenu: Boolean = true
    private var hasOptionsMenuState: State<Boolean>? = null
    private var analyticsScreenName: String = "settings"
    private var analyticsScreenNameState: State<String>? = null
    private var browseMimeType: String = "*/*"
    private var browseMimeTypeState: State<String>? = null
    private var fileNotValidMessage: String = "File not valid"
    private var fileNotValidMessageState: State<String>? = null
    private var analyticsTrueValue: String = "true"
    private var analyticsTrueValueState: State<String>? = null
    private var analyticsFalseValue: String = "false"
    private var analyticsFalseValueState: State<String>? = null
    /**
     * Default for the first argument of an argb call in setSwitchColor, which builds the switch
     * track colour.
     */
    private var trackColorAlpha: Int = 77
    private var trackColorAlphaState: State<Int>? = null
    /**
     * Handed to parseColor in setSwitchColor, so it must stay in a form parseColor accepts, or
     * that call throws IllegalArgumentException.
     */
    private var uncheckedTrackColorHex: String = "#4D000000"
    private var uncheckedTrackColorHexState: State<String>? = null
    private var versionSeparator: String = " "
    private var versionSeparatorState: State<String>? = null
    private var versionBuildPrefix: String = " ("
    private var versionBuildPrefixState: State<String>? = null
    private var versionBuildSuffix: String = ")"
    private var versionBuildSuffixState: State<String>? = null
    /**
     * Becomes the receiver of toLong in a greater-than comparison inside the click listener set up
     * by setUpSecretLogs.
     */
    private var secretLogsTimeThreshold: Int = 5000
    private var secretLogsTimeThresholdState: State<Int>? = null
    private var secretLogsInitialCount: Int = 1
    private var secretLogsInitialCountState: State<Int>? = null
    private var secretLogsRequiredTaps: Int = 6
    private var secretLogsRequiredTapsState: State<Int>? = null
    private var secretLogsEnabledText: String = "Secret Logs enabled: "
    private var secretLogsEnabledTextState: State<String>? = null
    /**
     * Keyed by the class alone, with no call site in its key, unlike every other literal here.
     */
    private var classInt: Int = 8
    private var classIntState: State<Int>? = null

    @LiveLiteralInfo(
        key = "Int\$class-SettingsBottomSheet",
        offset = -1
    )
    /**
     * Trace: with live literals off this returns 8; with them on, the first call runs
     * liveLiteral(key, 8), stores the State in classIntState, and returns 8 until tooling changes
     * that State.
     */
    fun `Int$class-SettingsBottomSheet`(): Int {
        if (!isLiveLiteralsEnabled) {
            return classInt
        }
        // Copied into a local so the null check, the assignment and the final read all use one
        // reference, which lets Kotlin smart-cast it to non-null before value is read.
        var state = classIntState
        if (state == null) {
            // The key string passed here is identical to the annotation key above, and each getter
            // keeps the two in step; the key is what identifies this literal to the live-literal
            // runtime.
            state = liveLiteral("Int\$class-SettingsBottomSheet", classInt)
            // Caching the State means later calls skip liveLiteral and reuse one State, so a value
            // pushed by tooling stays visible on every read.
            classIntState = state
        }
        // Reading value each time, rather than copying it once, is how an edited literal shows up
        // on the next call.
        return state.value
    }

    @LiveLiteralInfo(
        key = "Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-binding\$\$fun-onCreateView\$class-SettingsBottomSheet",
        offset = 1767
    )
    /**
     * Third argument to an inflate call in onCreateView; under LayoutInflater's attachToRoot
     * meaning, the default false leaves attaching the view to the parent to the caller.
     */
    fun `Boolean$arg-2$call-inflate$arg-0$call-$set-binding$$fun-onCreateView$class-SettingsBottomSheet`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return inflateAttachToRoot
        }
        var state = inflateAttachToRootState
        if (state == null) {
            state = liveLiteral(
                "Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-binding\$\$fun-onCreateView\$class-SettingsBottomSheet",
                inflateAttachToRoot
            )
            inflateAttachToRootState = state
        }
        return state.value
    }

    @LiveLiteralInfo(
        key = "Boolean\$arg-0\$call-setHasOptionsMenu\$fun-onViewCreated\$class-SettingsBottomSheet",
        offset = 1991
    )
    /**
     * Argument to setHasOptionsMenu in onViewCreated; the default true keeps the options menu
     * enabled for the sheet.
     */
    fun `Boolean$arg-0$call-setHasOptionsMenu$fun-onViewCreated$class-SettingsBottomSheet`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return hasOptionsMenu
        }
        var state = hasOptionsMenuState
        if (state == null) {
            state = liveLiteral(
                "Boolean\$arg-0\$call-setHasOptionsMenu\$fun-onViewCreated\$class-SettingsBottomSheet",
                hasOptionsMenu
            )
            hasOptionsMenuState = state
        }
        return state.value
    }

    @LiveLiteralInfo(
        key = "Int\$\$this\$call-toLong\$arg-1\$call-greater\$else\$cond\$if\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpSecretLogs\$class-SettingsBottomSheet",
        offset = 13617
    )
    /**
     * Trace with live literals off: returns 5000, the caller turns it into 5000L, and the
     * greater-than test in the click listener compares against that.
     */
    fun `Int$$this$call-toLong$arg-1$call-greater$else$cond$if$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$fun-setUpSecretLogs$class-SettingsBottomSheet`(): Int {
        if (!isLiveLiteralsEnabled) {
            return secretLogsTimeThreshold
        }
        var state = secretLogsTimeThresholdState
        if (state == null) {
            state = liveLiteral(
                "Int\$\$this\$call-toLong\$arg-1\$call-greater\$else\$cond\$if\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpSecretLogs\$class-SettingsBottomSheet",
                secretLogsTimeThreshold
            )
            secretLogsTimeThresholdState = state
        }
        return state.value
    }

    @LiveLiteralInfo(
        key = "Int\$arg-0\$call-\$set-count\$\$branch\$if\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpSecretLogs\$class-SettingsBottomSheet",
        offset = 13699
    )
    /**
     * Value assigned to a count inside a nested branch of the same click listener; the default 1
     * sets the count to one rather than zero.
     */
    fun `Int$arg-0$call-$set-count$$branch$if$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$fun-setUpSecretLogs$class-SettingsBottomSheet`(): Int {
        if (!isLiveLiteralsEnabled) {
            return secretLogsInitialCount
        }
        var state = secretLogsInitialCountState
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-0\$call-\$set-count\$\$branch\$if\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpSecretLogs\$class-SettingsBottomSheet",
                secretLogsInitialCount
            )
            secretLogsInitialCountState = state
        }
        return state.value
    }

    @LiveLiteralInfo(
        key = "Int\$arg-1\$call-EQEQ\$cond\$if-1\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpSecretLogs\$class-SettingsBottomSheet",
        offset = 13801
    )
    /**
     * Right-hand side of an equality test on that listener's path; with the default, the branch
     * runs only when the compared value is exactly 6, not when it exceeds it.
     */
    fun `Int$arg-1$call-EQEQ$cond$if-1$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$fun-setUpSecretLogs$class-SettingsBottomSheet`(): Int {
        if (!isLiveLiteralsEnabled) {
            return secretLogsRequiredTaps
        }
        var state = secretLogsRequiredTapsState
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-1\$call-EQEQ\$cond\$if-1\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpSecretLogs\$class-SettingsBottomSheet",
                secretLogsRequiredTaps
            )
            secretLogsRequiredTapsState = state
        }
        return state.value
    }

    @LiveLiteralInfo(
        key = "String\$0\$str\$arg-1\$call-makeText\$\$this\$call-show\$branch\$if-1\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpSecretLogs\$class-SettingsBottomSheet",
        offset = 13977
    )
    /**
     * First text piece of a string passed to makeText and shown as a toast on that path; the key
     * marks it as piece 0 of a template, so the remaining parts follow after it.
     */
    fun `String$0$str$arg-1$call-makeText$$this$call-show$branch$if-1$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$fun-setUpSecretLogs$class-SettingsBottomSheet`(): String {
        if (!isLiveLiteralsEnabled) {
            return secretLogsEnabledText
        }
        var state = secretLogsEnabledTextState
        if (state == null) {
            state = liveLiteral(
                "String\$0\$str\$arg-1\$call-makeText\$\$this\$call-show\$branch\$if-1\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpSecretLogs\$class-SettingsBottomSheet",
                secretLogsEnabledText
            )
            secretLogsEnabledTextState = state
        }
        return state.value
    }

    @LiveLiteralInfo(
        key = "String\$arg-0\$call-parseColor\$1\$vararg\$arg-0\$call-intArrayOf\$arg-1\$call-\$init\$\$arg-1\$call-setTintList-1\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setSwitchColor\$class-SettingsBottomSheet",
        offset = 11916
    )
    /**
     * Colour string parsed inside intArrayOf to build a colour list for setTintList in
     * setSwitchColor's else branch.
     */
    fun `String$arg-0$call-parseColor$1$vararg$arg-0$call-intArrayOf$arg-1$call-$init$$arg-1$call-setTintList-1$fun-$anonymous$$arg-0$call-let$else$when$fun-setSwitchColor$class-SettingsBottomSheet`(): String {
        if (!isLiveLiteralsEnabled) {
            return uncheckedTrackColorHex
        }
        var state = uncheckedTrackColorHexState
        if (state == null) {
            state = liveLiteral(
                "String\$arg-0\$call-parseColor\$1\$vararg\$arg-0\$call-intArrayOf\$arg-1\$call-\$init\$\$arg-1\$call-setTintList-1\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setSwitchColor\$class-SettingsBottomSheet",
                uncheckedTrackColorHex
            )
            uncheckedTrackColorHexState = state
        }
        return state.value
    }

    @LiveLiteralInfo(
        key = "Int\$arg-0\$call-argb\$val-trackColor\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setSwitchColor\$class-SettingsBottomSheet",
        offset = 11143
    )
    /**
     * Alpha given to argb for the track colour in setSwitchColor; argb accepts values from 0 to
     * 255, and the default is 77.
     */
    fun `Int$arg-0$call-argb$val-trackColor$fun-$anonymous$$arg-0$call-let$else$when$fun-setSwitchColor$class-SettingsBottomSheet`(): Int {
        if (!isLiveLiteralsEnabled) {
            return trackColorAlpha
        }
        var state = trackColorAlphaState
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-0\$call-argb\$val-trackColor\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setSwitchColor\$class-SettingsBottomSheet",
                trackColorAlpha
            )
            trackColorAlphaState = state
        }
        return state.value
    }

    @LiveLiteralInfo(
        key = "String\$arg-0\$call-plus\$\$this\$call-plus\$\$this\$call-plus\$\$this\$call-plus\$\$this\$call-plus\$val-version\$fun-loadHeaders\$class-SettingsBottomSheet",
        offset = 12278
    )
    /**
     * One of three pieces joined into the version text in loadHeaders; its key is nested under
     * five plus calls, the deepest of the three, so it is joined before the other two.
     */
    fun `String$arg-0$call-plus$$this$call-plus$$this$call-plus$$this$call-plus$$this$call-plus$val-version$fun-loadHeaders$class-SettingsBottomSheet`(): String {
        if (!isLiveLiteralsEnabled) {
            return versionSeparator
        }
        var state = versionSeparatorState
        if (state == null) {
            state = liveLiteral(
                "String\$arg-0\$call-plus\$\$this\$call-plus\$\$this\$call-plus\$\$this\$call-plus\$\$this\$call-plus\$val-version\$fun-loadHeaders\$class-SettingsBottomSheet",
                versionSeparator
            )
            versionSeparatorState = state
        }
        return state.value
    }

    @LiveLiteralInfo(
        key = "String\$arg-0\$call-plus\$\$this\$call-plus\$\$this\$call-plus\$val-version\$fun-loadHeaders\$class-SettingsBottomSheet",
        offset = 12298
    )
    /**
     * Opening piece of the version text, nested under three plus calls, so it is joined after the
     * separator and before the closing piece.
     */
    fun `String$arg-0$call-plus$$this$call-plus$$this$call-plus$val-version$fun-loadHeaders$class-SettingsBottomSheet`(): String {
        if (!isLiveLiteralsEnabled) {
            return versionBuildPrefix
        }
        var state = versionBuildPrefixState
        if (state == null) {
            state = liveLiteral(
                "String\$arg-0\$call-plus\$\$this\$call-plus\$\$this\$call-plus\$val-version\$fun-loadHeaders\$class-SettingsBottomSheet",
                versionBuildPrefix
            )
            versionBuildPrefixState = state
        }
        return state.value
    }

    @LiveLiteralInfo(
        key = "String\$arg-0\$call-plus\$val-version\$fun-loadHeaders\$class-SettingsBottomSheet",
        offset = 12319
    )
    /**
     * Closing piece, nested under a single plus call, so it is the last part joined into the
     * version text.
     */
    fun `String$arg-0$call-plus$val-version$fun-loadHeaders$class-SettingsBottomSheet`(): String {
        if (!isLiveLiteralsEnabled) {
            return versionBuildSuffix
        }
        var state = versionBuildSuffixState
        if (state == null) {
            state = liveLiteral(
                "String\$arg-0\$call-plus\$val-version\$fun-loadHeaders\$class-SettingsBottomSheet",
                versionBuildSuffix
            )
            versionBuildSuffixState = state
        }
        return state.value
    }

    @LiveLiteralInfo(
        key = "String\$arg-0\$call-setType\$fun-\$anonymous\$\$arg-0\$call-apply\$val-intent\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpBrowseListener\$class-SettingsBottomSheet",
        offset = 8895
    )
    fun `String$arg-0$call-setType$fun-$anonymous$$arg-0$call-apply$val-intent$fun-$anonymous$$arg-0$call-setOnClickListener$fun-setUpBrowseListener$class-SettingsBottomSheet`(): String {
        if (!isLiveLiteralsEnabled) {
            return browseMimeType
        }
        var state = browseMimeTypeState
        if (state == null) {
            state = liveLiteral(
                "String\$arg-0\$call-setType\$fun-\$anonymous\$\$arg-0\$call-apply\$val-intent\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpBrowseListener\$class-SettingsBottomSheet",
                browseMimeType
            )
            browseMimeTypeState = state
        }
        return state.value
    }

    @LiveLiteralInfo(
        key = "String\$arg-1\$call-makeText\$\$this\$call-show\$branch\$if\$branch\$if-1\$fun-checkFileSelected\$class-SettingsBottomSheet",
        offset = 9460
    )
    /**
     * Message passed to makeText in checkFileSelected on a nested branch whose toast reports the
     * selected file as not valid.
     */
    fun `String$arg-1$call-makeText$$this$call-show$branch$if$branch$if-1$fun-checkFileSelected$class-SettingsBottomSheet`(): String {
        if (!isLiveLiteralsEnabled) {
            return fileNotValidMessage
        }
        var state = fileNotValidMessageState
        if (state == null) {
            state = liveLiteral(
                "String\$arg-1\$call-makeText\$\$this\$call-show\$branch\$if\$branch\$if-1\$fun-checkFileSelected\$class-SettingsBottomSheet",
                fileNotValidMessage
            )
            fileNotValidMessageState = state
        }
        return state.value
    }

    @LiveLiteralInfo(
        key = "String\$arg-3\$call-log\$fun-setUpAnalytics\$class-SettingsBottomSheet",
        offset = 3360
    )
    /**
     * Fourth argument of the log call in setUpAnalytics; the default names the screen "settings".
     */
    fun `String$arg-3$call-log$fun-setUpAnalytics$class-SettingsBottomSheet`(): String {
        if (!isLiveLiteralsEnabled) {
            return analyticsScreenName
        }
        var state = analyticsScreenNameState
        if (state == null) {
            state = liveLiteral(
                "String\$arg-3\$call-log\$fun-setUpAnalytics\$class-SettingsBottomSheet",
                analyticsScreenName
            )
            analyticsScreenNameState = state
        }
        return state.value
    }

    @LiveLiteralInfo(
        key = "String\$branch\$if\$arg-3\$call-log\$fun-analyticEvent\$class-SettingsBottomSheet",
        offset = 10069
    )
    /**
     * Value logged by analyticEvent when its if condition holds; for example, a true condition
     * puts "true" into the fourth log argument.
     */
    fun `String$branch$if$arg-3$call-log$fun-analyticEvent$class-SettingsBottomSheet`(): String {
        if (!isLiveLiteralsEnabled) {
            return analyticsTrueValue
        }
        var state = analyticsTrueValueState
        if (state == null) {
            state = liveLiteral(
                "String\$branch\$if\$arg-3\$call-log\$fun-analyticEvent\$class-SettingsBottomSheet",
                analyticsTrueValue
            )
            analyticsTrueValueState = state
        }
        return state.value
    }

    @LiveLiteralInfo(
        key = "String\$else\$if\$arg-3\$call-log\$fun-analyticEvent\$class-SettingsBottomSheet",
        offset = 10081
    )
    /**
     * Counterpart used on the else branch of the same if, so a false condition logs "false"; the
     * two getters keep separate keys and separate cached States.
     */
    fun `String$else$if$arg-3$call-log$fun-analyticEvent$class-SettingsBottomSheet`(): String {
        if (!isLiveLiteralsEnabled) {
            return analyticsFalseValue
        }
        var state = analyticsFalseValueState
        if (state == null) {
            state = liveLiteral(
                "String\$else\$if\$arg-3\$call-log\$fun-analyticEvent\$class-SettingsBottomSheet",
                analyticsFalseValue
            )
            analyticsFalseValueState = state
        }
        return state.value
    }
}
