/*
 * Walks the missing-miles claim flow of landing screen, entry form, date picker and result screen
 * against the local backend, with a signed-in member. The test starts each screen itself from the
 * intent the previous one launched. The first test checks that an empty amount is refused on the
 * form, then fills in the amount, date and partner and reads the claim back from the server's
 * member record. The other two tests recreate activities to mimic a rotation, checking that the
 * picker returns its date and that the form keeps the member's email.
 */
package melrevo

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.declaredActivity
import app.more.SignedInMember
import backend.BackendServer
import backend.list
import backend.objects
import backend.str
import backend.int
import com.fendatia.R
import com.fendatia.modules.account.melrevo.ui.MelreVoActivity
import com.fendatia.modules.account.melrevo.ui.MelreVoEntryActivity
import com.fendatia.modules.account.melrevo.ui.MelreVoResultActivity
import com.fendatia.modules.account.profile.date.DatePickerActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class MelreVoClaimTest {

    @Before
    fun signIn() = SignedInMember.signIn()

    /**
     * Reads claims straight from the backend state: the missingMiles list of the member with card
     * number 80012345678.
     */
    private fun claims() = BackendServer.state.members.first { it.str("cardNumber") == "80012345678" }.list("missingMiles").objects()

    @Test
    fun emptyAmountIsRefusedAndAValidClaimReachesTheServer() {
        val app = RuntimeEnvironment.getApplication()
        val landing = Robolectric.buildActivity(MelreVoActivity::class.java,
            MelreVoActivity.getStartIntent(app, "alex.morgan@example.com", "Alex Morgan", "80012345678")).setup().get()
        landing.findViewById<Button>(R.id.button_missing_miles_getStarted)!!.performClick()
        // The landing starts the entry screen for a result, and the test builds that screen from
        // the same intent, so it receives exactly the extras the landing passed.
        val entryIntent = shadowOf(landing).nextStartedActivityForResult.intent
        val entry = Robolectric.buildActivity(declaredActivity<MelreVoEntryActivity>(entryIntent), entryIntent).setup().get()
        // No amount: refused on the screen, nothing sent.
        entry.findViewById<Button>(R.id.button_missing_miles_continue)!!.performClick()
        SignedInMember.waitUntil { true }
        assertEquals(app.getString(R.string.missing_miles_enter_valid_number_message),
            entry.findViewById<TextInputLayout>(R.id.inputLayout_missing_miles_amount)!!.error.toString())

        val amount = entry.findViewById<EditText>(R.id.editText_missing_miles_information_amount)!!
        amount.requestFocus()
        amount.setText("50")
        entry.findViewById<Button>(R.id.button_missing_miles_continue)!!.performClick()
        // Waits for the purchase date field, which the form shows only after a valid amount.
        SignedInMember.waitUntil { entry.findViewById<EditText>(R.id.editText_missing_miles_purchaseDate) != null }

        // The purchase date comes back from the date picker, 90 days ago.
        entry.findViewById<EditText>(R.id.editText_missing_miles_purchaseDate)!!.performClick()
        val pickerIntent = shadowOf(entry).nextStartedActivityForResult.intent
        declaredActivity<DatePickerActivity>(pickerIntent)
        // Calendar months count from zero, so one is added for the month extra; a day in March
        // gives MONTH 2 and an extra of 3.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -90) }
        shadowOf(entry).receiveResult(pickerIntent, Activity.RESULT_OK, Intent()
            .putExtra("year", day.get(Calendar.YEAR)).putExtra("month", day.get(Calendar.MONTH) + 1).putExtra("day", day.get(Calendar.DAY_OF_MONTH)))
        val partner = entry.findViewById<EditText>(R.id.editText_missing_miles_partner)!!
        partner.requestFocus()
        partner.setText("Fresh Grocers")
        entry.findViewById<Button>(R.id.button_missing_miles_submit)!!.performClick()

        // Both the stored claim and the entry screen finishing must hold before the checks run.
        SignedInMember.waitUntil { claims().isNotEmpty() && entry.isFinishing }
        val claim = claims().single()
        // If the backend data sets no missingMilesAutoLimit, the route's default of 100 applies,
        // so a 50-mile claim is issued as AUTOMATED and credited.
        assertEquals(50, claim.int("melreVoAmount"))
        assertEquals("Fresh Grocers", claim.str("partnerName"))
        assertEquals("alex.morgan@example.com", claim.str("emailAddress"))
        val result = shadowOf(entry).nextStartedActivity
        declaredActivity<MelreVoResultActivity>(result)
        // The result screen's bundle is expected to report success.
        assertTrue(result.getBundleExtra("extra_bundle")!!.getBoolean("extra_result"))
    }

    @Test
    fun thePickerSurvivesRotationAndReturnsThePickedDate() {
        // Starts the picker at year 2024, month 2 and day 15, skipping the year step.
        val pickerIntent = DatePickerActivity.getStartIntent(RuntimeEnvironment.getApplication(), 2024, 2, 15, skipYearPicker = true)
        // A rotation recreates the activity with the picker's saved fragment.
        val picker = Robolectric.buildActivity(DatePickerActivity::class.java, pickerIntent).setup().recreate().get()
        // Exactly one date_Picker fragment must exist after recreation, so the rebuilt activity
        // must not add a second one.
        val shown = picker.supportFragmentManager.fragments.filter { it.tag == "date_Picker" }
        assertEquals(1, shown.size)
        val dialog = (shown.single() as DialogFragment).dialog as DatePickerDialog
        // Pressing the positive button directly on the dialog confirms the preset date.
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The month comes back one higher than it went in, 2 becoming 3, while the year and day
        // stay the same.
        assertEquals(listOf(2024, 3, 15), listOf("year", "month", "day").map { shadowOf(picker).resultIntent.getIntExtra(it, 0) })
        assertTrue(picker.isFinishing)
    }

    @Test
    fun theFormKeepsTheMembersDetailsWhenThePhoneTurns() {
        val entryIntent = MelreVoEntryActivity.getIntent(RuntimeEnvironment.getApplication(), "alex.morgan@example.com", "Alex Morgan", "80012345678")
        // e.g. the phone turns while the date picker shows over the form
        val entry = Robolectric.buildActivity(MelreVoEntryActivity::class.java, entryIntent).setup().recreate().get()
        SignedInMember.waitUntil { true }
        // Searches the whole view tree depth first for a TextView whose text is exactly this
        // string.
        fun shows(view: View, text: String): Boolean = (view is TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })
        // The email from the start intent is still shown after recreation.
        assertTrue(shows(entry.window.decorView, "alex.morgan@example.com"))
    }
}
