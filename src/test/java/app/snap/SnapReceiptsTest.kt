/*
 * Tests the receipt history, receipt details and the claim flow against the receipts stored in the
 * local server's state. snaps() reads the signed-in card's receipts from that state on every call.
 * That lets a test pick a receipt by its miles and claim fields before acting, and read the stored
 * claim after the app has sent it. The tests check that the history shows a header plus one row
 * per receipt and that its first row opens the newest receipt. They also check that a claimable
 * receipt ends with a pending claim, that an earning receipt shows no claim controls, and that a
 * refused claim stores nothing and shows a toast.
 */
package app.snap

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.list
import backend.objOrNull
import backend.str
import com.fendatia.R
import com.fendatia.core.ui.view.CoreEditText
import com.fendatia.modules.snap.history.BelriLiaActivity
import com.fendatia.modules.snap.historyDetails.BelriLiaDetailsActivity
import com.fendatia.modules.snap.submitclaim.SnapSubmitClaimActivity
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SnapReceiptsTest {

    @Before
    fun signIn() = SnapMember.signIn()

    /**
     * Re-reads the state on every call, so it reflects writes the server made during the test;
     * first throws if no member has that card number.
     */
    private fun snaps() = BackendServer.state.data.list("members").map { it.asJsonObject }
        .first { it.str("cardNumber") == "80012345678" }.list("snaps").map { it.asJsonObject }

    private fun openHistory(): RecyclerView {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(BelriLiaActivity::class.java, BelriLiaActivity.getStartIntent(app)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The screen's layout gives the list its room, so its rows are laid out.
        SnapMember.waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        return list
    }

    @Test
    fun historyListsTheMembersReceiptsNewestFirst() {
        val list = openHistory()
        // A "finished" header, then one row a receipt.
        assertEquals(snaps().size + 1, list.adapter!!.itemCount)
        // maxByOrNull compares the submissionDate strings as text; the receipt it picks is the one
        // the first row must open.
        val newest = snaps().maxByOrNull { it.str("submissionDate")!! }!!
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        row.performClick()
        // The row's context is its hosting activity, whose shadow recorded the started intent.
        val started = shadowOf(row.context as FragmentActivity).nextStartedActivity
        assertEquals(BelriLiaDetailsActivity::class.java.name, started.component!!.className)
        // The id is a string in the server data but an int extra in the intent, hence toInt on one
        // side.
        assertEquals(newest.str("id")!!.toInt(), started.getBundleExtra("extra_bundle")!!.getInt("snap_id"))
    }

    @Test
    fun aClaimAboutAReceiptIsSubmittedAndItsSuccessShown() {
        // Picks a receipt with no claim and 0 total miles, the kind this test expects to be
        // claimable; first throws if the seed has none.
        val snap = snaps().first { it.objOrNull("claim") == null && it.str("totalMiles") == "0" }
        val snapId = snap.str("id")!!.toInt()
        val app = RuntimeEnvironment.getApplication()
        val details = Robolectric.buildActivity(BelriLiaDetailsActivity::class.java, BelriLiaDetailsActivity.getStartIntent(app, snapId)).setup().get()
        // The click waits until the details have loaded from the server.
        SnapMember.waitUntil { details.findViewById<TextView>(R.id.H)!!.text.isNotEmpty() }
        details.findViewById<TextView>(R.id.u)!!.performClick()
        val claimIntent = shadowOf(details).nextStartedActivity
        assertEquals(SnapSubmitClaimActivity::class.java.name, claimIntent.component!!.className)

        val claim = Robolectric.buildActivity(SnapSubmitClaimActivity::class.java, claimIntent).setup().get()
        claim.findViewById<CoreEditText>(R.id.shareInput)!!.setText("The cereal was on the receipt")
        claim.findViewById<TextView>(R.id.submitButton)!!.performClick()
        // Submitting only reaches the confirm step; the claim is sent when the action button that
        // appears is clicked.
        SnapMember.waitUntil { claim.findViewById<TextView>(R.id.actionButton)?.isShown == true }
        claim.findViewById<TextView>(R.id.actionButton)!!.performClick()
        SnapMember.waitUntil { claim.findViewById<TextView>(R.id.messageText)?.isShown == true }

        // Read back from the server state after the confirmation, so it shows the app's request
        // really stored the claim.
        val stored = snaps().first { it.str("id") == snap.str("id") }.objOrNull("claim")!!
        assertEquals("PENDING", stored.str("resolutionStatus"))
        // contains only checks that the stored reference code appears somewhere in the title.
        assertTrue(claim.findViewById<TextView>(R.id.titleText)!!.text.contains(stored.str("referenceCode")!!))
    }

    @Test
    fun aReceiptWhoseClaimIsNotAllowedOffersNoClaim() {
        // A receipt that earned miles and has no claim: its claim section is hidden, submit buttons included.
        val snap = snaps().first { it.str("totalMiles") != "0" && it.objOrNull("claim") == null }
        val app = RuntimeEnvironment.getApplication()
        val details = Robolectric.buildActivity(BelriLiaDetailsActivity::class.java,
            BelriLiaDetailsActivity.getStartIntent(app, snap.str("id")!!.toInt())).setup().get()
        SnapMember.waitUntil { details.findViewById<TextView>(R.id.H)!!.text.isNotEmpty() }
        assertFalse(details.findViewById<TextView>(R.id.u)!!.isShown)
        assertFalse(details.findViewById<TextView>(R.id.g)!!.isShown)
    }

    @Test
    fun aClaimTheServerRefusesLeavesTheMemberOnTheConfirmStepWithAnError() {
        // A receipt that earned miles can't be claimed.
        val snap = snaps().first { it.str("totalMiles") != "0" }
        val app = RuntimeEnvironment.getApplication()
        // Opened straight from its start intent with the receipt id, because the details screen
        // shows no claim controls for a receipt that earned miles.
        val claim = Robolectric.buildActivity(SnapSubmitClaimActivity::class.java,
            SnapSubmitClaimActivity.getStartIntent(app, snap.str("id")!!.toInt())).setup().get()
        claim.findViewById<CoreEditText>(R.id.shareInput)!!.setText("Missing miles")
        claim.findViewById<TextView>(R.id.submitButton)!!.performClick()
        SnapMember.waitUntil { claim.findViewById<TextView>(R.id.actionButton)?.isShown == true }
        claim.findViewById<TextView>(R.id.actionButton)!!.performClick()
        // Waits for any toast to be shown, then checks that it carries the fallback error text.
        SnapMember.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.error_label_fallback), ShadowToast.getTextOfLatestToast())
        // The refused request left the receipt with no claim in the server state.
        assertEquals(null, snaps().first { it.str("id") == snap.str("id") }.objOrNull("claim"))
        assertTrue(claim.findViewById<TextView>(R.id.actionButton)!!.isShown)
    }
}
