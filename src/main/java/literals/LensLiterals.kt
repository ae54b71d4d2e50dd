/*
 * Supplies the literal values used by the lens entry class so that live-literal tooling can change
 * them while the app runs. Each literal has three parts: a plain private field with its default, a
 * nullable State cache field, and a public accessor whose annotation carries the literal's key.
 * While isLiveLiteralsEnabled is false, the accessor returns the plain field. Otherwise it asks
 * liveLiteral for a State once, keeps it in the cache field and returns that State's value. Each
 * accessor reads only its own pair of fields and the shared enabled flag, so the accessors can be
 * called in any order.
 */
package literals

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Live-literal holders for the lens entry class: each function returns the compiled default,
 * or, while live literals are enabled, the value of a lazily created and cached [State].
 */
@OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Tortavik_Lens_ANDROID_master/veryfilens/src/main/java/com/tortavik/lens/TortavikLens.kt")
object LensLiterals {
    /**
     * Plain default for the literal whose key names only the class and no call site. Its accessor
     * returns this value while live literals are off, and it is the starting value given to
     * liveLiteral on the first call made while they are on.
     */
    private var `Int$class-TortavikLens`: Int = 8
    /**
     * Default for the first argument of the attachDocumentMode setter in the if branch of
     * showCamera's let lambda. showGallery and showDocumentBrowser keep their own false defaults
     * under other keys, so a live edit to one of them leaves the others unchanged.
     */
    private var `Boolean$arg-0$call-$set-attachDocumentMode$$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`: Boolean = false
    /**
     * Default for the fourth argument of the log call in showCamera's if branch. It has its own
     * key, apart from the gallery strings, so each call site can be edited on its own.
     */
    private var `String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`: String = "camera"
    /**
     * Default for the first argument of the first appendLog call in that showCamera branch. The
     * key on the next field ends in appendLog-1 instead, so the two calls never share a State.
     */
    private var `String$arg-0$call-appendLog$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`: String = "showCamera()"
    /**
     * Leading text piece of the string passed to the second appendLog call in showCamera. Only
     * this fixed piece is kept here.
     */
    private var `String$0$str$arg-0$call-appendLog-1$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`: String = "GPU Information: "
    /**
     * Default written to sessionScanCount in showCamera's branch. showGallery and
     * showDocumentBrowser hold the same value, each under a key of its own.
     */
    private var `Int$arg-0$call-$set-sessionScanCount$$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`: Int = 0
    /**
     * Default for the fourth argument of the log call in showGallery's let lambda. The
     * showDocumentBrowser field has the same text, but each has its own key and State.
     */
    private var `String$arg-3$call-log$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`: String = "gallery"
    /**
     * Default for the first argument of appendLog in showGallery's let lambda.
     */
    private var `String$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`: String = "showGallery()"
    /**
     * Default written to sessionScanCount inside showGallery's let lambda.
     */
    private var `Int$arg-0$call-$set-sessionScanCount$$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`: Int = 0
    /**
     * Default for attachDocumentMode inside showGallery's let lambda. The attachDocument field
     * that follows holds the opposite value.
     */
    private var `Boolean$arg-0$call-$set-attachDocumentMode$$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`: Boolean = false
    /**
     * Default for attachDocumentMode in attachDocument's let lambda. Of the four
     * attachDocumentMode defaults, it is the only one that is true.
     */
    private var `Boolean$arg-0$call-$set-attachDocumentMode$$fun-$anonymous$$arg-0$call-let$fun-attachDocument$class-TortavikLens`: Boolean = true
    /**
     * Default for the fourth argument of the log call in showDocumentBrowser's let lambda.
     */
    private var `String$arg-3$call-log$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`: String = "gallery"
    /**
     * Default for the first argument of appendLog in showDocumentBrowser's let lambda.
     */
    private var `String$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`: String = "showDocumentBrowser()"
    /**
     * Default written to sessionScanCount in showDocumentBrowser's let lambda.
     */
    private var `Int$arg-0$call-$set-sessionScanCount$$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`: Int = 0
    /**
     * Default for attachDocumentMode in showDocumentBrowser's let lambda.
     */
    private var `Boolean$arg-0$call-$set-attachDocumentMode$$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`: Boolean = false
    /**
     * Default Int argument of a toString call whose result is passed to appendLog in
     * delegateLensError.
     */
    private var `Int$arg-0$call-toString$arg-0$call-appendLog$fun-delegateLensError$class-TortavikLens`: Int = 2
    /**
     * Default for the second argument of uploadLogs in delegateLensError's let lambda.
     */
    private var `String$arg-1$call-uploadLogs$fun-$anonymous$$arg-0$call-let$fun-delegateLensError$class-TortavikLens`: String = ""
    /**
     * Default for the third argument of that same uploadLogs call. The second and third arguments
     * each have their own key and State.
     */
    private var `String$arg-2$call-uploadLogs$fun-$anonymous$$arg-0$call-let$fun-delegateLensError$class-TortavikLens`: String = "receipt"
    /**
     * Default for backUpImageInGallery, set in an if branch of loadSettings.
     */
    private var `Boolean$arg-0$call-$set-backUpImageInGallery$$branch$if$fun-loadSettings$class-TortavikLens`: Boolean = false
    /**
     * Default for galleryIsOn, set in the same loadSettings if branch but kept apart from the
     * field above.
     */
    private var `Boolean$arg-0$call-$set-galleryIsOn$$branch$if$fun-loadSettings$class-TortavikLens`: Boolean = false
    /**
     * Default for the third argument of validateClientId in configure-1.
     */
    private var `Boolean$arg-2$call-validateClientId$fun-configure-1$class-TortavikLens`: Boolean = true
    /**
     * Default for a when branch inside the lambda passed as the fourth argument of that same
     * validateClientId call. It is kept apart from the third-argument literal above.
     */
    private var `Boolean$branch$when$arg-0$call-invoke$fun-$anonymous$$arg-3$call-validateClientId$fun-configure-1$class-TortavikLens`: Boolean = false
    /**
     * Opening text piece of the makeText message shown in checkUrl's if branch.
     */
    private var `String$0$str$arg-1$call-makeText$$this$call-show$branch$if$fun-checkUrl$class-TortavikLens`: String = "The URL ["
    /**
     * Closing text piece of the same message. Its key differs from the opening piece's only in the
     * piece index, 2 against 0, so each piece can be changed on its own.
     */
    private var `String$2$str$arg-1$call-makeText$$this$call-show$branch$if$fun-checkUrl$class-TortavikLens`: String = "] is not valid."
    /**
     * Default for userSettingsEnabled, set in the else path of checkUserUISettings.
     */
    private var `Boolean$arg-0$call-$set-userSettingsEnabled$$else$if$fun-checkUserUISettings$class-TortavikLens`: Boolean = true
    /**
     * Default for afterCaptureCloseView, set in checkCloseCamera.
     */
    private var `Boolean$arg-0$call-$set-afterCaptureCloseView$$fun-checkCloseCamera$class-TortavikLens`: Boolean = true
    /**
     * Default for blurDetection, set in disableBlurDetection.
     */
    private var `Boolean$arg-0$call-$set-blurDetection$$fun-disableBlurDetection$class-TortavikLens`: Boolean = false
    /**
     * Default for viaVoiceAnimation, set in disableViaVoiceAnimation.
     */
    private var `Boolean$arg-0$call-$set-viaVoiceAnimation$$fun-disableViaVoiceAnimation$class-TortavikLens`: Boolean = false
    /**
     * Default for handsFreeDocumentCapture, set in removeHandsFree. It is the last plain field,
     * and each plain field above has a State field below whose name is the same after the State
     * prefix.
     */
    private var `Boolean$arg-0$call-$set-handsFreeDocumentCapture$$fun-removeHandsFree$class-TortavikLens`: Boolean = false
    /**
     * Cache for the class-level Int literal. It is null until the first call made while live
     * literals are enabled, and after that it holds the State that every later enabled call reads.
     */
    private var `State$Int$class-TortavikLens`: State<Int>? = null
    /**
     * Cache for showCamera's attachDocumentMode literal. It stays null while live literals are
     * off, because the accessor does not reach liveLiteral on that path.
     */
    private var `State$Boolean$arg-0$call-$set-attachDocumentMode$$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`: State<Boolean>? = null
    /**
     * Cache for the showCamera log argument. It is written only in its accessor's also block.
     */
    private var `State$String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`: State<String>? = null
    /**
     * Cache for the text of the first appendLog call in showCamera.
     */
    private var `State$String$arg-0$call-appendLog$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`: State<String>? = null
    /**
     * Cache for the leading piece of the second appendLog text in showCamera.
     */
    private var `State$String$0$str$arg-0$call-appendLog-1$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`: State<String>? = null
    /**
     * Cache for showCamera's sessionScanCount value.
     */
    private var `State$Int$arg-0$call-$set-sessionScanCount$$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`: State<Int>? = null
    /**
     * Cache for the showGallery log argument.
     */
    private var `State$String$arg-3$call-log$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`: State<String>? = null
    /**
     * Cache for the showGallery appendLog text.
     */
    private var `State$String$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`: State<String>? = null
    /**
     * Cache for showGallery's sessionScanCount value.
     */
    private var `State$Int$arg-0$call-$set-sessionScanCount$$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`: State<Int>? = null
    /**
     * Cache for showGallery's attachDocumentMode value.
     */
    private var `State$Boolean$arg-0$call-$set-attachDocumentMode$$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`: State<Boolean>? = null
    /**
     * Cache for attachDocument's attachDocumentMode value.
     */
    private var `State$Boolean$arg-0$call-$set-attachDocumentMode$$fun-$anonymous$$arg-0$call-let$fun-attachDocument$class-TortavikLens`: State<Boolean>? = null
    /**
     * Cache for the showDocumentBrowser log argument.
     */
    private var `State$String$arg-3$call-log$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`: State<String>? = null
    /**
     * Cache for the showDocumentBrowser appendLog text.
     */
    private var `State$String$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`: State<String>? = null
    /**
     * Cache for showDocumentBrowser's sessionScanCount value.
     */
    private var `State$Int$arg-0$call-$set-sessionScanCount$$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`: State<Int>? = null
    /**
     * Cache for showDocumentBrowser's attachDocumentMode value.
     */
    private var `State$Boolean$arg-0$call-$set-attachDocumentMode$$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`: State<Boolean>? = null
    /**
     * Cache for the toString argument used in delegateLensError.
     */
    private var `State$Int$arg-0$call-toString$arg-0$call-appendLog$fun-delegateLensError$class-TortavikLens`: State<Int>? = null
    /**
     * Cache for the second uploadLogs argument in delegateLensError.
     */
    private var `State$String$arg-1$call-uploadLogs$fun-$anonymous$$arg-0$call-let$fun-delegateLensError$class-TortavikLens`: State<String>? = null
    /**
     * Cache for the third uploadLogs argument in delegateLensError.
     */
    private var `State$String$arg-2$call-uploadLogs$fun-$anonymous$$arg-0$call-let$fun-delegateLensError$class-TortavikLens`: State<String>? = null
    /**
     * Cache for the backUpImageInGallery value in loadSettings.
     */
    private var `State$Boolean$arg-0$call-$set-backUpImageInGallery$$branch$if$fun-loadSettings$class-TortavikLens`: State<Boolean>? = null
    /**
     * Cache for the galleryIsOn value in loadSettings.
     */
    private var `State$Boolean$arg-0$call-$set-galleryIsOn$$branch$if$fun-loadSettings$class-TortavikLens`: State<Boolean>? = null
    /**
     * Cache for validateClientId's third argument in configure-1.
     */
    private var `State$Boolean$arg-2$call-validateClientId$fun-configure-1$class-TortavikLens`: State<Boolean>? = null
    /**
     * Cache for the when-branch value in the validateClientId lambda.
     */
    private var `State$Boolean$branch$when$arg-0$call-invoke$fun-$anonymous$$arg-3$call-validateClientId$fun-configure-1$class-TortavikLens`: State<Boolean>? = null
    /**
     * Cache for the opening piece of the checkUrl message.
     */
    private var `State$String$0$str$arg-1$call-makeText$$this$call-show$branch$if$fun-checkUrl$class-TortavikLens`: State<String>? = null
    /**
     * Cache for the closing piece of the checkUrl message.
     */
    private var `State$String$2$str$arg-1$call-makeText$$this$call-show$branch$if$fun-checkUrl$class-TortavikLens`: State<String>? = null
    /**
     * Cache for the userSettingsEnabled value in checkUserUISettings.
     */
    private var `State$Boolean$arg-0$call-$set-userSettingsEnabled$$else$if$fun-checkUserUISettings$class-TortavikLens`: State<Boolean>? = null
    /**
     * Cache for the afterCaptureCloseView value in checkCloseCamera.
     */
    private var `State$Boolean$arg-0$call-$set-afterCaptureCloseView$$fun-checkCloseCamera$class-TortavikLens`: State<Boolean>? = null
    /**
     * Cache for the blurDetection value in disableBlurDetection.
     */
    private var `State$Boolean$arg-0$call-$set-blurDetection$$fun-disableBlurDetection$class-TortavikLens`: State<Boolean>? = null
    /**
     * Cache for the viaVoiceAnimation value in disableViaVoiceAnimation.
     */
    private var `State$Boolean$arg-0$call-$set-viaVoiceAnimation$$fun-disableViaVoiceAnimation$class-TortavikLens`: State<Boolean>? = null
    /**
     * Cache for the handsFreeDocumentCapture value in removeHandsFree. Like every cache above, it
     * starts null.
     */
    private var `State$Boolean$arg-0$call-$set-handsFreeDocumentCapture$$fun-removeHandsFree$class-TortavikLens`: State<Boolean>? = null

    /**
     * Returns the class-level Int. With live literals off it returns 8. With them on, the first
     * call passes the key and 8 to liveLiteral, stores the State it gets back, and returns that
     * State's value. Later calls return whatever value that State holds by then. This is the only
     * annotation here with offset -1.
     */
    @LiveLiteralInfo(key = "Int\$class-TortavikLens", offset = -1)
    fun `Int$class-TortavikLens`(): Int = if (!isLiveLiteralsEnabled) {
        // The enabled flag is read on every call. Turning live literals off falls back to this
        // plain value even after a State has been cached, and turning them back on reuses that
        // same State.
        `Int$class-TortavikLens`
    } else {
        (`State$Int$class-TortavikLens` ?: liveLiteral("Int\$class-TortavikLens", `Int$class-TortavikLens`).also {
            // Storing the State here means liveLiteral runs only until a State is cached. Once it
            // is set, later enabled calls take the left side of the elvis and skip liveLiteral.
            `State$Int$class-TortavikLens` = it
        }).value
    }

    /**
     * Returns showCamera's attachDocumentMode value. The annotation key is the same text as the
     * key passed to liveLiteral below, which keeps the annotation tied to the State this accessor
     * reads.
     */
    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-attachDocumentMode\$\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$fun-showCamera\$class-TortavikLens", offset = 3821)
    fun `Boolean$arg-0$call-$set-attachDocumentMode$$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`(): Boolean = if (!isLiveLiteralsEnabled) {
        // Off path: returns the plain false, which the shown code never reassigns.
        `Boolean$arg-0$call-$set-attachDocumentMode$$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`
    } else {
        (`State$Boolean$arg-0$call-$set-attachDocumentMode$$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`
            ?: liveLiteral("Boolean\$arg-0\$call-\$set-attachDocumentMode\$\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$fun-showCamera\$class-TortavikLens", `Boolean$arg-0$call-$set-attachDocumentMode$$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`).also {
                // A live change to the cached State is seen here without touching the plain field,
                // so turning live literals off brings back false.
                `State$Boolean$arg-0$call-$set-attachDocumentMode$$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens` =
                    it
            }).value
    }

    /**
     * Returns the showCamera log argument, using the same cache-or-create lookup under its own
     * key.
     */
    @LiveLiteralInfo(key = "String\$arg-3\$call-log\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$fun-showCamera\$class-TortavikLens", offset = 3678)
    fun `String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`(): String = if (!isLiveLiteralsEnabled) {
        // Example: with live literals off, this returns "camera" straight from the field and
        // leaves the cache null.
        `String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`
    } else {
        (`State$String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`
            ?: liveLiteral("String\$arg-3\$call-log\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$fun-showCamera\$class-TortavikLens", `String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`).also {
                // Example: on the first enabled call, "camera" is passed to liveLiteral and the
                // returned State is kept here. A second call returns that State's value without
                // calling liveLiteral again.
                `State$String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens` =
                    it
            }).value
    }

    /**
     * Returns the text of the first appendLog call in showCamera. This accessor and the
     * appendLog-1 accessor below use different keys, so each keeps a separate State.
     */
    @LiveLiteralInfo(key = "String\$arg-0\$call-appendLog\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$fun-showCamera\$class-TortavikLens", offset = 4196)
    fun `String$arg-0$call-appendLog$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`(): String = if (!isLiveLiteralsEnabled) {
        // Plain path: the field is passed to liveLiteral only on the first enabled call, and after
        // that it serves only as the off-mode value.
        `String$arg-0$call-appendLog$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`
    } else {
        (`State$String$arg-0$call-appendLog$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`
            ?: liveLiteral("String\$arg-0\$call-appendLog\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$fun-showCamera\$class-TortavikLens", `String$arg-0$call-appendLog$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`).also {
                `State$String$arg-0$call-appendLog$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens` =
                    it
            }).value
    }

    /**
     * Returns the leading piece of the second appendLog string in showCamera. Only this fixed
     * piece goes through the live-literal lookup.
     */
    @LiveLiteralInfo(key = "String\$0\$str\$arg-0\$call-appendLog-1\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$fun-showCamera\$class-TortavikLens", offset = 4307)
    fun `String$0$str$arg-0$call-appendLog-1$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`(): String = if (!isLiveLiteralsEnabled) {
        `String$0$str$arg-0$call-appendLog-1$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`
    } else {
        (`State$String$0$str$arg-0$call-appendLog-1$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`
            ?: liveLiteral("String\$0\$str\$arg-0\$call-appendLog-1\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$fun-showCamera\$class-TortavikLens", `String$0$str$arg-0$call-appendLog-1$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`).also {
                // Caching this State decouples the live value from the plain text field below it.
                `State$String$0$str$arg-0$call-appendLog-1$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens` =
                    it
            }).value
    }

    /**
     * Returns showCamera's sessionScanCount value. On the first enabled call, liveLiteral starts
     * with the plain 0.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-\$set-sessionScanCount\$\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$fun-showCamera\$class-TortavikLens", offset = 3756)
    fun `Int$arg-0$call-$set-sessionScanCount$$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`(): Int = if (!isLiveLiteralsEnabled) {
        `Int$arg-0$call-$set-sessionScanCount$$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`
    } else {
        (`State$Int$arg-0$call-$set-sessionScanCount$$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`
            ?: liveLiteral("Int\$arg-0\$call-\$set-sessionScanCount\$\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$fun-showCamera\$class-TortavikLens", `Int$arg-0$call-$set-sessionScanCount$$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`).also {
                // Once this is set, the plain 0 is no longer read while live literals stay
                // enabled.
                `State$Int$arg-0$call-$set-sessionScanCount$$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens` =
                    it
            }).value
    }

    /**
     * Returns the showGallery log argument. Its text equals the showDocumentBrowser one, but
     * because the key differs, a live edit here leaves showDocumentBrowser unchanged.
     */
    @LiveLiteralInfo(key = "String\$arg-3\$call-log\$fun-\$anonymous\$\$arg-0\$call-let\$fun-showGallery\$class-TortavikLens", offset = 4742)
    fun `String$arg-3$call-log$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`(): String = if (!isLiveLiteralsEnabled) {
        `String$arg-3$call-log$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`
    } else {
        (`State$String$arg-3$call-log$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`
            ?: liveLiteral("String\$arg-3\$call-log\$fun-\$anonymous\$\$arg-0\$call-let\$fun-showGallery\$class-TortavikLens", `String$arg-3$call-log$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`).also {
                // Set on the first enabled call and reused by every later enabled call.
                `State$String$arg-3$call-log$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens` =
                    it
            }).value
    }

    /**
     * Returns the showGallery appendLog text.
     */
    @LiveLiteralInfo(key = "String\$arg-0\$call-appendLog\$fun-\$anonymous\$\$arg-0\$call-let\$fun-showGallery\$class-TortavikLens", offset = 5106)
    fun `String$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`(): String = if (!isLiveLiteralsEnabled) {
        `String$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`
    } else {
        (`State$String$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`
            ?: liveLiteral("String\$arg-0\$call-appendLog\$fun-\$anonymous\$\$arg-0\$call-let\$fun-showGallery\$class-TortavikLens", `String$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`).also {
                // The also block stores the same State it passes on, so the first call and later
                // calls read the same object.
                `State$String$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens` =
                    it
            }).value
    }

    /**
     * Returns showGallery's sessionScanCount value. It is independent of the showCamera and
     * showDocumentBrowser values, even though all three default to 0.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-\$set-sessionScanCount\$\$fun-\$anonymous\$\$arg-0\$call-let\$fun-showGallery\$class-TortavikLens", offset = 4813)
    fun `Int$arg-0$call-$set-sessionScanCount$$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`(): Int = if (!isLiveLiteralsEnabled) {
        `Int$arg-0$call-$set-sessionScanCount$$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`
    } else {
        (`State$Int$arg-0$call-$set-sessionScanCount$$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`
            ?: liveLiteral("Int\$arg-0\$call-\$set-sessionScanCount\$\$fun-\$anonymous\$\$arg-0\$call-let\$fun-showGallery\$class-TortavikLens", `Int$arg-0$call-$set-sessionScanCount$$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`).also {
                `State$Int$arg-0$call-$set-sessionScanCount$$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens` =
                    it
            }).value
    }

    /**
     * Returns showGallery's attachDocumentMode value, false by default.
     */
    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-attachDocumentMode\$\$fun-\$anonymous\$\$arg-0\$call-let\$fun-showGallery\$class-TortavikLens", offset = 4874)
    fun `Boolean$arg-0$call-$set-attachDocumentMode$$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`(): Boolean = if (!isLiveLiteralsEnabled) {
        `Boolean$arg-0$call-$set-attachDocumentMode$$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`
    } else {
        (`State$Boolean$arg-0$call-$set-attachDocumentMode$$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`
            ?: liveLiteral("Boolean\$arg-0\$call-\$set-attachDocumentMode\$\$fun-\$anonymous\$\$arg-0\$call-let\$fun-showGallery\$class-TortavikLens", `Boolean$arg-0$call-$set-attachDocumentMode$$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`).also {
                `State$Boolean$arg-0$call-$set-attachDocumentMode$$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens` =
                    it
            }).value
    }

    /**
     * Returns attachDocument's attachDocumentMode value. It defaults to true, while the other
     * three attachDocumentMode accessors default to false.
     */
    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-attachDocumentMode\$\$fun-\$anonymous\$\$arg-0\$call-let\$fun-attachDocument\$class-TortavikLens", offset = 6022)
    fun `Boolean$arg-0$call-$set-attachDocumentMode$$fun-$anonymous$$arg-0$call-let$fun-attachDocument$class-TortavikLens`(): Boolean = if (!isLiveLiteralsEnabled) {
        // Off path: returns true, so turning live literals off undoes any live change to this
        // flag.
        `Boolean$arg-0$call-$set-attachDocumentMode$$fun-$anonymous$$arg-0$call-let$fun-attachDocument$class-TortavikLens`
    } else {
        (`State$Boolean$arg-0$call-$set-attachDocumentMode$$fun-$anonymous$$arg-0$call-let$fun-attachDocument$class-TortavikLens`
            ?: liveLiteral("Boolean\$arg-0\$call-\$set-attachDocumentMode\$\$fun-\$anonymous\$\$arg-0\$call-let\$fun-attachDocument\$class-TortavikLens", `Boolean$arg-0$call-$set-attachDocumentMode$$fun-$anonymous$$arg-0$call-let$fun-attachDocument$class-TortavikLens`).also {
                `State$Boolean$arg-0$call-$set-attachDocumentMode$$fun-$anonymous$$arg-0$call-let$fun-attachDocument$class-TortavikLens` =
                    it
            }).value
    }

    /**
     * Returns the showDocumentBrowser log argument.
     */
    @LiveLiteralInfo(key = "String\$arg-3\$call-log\$fun-\$anonymous\$\$arg-0\$call-let\$fun-showDocumentBrowser\$class-TortavikLens", offset = 5416)
    fun `String$arg-3$call-log$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`(): String = if (!isLiveLiteralsEnabled) {
        `String$arg-3$call-log$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`
    } else {
        (`State$String$arg-3$call-log$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`
            ?: liveLiteral("String\$arg-3\$call-log\$fun-\$anonymous\$\$arg-0\$call-let\$fun-showDocumentBrowser\$class-TortavikLens", `String$arg-3$call-log$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`).also {
                `State$String$arg-3$call-log$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens` =
                    it
            }).value
    }

    /**
     * Returns the showDocumentBrowser appendLog text.
     */
    @LiveLiteralInfo(key = "String\$arg-0\$call-appendLog\$fun-\$anonymous\$\$arg-0\$call-let\$fun-showDocumentBrowser\$class-TortavikLens", offset = 5788)
    fun `String$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`(): String = if (!isLiveLiteralsEnabled) {
        `String$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`
    } else {
        (`State$String$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`
            ?: liveLiteral("String\$arg-0\$call-appendLog\$fun-\$anonymous\$\$arg-0\$call-let\$fun-showDocumentBrowser\$class-TortavikLens", `String$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`).also {
                `State$String$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens` =
                    it
            }).value
    }

    /**
     * Returns showDocumentBrowser's sessionScanCount value.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-\$set-sessionScanCount\$\$fun-\$anonymous\$\$arg-0\$call-let\$fun-showDocumentBrowser\$class-TortavikLens", offset = 5487)
    fun `Int$arg-0$call-$set-sessionScanCount$$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`(): Int = if (!isLiveLiteralsEnabled) {
        `Int$arg-0$call-$set-sessionScanCount$$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`
    } else {
        (`State$Int$arg-0$call-$set-sessionScanCount$$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`
            ?: liveLiteral("Int\$arg-0\$call-\$set-sessionScanCount\$\$fun-\$anonymous\$\$arg-0\$call-let\$fun-showDocumentBrowser\$class-TortavikLens", `Int$arg-0$call-$set-sessionScanCount$$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`).also {
                `State$Int$arg-0$call-$set-sessionScanCount$$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens` =
                    it
            }).value
    }

    /**
     * Returns showDocumentBrowser's attachDocumentMode value.
     */
    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-attachDocumentMode\$\$fun-\$anonymous\$\$arg-0\$call-let\$fun-showDocumentBrowser\$class-TortavikLens", offset = 5548)
    fun `Boolean$arg-0$call-$set-attachDocumentMode$$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`(): Boolean = if (!isLiveLiteralsEnabled) {
        `Boolean$arg-0$call-$set-attachDocumentMode$$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`
    } else {
        (`State$Boolean$arg-0$call-$set-attachDocumentMode$$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`
            ?: liveLiteral("Boolean\$arg-0\$call-\$set-attachDocumentMode\$\$fun-\$anonymous\$\$arg-0\$call-let\$fun-showDocumentBrowser\$class-TortavikLens", `Boolean$arg-0$call-$set-attachDocumentMode$$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`).also {
                // After this assignment, liveLiteral is not called again for this key while the
                // object lives.
                `State$Boolean$arg-0$call-$set-attachDocumentMode$$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens` =
                    it
            }).value
    }

    /**
     * Returns the Int passed to toString before appendLog in delegateLensError. Live edits change
     * the number that toString receives.
     */
    @LiveLiteralInfo(key = "Int\$arg-0\$call-toString\$arg-0\$call-appendLog\$fun-delegateLensError\$class-TortavikLens", offset = 13608)
    fun `Int$arg-0$call-toString$arg-0$call-appendLog$fun-delegateLensError$class-TortavikLens`(): Int = if (!isLiveLiteralsEnabled) {
        `Int$arg-0$call-toString$arg-0$call-appendLog$fun-delegateLensError$class-TortavikLens`
    } else {
        (`State$Int$arg-0$call-toString$arg-0$call-appendLog$fun-delegateLensError$class-TortavikLens`
            ?: liveLiteral("Int\$arg-0\$call-toString\$arg-0\$call-appendLog\$fun-delegateLensError\$class-TortavikLens", `Int$arg-0$call-toString$arg-0$call-appendLog$fun-delegateLensError$class-TortavikLens`).also {
                `State$Int$arg-0$call-toString$arg-0$call-appendLog$fun-delegateLensError$class-TortavikLens` =
                    it
            }).value
    }

    /**
     * Returns the second uploadLogs argument in delegateLensError.
     */
    @LiveLiteralInfo(key = "String\$arg-1\$call-uploadLogs\$fun-\$anonymous\$\$arg-0\$call-let\$fun-delegateLensError\$class-TortavikLens", offset = 13729)
    fun `String$arg-1$call-uploadLogs$fun-$anonymous$$arg-0$call-let$fun-delegateLensError$class-TortavikLens`(): String = if (!isLiveLiteralsEnabled) {
        `String$arg-1$call-uploadLogs$fun-$anonymous$$arg-0$call-let$fun-delegateLensError$class-TortavikLens`
    } else {
        (`State$String$arg-1$call-uploadLogs$fun-$anonymous$$arg-0$call-let$fun-delegateLensError$class-TortavikLens`
            ?: liveLiteral("String\$arg-1\$call-uploadLogs\$fun-\$anonymous\$\$arg-0\$call-let\$fun-delegateLensError\$class-TortavikLens", `String$arg-1$call-uploadLogs$fun-$anonymous$$arg-0$call-let$fun-delegateLensError$class-TortavikLens`).also {
                `State$String$arg-1$call-uploadLogs$fun-$anonymous$$arg-0$call-let$fun-delegateLensError$class-TortavikLens` =
                    it
            }).value
    }

    /**
     * Returns the third uploadLogs argument. Its key differs from the second argument's only in
     * the argument index.
     */
    @LiveLiteralInfo(key = "String\$arg-2\$call-uploadLogs\$fun-\$anonymous\$\$arg-0\$call-let\$fun-delegateLensError\$class-TortavikLens", offset = 13734)
    fun `String$arg-2$call-uploadLogs$fun-$anonymous$$arg-0$call-let$fun-delegateLensError$class-TortavikLens`(): String = if (!isLiveLiteralsEnabled) {
        `String$arg-2$call-uploadLogs$fun-$anonymous$$arg-0$call-let$fun-delegateLensError$class-TortavikLens`
    } else {
        (`State$String$arg-2$call-uploadLogs$fun-$anonymous$$arg-0$call-let$fun-delegateLensError$class-TortavikLens`
            ?: liveLiteral("String\$arg-2\$call-uploadLogs\$fun-\$anonymous\$\$arg-0\$call-let\$fun-delegateLensError\$class-TortavikLens", `String$arg-2$call-uploadLogs$fun-$anonymous$$arg-0$call-let$fun-delegateLensError$class-TortavikLens`).also {
                // Kept apart from the second argument's cache, so the two strings can be changed
                // on their own.
                `State$String$arg-2$call-uploadLogs$fun-$anonymous$$arg-0$call-let$fun-delegateLensError$class-TortavikLens` =
                    it
            }).value
    }

    /**
     * Returns the backUpImageInGallery value for loadSettings' if branch.
     */
    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-backUpImageInGallery\$\$branch\$if\$fun-loadSettings\$class-TortavikLens", offset = 8593)
    fun `Boolean$arg-0$call-$set-backUpImageInGallery$$branch$if$fun-loadSettings$class-TortavikLens`(): Boolean = if (!isLiveLiteralsEnabled) {
        `Boolean$arg-0$call-$set-backUpImageInGallery$$branch$if$fun-loadSettings$class-TortavikLens`
    } else {
        (`State$Boolean$arg-0$call-$set-backUpImageInGallery$$branch$if$fun-loadSettings$class-TortavikLens`
            ?: liveLiteral("Boolean\$arg-0\$call-\$set-backUpImageInGallery\$\$branch\$if\$fun-loadSettings\$class-TortavikLens", `Boolean$arg-0$call-$set-backUpImageInGallery$$branch$if$fun-loadSettings$class-TortavikLens`).also {
                `State$Boolean$arg-0$call-$set-backUpImageInGallery$$branch$if$fun-loadSettings$class-TortavikLens` =
                    it
            }).value
    }

    /**
     * Returns the galleryIsOn value from the same loadSettings branch. It has its own State, so
     * changing one of these two values does not change the other.
     */
    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-galleryIsOn\$\$branch\$if\$fun-loadSettings\$class-TortavikLens", offset = 8651)
    fun `Boolean$arg-0$call-$set-galleryIsOn$$branch$if$fun-loadSettings$class-TortavikLens`(): Boolean = if (!isLiveLiteralsEnabled) {
        `Boolean$arg-0$call-$set-galleryIsOn$$branch$if$fun-loadSettings$class-TortavikLens`
    } else {
        (`State$Boolean$arg-0$call-$set-galleryIsOn$$branch$if$fun-loadSettings$class-TortavikLens`
            ?: liveLiteral("Boolean\$arg-0\$call-\$set-galleryIsOn\$\$branch\$if\$fun-loadSettings\$class-TortavikLens", `Boolean$arg-0$call-$set-galleryIsOn$$branch$if$fun-loadSettings$class-TortavikLens`).also {
                `State$Boolean$arg-0$call-$set-galleryIsOn$$branch$if$fun-loadSettings$class-TortavikLens` =
                    it
            }).value
    }

    /**
     * Returns validateClientId's third argument in configure-1.
     */
    @LiveLiteralInfo(key = "Boolean\$arg-2\$call-validateClientId\$fun-configure-1\$class-TortavikLens", offset = 2635)
    fun `Boolean$arg-2$call-validateClientId$fun-configure-1$class-TortavikLens`(): Boolean = if (!isLiveLiteralsEnabled) {
        `Boolean$arg-2$call-validateClientId$fun-configure-1$class-TortavikLens`
    } else {
        (`State$Boolean$arg-2$call-validateClientId$fun-configure-1$class-TortavikLens`
            ?: liveLiteral("Boolean\$arg-2\$call-validateClientId\$fun-configure-1\$class-TortavikLens", `Boolean$arg-2$call-validateClientId$fun-configure-1$class-TortavikLens`).also {
                `State$Boolean$arg-2$call-validateClientId$fun-configure-1$class-TortavikLens` =
                    it
            }).value
    }

    /**
     * Returns the when-branch value from the lambda given as validateClientId's fourth argument.
     */
    @LiveLiteralInfo(key = "Boolean\$branch\$when\$arg-0\$call-invoke\$fun-\$anonymous\$\$arg-3\$call-validateClientId\$fun-configure-1\$class-TortavikLens", offset = 2670)
    fun `Boolean$branch$when$arg-0$call-invoke$fun-$anonymous$$arg-3$call-validateClientId$fun-configure-1$class-TortavikLens`(): Boolean = if (!isLiveLiteralsEnabled) {
        `Boolean$branch$when$arg-0$call-invoke$fun-$anonymous$$arg-3$call-validateClientId$fun-configure-1$class-TortavikLens`
    } else {
        (`State$Boolean$branch$when$arg-0$call-invoke$fun-$anonymous$$arg-3$call-validateClientId$fun-configure-1$class-TortavikLens`
            ?: liveLiteral("Boolean\$branch\$when\$arg-0\$call-invoke\$fun-\$anonymous\$\$arg-3\$call-validateClientId\$fun-configure-1\$class-TortavikLens", `Boolean$branch$when$arg-0$call-invoke$fun-$anonymous$$arg-3$call-validateClientId$fun-configure-1$class-TortavikLens`).also {
                // Cached apart from the third-argument State above, even though both belong to one
                // validateClientId call.
                `State$Boolean$branch$when$arg-0$call-invoke$fun-$anonymous$$arg-3$call-validateClientId$fun-configure-1$class-TortavikLens` =
                    it
            }).value
    }

    /**
     * Returns the opening piece of the checkUrl message.
     */
    @LiveLiteralInfo(key = "String\$0\$str\$arg-1\$call-makeText\$\$this\$call-show\$branch\$if\$fun-checkUrl\$class-TortavikLens", offset = 2947)
    fun `String$0$str$arg-1$call-makeText$$this$call-show$branch$if$fun-checkUrl$class-TortavikLens`(): String = if (!isLiveLiteralsEnabled) {
        `String$0$str$arg-1$call-makeText$$this$call-show$branch$if$fun-checkUrl$class-TortavikLens`
    } else {
        (`State$String$0$str$arg-1$call-makeText$$this$call-show$branch$if$fun-checkUrl$class-TortavikLens`
            ?: liveLiteral("String\$0\$str\$arg-1\$call-makeText\$\$this\$call-show\$branch\$if\$fun-checkUrl\$class-TortavikLens", `String$0$str$arg-1$call-makeText$$this$call-show$branch$if$fun-checkUrl$class-TortavikLens`).also {
                `State$String$0$str$arg-1$call-makeText$$this$call-show$branch$if$fun-checkUrl$class-TortavikLens` =
                    it
            }).value
    }

    /**
     * Returns the closing piece of the checkUrl message. Live edits to the opening and closing
     * pieces are independent.
     */
    @LiveLiteralInfo(key = "String\$2\$str\$arg-1\$call-makeText\$\$this\$call-show\$branch\$if\$fun-checkUrl\$class-TortavikLens", offset = 2960)
    fun `String$2$str$arg-1$call-makeText$$this$call-show$branch$if$fun-checkUrl$class-TortavikLens`(): String = if (!isLiveLiteralsEnabled) {
        `String$2$str$arg-1$call-makeText$$this$call-show$branch$if$fun-checkUrl$class-TortavikLens`
    } else {
        (`State$String$2$str$arg-1$call-makeText$$this$call-show$branch$if$fun-checkUrl$class-TortavikLens`
            ?: liveLiteral("String\$2\$str\$arg-1\$call-makeText\$\$this\$call-show\$branch\$if\$fun-checkUrl\$class-TortavikLens", `String$2$str$arg-1$call-makeText$$this$call-show$branch$if$fun-checkUrl$class-TortavikLens`).also {
                `State$String$2$str$arg-1$call-makeText$$this$call-show$branch$if$fun-checkUrl$class-TortavikLens` =
                    it
            }).value
    }

    /**
     * Returns the userSettingsEnabled value for checkUserUISettings' else path.
     */
    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-userSettingsEnabled\$\$else\$if\$fun-checkUserUISettings\$class-TortavikLens", offset = 3268)
    fun `Boolean$arg-0$call-$set-userSettingsEnabled$$else$if$fun-checkUserUISettings$class-TortavikLens`(): Boolean = if (!isLiveLiteralsEnabled) {
        `Boolean$arg-0$call-$set-userSettingsEnabled$$else$if$fun-checkUserUISettings$class-TortavikLens`
    } else {
        (`State$Boolean$arg-0$call-$set-userSettingsEnabled$$else$if$fun-checkUserUISettings$class-TortavikLens`
            ?: liveLiteral("Boolean\$arg-0\$call-\$set-userSettingsEnabled\$\$else\$if\$fun-checkUserUISettings\$class-TortavikLens", `Boolean$arg-0$call-$set-userSettingsEnabled$$else$if$fun-checkUserUISettings$class-TortavikLens`).also {
                `State$Boolean$arg-0$call-$set-userSettingsEnabled$$else$if$fun-checkUserUISettings$class-TortavikLens` =
                    it
            }).value
    }

    /**
     * Returns the afterCaptureCloseView value set in checkCloseCamera.
     */
    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-afterCaptureCloseView\$\$fun-checkCloseCamera\$class-TortavikLens", offset = 14179)
    fun `Boolean$arg-0$call-$set-afterCaptureCloseView$$fun-checkCloseCamera$class-TortavikLens`(): Boolean = if (!isLiveLiteralsEnabled) {
        `Boolean$arg-0$call-$set-afterCaptureCloseView$$fun-checkCloseCamera$class-TortavikLens`
    } else {
        (`State$Boolean$arg-0$call-$set-afterCaptureCloseView$$fun-checkCloseCamera$class-TortavikLens`
            ?: liveLiteral("Boolean\$arg-0\$call-\$set-afterCaptureCloseView\$\$fun-checkCloseCamera\$class-TortavikLens", `Boolean$arg-0$call-$set-afterCaptureCloseView$$fun-checkCloseCamera$class-TortavikLens`).also {
                `State$Boolean$arg-0$call-$set-afterCaptureCloseView$$fun-checkCloseCamera$class-TortavikLens` =
                    it
            }).value
    }

    /**
     * Returns the blurDetection value set in disableBlurDetection.
     */
    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-blurDetection\$\$fun-disableBlurDetection\$class-TortavikLens", offset = 14414)
    fun `Boolean$arg-0$call-$set-blurDetection$$fun-disableBlurDetection$class-TortavikLens`(): Boolean = if (!isLiveLiteralsEnabled) {
        `Boolean$arg-0$call-$set-blurDetection$$fun-disableBlurDetection$class-TortavikLens`
    } else {
        (`State$Boolean$arg-0$call-$set-blurDetection$$fun-disableBlurDetection$class-TortavikLens`
            ?: liveLiteral("Boolean\$arg-0\$call-\$set-blurDetection\$\$fun-disableBlurDetection\$class-TortavikLens", `Boolean$arg-0$call-$set-blurDetection$$fun-disableBlurDetection$class-TortavikLens`).also {
                `State$Boolean$arg-0$call-$set-blurDetection$$fun-disableBlurDetection$class-TortavikLens` =
                    it
            }).value
    }

    /**
     * Returns the viaVoiceAnimation value set in disableViaVoiceAnimation.
     */
    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-viaVoiceAnimation\$\$fun-disableViaVoiceAnimation\$class-TortavikLens", offset = 14300)
    fun `Boolean$arg-0$call-$set-viaVoiceAnimation$$fun-disableViaVoiceAnimation$class-TortavikLens`(): Boolean = if (!isLiveLiteralsEnabled) {
        `Boolean$arg-0$call-$set-viaVoiceAnimation$$fun-disableViaVoiceAnimation$class-TortavikLens`
    } else {
        (`State$Boolean$arg-0$call-$set-viaVoiceAnimation$$fun-disableViaVoiceAnimation$class-TortavikLens`
            ?: liveLiteral("Boolean\$arg-0\$call-\$set-viaVoiceAnimation\$\$fun-disableViaVoiceAnimation\$class-TortavikLens", `Boolean$arg-0$call-$set-viaVoiceAnimation$$fun-disableViaVoiceAnimation$class-TortavikLens`).also {
                `State$Boolean$arg-0$call-$set-viaVoiceAnimation$$fun-disableViaVoiceAnimation$class-TortavikLens` =
                    it
            }).value
    }

    /**
     * Returns the handsFreeDocumentCapture value set in removeHandsFree, using the same lookup as
     * every accessor above.
     */
    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-handsFreeDocumentCapture\$\$fun-removeHandsFree\$class-TortavikLens", offset = 14061)
    fun `Boolean$arg-0$call-$set-handsFreeDocumentCapture$$fun-removeHandsFree$class-TortavikLens`(): Boolean = if (!isLiveLiteralsEnabled) {
        // Off path: returns the plain false.
        `Boolean$arg-0$call-$set-handsFreeDocumentCapture$$fun-removeHandsFree$class-TortavikLens`
    } else {
        (`State$Boolean$arg-0$call-$set-handsFreeDocumentCapture$$fun-removeHandsFree$class-TortavikLens`
            ?: liveLiteral("Boolean\$arg-0\$call-\$set-handsFreeDocumentCapture\$\$fun-removeHandsFree\$class-TortavikLens", `Boolean$arg-0$call-$set-handsFreeDocumentCapture$$fun-removeHandsFree$class-TortavikLens`).also {
                // Final cache write. As with every accessor here, the enabled flag is still
                // checked on each call, so this State is read only while live literals stay on.
                `State$Boolean$arg-0$call-$set-handsFreeDocumentCapture$$fun-removeHandsFree$class-TortavikLens` =
                    it
            }).value
    }
}
