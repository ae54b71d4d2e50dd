/*
 * Drives the join flow on the backend replacement. The flow answers "no card", fills the profile,
 * follows the verification link, sets a PIN and opens the opt-in, and the test then checks that
 * the new card signs in. Views are found by visible text or hint through a depth-first walk of the
 * window. The date and address pickers are answered through the activity's queue of
 * started-for-result intents. Other tests cover the done screen's exit and the error for an e-mail
 * address that is already in use.
 */
package app.enrollment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.manager.ManagerRegistry
import app.signin.StubBackend
import backend.BackendServer
import callback.TaskCallback
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.google.android.material.textfield.TextInputLayout
import com.fendatia.modules.account.data.dao.result.HomeAddress
import com.fendatia.modules.enrollment.join.JoinNowActivity
import com.fendatia.modules.enrollment.join.enroll.EnrollmentDoneActivity
import com.fendatia.modules.enrollment.optin.MelvaVikActivity
import com.fendatia.modules.welcome.launcher.MainLauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Joining the programme from the enrolment screen's own start, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class EnrollmentTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun useTheBackendReplacement() = StubBackend.use(app)

    private val controller = Robolectric.buildActivity(JoinNowActivity::class.java).setup()
    private val activity: Activity get() = controller.get()

    private fun settle(until: () -> Boolean = { true }) = StubBackend.settle(until)

    /**
     * Pre-order walk: the root first, then each child's subtree in index order. Hidden views are
     * included and filtered by the callers.
     */
    private fun views(root: View = activity.window.decorView): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Matches the whole text exactly, and any TextView subclass such as a button can match.
     * Returns null when no shown view has that text.
     */
    private fun shown(text: String) = views().firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }

    /**
     * Throws a NullPointerException when the text is not on screen, then settles so that the work
     * the click starts can finish.
     */
    private fun tap(text: String) = shown(text)!!.performClick().also { settle() }

    /**
     * Picks by hint rather than by text, because the fields start empty. Throws when no shown
     * EditText has that hint.
     */
    private fun field(hint: String) = views().filterIsInstance<EditText>().first { it.isShown && it.hint?.toString() == hint }

    /** What the date picker and the address search screens hand back. */
    private fun answer(data: Intent) {
        // Takes the newest request started for a result, meaning the picker that the preceding
        // click opened, and answers it with RESULT_OK. It must follow that click, or the wrong
        // request or none is found.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data)
        settle()
    }

    /** The landing's "no card" answer, then the personal information step. */
    private fun enterProfile(email: String) {
        tap("No, I need a card")
        field("First name").setText("Robin")
        field("Last name").setText("Ng")
        field("Email").setText(email)
        field("Date of birth").performClick()
        answer(Intent().putExtra("year", 1990).putExtra("month", 5).putExtra("day", 14))
        field("Home address").performClick()
        answer(Intent().putExtra("UPDATED_HOME_ADDRESS", HomeAddress(city = "Toronto", line1 = "1 Main St", postalCode = "M5V2T6", province = "ON")))
        tap("Continue")
    }

    @Test
    fun enrolmentCreatesAMemberThatCanSignIn() {
        enterProfile("robin.ng@example.com")
        // Once the profile is sent, the screen waits for e-mail verification, and "Resend email"
        // marks that state.
        settle { shown("Resend email") != null }

        // The member opens the link of the verification e-mail.
        val code = BackendServer.state.outbox.last { it.to == "robin.ng@example.com" }.token
        // Passing the link as a new intent and then pausing and resuming delivers it to the same
        // activity, as a link does on a device.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("fendatia://join-now?token=$code"))).pause().resume()
        settle { shown("Finish") != null }

        field("PIN").setText("2580")
        field("Confirm PIN").setText("2580")
        tap("Finish")
        val started = ArrayList<String?>()
        // Each pass drains every queued start until nextStartedActivity returns null, and waits
        // until the opt-in activity is among them. Any other screens started on the way are kept
        // in the list.
        settle {
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { started += it.component?.className }
            MelvaVikActivity::class.java.name in started
        }
        assertTrue(activity.isFinishing)

        // The opt-in is saved before the member has signed in, and the done screen follows.
        val optIn = Robolectric.buildActivity(MelvaVikActivity::class.java).setup().get()
        views(optIn.window.decorView).first { it.isShown && (it as? TextView)?.text?.toString() == "Continue" }.performClick()
        settle { shadowOf(optIn).nextStartedActivity?.component?.className == EnrollmentDoneActivity::class.java.name }

        // The card number the backend gave the new member is the sign-in name.
        val card = BackendServer.state.memberByEmail("robin.ng@example.com")!!.get("cardNumber").asString
        var error: FendatiaException? = null
        var done = false
        // The callback only records the outcome, and settle keeps the looper running until one of
        // the two branches sets done.
        ManagerRegistry.getSessionManager().logIn(card, "2580".toCharArray(), object : TaskCallback<Unit> {
            override fun onTaskSuccess(result: Unit?) { done = true }
            override fun onTaskFailed(e: FendatiaException?) { error = e; done = true }
        })
        settle { done }
        assertNull(error)
        assertTrue(ManagerRegistry.getSessionManager().isLoggedIn)
    }

    @Test
    fun getStartedLeavesTheDoneScreenForTheAppsStart() {
        val done = Robolectric.buildActivity(EnrollmentDoneActivity::class.java).setup().get()
        settle()
        views(done.window.decorView).first { it.isShown && (it as? TextView)?.text?.toString() == "Get started" }.performClick()
        // "Get started" must start the launcher and finish the done screen.
        assertEquals(MainLauncherActivity::class.java.name, shadowOf(done).nextStartedActivity.component!!.className)
        assertTrue(done.isFinishing)
    }

    @Test
    fun anEmailAlreadyInUseIsShownOnTheEmailField() {
        enterProfile("alex.morgan@example.com")
        // The EditText sits in the TextInputLayout's inner frame, so its grandparent holds the
        // field's error.
        val emailLayout = field("Email").parent.parent as TextInputLayout
        settle { emailLayout.error != null }
        assertEquals(app.getString(R.string.joinNow_profile_error_email_in_use_message), emailLayout.error)
        // No verification message may be sent to an address that is already in use.
        assertNull(BackendServer.state.outbox.lastOrNull { it.to == "alex.morgan@example.com" })
    }
}
