package app.location

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.manager.ManagerRegistry
import backend.BackendServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The device side of the location screens' tests: the app on the backend replacement, a finger and a clock. */
internal object LocationScreens {

    fun startDevice(app: Application) {
        // Firebase sessions bind their lifecycle service from every activity; Robolectric binds no service of its own.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"), Messenger(Handler(Looper.getMainLooper())).binder)
        BackendServer.start()
        BackendServer.reset()
        app.getSharedPreferences("PREFERENCE_SHARED_PREF", Context.MODE_PRIVATE).edit()
            .putString("SELECTED_SERVER_FLAVOUR", "stub").putString("STUB_SERVER_URL", BackendServer.baseUrl).commit()
    }

    fun tapText(activity: Activity, text: String) {
        tap(shown(activity).firstOrNull { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" on the screen"))
    }

    fun tap(view: View) {
        var clickable: View? = view
        while (clickable != null && !clickable.isClickable) clickable = clickable.parent as? View
        (clickable ?: view).performClick()
        run(100)
    }

    /** The views of the activity's window and of the dialogs over it. */
    fun shown(activity: Activity): List<View> {
        val dialogs = (activity as FragmentActivity).supportFragmentManager.fragments
            .mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }
        fun all(view: View): List<View> = if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        return (listOf(activity.window.decorView) + dialogs).flatMap { all(it) }
    }

    fun texts(activity: Activity): List<String> = shown(activity).mapNotNull { (it as? TextView)?.text?.toString() }

    /** Lets the device run for a while: the main looper with its clock, and answers from other threads. */
    fun run(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(2)
        } while (System.currentTimeMillis() < end)
    }

    fun runUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            run(20)
        }
    }
}
