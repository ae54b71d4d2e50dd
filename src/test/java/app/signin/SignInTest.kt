/*
 * Checks the sign-in screen, built from its own start intent, after StubBackend has pointed the
 * app at the backend replacement. Fields are filled by id, and StubBackend.settle runs the main
 * looper and advances its clock until a condition holds. One test signs in with card and PIN and
 * expects the launcher next. The other leaves the PIN empty and expects its field error with the
 * button disabled.
 */
package app.signin

import android.view.View
import android.widget.EditText
import app.manager.ManagerRegistry
import backend.BackendServer
import com.fendatia.R
import com.fendatia.modules.account.signin.SignInActivity
import com.fendatia.modules.welcome.launcher.MainLauncherActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sign-in screen, started by its own intent, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun useTheBackendReplacement() = StubBackend.use(app)

    private val activity by lazy {
        Robolectric.buildActivity(SignInActivity::class.java, SignInActivity.getStartIntent(app)).setup().get()
    }

    private fun field(id: Int) = activity.findViewById<EditText>(id)!!

    private fun settle(until: () -> Boolean = { true }) = StubBackend.settle(until)

    @Test
    fun signInWithCardAndPinOpensTheApp() {
        field(R.id.input_signIn_collectorNumber).setText("80012345678")
        field(R.id.input_signIn_pin).setText("4826")
        // The button's enabled state only follows the fields after the looper has run.
        settle()
        val signIn = activity.findViewById<View>(R.id.button_signIn)!!
        assertTrue(signIn.isEnabled)

        signIn.performClick()
        // peek leaves the intent queued, so the assertion below can still consume it.
        settle { shadowOf(activity).peekNextStartedActivity() != null }

        assertTrue(ManagerRegistry.getSessionManager().isLoggedIn)
        assertEquals(MainLauncherActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun leavingAnEmptyPinShowsTheFieldError() {
        field(R.id.input_signIn_collectorNumber).setText("80012345678")
        // Focusing the PIN field and then moving away with it empty is what raises its error.
        field(R.id.input_signIn_pin).requestFocus()
        field(R.id.input_signIn_collectorNumber).requestFocus()
        settle()

        // The EditText sits inside the TextInputLayout's inner frame, so the layout is two parents
        // up.
        val pinLayout = field(R.id.input_signIn_pin).parent.parent as TextInputLayout
        assertEquals(app.getString(R.string.signIn_label_enterPIN), pinLayout.error)
        assertFalse(activity.findViewById<View>(R.id.button_signIn)!!.isEnabled)
    }
}
