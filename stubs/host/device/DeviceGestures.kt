// The device runner's finger on lists, pickers and web pages (not part of the app), for `./start`'s
// commands `scroll`, `refresh`, `seek`, `date`, `webview` and `js`. Scrolling, pulling to refresh and
// dragging a seek bar are touch events, so the views and the app's scroll, refresh and seek bar
// listeners work as under a real finger; a date picker gets the day a user picks (and its dialog's OK);
// a web view shows what the app loaded and sent with it (Robolectric's WebView loads no page), and a
// message from the page goes to the app's JavaScript interface on a bridge thread, as the browser
// engine sends it.
package device

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.DatePicker
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import java.io.PrintStream
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import kotlin.concurrent.thread
import kotlin.math.abs
import kotlin.math.sign

/** [windows]: the windows on the screen, the activity's first and then the dialogs over it. */
internal class DeviceGestures(private val out: PrintStream, private val windows: () -> List<View>) {

    /** `scroll [id|text] <dp>|top|bottom`: positive dp brings what is below into view. */
    fun scroll(arg: List<String>) {
        val amount = arg.lastOrNull() ?: return out.println("device: scroll [id|text] <dp>|top|bottom")
        val name = arg.dropLast(1).joinToString(" ")
        val view = if (arg.size > 1) target(name) ?: return out.println("device: no list \"$name\" on the screen")
            else scrollable { it is ViewGroup && listOf(1, -1).any { d -> it.canScrollVertically(d) || it.canScrollHorizontally(d) } } ?: return out.println("device: nothing on the screen scrolls")
        // A list that scrolls sideways (a carousel named by what it holds) is swiped sideways.
        val vertical = view.canScrollVertically(1) || view.canScrollVertically(-1) ||
            !(view.canScrollHorizontally(1) || view.canScrollHorizontally(-1))
        if (!canScroll(view, vertical, 1) && !canScroll(view, vertical, -1)) return out.println("device: ${name(view)} does not scroll")
        when (amount) {
            "top" -> toEdge(view, vertical, -1)
            "bottom" -> toEdge(view, vertical, 1)
            else -> {
                val dp = amount.toFloatOrNull() ?: return out.println("device: scroll [id|text] <dp>|top|bottom")
                var left = (dp * view.resources.displayMetrics.density).toInt()
                while (left != 0) {
                    val step = left.sign * minOf(abs(left), reach(view, vertical))
                    swipe(view, vertical, step)
                    left -= step
                }
            }
        }
        val end = if (canScroll(view, vertical, 1)) if (canScroll(view, vertical, -1)) "" else " (at the start)" else " (at the end)"
        out.println("device: scrolled ${name(view)}$end")
    }

    /** Pulls the shown SwipeRefreshLayout down, its list brought to the top first as a thumb does. */
    fun refresh() {
        val layout = scrollable { it is SwipeRefreshLayout } as SwipeRefreshLayout?
            ?: return out.println("device: no pull-to-refresh on the screen")
        if (!layout.isEnabled) return out.println("device: pull to refresh is off on this screen")
        shown(layout).filter { it !== layout && it is ViewGroup && it.canScrollVertically(-1) }.maxByOrNull { it.width * it.height }
            ?.let { toEdge(it, true, -1) }
        drag(layout, 0f, layout.height * 0.7f)
        if (!layout.isRefreshing) return out.println("device: pulled ${name(layout)}; it did not refresh")
        // Robolectric plays a view animation without drawing it, and only the frame that ends it tells
        // the view (View.onAnimationEnd); the spinner learns it here once its move has run, and so the
        // layout calls its refresh listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        (0 until layout.childCount).map(layout::getChildAt).firstOrNull { it.javaClass.simpleName == "CircleImageView" }
            ?.let { View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(it) }
        out.println("device: pulled ${name(layout)}; the spinner shows")
    }

    /** `seek [id] <step>`: a finger drags the seek bar's thumb (the largest shown, without an id) to that step. */
    fun seek(arg: List<String>) {
        val step = arg.lastOrNull()?.toIntOrNull() ?: return out.println("device: seek [id] <step>")
        val bars = shown().filterIsInstance<SeekBar>()
        val bar = (if (arg.size > 1) bars.firstOrNull { idName(it) == arg[0].removePrefix("#") } else bars.maxByOrNull { it.width })
            ?: return out.println("device: no seek bar ${arg.dropLast(1).joinToString(" ")} on the screen")
        if (step !in bar.min..bar.max) return out.println("device: ${name(bar)} goes from ${bar.min} to ${bar.max}")
        fun x(progress: Int) = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * (progress - bar.min).toFloat() / (bar.max - bar.min)
        drag(bar, x(step) - x(bar.progress), 0f, x(bar.progress))
        out.println("device: ${name(bar)} at ${bar.progress} of ${bar.max}")
    }

    /** Picks the day in the shown date picker, and presses its dialog's OK. */
    fun date(text: String) {
        val day = runCatching { LocalDate.parse(text) }.getOrNull() ?: return out.println("device: date <yyyy-mm-dd>")
        val picker = shown().firstOrNull { it is DatePicker } as DatePicker? ?: return out.println("device: no date picker on the screen")
        val millis = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        if (millis > picker.maxDate || millis + DAY_MS <= picker.minDate) {
            return out.println("device: the picker offers only ${range(picker.minDate)} to ${range(picker.maxDate)}")
        }
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        val ok = shown(picker.rootView).firstOrNull { it.id == android.R.id.button1 }
        ok?.performClick()
        out.println("device: picked $day" + if (ok != null) " and pressed OK" else "")
    }

    /** The shown web view: the address the app loaded, the headers it sent, the script it last ran in the page. */
    fun webView() {
        val web = webViewShown() ?: return
        val shadow = shadowOf(web)
        out.println("webview: ${shadow.lastLoadedUrl}")
        shadow.lastAdditionalHttpHeaders?.forEach { (name, value) -> out.println("  $name: $value") }
        shadow.lastEvaluatedJavascript?.let { out.println("  the app last ran in the page: $it") }
    }

    /** The page sends a message: each @JavascriptInterface method of the app's bridge objects that takes a string gets it. */
    fun js(message: String) {
        val web = webViewShown() ?: return
        @Suppress("UNCHECKED_CAST")
        val bridges = ShadowWebView::class.java.getDeclaredField("javascriptInterfaces")
            .apply { isAccessible = true }.get(shadowOf(web)) as Map<String, Any>
        val calls = bridges.flatMap { (name, bridge) ->
            bridge.javaClass.methods.filter {
                it.isAnnotationPresent(JavascriptInterface::class.java) && it.parameterTypes.contentEquals(arrayOf(String::class.java))
            }.map { Triple(name, bridge, it) }
        }
        if (calls.isEmpty()) return out.println("device: the page has no JavaScript interface to call")
        for ((name, bridge, method) in calls) {
            out.println("page: $name.${method.name}($message)")
            thread(name = "JavaBridge") { method.isAccessible = true; method.invoke(bridge, message) }.join()
        }
    }

    // ---- the finger

    /** Moves the view's content by about [pixels] (positive: what is below or to the right comes in). */
    private fun swipe(view: View, vertical: Boolean, pixels: Int) {
        val slop = ViewConfiguration.get(view.context).scaledTouchSlop + 1f
        val finger = -(pixels + pixels.sign * slop)
        if (vertical) drag(view, 0f, finger) else drag(view, finger, 0f)
    }

    /** Swipes until the view can go no further that way (or stops moving). */
    private fun toEdge(view: View, vertical: Boolean, direction: Int) {
        repeat(60) {
            if (!canScroll(view, vertical, direction)) return
            var step = reach(view, vertical)
            // Going up, no more than the list's offset, so that a pull-to-refresh above it stays put.
            if (vertical && direction < 0) step = minOf(step, maxOf(offset(view), 1))
            val before = snapshot(view)
            swipe(view, vertical, direction * step)
            shadowOf(Looper.getMainLooper()).idle()
            if (snapshot(view) == before) return
        }
    }

    /**
     * A finger on the view: down where the move has room (or [fromX] in the view), past the touch slop, on by
     * (dx, dy) pixels, held still (so nothing flings) and lifted, sent through the window as the screen sends touches.
     */
    private fun drag(view: View, dx: Float, dy: Float, fromX: Float = view.width / 2f - dx / 2) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x0 = at[0] + fromX
        val y0 = at[1] + view.height / 2f - dy / 2
        val root = view.rootView
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, time: Long, x: Float, y: Float) {
            val event = MotionEvent.obtain(start, start + time, action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 0, x0, y0)
        for (i in 1..STEPS) touch(MotionEvent.ACTION_MOVE, i * 10L, x0 + dx * i / STEPS, y0 + dy * i / STEPS)
        touch(MotionEvent.ACTION_MOVE, STEPS * 10L + 300, x0 + dx, y0 + dy)
        touch(MotionEvent.ACTION_UP, STEPS * 10L + 300, x0 + dx, y0 + dy)
    }

    private fun reach(view: View, vertical: Boolean) = maxOf(((if (vertical) view.height else view.width) * 0.6f).toInt(), 1)

    private fun canScroll(view: View, vertical: Boolean, direction: Int) =
        if (vertical) view.canScrollVertically(direction) else view.canScrollHorizontally(direction)

    private fun offset(view: View) = (view as? RecyclerView)?.computeVerticalScrollOffset() ?: view.scrollY

    private fun snapshot(view: View): List<Int> =
        listOf(view.scrollX, view.scrollY) + ((view as? ViewGroup)?.let { group ->
            (0 until group.childCount).flatMap { listOf(System.identityHashCode(group.getChildAt(it)), group.getChildAt(it).left, group.getChildAt(it).top) }
        } ?: emptyList())

    // ---- the screen

    /** The largest view that [accept]s, in the topmost window that has one. */
    private fun scrollable(accept: (View) -> Boolean): View? = windows().asReversed().firstNotNullOfOrNull { window ->
        shown(window).filter(accept).maxByOrNull { it.width * it.height }
    }

    /** The view with that id, or the list that holds a view with that text. */
    private fun target(name: String): View? {
        val views = shown()
        val found = views.firstOrNull { idName(it) == name.removePrefix("#") } ?: views.firstOrNull { text(it).equals(name, true) }
            ?: views.firstOrNull { text(it).contains(name, true) } ?: return null
        return generateSequence(found) { it.parent as? View }
            .firstOrNull { v -> v is ViewGroup && listOf(1, -1).any { v.canScrollVertically(it) || v.canScrollHorizontally(it) } } ?: found
    }

    private fun text(view: View) = (view as? TextView)?.text?.toString() ?: ""

    private fun webViewShown(): WebView? =
        (scrollable { it is WebView } as WebView?).also { if (it == null) out.println("device: no web view on the screen") }

    private fun shown(): List<View> = windows().asReversed().flatMap { shown(it) }

    private fun name(view: View) = idName(view)?.let { "#$it" } ?: view.javaClass.simpleName

    private fun range(millis: Long) = java.time.Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()

    private companion object {
        const val STEPS = 10
        const val DAY_MS = 86_400_000L
    }
}
