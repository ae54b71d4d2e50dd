/*
 * Drives the offer screens for a signed-in member. The checks cover the details screen opened by
 * offer id, the error state for an unknown id, saving and removing an offer together with the
 * card's badge and toast, an offer the member's tier cannot save, and the barcode screen reached
 * from the saved offers of a partner. Each check waits on the main thread for a visible result and
 * then compares it with the backend's stored offer state and the offers manager's count of offers
 * on the card.
 */
package app.offer

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import backend.BackendServer
import com.fendatia.R
import com.fendatia.modules.offers.barcode.OfferBarcodeFocusActivity
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner
import com.fendatia.modules.offers.details.OfferDetailsActivity
import com.fendatia.modules.account.partneroffer.DigitalCardOffersByPartnerActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import offers.OffersManagerProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView

@RunWith(RobolectricTestRunner::class)
class OfferScreensTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() = SignedInMember.signIn(app)

    /** The offer details screen as a deep link opens it: the offer looked up by its id. */
    private fun openDetails(offerId: String) = Robolectric.buildActivity(OfferDetailsActivity::class.java,
        Intent(app, OfferDetailsActivity::class.java).putExtra("extra_bundle",
            bundleOf("OFFER_ID" to offerId, "SHOW_DIGITAL_CARD" to true))).setup().get()

    /**
     * requireViewById throws when the id is missing from the view.
     */
    private fun text(view: View, id: Int) = view.requireViewById<TextView>(id).text.toString()

    @Test
    fun offerDetailsShowMechanismAndValidity() {
        val screen = openDetails("OF-1007").window.decorView
        // The validity text stays empty until the offer has loaded.
        SignedInMember.awaitMain { text(screen, R.id.label_offerDetails_validity).isNotEmpty() }
        assertTrue(text(screen, R.id.label_offerDetails_validity).startsWith("Valid until "))
        assertEquals("SAVE10", text(screen, R.id.label_offer_plu))
        assertEquals("Fresh Market", text(screen, R.id.label_offerDetails_partnerName))
    }

    @Test
    fun unknownOfferShowsTheErrorState() {
        val screen = openDetails("OF-404").window.decorView
        // An id the backend does not know must show the shared error root.
        SignedInMember.awaitMain { screen.findViewById<View>(R.id.core_error_root)?.visibility == View.VISIBLE }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the window shows, as on a phone, so the button's animations play
    fun savingAnOfferPutsItOnTheCardAndRaisesTheBadgeRemovingLowersIt() {
        val screen = openDetails("OF-1003").window.decorView
        val badge = screen.requireViewById<TextView>(R.id.label_digitalCard_count)
        // A non-empty partner name marks the offer as loaded before the button is tapped.
        SignedInMember.awaitMain { text(screen, R.id.label_offerDetails_partnerName).isNotEmpty() }

        val button = screen.requireViewById<ViewGroup>(R.id.button_offerDetails_saveToCard)
        button.performClick()
        // The badge goes from the member's one saved offer to two, and the backend and the offers
        // manager must agree.
        SignedInMember.awaitMain { badge.text.toString() == "2" }
        assertEquals("SAVED", SignedInMember.savedState("OF-1003"))
        assertEquals(2, OffersManagerProvider.getOffersManager().getCurrentCountOffersOnCard())
        // The button's loading loop gives way to its "added" animation, which has the card's toast tell of it.
        val toast = screen.requireViewById<TextView>(R.id.label_digitalCard_added)
        SignedInMember.awaitMain { toast.text.toString() == app.getString(R.string.offers_label_AddToCardFeedback) }
        // Once the offer is saved, the button's first child describes removal.
        assertEquals(app.getString(R.string.remove_offer_from_card_button_label), button.getChildAt(0).contentDescription)

        button.performClick()
        // A second tap removes the offer: the badge returns to "1", the backend records UNSAVED,
        // and the removal toast follows.
        SignedInMember.awaitMain { badge.text.toString() == "1" }
        assertEquals("UNSAVED", SignedInMember.savedState("OF-1003"))
        SignedInMember.awaitMain { toast.text.toString() == app.getString(R.string.offers_label_RemoveFromCardFeedback) }
    }

    @Test
    fun anOfferNotForTheMembersTierIsNotSavedAndTheCountStays() {
        val screen = openDetails("OF-2001").window.decorView
        val badge = screen.requireViewById<TextView>(R.id.label_digitalCard_count)
        SignedInMember.awaitMain { text(screen, R.id.label_offerDetails_partnerName).isNotEmpty() }
        // The count and the badge text are kept before the tap, so they can be compared after the
        // rejected save.
        val count = OffersManagerProvider.getOffersManager().getCurrentCountOffersOnCard()
        val shown = badge.text.toString()
        screen.requireViewById<View>(R.id.button_offerDetails_saveToCard).performClick()
        // Waits until the offers manager no longer marks this offer as being updated, meaning the
        // save attempt has finished.
        SignedInMember.awaitMain { !OffersManagerProvider.getOffersManager().isTargetBeingUpdated("OF-2001") }
        // The backend stores no state for an offer whose save was refused.
        assertEquals(null, SignedInMember.savedState("OF-2001"))
        assertEquals(count, OffersManagerProvider.getOffersManager().getCurrentCountOffersOnCard())
        assertEquals(shown, badge.text.toString())
    }

    @Test
    fun barcodeOfferOpensItsBarcodeForTheTill() {
        // From the offer's card among those saved to the digital card (the details screen turns this focus mode off).
        BackendServer.state.memberByCard("80012345678")!!.getAsJsonObject("offerStates")
            .add("OF-1008", JsonObject().apply { addProperty("SAVE", "SAVED") })
        // The partner passed to the saved-offers screen, built from JSON with the PartnerId and
        // PartnerName fields.
        val pharmacy = Gson().fromJson("""{"PartnerId": "P-PHARM", "PartnerName": "Wellness Pharmacy"}""", Partner::class.java)
        val saved = Robolectric.buildActivity(DigitalCardOffersByPartnerActivity::class.java,
            DigitalCardOffersByPartnerActivity.getIntent(app, pharmacy, 1)).setup().visible().get()
        val screen = saved.window.decorView
        SignedInMember.awaitMain { screen.findViewById<View>(R.id.content_barcode_info) != null }
        screen.requireViewById<View>(R.id.content_barcode_info).performClick()
        // Consumes the started intent, which then builds the barcode screen.
        val started = shadowOf(saved).nextStartedActivity
        assertEquals(OfferBarcodeFocusActivity::class.java.name, started.component!!.className)

        val barcode = Robolectric.buildActivity(OfferBarcodeFocusActivity::class.java, started).setup().get()
        val image = barcode.requireViewById<ImageView>(R.id.image_offerBarcode)
        // Fires the image's pre-draw listeners by hand before waiting for its drawable.
        image.viewTreeObserver.dispatchOnPreDraw()
        SignedInMember.awaitMain { image.drawable != null }
        assertNotNull((image.drawable as BitmapDrawable).bitmap)
        // The number printed under the barcode must match the offer's barcode value.
        assertEquals("012345678905", text(barcode.window.decorView, R.id.label_offerBarcode_number))
        barcode.requireViewById<View>(R.id.button_offerBarcode_close).performClick()
        // Closing finishes the barcode screen.
        assertTrue(barcode.isFinishing)
    }
}
