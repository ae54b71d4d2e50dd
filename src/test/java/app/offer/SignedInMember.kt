package app.offer

import android.app.Application
import android.content.Context
import app.manager.ManagerRegistry
import backend.BackendServer
import callback.TaskCallback
import com.fendatia.core.errorhandling.exception.FendatiaException
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper

/** The app pointed at the backend replacement (its `stub` environment) with a member signed in. */
internal object SignedInMember {

    fun signIn(app: Application, card: String = "80012345678", pin: String = "4826") {
        BackendServer.start()
        BackendServer.reset()
        BackendServer.log = true; org.robolectric.shadows.ShadowLog.stream = System.err
        app.getSharedPreferences("PREFERENCE_SHARED_PREF", Context.MODE_PRIVATE).edit()
            .putString("SELECTED_SERVER_FLAVOUR", "stub").putString("STUB_SERVER_URL", BackendServer.baseUrl)
            .putString("STUB_AUTH0_DOMAIN", BackendServer.auth0Domain).commit()
        ManagerRegistry.setClassFactory(factory.ManagerFactoryImpl(app))
        ManagerRegistry.getSessionManager().loadProfile()
        var done = false
        ManagerRegistry.getSessionManager().logIn(card, pin.toCharArray(), object : TaskCallback<Unit> {
            override fun onTaskSuccess(result: Unit?) { done = true }
            override fun onTaskFailed(e: FendatiaException?) { throw AssertionError("sign-in failed", e) }
        })
        awaitMain { done }
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    fun awaitMain(timeoutMs: Long = 20000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() >= end) DebugDump.dump()
            assertTrue("timed out", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    fun savedState(offerId: String): String? =
        BackendServer.state.memberByCard("80012345678")!!.getAsJsonObject("offerStates")
            ?.getAsJsonObject(offerId)?.get("SAVE")?.asString
}
