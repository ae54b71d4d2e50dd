// The device runner's phone platform part (not part of the app): what Android, Google Play services and
// the launcher do outside the app's own screens, for `./start`'s commands `push`, `notification`,
// `widget`, `mail` and `revoke`. A Firebase message goes to the messaging service the manifest declares,
// posted notifications are listed and their PendingIntents sent, home-screen widgets are bound and
// updated by their manifest providers and tapped, and the backend replacement's outbox is read and its
// sessions revoked. Activities that a PendingIntent starts are followed by the runner (DeviceRunner.kt).
package device

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import backend.BackendServer
import com.fendatia.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.PrintStream
import java.lang.reflect.Modifier
import kotlin.concurrent.thread

/** [send]: the runner starts what a PendingIntent sent from outside the app starts. */
class DevicePlatform(private val app: Application, private val out: PrintStream, private val send: (PendingIntent) -> Unit) {

    private val looper = shadowOf(Looper.getMainLooper())
    /** The widgets on the home screen: id and provider class. */
    private val widgets = ArrayList<Pair<Int, String>>()

    /** Firebase delivers a data message: the app's messaging service gets it on a worker thread, as on a phone. */
    fun push(json: String) {
        val data = JSONObject(json)
        val service = app.packageManager.queryIntentServices(Intent(MESSAGING_EVENT).setPackage(app.packageName), 0)
            .firstOrNull()?.serviceInfo ?: return out.println("device: the app declares no messaging service")
        val message = Bundle().apply {
            putString("from", app.getString(R.string.google_app_id).split(':')[1]) // the Firebase project's sender id
            putString("google.message_id", "0:" + System.currentTimeMillis())
            putLong("google.sent_time", System.currentTimeMillis())
            data.keys().forEach { putString(it, data.get(it).toString()) }
        }
        val controller = Robolectric.buildService(Class.forName(service.name, true, app.classLoader).asSubclass(Service::class.java)).create()
        var failure: Throwable? = null
        val worker = thread(name = "Firebase-Messaging-Intent-Handle") {
            try {
                (controller.get() as FirebaseMessagingService).onMessageReceived(RemoteMessage(message))
            } catch (e: Throwable) {
                failure = e
            }
        }
        while (worker.isAlive) {
            looper.idle()
            worker.join(10)
        }
        controller.destroy()
        failure?.let { throw it }
    }

    /** The notification shade: lists what is posted, or taps one (its PendingIntent is sent; auto-cancel removes it). */
    fun notification(arg: List<String>) {
        val manager = app.getSystemService(NotificationManager::class.java)!!
        val posted = manager.activeNotifications
        if (arg.firstOrNull() == "tap") {
            val n = arg.getOrNull(1)?.toInt() ?: 1
            val shown = posted.getOrNull(n - 1) ?: return out.println("device: no notification $n")
            val content = shown.notification.contentIntent ?: return out.println("device: notification $n opens nothing")
            if (shown.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) manager.cancel(shown.tag, shown.id)
            send(content)
            return
        }
        if (posted.isEmpty()) out.println("notifications: none")
        posted.forEachIndexed { i, it ->
            val extras = it.notification.extras
            out.println("  ${i + 1}. \"${extras.getCharSequence(Notification.EXTRA_TITLE) ?: ""}\" " +
                "\"${extras.getCharSequence(Notification.EXTRA_TEXT) ?: ""}\" (channel ${it.notification.channelId})")
        }
    }

    /** The launcher: `widget add balance|barcode` places a widget, `widget tap [n]` taps it, `widget` shows them. */
    fun widget(arg: List<String>) {
        when (arg.firstOrNull()) {
            "add" -> add(arg.getOrNull(1) ?: "")
            "tap" -> {
                val id = widgets.getOrNull((arg.getOrNull(1)?.toInt() ?: widgets.size) - 1)?.first
                    ?: return out.println("device: no such widget on the home screen")
                val view = shown(shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id)).firstOrNull { it.hasOnClickListeners() }
                send(pendingIn(clickListener(view), 3) ?: return out.println("device: the widget does nothing when tapped"))
            }
            else -> widgets.indices.forEach { printWidget(it + 1) }
        }
    }

    /**
     * Binds a new widget id to the manifest's provider whose name holds the kind, and sends the provider
     * what the system sends on placing it: APPWIDGET_ENABLED for its first widget, then APPWIDGET_UPDATE.
     */
    private fun add(kind: String) {
        val provider = app.packageManager.queryBroadcastReceivers(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName), 0)
            .map { it.activityInfo }.firstOrNull { kind.isNotEmpty() && it.name.substringAfterLast('.').contains(kind, true) }
            ?: return out.println("device: widget add balance|barcode")
        val component = ComponentName(provider.packageName, provider.name)
        val manager = AppWidgetManager.getInstance(app)
        val first = manager.getAppWidgetIds(component).isEmpty()
        val id = (widgets.maxOfOrNull { it.first } ?: 0) + 1
        shadowOf(manager).bindAppWidgetId(id, component)
        widgets += id to provider.name
        val receiver = Class.forName(provider.name, true, app.classLoader).getDeclaredConstructor().newInstance() as BroadcastReceiver
        if (first) receiver.onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(component))
        receiver.onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        looper.idle()
        printWidget(widgets.size)
    }

    private fun printWidget(n: Int) {
        val (id, provider) = widgets[n - 1]
        val root = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id)
            ?: return out.println("widget $n (${provider.substringAfterLast('.')}): not drawn")
        out.println("widget $n (${provider.substringAfterLast('.')}):")
        for (view in shown(root)) {
            val name = idName(view)?.let { " #$it" } ?: ""
            when {
                view is TextView && view.text.isNotBlank() -> out.println("  TextView$name \"${view.text}\"")
                view is ImageView && view.drawable != null ->
                    out.println("  ImageView$name image ${view.drawable.intrinsicWidth}x${view.drawable.intrinsicHeight}")
            }
        }
    }

    /** The listener a RemoteViews click response set on the view. */
    private fun clickListener(view: View?): Any? {
        val info = View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }.get(view ?: return null) ?: return null
        return info.javaClass.getDeclaredField("mOnClickListener").apply { isAccessible = true }.get(info)
    }

    /** The PendingIntent that a RemoteViews click response holds: what the launcher's widget host sends on a tap. */
    private fun pendingIn(value: Any?, depth: Int): PendingIntent? = when {
        value is PendingIntent -> value
        value == null || depth == 0 -> null
        else -> generateSequence<Class<*>>(value.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !it.type.isPrimitive }
            .firstNotNullOfOrNull { pendingIn(it.apply { isAccessible = true }.get(value), depth - 1) }
    }

    private fun shown(view: View?): List<View> {
        if (view == null || view.visibility != View.VISIBLE) return emptyList()
        val all = arrayListOf(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) all += shown(view.getChildAt(i))
        return all
    }

    /** The backend replacement's outbox: each mail with its code and the link that opens it. */
    fun mail() {
        val outbox = synchronized(BackendServer) { BackendServer.state.outbox.toList() }
        if (outbox.isEmpty()) out.println("mail: none sent")
        outbox.forEachIndexed { i, it -> out.println("  ${i + 1}. to ${it.to}: \"${it.subject}\" code ${it.token}" + (it.link?.let { l -> " link $l" } ?: "")) }
    }

    /** The server revokes the member's session: its refresh token is refused from now on, its access token expires. */
    fun revoke() {
        BackendServer.revokeSessions()
        out.println("backend: sessions revoked (refresh tokens refused, access tokens expired)")
    }

    companion object {
        const val MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
    }
}
