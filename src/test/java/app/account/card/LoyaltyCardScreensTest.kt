/*
 * Exercises the digital loyalty card screens with a member signed in against the test backend. It
 * covers the collector number and barcode, the offers list built from a merge adapter, unsaving an
 * offer and offer impressions. It also covers the save link, the partner offers screen, an empty
 * card and the landscape full-screen card. openCard builds the card activity through to visible.
 * textOf searches a view tree for a TextView with exactly the given text, and listShows narrows
 * that search to rows the RecyclerView still maps to an adapter position. Most checks poll with
 * awaitMain because the data arrives from the server after the screen is built.
 */
package app.account.card

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.ComponentName
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsManager
import analytics.AnalyticsProvider
import app.offer.SignedInMember
import app.paging.MergeAdapter
import app.screens.PartnerCardPresenter
import backend.BackendServer
import offers.OffersManagerProvider
import com.fendatia.modules.analytics.data.domain.OfferImpression
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fendatia.R
import com.fendatia.modules.account.card.DigitalLoyaltyCardActivity
import com.fendatia.modules.account.flipscreen.FlipScreenCardActivity
import com.fendatia.modules.account.partneroffer.DigitalCardOffersByPartnerActivity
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class LoyaltyCardScreensTest {

    /**
     * The application context shared by sign-in, start intents and string lookups in every test.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() = SignedInMember.signIn(app)

    private fun openCard() =
        Robolectric.buildActivity(DigitalLoyaltyCardActivity::class.java, DigitalLoyaltyCardActivity.getStartIntent(app)).setup().visible().get()

    /**
     * Depth-first in child order, returning the first match; a non-matching TextView ends that
     * branch, and null means nothing below root matches.
     */
    private fun textOf(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) textOf(root.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun cardShowsTheCollectorNumberAsABarcodeAndTheOffersSavedToIt() {
        val card = openCard()
        val screen = card.window.decorView
        val number = card.requireViewById<TextView>(R.id.label_loyaltyCard_collectorNumber)
        SignedInMember.awaitMain { number.text.isNotEmpty() }
        // The card number 80012345678 is shown in groups as 800 1234 5678.
        assertEquals("800 1234 5678", number.text.toString())
        val barcode = card.requireViewById<ImageView>(R.id.image_loyaltyCard_barcode)
        // The pre-draw pass is dispatched by hand before the drawable is read, and after it the
        // barcode view must hold a bitmap drawable.
        barcode.viewTreeObserver.dispatchOnPreDraw()
        assertNotNull((barcode.drawable as BitmapDrawable).bitmap)
        // The name comes with the member's details, which the card may still be loading.
        val name = card.requireViewById<TextView>(R.id.label_loyaltyCard_name)
        SignedInMember.awaitMain { name.text.isNotEmpty() }
        assertEquals("Alex", name.text.toString())
        // The seed's saved offer appears once the offers list has loaded.
        SignedInMember.awaitMain { textOf(screen, "50 Bonus Miles") != null }
    }

    /**
     * The card's offers list once it shows two offers of one partner: the grocer's coupon is saved beside the seed's
     * offer, which also brings the scan education row.
     */
    private fun cardWithTheCoupon(): RecyclerView {
        // Marking OF-1007 as saved on the server before the card opens gives the member a second
        // saved offer from the same partner, so the see-more row counts two.
        BackendServer.state.memberByCard("80012345678")!!.getAsJsonObject("offerStates")
            .add("OF-1007", JsonObject().apply { addProperty("SAVE", "SAVED") })
        val list = openCard().requireViewById<RecyclerView>(R.id.list_loyaltyCard_offers)
        // scrollBy(0, 0) forces a layout pass on each poll, so newly delivered adapter data
        // becomes rows before the check.
        SignedInMember.awaitMain { list.scrollBy(0, 0); listShows(list, "See all 2 saved offers") }
        return list
    }

    /** Whether a row that the list holds at a position shows the text (a removed row lingers while it animates out). */
    private fun listShows(list: RecyclerView, text: String) = (0 until list.childCount).map { list.getChildAt(it) }
        .any { list.getChildAdapterPosition(it) != RecyclerView.NO_POSITION && textOf(it, text) != null }

    /**
     * The card list's adapter merges sub-adapters; this walks global positions and returns the
     * first one owned by a PartnerOffersAdapter, throwing if there is none.
     */
    private fun offersAdapter(list: RecyclerView) = (list.adapter as MergeAdapter<*>).let { merge ->
        (0 until merge.itemCount).firstNotNullOf { merge.getPosSubAdapterInfoForGlobalPosition(it)?.adapter as? PartnerOffersAdapter }
    }

    @Test
    @Config(qualifiers = "h1200dp") // tall enough to show the header, the education row, both offers and the see-more row
    fun unsavingOneOfAPartnersOffersOnTheCardTakesAwayItsRowAndCountsOneFewer() {
        val list = cardWithTheCoupon()
        // The row showing 50 Bonus Miles is found by its text, and its own save button is clicked
        // to unsave that offer.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { textOf(it, "50 Bonus Miles") != null }
        row.requireViewById<View>(R.id.button_offer_saveToCard).performClick()
        // Done when that offer's row is gone and the see-more row counts one saved offer instead
        // of two.
        SignedInMember.awaitMain { list.scrollBy(0, 0); !listShows(list, "50 Bonus Miles") && listShows(list, "See 1 saved offer") }
        assertEquals("UNSAVED", SignedInMember.savedState("OF-1001"))
        // The coupon's row, the partner's other offer, stays listed.
        assertTrue(listShows(list, "10 Miles"))
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun anOffersImpressionCarriesItsOwnRow() {
        val list = cardWithTheCoupon()
        // Marking adapter position 1 as seen records an impression, and the coupon's impression
        // must carry that same position.
        offersAdapter(list).setPositionSeen(1)
        @Suppress("UNCHECKED_CAST")
        val impressions = AnalyticsManager::class.java.getDeclaredField("offerImpressions").apply { isAccessible = true }
            .get(AnalyticsProvider.analyticsManager) as Set<OfferImpression>
        assertEquals(1, impressions.single { it.offer.id == "OF-1007" }.position)
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun aSecondPartnerLoadedUnderOnePartnersOffersTurnsTheListIntoPartnerRows() {
        val list = cardWithTheCoupon()
        // A partner with only an id and a name is enough to act as a second partner for the
        // adapter.
        val fuel = Gson().fromJson("""{"PartnerId": "P-FUEL", "PartnerName": "Fuel"}""", Partner::class.java)
        // Adding a second partner's presenter switches the adapter from one partner's offers to
        // one row per partner.
        offersAdapter(list).addPartnersVM(listOf(PartnerCardPresenter(fuel, mutableListOf(), null, 1)))
        // The expected header is built from the count the offers manager holds, so it matches
        // whatever number the list formats.
        val header = app.getString(R.string.offer_label_savedOffers, OffersManagerProvider.getOffersManager().getCurrentCountOffersOnCard())
        // Done when the saved-offers header shows and the single offer row is gone.
        SignedInMember.awaitMain { list.scrollBy(0, 0); listShows(list, header) && !listShows(list, "50 Bonus Miles") }
    }

    @Test
    fun savingTheCardToGooglePayOpensTheSaveLinkWithTheToken() {
        // A browser that handles https views is registered, so the save link resolves to an
        // activity when it is opened.
        shadowOf(app.packageManager).apply {
            val browser = ComponentName("com.android.browser", "Browser")
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https")
            })
        }
        val card = openCard()
        card.requireViewById<View>(R.id.button_loyaltyCard_androidPay).performClick()
        var opened: Intent? = null
        // nextStartedActivity consumes the intent it returns, so the first non-null one is kept in
        // opened rather than read a second time.
        SignedInMember.awaitMain { shadowOf(card).nextStartedActivity?.also { opened = it } != null }
        val url = opened!!.data.toString()
        // The URL must begin with the save prefix and carry something after it; only the token's
        // presence is checked, not its value.
        assertTrue(url, url.startsWith("https://pay.google.com/gp/v/save/") && url.length > "https://pay.google.com/gp/v/save/".length)
    }

    @Test
    fun oneSavedPartnersOffersOpenFromTheCard() {
        val card = openCard()
        val screen = card.window.decorView
        // Below the card header the row is out of the test screen's sight: the member scrolls down to it.
        val list = card.requireViewById<RecyclerView>(R.id.list_loyaltyCard_offers)
        // Each poll scrolls the list 50 pixels further until the see-more row comes into the
        // window.
        SignedInMember.awaitMain { list.scrollBy(0, 50); textOf(screen, "See 1 saved offer") != null }
        // The click handler sits on the row, which is the text view's parent, so the parent is
        // clicked.
        textOf(screen, "See 1 saved offer")!!.let { (it.parent as View).performClick() }
        val started = shadowOf(card).nextStartedActivity
        assertEquals(DigitalCardOffersByPartnerActivity::class.java.name, started.component!!.className)

        val partnerOffers = Robolectric.buildActivity(DigitalCardOffersByPartnerActivity::class.java, started).setup().visible().get()
        // The partner offers screen loads its offers itself and must show the saved one.
        SignedInMember.awaitMain { textOf(partnerOffers.window.decorView, "50 Bonus Miles") != null }
    }

    @Test
    fun anEmptyCardIsLeftWithoutACrash() {
        // Signs in with another card number and PIN, for which the card screen is expected to show
        // its empty state.
        SignedInMember.signIn(app, "80012345679", "7391")
        val card = Robolectric.buildActivity(DigitalLoyaltyCardActivity::class.java, DigitalLoyaltyCardActivity.getStartIntent(app)).setup().visible()
        // The empty-card string holds plus signs where the screen shows spaces, so they are
        // replaced before matching.
        val empty = app.getString(R.string.loyaltyCard_label_emptyCard).replace("+", " ")
        SignedInMember.awaitMain { textOf(card.get().window.decorView, empty) != null }
        // Pausing, stopping and destroying the activity checks that an empty card tears down
        // without a crash.
        card.pause().stop().destroy()
    }

    @Test
    @Config(qualifiers = "land")
    fun turningThePhoneShowsTheFullScreenCardToScan() {
        // Under the landscape qualifier, the full-screen card stays open and shows the collector
        // number.
        val flip = Robolectric.buildActivity(FlipScreenCardActivity::class.java, FlipScreenCardActivity.getStartIntent(app)).setup().get()
        val number = flip.requireViewById<TextView>(R.id.label_flipCard_collectorNumber)
        SignedInMember.awaitMain { number.text.isNotEmpty() }
        assertEquals("800 1234 5678", number.text.toString())
        assertTrue(!flip.isFinishing)
    }

    @Test
    fun theFullScreenCardClosesInPortrait() {
        val flip = Robolectric.buildActivity(FlipScreenCardActivity::class.java, FlipScreenCardActivity.getStartIntent(app)).setup().get()
        // Built in the default portrait configuration, the full-screen card finishes itself during
        // setup.
        assertTrue(flip.isFinishing)
    }
}
