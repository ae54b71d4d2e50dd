/*
 * Runs the receipt scan flow against the local server. openReceiptScreen goes from the offers
 * screen through the tips screen to the receipt screen, and checks that the capture activity was
 * started. Each test then plays the capture SDK's side by sending local broadcasts. One test sends
 * an upload error and expects the general error title. The others send a camera-closed notice and
 * a result with receipt text, and expect either the bonus-miles success or the no-match error. The
 * broadcasts are sent only after the receipt screen exists, since that screen shows the outcome.
 */
package app.snap

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.fendatia.R
import com.fendatia.modules.snap.intro.RalviRixIntroActivity
import com.fendatia.modules.snap.offers.SnapOffersActivity
import com.fendatia.modules.snap.receipt.SnapReceiptActivity
import com.tortavik.lens.camera.views.CaptureActivity
import com.tortavik.lens.helpers.preferences.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SnapReceiptScanTest {

    /**
     * A getter rather than a stored value, so each use reads the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        SnapMember.signIn()
    }

    /** Snap offers, their scan button, the tips, then the receipt screen that opens the SDK's camera. */
    private fun openReceiptScreen(): Activity {
        // Set to true first so the wait below can see it turn false, which is how the test knows
        // the client-ID check answered.
        AppPreferences(app).isValidClient = true
        val offers = Robolectric.buildActivity(SnapOffersActivity::class.java, SnapOffersActivity.getStartIntent(app)).setup().get()
        val scanButton = offers.findViewById<View>(R.id.retryButton)!!
        val list = offers.findViewById<RecyclerView>(R.id.listView)!!
        // The scan button shows once the capture SDK was configured with the server's credentials
        // and its client-ID check has answered: the licence server refuses it.
        SnapMember.waitUntil(30_000) { scanButton.isShown && !AppPreferences(app).isValidClient && (list.adapter?.itemCount ?: 0) > 0 }

        scanButton.performClick()
        val introIntent = shadowOf(offers).nextStartedActivity
        assertEquals(RalviRixIntroActivity::class.java.name, introIntent.component!!.className)
        val intro = Robolectric.buildActivity(RalviRixIntroActivity::class.java, introIntent).setup().get()
        intro.findViewById<View>(R.id.gotItButton)!!.performClick()
        val receiptIntent = shadowOf(intro).nextStartedActivity
        assertEquals(SnapReceiptActivity::class.java.name, receiptIntent.component!!.className)
        val receipt = Robolectric.buildActivity(SnapReceiptActivity::class.java, receiptIntent).setup().get()
        // The receipt screen starts the capture activity during its own setup, so the intent is
        // already recorded when setup() returns.
        assertEquals(CaptureActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        return receipt
    }

    /** What the SDK broadcasts when its camera closes after one capture and its result arrives. */
    private fun sdkDelivers(receiptText: String) {
        // The closed notice with a scan count of 1 goes first, then the end notice for package 1
        // with a JSON body holding a vendor name and the OCR text. receiptText is placed into that
        // JSON unescaped, so it must contain no quotes or backslashes.
        val broadcasts = LocalBroadcastManager.getInstance(app)
        broadcasts.sendBroadcast(Intent("Tortavik_LensNotification_Closed").putExtra("session_scan_count", 1))
        broadcasts.sendBroadcast(Intent("Tortavik_WombatNotification_End").putExtra("package_id", "1")
            .putExtra("data", "{\"vendor\":{\"name\":\"Fresh Market\"},\"ocr_text\":\"$receiptText\"}"))
    }

    private fun errorTitle(receipt: Activity): String {
        val error = receipt.findViewById<View>(R.id.errorView)!!
        // Waits up to 20 s, longer than the default, for the error view and then reads its title.
        SnapMember.waitUntil(20_000) { error.isShown }
        return error.findViewById<TextView>(R.id.titleText)!!.text.toString()
    }

    @Test
    fun theCaptureSdkIsRefusedItsLicenceAndTheScanEndsOnTheErrorScreen() {
        val receipt = openReceiptScreen()
        // The unlicensed SDK's upload of the captured receipt fails and it says so to the app.
        LocalBroadcastManager.getInstance(app).sendBroadcast(
            Intent("Tortavik_WombatNotification_Error").putExtra("package_id", "1").putExtra("status", "error").putExtra("error", "not authorized"))
        assertEquals(app.getString(R.string.snap_error_general), errorTitle(receipt))
    }

    @Test
    fun aReceiptWithAnOfferIsUploadedAndItsMilesShownOnceIssued() {
        val receipt = openReceiptScreen()
        // Receipt text expected to match an offer; the assertion below expects 15 bonus miles for
        // it.
        sdkDelivers("1 Sparkle Toothpaste 3.99")
        val title = receipt.findViewById<TextView>(R.id.titleText)!!
        SnapMember.waitUntil(20_000) { receipt.findViewById<View>(R.id.successAnimation)!!.isShown }
        // The title must equal snap_bonus_miles formatted with the string "15", not a hard-coded
        // text.
        assertEquals(app.getString(R.string.snap_bonus_miles, "15"), title.text.toString())
    }

    @Test
    fun aReceiptWithNoOfferEndsOnTheNoMatchError() {
        val receipt = openReceiptScreen()
        // A receipt line that matches no offer.
        sdkDelivers("1 Bread 2.49")
        assertEquals(app.getString(R.string.snap_error_no_matches), errorTitle(receipt))
    }
}
