package app.signin

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import app.manager.ManagerRegistry
import backend.BackendServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app pointed at the backend replacement through its `stub` environment. */
internal object StubBackend {

    fun use(app: Application) {
        // Firebase sessions bind their lifecycle service from every activity; Robolectric binds no service of its own.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"), Messenger(Handler(Looper.getMainLooper())).binder)
        BackendServer.start()
        BackendServer.reset()
        app.getSharedPreferences("PREFERENCE_SHARED_PREF", Context.MODE_PRIVATE).edit()
            .putString("SELECTED_SERVER_FLAVOUR", "stub").putString("STUB_SERVER_URL", BackendServer.baseUrl)
            .putString("STUB_AUTH0_DOMAIN", BackendServer.auth0Domain).commit()
    }

    /** Runs the main looper, and its clock, until the condition holds (network answers arrive on it). */
    fun settle(until: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + 10_000
        shadowOf(Looper.getMainLooper()).idle()
        while (!until()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }
}
