package app.more

import android.content.ComponentName
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import app.manager.ManagerRegistry
import backend.BackendServer
import callback.TaskCallback
import com.fendatia.core.errorhandling.exception.FendatiaException
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test set-up: the app on the backend replacement (its stub environment) with a seeded member signed in. */
object SignedInMember {

    fun signIn(card: String = "80012345678", pin: String = "4826") {
        val app = RuntimeEnvironment.getApplication()
        // The Firebase sessions service the library's manifest brings, as a device has it bound.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"), Messenger(Handler(Looper.getMainLooper())).binder)
        BackendServer.start()
        BackendServer.reset()
        app.getSharedPreferences("PREFERENCE_SHARED_PREF", Context.MODE_PRIVATE).edit()
            .putString("SELECTED_SERVER_FLAVOUR", "stub")
            .putString("STUB_SERVER_URL", BackendServer.baseUrl)
            .putString("STUB_AUTH0_DOMAIN", BackendServer.auth0Domain)
            .commit()
        // The launcher restores the stored session first.
        ManagerRegistry.getSessionManager().loadProfile()
        var error: FendatiaException? = null
        var done = false
        ManagerRegistry.getSessionManager().logIn(card, pin.toCharArray(), object : TaskCallback<Unit> {
            override fun onTaskSuccess(result: Unit?) { done = true }
            override fun onTaskFailed(e: FendatiaException?) { error = e; done = true }
        })
        waitUntil { done }
        error?.let { throw it }
    }

    /** Runs the main looper until the condition holds (the app's calls answer on background threads). */
    fun waitUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
