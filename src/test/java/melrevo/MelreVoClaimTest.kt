package melrevo

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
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

    private fun claims() = BackendServer.state.members.first { it.str("cardNumber") == "80012345678" }.list("missingMiles").objects()

    @Test
    fun emptyAmountIsRefusedAndAValidClaimReachesTheServer() {
        val app = RuntimeEnvironment.getApplication()
        val landing = Robolectric.buildActivity(MelreVoActivity::class.java,
            MelreVoActivity.getStartIntent(app, "alex.morgan@example.com", "Alex Morgan", "80012345678")).setup().get()
        landing.findViewById<Button>(R.id.button_missing_miles_getStarted)!!.performClick()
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
        SignedInMember.waitUntil { entry.findViewById<EditText>(R.id.editText_missing_miles_purchaseDate) != null }

        // The purchase date comes back from the date picker, 90 days ago.
        entry.findViewById<EditText>(R.id.editText_missing_miles_purchaseDate)!!.performClick()
        val pickerIntent = shadowOf(entry).nextStartedActivityForResult.intent
        declaredActivity<DatePickerActivity>(pickerIntent)
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -90) }
        shadowOf(entry).receiveResult(pickerIntent, Activity.RESULT_OK, Intent()
            .putExtra("year", day.get(Calendar.YEAR)).putExtra("month", day.get(Calendar.MONTH) + 1).putExtra("day", day.get(Calendar.DAY_OF_MONTH)))
        val partner = entry.findViewById<EditText>(R.id.editText_missing_miles_partner)!!
        partner.requestFocus()
        partner.setText("Fresh Grocers")
        entry.findViewById<Button>(R.id.button_missing_miles_submit)!!.performClick()

        SignedInMember.waitUntil { claims().isNotEmpty() && entry.isFinishing }
        val claim = claims().single()
        assertEquals(50, claim.int("melreVoAmount"))
        assertEquals("Fresh Grocers", claim.str("partnerName"))
        assertEquals("alex.morgan@example.com", claim.str("emailAddress"))
        val result = shadowOf(entry).nextStartedActivity
        declaredActivity<MelreVoResultActivity>(result)
        assertTrue(result.getBundleExtra("extra_bundle")!!.getBoolean("extra_result"))
    }
}
