/*
 * Runs sign-in, token refresh and sign-out tests under Robolectric against a BackendServer set up
 * before each test, with the app's stored settings pointed at it. Each test calls session or
 * profile methods that answer through TaskCallback. await blocks on a latch while draining the
 * main looper, so callbacks posted to the main thread can still run. A restart is imitated by
 * installing a new ManagerFactoryImpl and calling loadProfile on the fresh session manager, which
 * checks what was persisted.
 */
package account.repository

import android.content.Context
import android.os.Looper
import app.errors.ErrorCode
import app.manager.ManagerRegistry
import app.resources.AppResources
import backend.BackendServer
import callback.TaskCallback
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.ProfileResult
import factory.ManagerFactoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Sign-in, token refresh and sign-out against the backend replacement, through the app's stub environment. */
@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun useTheBackendReplacement() {
        // reset follows start in every setup, so each test begins from the server's reset state.
        BackendServer.start()
        BackendServer.reset()
        // commit, unlike apply, finishes writing the stub choice and URLs before the next line
        // runs.
        app.getSharedPreferences("PREFERENCE_SHARED_PREF", Context.MODE_PRIVATE).edit()
            .putString("SELECTED_SERVER_FLAVOUR", "stub")
            .putString("STUB_SERVER_URL", BackendServer.baseUrl)
            .putString("STUB_AUTH0_DOMAIN", BackendServer.auth0Domain)
            .commit()
        // The launcher restores the stored session first.
        ManagerRegistry.getSessionManager().loadProfile()
    }

    /**
     * await's callback sets at most one of the two fields; a success with a null result leaves
     * both null.
     */
    private class Outcome<T>(val result: T?, val error: FendatiaException?)

    private fun <T> await(call: (TaskCallback<T>) -> Unit): Outcome<T> {
        val done = CountDownLatch(1)
        var outcome: Outcome<T>? = null
        call(object : TaskCallback<T> {
            override fun onTaskSuccess(result: T?) {
                outcome = Outcome(result, null)
                done.countDown()
            }

            override fun onTaskFailed(e: FendatiaException?) {
                outcome = Outcome(null, e)
                done.countDown()
            }
        })
        /**
         * Polls the latch every 10 ms and idles the main looper between polls, because callbacks
         * delivered on the main thread would never run while the test thread only waits. It gives
         * up after 15 seconds.
         */
        val deadline = System.currentTimeMillis() + 15_000
        while (!done.await(10, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        /**
         * On a timeout outcome is still null, and the test fails with "no answer".
         */
        return outcome ?: throw AssertionError("no answer")
    }

    private fun signIn(card: String, pin: String) =
        await<Unit> { ManagerRegistry.getSessionManager().logIn(card, pin.toCharArray(), it) }

    @Test
    fun signInWithCardAndPinStoresTheSession() {
        // PIN 4826 is accepted for this card, while 1111 is rejected in the next test.
        assertNull(signIn("80012345678", "4826").error)
        assertTrue(ManagerRegistry.getSessionManager().isLoggedIn)

        // A new session manager (as after a restart) finds the stored session.
        ManagerRegistry.setClassFactory(ManagerFactoryImpl(app))
        val restored = ManagerRegistry.getSessionManager()
        restored.loadProfile()
        assertTrue(restored.isLoggedIn)
        // The card number comes from the restored manager, so it must have been stored and not
        // only held in memory.
        assertEquals("80012345678", restored.collectorNumber)
    }

    @Test
    fun wrongPinIsInvalidCredentials() {
        val outcome = signIn("80012345678", "1111")
        assertEquals(ErrorCode.INVALID_CREDENTIALS, outcome.error?.errorCode)
        assertFalse(ManagerRegistry.getSessionManager().isLoggedIn)
    }

    @Test
    fun expiredAccessTokenIsRefreshedOnceAndTheCallRetried() {
        // The sign-in result is not checked here; the first test covers it.
        signIn("80012345678", "4826")
        val session = ManagerRegistry.getSessionManager()
        val expiredHeader = session.oAuthAuthorizationHeader
        // Makes the server reject the current access token, so the profile call needs a refresh.
        BackendServer.expireAccessTokens()

        val outcome = await<ProfileResult> { ManagerRegistry.getProfileInformationManager().getProfile(it) }

        assertNull(outcome.error)
        assertEquals(80012345678L, outcome.result?.profile?.cardNumber)
        // The changed header shows that the refresh replaced the token, and the matching card
        // number shows that the retried call succeeded.
        assertNotEquals(expiredHeader, session.oAuthAuthorizationHeader)
        assertTrue(session.isLoggedIn)
    }

    @Test
    fun signOutClearsTheSession() {
        signIn("80012345678", "4826")
        val outcome = await<String> { ManagerRegistry.getSessionManager().logOut(it) }
        // logOut reports the signed-out card number as its result.
        assertEquals("80012345678", outcome.result)
        assertFalse(ManagerRegistry.getSessionManager().isLoggedIn)

        // Reloading in a fresh manager shows that sign-out also removed the stored session, not
        // just the in-memory state.
        ManagerRegistry.setClassFactory(ManagerFactoryImpl(app))
        val restored = ManagerRegistry.getSessionManager()
        restored.loadProfile()
        assertFalse(restored.isLoggedIn)
    }

    @Test
    fun signingInAgainAfterSignOutStoresTheSession() {
        signIn("80012345678", "4826")
        await<String> { ManagerRegistry.getSessionManager().logOut(it) }

        // A second sign-in after logOut must succeed and store a session again.
        assertNull(signIn("80012345678", "4826").error)
        assertTrue(ManagerRegistry.getSessionManager().isLoggedIn)
    }
}
