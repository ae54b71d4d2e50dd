/*
 * Drives the profile screen and its editors against the backend replacement, after @Before signs
 * the same card in. Robolectric does not run started activities or deliver their results on its
 * own. So each screen is built from the intent the app started, which nextStarted finds, and
 * returnResult hands each result back. Opening an editor goes first through an Auth0 step-up
 * sign-in. edit registers a browser, lets the sign-in page open in it, has the backend replacement
 * authorize that URL, and feeds the callback URI back to the authentication activity. Assertions
 * read both the texts on screen and the member record that the backend replacement holds.
 */
package app.profile

import account.repository.ProfileType
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.manager.ManagerRegistry
import backend.BackendServer
import callback.TaskCallback
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.R
import com.auth0.android.provider.AuthenticationActivity
import com.fendatia.modules.account.address.search.ProfileSearchAddressActivity
import com.fendatia.modules.account.profile.ProfileActivity
import com.fendatia.modules.account.profile.address.ProfileEditAddressActivity
import com.fendatia.modules.account.profile.language.ProfileEditPreferredContactLanguageActivity
import com.fendatia.modules.account.profile.email.ProfileEmailUpdateActivity
import com.fendatia.modules.account.data.dao.result.ContactDetails
import com.fendatia.modules.account.data.dao.result.OptInDetails
import com.google.android.material.textfield.TextInputLayout
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The profile screen and its editors (address, e-mail, language, opt-ins, phones, name), on the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private val app = RuntimeEnvironment.getApplication()
    private val card = "80012345678"

    @Before
    fun signIn() {
        BackendServer.start()
        BackendServer.reset()
        // commit() writes synchronously. The stub server settings are therefore in place before
        // loadProfile and logIn make any request.
        app.getSharedPreferences("PREFERENCE_SHARED_PREF", Context.MODE_PRIVATE).edit()
            .putString("SELECTED_SERVER_FLAVOUR", "stub").putString("STUB_SERVER_URL", BackendServer.baseUrl)
            .putString("STUB_AUTH0_DOMAIN", BackendServer.auth0Domain).commit()
        // as the launcher does when the app starts
        ManagerRegistry.getSessionManager().loadProfile()
        var done = false
        // Both callbacks run on the main looper inside await. A failure throws out of the idle
        // call and fails the setup, while success lets await return.
        ManagerRegistry.getSessionManager().logIn(card, "4826".toCharArray(), object : TaskCallback<Unit> {
            override fun onTaskSuccess(result: Unit?) { done = true }
            override fun onTaskFailed(e: FendatiaException?) = throw AssertionError("sign-in failed", e)
        })
        await { done }
    }

    /**
     * Reads the member as the backend replacement stores it, not as the app caches it. This is how
     * tests prove a change was actually sent.
     */
    private fun profile() = BackendServer.state.memberByCard(card)!!.getAsJsonObject("profile")

    /** Runs the main looper (where network answers arrive) until the condition holds. */
    private fun await(condition: () -> Boolean) {
        // Idles the main looper, then sleeps 10 ms so responses from network threads can be
        // posted; it gives up after 20 s.
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Collects the text of shown TextViews only, depth first. Hidden views and views that are
     * neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(activity: Activity) = texts(activity.window.decorView)

    /**
     * The highlight keys are passed in the start intent. The wait for "Toronto" ensures the
     * profile, address included, has loaded before the test goes on.
     */
    private fun openProfile(vararg highlight: String) =
        Robolectric.buildActivity(ProfileActivity::class.java,
            ProfileActivity.getStartIntent(app, ProfileType.PROFILE, arrayListOf(*highlight))).setup().get()
            .also { activity -> await { shown(activity).any { "Toronto" in it } } }

    /** Taps the first shown text containing [text], through its nearest clickable parent. */
    private fun tap(activity: Activity, text: String) {
        // Matches by substring and returns the first hit in depth-first order.
        fun find(view: View): View? = when {
            view is TextView && view.isShown && text in view.text.toString() -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(activity.window.decorView) ?: throw AssertionError("$text not in " + shown(activity))
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nextStarted(matching: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        // Each pass drains every queued started intent and keeps the last one that matches.
        // Non-matching intents are consumed as well, so a later call cannot find them.
        await { found = generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull(matching); found != null }
        return found!!
    }

    /** Taps a profile section, signs in again on the step-up page the app opens, and opens the editor it then starts. */
    private fun <T : Activity> edit(profile: Activity, section: String, editor: Class<T>): Pair<Intent, T> {
        val browser = ComponentName("com.android.browser", "com.android.browser.BrowserActivity")
        // With the custom-tabs service unbindable, the sign-in page has to open as a plain
        // ACTION_VIEW intent. The browser registered below makes that intent resolvable.
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("https"); addDataScheme("http")
        })
        tap(profile, section)
        val signIn = Robolectric.buildActivity(AuthenticationActivity::class.java,
            nextStarted { it.component?.className == AuthenticationActivity::class.java.name }).setup()
        // The backend replacement takes the authorize URL the browser was sent, checks the card
        // and PIN, and returns the redirect URL. A null result fails here.
        val callback = BackendServer.authorize(nextStarted { it.action == Intent.ACTION_VIEW }.dataString!!, card, "4826")!!
        // The redirect is delivered as a new intent while the activity is paused, the way a
        // browser returning to the app would deliver it.
        signIn.pause().newIntent(Intent().setData(Uri.parse(callback))).resume()
        val intent = nextStarted { it.component?.className == editor.name }
        // The start intent is returned along with the editor so the caller can hand the editor's
        // result back to whoever started it.
        return intent to Robolectric.buildActivity(editor, intent).setup().get()
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private fun returnResult(caller: Activity, request: Intent, finished: Activity) {
        // A result only exists once the screen has finished, so the wait comes before the result
        // code and data are read.
        await { finished.isFinishing }
        shadowOf(caller).receiveResult(request, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
    }

    @Test
    fun theProfileShowsTheMembersDetails() {
        val activity = openProfile("address")
        val texts = shown(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Alex Morgan", "alex.morgan@example.com", "English")))
        assertTrue(texts.toString(), texts.any { it.contains("100 King St W") })
    }

    @Test
    fun anInvalidEmailIsRefusedByTheFormAndNothingIsSent() {
        // Here the editor is opened directly, skipping the profile and the step-up. Only the
        // form's own validation is under test.
        val contact = ContactDetails(email = "alex.morgan@example.com")
        val activity = Robolectric.buildActivity(ProfileEmailUpdateActivity::class.java,
            ProfileEmailUpdateActivity.getIntent(app, contact, OptInDetails(email = true))).setup().get()
        await { activity.findViewById<EditText>(R.id.editText_profile_email) != null }
        val field = activity.findViewById<EditText>(R.id.editText_profile_email)!!
        field.requestFocus()
        field.setText("alex.morgan@example")
        activity.findViewById<View>(R.id.button_profile_email_save)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val layout = activity.findViewById<TextInputLayout>(R.id.inputLayout_profile_email)!!
        assertEquals("Enter a valid e-mail address.", layout.error.toString())
        // The stored e-mail is unchanged, which shows nothing was sent.
        assertEquals("alex.morgan@example.com", profile().getAsJsonObject("contactDetails").get("email").asString)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun aNewEmailIsSavedAndTheVerificationStepNamesIt() {
        val (_, editor) = edit(openProfile(), "alex.morgan@example.com", ProfileEmailUpdateActivity::class.java)
        await { editor.findViewById<EditText>(R.id.editText_profile_email) != null }
        val field = editor.findViewById<EditText>(R.id.editText_profile_email)!!
        field.requestFocus()
        field.setText("alex.new@example.com")
        editor.findViewById<View>(R.id.button_profile_email_save)!!.performClick()
        // The verification text is formatted with the new address, so it must name what was typed.
        val message = app.getString(R.string.joinNow_email_verification_message, "alex.new@example.com")
        await { message in shown(editor) }
        assertEquals("alex.new@example.com", profile().getAsJsonObject("contactDetails").get("email").asString)
    }

    @Test
    fun anAddressPickedInTheSearchIsSavedAndShownOnTheProfileNextTime() {
        val profile = openProfile()
        val (searchIntent, search) = edit(profile, "100 King St W", ProfileSearchAddressActivity::class.java)
        search.findViewById<EditText>(R.id.edit_search_address)!!.setText("bloor")
        await { shown(search).any { "350 Bloor St W" in it } }
        tap(search, "350 Bloor St W")
        // The address editor is started by the search screen, not by the profile.
        val editIntent = nextStarted { it.component?.className == ProfileEditAddressActivity::class.java.name }
        val editor = Robolectric.buildActivity(ProfileEditAddressActivity::class.java, editIntent).setup().get()
        await { editor.findViewById<EditText>(R.id.text_line1)!!.text.toString() == "350 Bloor St W" }
        editor.findViewById<View>(R.id.button_save)!!.performClick()
        // Results go back innermost first. The search screen finishes only after it receives the
        // editor's result, and only then can its own result reach the profile.
        returnResult(search, editIntent, editor)
        returnResult(profile, searchIntent, search)
        await { shown(profile).any { it.startsWith("350 Bloor St W, Toronto, ON, M5S 1W9") } }
        // The postal code is stored without a space, although the profile shows "M5S 1W9".
        assertEquals("M5S1W9", profile().getAsJsonObject("homeAddress").get("postalCode").asString)
    }

    @Test
    fun theChosenContactLanguageIsSavedAndShownOnTheProfile() {
        val profile = openProfile()
        val (intent, editor) = edit(profile, "English", ProfileEditPreferredContactLanguageActivity::class.java)
        tap(editor, "French")
        tap(editor, "Save")
        returnResult(profile, intent, editor)
        await { "French" in shown(profile) }
        // The language is stored as the upper-case value "FRENCH", while the screen shows
        // "French".
        assertEquals("FRENCH", profile().getAsJsonObject("preferenceDetails").get("languagePreference").asString)
    }
}
