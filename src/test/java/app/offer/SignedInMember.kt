package app.offer

import android.app.Application
import android.content.Context
import app.manager.ManagerRegistry
import backend.BackendServer
import callback.TaskCallback
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.location.data.domain.ProvinceCode
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import services.AppServices

/** The app pointed at the backend replacement (its `stub` environment) with a member signed in. */
internal object SignedInMember {

    fun signIn(app: Application, card: String = "80012345678", pin: String = "4826") {
        BackendServer.start()
        BackendServer.reset()
        app.getSharedPreferences("PREFERENCE_SHARED_PREF", Context.MODE_PRIVATE).edit()
            .putString("SELECTED_SERVER_FLAVOUR", "stub").putString("STUB_SERVER_URL", BackendServer.baseUrl)
            .putString("STUB_AUTH0_DOMAIN", BackendServer.auth0Domain).commit()
        // The province chosen at onboarding, the member's home one: offers are asked for in it (AB when none is chosen).
        AppServices.getLocationManager().saveFallbackRegion(ProvinceCode.ON)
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
            assertTrue("timed out", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    fun savedState(offerId: String): String? =
        BackendServer.state.memberByCard("80012345678")!!.getAsJsonObject("offerStates")
            ?.getAsJsonObject(offerId)?.get("SAVE")?.asString
}
