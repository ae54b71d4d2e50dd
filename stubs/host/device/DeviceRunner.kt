// The device runner: the host's side of `./start` (README "Start"). Not part of the app. It plays the
// Android device under Robolectric: starts the backend replacement, stores the `stub` environment as
// the debug settings screen does, launches the manifest's LAUNCHER activity (or, given a deep link, the
// activity its VIEW intent resolves to) through the app's own Application, follows every activity the
// app starts, and acts as the screen and finger through plain commands on standard input.
package device

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.CheckedTextView
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.io.PrintStream
import java.time.Duration
import kotlin.system.exitProcess

/** Robolectric runs this "test" once: it is the device's whole session. `main` starts it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowPlayServicesAvailability::class, ShadowPlayServicesLocation::class, ShadowDeviceGeocoder::class])
class DeviceRunner {

    @Test
    fun run() {
        Device(System.getProperty("device.deeplink")?.takeIf { it.isNotEmpty() },
            BufferedReader(InputStreamReader(System.`in`)), System.out).run()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            args.firstOrNull()?.let { System.setProperty("device.deeplink", it) }
            val result = JUnitCore().run(DeviceRunner::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}

/** The device: its activity stack, its browser, its screen and finger. */
class Device(private val deepLink: String?, private val input: BufferedReader, private val out: PrintStream) {

    private class Screen(val controller: ActivityController<out Activity>, val intent: Intent, val requestCode: Int) {
        val activity: Activity get() = controller.get()
        var stopped = false
    }

    private val packageName = "com.fendatia"
    private val browser = ComponentName("com.android.browser", "com.android.browser.BrowserActivity")
    private val stack = ArrayList<Screen>()
    private val looper = shadowOf(Looper.getMainLooper())
    private lateinit var app: Application
    private var browserUrl: String? = null
    private var toastsSeen = 0
    private var pngCount = 0
    private val dartSeen = HashMap<FlutterEngine, Int>()
    private val platform by lazy { DevicePlatform(app, out, ::send) }
    private val gestures = DeviceGestures(out) { windows() }
    /** Screens covered when the phone turned, with the orientation they were made in. */
    private val turnedFrom = HashMap<Screen, Int>()

    fun run() {
        if (System.getenv("DEVICE_LOG") != null) {
            ShadowLog.stream = System.err
            BackendServer.log = true
        }
        // Frames wait for the clock that settle moves on with the wall clock; unpaused, each frame
        // moved the clock on, so one idle() ran a whole animation (the card's toast) to its end.
        ShadowChoreographer.setPaused(true)
        // Replies take a phone network's time, so a new screen is drawn before its data comes in.
        BackendServer.latencyMs = 60
        val baseUrl = BackendServer.start()
        // The sign-in service is reached as localhost, the host the app's sign-in callback filter names.
        val auth0Domain = "localhost:" + BackendServer.auth0Domain.substringAfterLast(':')
        BackendServer.state.issuer = "https://$auth0Domain/"
        storeStubEnvironment(baseUrl, auth0Domain)
        app = RuntimeEnvironment.getApplication()
        val environment = app.getSharedPreferences(PREFS, 0).getString(ENVIRONMENT, null)
        check(environment == "stub") { "the app does not read the stored environment (got $environment)" }
        installBrowser()
        out.println("device: backend at $baseUrl, environment stub")
        val launch = if (deepLink != null) Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).addCategory(Intent.CATEGORY_BROWSABLE)
        else Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName)
        try {
            start(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1)
        } catch (e: Throwable) {
            report(e)
        }
        settle()
        printScreen()
        out.println("commands: help")
        while (true) {
            out.print("> ")
            out.flush()
            val line = input.readLine() ?: break
            val words = split(line)
            if (words.isEmpty()) continue
            try {
                if (!command(words, line)) break
            } catch (e: Throwable) {
                report(e)
            }
        }
        stack.asReversed().toList().forEach { close(it) }
    }

    /** The debug settings screen's choice, as it lies on the device's disk before the app starts. */
    private fun storeStubEnvironment(baseUrl: String, auth0Domain: String) {
        val dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("$packageName-dataDir").toFile()
        val file = File(dataDir, "shared_prefs/$PREFS.xml")
        file.parentFile.mkdirs()
        file.writeText("""<?xml version='1.0' encoding='utf-8' standalone='yes' ?>
            |<map>
            |    <string name="$ENVIRONMENT">stub</string>
            |    <string name="STUB_SERVER_URL">$baseUrl</string>
            |    <string name="STUB_AUTH0_DOMAIN">$auth0Domain</string>
            |</map>
            |""".trimMargin())
    }

    /** A browser app, so that links and the sign-in page open somewhere (it has no custom-tabs service). */
    private fun installBrowser() {
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val packages = shadowOf(app.packageManager)
        packages.addActivityIfNotPresent(browser)
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /** [line]: the command as typed, for those that take the rest of it as it stands (JSON, links). */
    private fun command(words: List<String>, line: String): Boolean {
        val arg = words.drop(1)
        when (words[0]) {
            "screen", "s" -> printScreen()
            "tap" -> arg.lastOrNull()?.toIntOrNull()?.takeIf { arg.size > 1 && find(arg.joinToString(" ")) == null }
                ?.let { tap(arg.dropLast(1).joinToString(" "), it) } ?: tap(arg.joinToString(" "))
            "type" -> type(arg.first(), arg.drop(1).joinToString(" "))
            "back" -> back()
            "png" -> png(arg.firstOrNull())
            "flutter" -> flutter(arg[0], arg[1], rest(line, 3))
            "login" -> login(arg[0], arg[1])
            "location" -> location(arg)
            "permission" -> top?.let { DeviceLocation.answerPermissionRequest(it.activity, arg.firstOrNull() == "allow") }
            "wait" -> settle(arg.firstOrNull()?.toLong() ?: 3000, arg.firstOrNull()?.toLong() ?: 1200)
            "push" -> platform.push(rest(line, 1))
            "notification" -> platform.notification(arg)
            "widget" -> platform.widget(arg)
            "mail" -> platform.mail()
            "revoke" -> platform.revoke()
            "scroll" -> gestures.scroll(arg)
            "refresh" -> gestures.refresh()
            "seek" -> gestures.seek(arg)
            "rotate" -> rotate(arg.firstOrNull() == "landscape")
            "open" -> open(rest(line, 1))
            "date" -> gestures.date(arg[0])
            "webview" -> gestures.webView()
            "js" -> gestures.js(rest(line, 1))
            "quit", "exit" -> return false
            else -> out.println(HELP)
        }
        if (words[0] !in setOf("screen", "s", "png", "help")) {
            settle()
            status()
        }
        return true
    }

    // ---- the activity stack

    private val top: Screen? get() = stack.lastOrNull()

    /** Starts what an intent resolves to: one of the app's activities, the browser, or another app. */
    private fun start(intent: Intent, requestCode: Int) {
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        when {
            info == null -> out.println("device: nothing on this device handles $intent")
            info.packageName == browser.packageName -> openBrowser(intent.dataString ?: "")
            info.packageName != packageName -> out.println("device: another app opens $intent")
            else -> launch(intent, Class.forName(info.name, true, app.classLoader).asSubclass(Activity::class.java), requestCode, info.launchMode)
        }
    }

    private fun launch(intent: Intent, type: Class<out Activity>, requestCode: Int, launchMode: Int = ActivityInfo.LAUNCH_MULTIPLE) {
        // The manifest's launchMode: singleTop acts as SINGLE_TOP, singleTask brings its instance back to the top.
        val flags = intent.flags or when (launchMode) {
            ActivityInfo.LAUNCH_MULTIPLE -> 0
            ActivityInfo.LAUNCH_SINGLE_TOP -> Intent.FLAG_ACTIVITY_SINGLE_TOP
            else -> Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        if (flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 && flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0) {
            stack.asReversed().toList().forEach { close(it, reveal = false) }
        } else if (flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            val index = stack.indexOfLast { it.activity.javaClass == type }
            if (index >= 0) {
                stack.subList(index + 1, stack.size).asReversed().toList().forEach { close(it, reveal = false) }
                if (flags and Intent.FLAG_ACTIVITY_SINGLE_TOP == 0) close(stack[index], reveal = false)
            }
        }
        val current = top
        if (current != null && current.activity.javaClass == type &&
            flags and (Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            if (current.stopped) current.controller.newIntent(parcelled(intent)).restart().resume().also { current.stopped = false }
            else current.controller.pause().newIntent(parcelled(intent)).resume()
            return
        }
        if (current != null && !current.stopped) current.controller.pause()
        val controller = Robolectric.buildActivity(type, parcelled(intent))
        val screen = Screen(controller, intent, requestCode)
        stack.add(screen)
        try {
            controller.setup()
            // Its first frame lays the new window out (and attaches its views) before any reply comes in, as on a phone.
            looper.idleFor(ShadowChoreographer.getFrameDelay())
        } catch (e: Throwable) {
            // The activity could not start: the device drops it, as Android would after a crash.
            stack.remove(screen)
            throw e
        }
        if (current != null && !current.stopped && current in stack) {
            current.controller.stop()
            current.stopped = true
        }
    }

    /** The intent as the activity gets it on a phone: across Binder, so its extras are new objects. */
    private fun parcelled(intent: Intent): Intent {
        val parcel = Parcel.obtain()
        try {
            intent.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(app.classLoader) }
        } finally {
            parcel.recycle()
        }
    }

    /**
     * Takes a screen off the stack; the one below comes back (unless an activity being started
     * covers it), with the result if it asked for one.
     */
    private fun close(screen: Screen, reveal: Boolean = true) {
        val wasTop = screen === top
        // The screen it was started from gets its result, even when another screen now covers it.
        val caller = stack.getOrNull(stack.indexOf(screen) - 1)
        stack.remove(screen)
        if (!screen.stopped) screen.controller.pause()
        if (reveal && caller != null && screen.requestCode >= 0) {
            val finished = shadowOf(screen.activity)
            shadowOf(caller.activity).receiveResult(screen.intent, finished.resultCode, finished.resultIntent)
        }
        val below = top
        if (wasTop && below != null && reveal && browserUrl == null) {
            // The phone turned while it was covered: Android makes it again in the new configuration.
            if (turnedFrom.remove(below)?.let { it != app.resources.configuration.orientation } == true) framesUnpaused { below.controller.recreate() }
            if (below.stopped) below.controller.restart()
            below.controller.resume()
            below.stopped = false
        }
        if (!screen.stopped) screen.controller.stop()
        screen.controller.destroy()
    }

    /** Starts what the app asked for and closes what it finished; true when anything changed. */
    private fun follow(): Boolean {
        val started = startedActivities()
        started.forEach {
            try {
                start(it.intent, it.requestCode)
            } catch (e: Throwable) {
                report(e)
            }
        }
        val finished = stack.filter { it.activity.isFinishing }
        finished.asReversed().forEach { close(it) }
        return started.isNotEmpty() || finished.isNotEmpty()
    }

    @Suppress("UNCHECKED_CAST")
    private fun startedActivities(): List<ShadowActivity.IntentForResult> {
        val instrumentation = Shadow.extract<ShadowInstrumentation>(ShadowInstrumentation.getInstrumentation())
        val list = field(instrumentation, "startedActivitiesForResults") as MutableList<ShadowActivity.IntentForResult>
        val started = ArrayList(list)
        list.clear()
        (field(instrumentation, "startedActivities") as MutableList<Intent>).clear()
        return started
    }

    private fun field(owner: Any, name: String): Any =
        ShadowInstrumentation::class.java.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    /**
     * Lets the device run (its clock going on with the wall clock) until it is quiet, then names the
     * texts that came and went meanwhile on the screen it ends on (the app's own toasts hide after a
     * few seconds).
     */
    private fun settle(maxMs: Long = 5000, quietMs: Long = 1200) {
        val step = 25L
        val begin = System.currentTimeMillis()
        var quietSince = begin
        var ticked = begin
        val before = shownTexts()
        val seen = LinkedHashMap<TextView, String>()
        while (true) {
            shownTexts().forEach { seen[it] = text(it) }
            // A request the backend is answering, or has just answered, is the app still at work.
            var busy = !looper.isIdle || BackendServer.busy()
            try {
                looper.idle()
                busy = follow() || busy
            } catch (e: Throwable) {
                report(e)
            }
            val next = looper.nextScheduledTaskTime.toMillis()
            val soon = next > 0 && next - SystemClock.uptimeMillis() <= 1000
            val now = System.currentTimeMillis()
            if (busy) quietSince = now
            if ((!soon && now - quietSince >= quietMs) || now - begin >= maxMs) break
            // The clock moves first (by the wall time since its last move), so a frame draws what a tap
            // changed before a reply comes in.
            try {
                looper.idleFor(Duration.ofMillis((now - ticked).coerceIn(step, 500)))
            } catch (e: Throwable) {
                report(e)
            }
            ticked = now
            Thread.sleep(step)
        }
        // Views, not texts: a counting text that is still on the screen did not come and go.
        val roots = windows().toSet()
        val flashed = seen.filter { it.key.rootView in roots && it.key !in before && !it.key.isShown }.values.distinct()
        if (flashed.isNotEmpty()) out.println("device: shown for a moment: " + flashed.joinToString { "\"$it\"" })
    }

    private fun shownTexts(): Set<TextView> = windows().flatMap { shown(it) }.filterIsInstance<TextView>().filter { text(it).isNotBlank() }.toSet()

    // ---- the browser

    private fun openBrowser(url: String) {
        top?.let {
            if (!it.stopped) {
                it.controller.pause().stop()
                it.stopped = true
            }
        }
        browserUrl = url
    }

    private fun closeBrowser() {
        browserUrl = null
        top?.let {
            it.controller.restart().resume()
            it.stopped = false
        }
    }

    /** Fills in the sign-in page the browser shows; the page sends the browser on to the app's callback. */
    private fun login(user: String, pin: String) {
        val url = browserUrl ?: return out.println("device: the browser shows no sign-in page")
        val callback = BackendServer.authorize(url, user, pin) ?: return out.println("browser: wrong card number or PIN")
        browserUrl = null
        view(callback)
    }

    /** A PendingIntent sent from outside the app (a notification, a widget): its activities start in a new task, as the system starts them. */
    private fun send(pending: android.app.PendingIntent) {
        shadowOf(pending).savedIntents.forEach { start(Intent(it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1) }
    }

    /** A link tapped outside the app while it runs: what its VIEW intent resolves to starts, over the app. */
    private fun open(uri: String) {
        if (browserUrl != null) closeBrowser()
        view(uri.removeSurrounding("\""))
    }

    /** Starts what a link's VIEW intent resolves to, from outside the app (the browser, another app). */
    private fun view(uri: String) =
        start(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1)

    /** The phone turned: the top activity takes the change as its manifest's configChanges say (handled, or made again). */
    private fun rotate(landscape: Boolean) {
        val shown = top?.takeIf { !it.stopped }
        stack.filter { it !== shown }.forEach { turnedFrom.putIfAbsent(it, app.resources.configuration.orientation) }
        RuntimeEnvironment.setQualifiers(if (landscape) "+land" else "+port")
        val activity = shown?.activity ?: return
        framesUnpaused { shown.controller.configurationChange() }
        if (shown.activity !== activity) shown.controller.visible()
    }

    /**
     * Robolectric's recreate waits for the new window's first frame with idle(), which runs frames only while they
     * are unpaused (and once the frame already asked for, while they were paused, has run).
     */
    private fun <T> framesUnpaused(block: () -> T): T {
        ShadowChoreographer.setPaused(false)
        looper.idleFor(ShadowChoreographer.getFrameDelay())
        try {
            return block()
        } finally {
            ShadowChoreographer.setPaused(true)
        }
    }

    // ---- the finger

    private fun back() {
        if (browserUrl != null) return closeBrowser()
        val screen = top ?: return
        windows().lastOrNull()?.takeIf { it !== screen.activity.window.decorView }?.let {
            it.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
            it.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
            return
        }
        screen.activity.onBackPressed()
    }

    private fun tap(target: String, nth: Int = 1) {
        val view = find(target, nth) ?: return out.println("device: no view \"$target\" on the screen")
        var clickable: View? = view
        while (clickable != null && !clickable.isClickable && clickable.parent !is AbsListView) clickable = clickable.parent as? View
        // A finger presses nothing on a disabled view.
        if (!(clickable ?: view).isEnabled) return out.println("device: \"$target\" is disabled; nothing happens")
        // A finger on a list's item (a dialog's choices) clicks that item, as the list's touch handling does.
        val list = clickable?.takeUnless { it.isClickable }?.parent as? AbsListView
        if (list != null) list.getPositionForView(clickable).let { list.performItemClick(clickable, it, list.getItemIdAtPosition(it)) }
        else (clickable ?: view).performClick()
    }

    private fun type(target: String, text: String) {
        val field = find(target) { it is EditText } as? EditText ?: return out.println("device: no field \"$target\" on the screen")
        field.requestFocus()
        field.setText(text)
        field.setSelection(field.text.length)
    }

    /** The [nth] shown view (from the first) with that id, else text, description, hint or part of a text. */
    private fun find(target: String, nth: Int = 1, accept: (View) -> Boolean = { true }): View? {
        val name = target.removePrefix("#")
        val views = windows().asReversed().flatMap { shown(it) }.filter(accept)
        fun pick(match: (View) -> Boolean) = views.filter(match).getOrNull(nth - 1)
        return pick { idName(it) == name }
            ?: pick { text(it).equals(target, true) }
            ?: pick { it.contentDescription?.toString().equals(target, true) }
            ?: pick { (it as? TextView)?.hint?.toString().equals(target, true) }
            ?: pick { text(it).contains(target, true) }
    }

    // ---- the screen

    /** The windows on the screen: the top activity's, then dialogs and pop-ups over it. */
    private fun windows(): List<View> {
        if (browserUrl != null) return emptyList()
        val activity = top?.activity ?: return emptyList()
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        val activityRoots = stack.map { it.activity.window.decorView }.toSet()
        return listOf(activity.window.decorView) + roots.filter { it !in activityRoots && it.isShown }
    }

    private fun text(view: View): String = (view as? TextView)?.text?.toString() ?: ""

    /** The device's position (and the province its geocoder names there), or location services on/off. */
    private fun location(arg: List<String>) {
        when (arg.firstOrNull()) {
            "on", "off" -> DeviceLocation.setServicesEnabled(arg[0] == "on")
            else -> DeviceLocation.moveTo(arg[0].toDouble(), arg[1].toDouble(), arg.getOrNull(2), arg.getOrNull(3) ?: "CA")
        }
    }

    private fun status() {
        val screen = top
        when {
            browserUrl != null -> out.println("[browser] $browserUrl")
            screen == null -> out.println("[no activity: the app has closed]")
            else -> out.println("[${screen.activity.javaClass.simpleName}]" + (flutterEngine()?.let { " flutter ${it.navigationChannel.initialRoute}" } ?: ""))
        }
        screen?.let { DeviceLocation.pendingPermissionRequest(it.activity) }?.let { out.println("permission asked: $it (permission allow|deny)") }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount()
            out.println("toast: ${ShadowToast.getTextOfLatestToast()}")
        }
        flutterEngine()?.let { engine ->
            val calls = engine.dartExecutor.callsToDart
            synchronized(calls) {
                for (i in (dartSeen[engine] ?: 0) until calls.size) out.println("to dart: ${calls[i]}")
                dartSeen[engine] = calls.size
            }
        }
    }

    private fun printScreen() {
        status()
        if (browserUrl != null) return out.println(if ("/authorize?" in browserUrl!!) "  (the sign-in page: login <card number> <pin>, or back)" else "  (a web page: back)")
        windows().forEach { printView(it, 1) }
    }

    private fun printView(view: View, level: Int) {
        if (!view.isShown) return
        val id = idName(view)
        val text = text(view)
        val hint = (view as? EditText)?.hint?.toString()
        val description = view.contentDescription?.toString()
        val scrolls = view is ViewGroup && listOf(1, -1).any { view.canScrollVertically(it) || view.canScrollHorizontally(it) }
        val shows = text.isNotBlank() || view is EditText || view.isClickable || !description.isNullOrBlank() || view is WebView || scrolls
        if (shows) {
            val line = StringBuilder("  ".repeat(level)).append(view.javaClass.simpleName)
            id?.let { line.append(" #").append(it) }
            if (text.isNotBlank()) line.append(" \"").append(text.replace("\n", "\\n")).append('"')
            if (!hint.isNullOrBlank()) line.append(" hint=\"").append(hint).append('"')
            if (!description.isNullOrBlank() && description != text) line.append(" desc=\"").append(description).append('"')
            if (view is CompoundButton || view is CheckedTextView) line.append(if ((view as Checkable).isChecked) " [on]" else " [off]")
            if (view.isSelected) line.append(" [selected]")
            if (!view.isEnabled) line.append(" [disabled]")
            if (scrolls) line.append(" [scrolls]")
            out.println(line)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printView(view.getChildAt(i), if (shows) level + 1 else level)
    }

    private fun png(name: String?) {
        val root = windows().firstOrNull() ?: return out.println("device: nothing on the screen")
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (window in windows()) {
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        val file = File(name ?: "screen-${++pngCount}.png").absoluteFile
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        out.println("device: saved ${file.path} (${bitmap.width}x${bitmap.height})")
    }

    // ---- the Dart side of the Flutter screens

    private fun flutterEngine(): FlutterEngine? {
        val activity = top?.activity ?: return null
        if (browserUrl != null) return null
        if (activity is FlutterActivity) return activity.flutterEngine
        fun search(fragments: List<Fragment>): FlutterFragment? = fragments.firstNotNullOfOrNull {
            if (!it.isVisible) null else it as? FlutterFragment ?: search(it.childFragmentManager.fragments)
        }
        return (activity as? FragmentActivity)?.let { search(it.supportFragmentManager.fragments) }?.flutterEngine
    }

    /** Dart calls a method of the host on a channel of the Flutter screen shown now. */
    private fun flutter(channel: String, method: String, arguments: String) {
        val engine = flutterEngine() ?: return out.println("device: no Flutter screen is shown")
        val name = CHANNELS[channel] ?: channel
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) = reply("success $result")
            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) = reply("error $errorCode $errorMessage")
            override fun notImplemented() = reply("not implemented")
            fun reply(text: String) = synchronized(out) { out.println("from host: $method -> $text") }
        }
        if (!engine.dartExecutor.deliverFromDart(name, MethodCall(method, decode(arguments)), result)) {
            out.println("device: no handler on channel $name (Dart would get MissingPluginException)")
        }
    }

    /** Arguments as Dart's standard codec would hand them over: JSON values, or else plain text. */
    private fun decode(text: String): Any? {
        if (text.isEmpty()) return null
        return try {
            val json = JSONTokener(text)
            val value = json.nextValue()
            if (json.nextClean() == 0.toChar()) plain(value) else text
        } catch (e: Exception) {
            text
        }
    }

    private fun plain(value: Any?): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONObject -> value.keys().asSequence().associateWithTo(HashMap()) { plain(value.get(it)) }
        is JSONArray -> (0 until value.length()).mapTo(ArrayList()) { plain(value.get(it)) }
        is Long -> if (value in Int.MIN_VALUE..Int.MAX_VALUE) value.toInt() else value
        else -> value
    }

    private fun report(e: Throwable) {
        out.println("device: the app threw $e")
        e.stackTrace.take(12).forEach { out.println("    at $it") }
        var cause = e.cause
        while (cause != null) {
            out.println("  caused by $cause")
            cause.stackTrace.take(8).forEach { out.println("    at $it") }
            cause = cause.cause
        }
    }

    private fun split(line: String): List<String> =
        Regex("\"([^\"]*)\"|(\\S+)").findAll(line).map { it.groupValues[1].ifEmpty { it.groupValues[2] } }.toList()

    /** What follows the first [words] words of the line, as it was typed. */
    private fun rest(line: String, words: Int): String =
        line.replaceFirst(Regex("^\\s*(?:(?:\"[^\"]*\"|\\S+)\\s*){$words}"), "").trim()

    companion object {
        const val PREFS = "PREFERENCE_SHARED_PREF"
        const val ENVIRONMENT = "SELECTED_SERVER_FLAVOUR"

        val CHANNELS = mapOf(
            "native" to "com.fendatia.flutter.channel.native_integration",
            "core" to "com.fendatia.flutter.channel.core_native_integration",
            "encryption" to "fendatia_flutter_encryption_android"
        )

        const val HELP = """commands:
  screen                      what the screen shows: views with their ids and texts
  tap <id|text> [n]           tap a view (the n-th of that name)
  type <id|hint> <text>       type into a field (quote a target that has spaces)
  back                        the back key
  png [file]                  save a picture of the screen
  flutter <channel> <method> [json]
                              Dart calls the host; channel: native, core, encryption or a full name
  login <card number> <pin>   fill in the sign-in page the browser shows
  location <lat> <long> [province] [country]
                              move the device (its geocoder names the province there); location on|off
  permission allow|deny       answer the app's permission prompt
  wait [ms]                   let the device run
  push <json>                 Firebase delivers a data message to the app, e.g. {"adb_title":"Hi","adb_uri":"fendatia://mobile-app/offers"}
  notification [tap <n>]      the posted notifications; tap one (its PendingIntent is sent)
  widget [add balance|barcode | tap [n]]
                              place a home-screen widget (its texts are printed), tap it, or show the widgets
  mail                        what the backend has e-mailed: codes and links (open <link>)
  revoke                      the backend revokes the member's session (refresh token refused)
  scroll [id|text] <dp>|top|bottom
                              a finger scrolls the list with that id or holding that text (else the largest);
                              positive dp shows what is below (or to the right); screen marks lists [scrolls]
  refresh                     pull to refresh
  seek [id] <step>            drag the seek bar with that id (else the largest shown) to that step
  rotate landscape|portrait   turn the phone
  open <uri>                  a link tapped outside the app (e.g. fendatia://mobile-app/digitalCard)
  date <yyyy-mm-dd>           pick a day in the shown date picker (and press its OK)
  webview                     the shown web view's address, the headers the app sent and the script it last ran
  js <json>                   the page sends a message to the app's JavaScript interface
  quit"""
    }
}

/** The view and its descendants that are shown. */
internal fun shown(view: View): List<View> {
    if (!view.isShown) return emptyList()
    val all = arrayListOf(view)
    if (view is ViewGroup) for (i in 0 until view.childCount) all += shown(view.getChildAt(i))
    return all
}

internal fun idName(view: View): String? =
    if (view.id == View.NO_ID || view.id ushr 24 == 0) null
    else try {
        view.resources.getResourceEntryName(view.id)
    } catch (e: Exception) {
        null
    }
