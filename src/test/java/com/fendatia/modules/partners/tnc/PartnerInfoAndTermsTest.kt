/*
 * Loads one partner through PartnerOffersViewModel before each test, then opens the screens built
 * from that result. The terms screen is given the loaded partner and must show its name and terms
 * text. The info card is given the icon and text of the view model's base-earn card; it must show
 * that text and close on a tap around the card.
 */
package com.fendatia.modules.partners.tnc

import android.view.View
import android.widget.TextView
import app.offer.SignedInMember
import app.screens.PartnerCardPresenter
import app.screens.PartnerOffersViewModel
import com.fendatia.R
import com.fendatia.modules.location.data.domain.ProvinceCode
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner
import com.fendatia.modules.partners.infocard.PartnerInfoCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import services.AppServices

/** A partner's info card and its terms and conditions, for the partner the backend describes. */
@RunWith(RobolectricTestRunner::class)
class PartnerInfoAndTermsTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Both are set in loadPartner, which runs before every test, so each test can read them
     * directly.
     */
    private lateinit var vm: PartnerOffersViewModel
    private lateinit var details: PartnerCardPresenter

    @Before
    fun loadPartner() {
        SignedInMember.signIn(app)
        AppServices.getLocationManager().setNewRegionSelected(ProvinceCode.ON)
        vm = PartnerOffersViewModel(Partner("P-FUEL"), null, null, -1, null, "offers")
        var loaded: PartnerCardPresenter? = null
        // A load error is rethrown as an AssertionError, and the test waits until the presenter
        // arrives.
        vm.getPartnerDetailsWithLocation().subscribe({ loaded = it }, { throw AssertionError(it) })
        SignedInMember.awaitMain { loaded != null }
        details = loaded!!
    }

    /**
     * requireViewById throws if the screen has no view with this id, which fails the test.
     */
    private fun text(root: View, id: Int) = root.requireViewById<TextView>(id).text.toString()

    @Test
    fun termsShowThePartnersNameAndTerms() {
        val terms = Robolectric.buildActivity(PartnersTermsConditionActivity::class.java,
            PartnersTermsConditionActivity.getIntent(app, details.partner)).setup().get()
        val screen = terms.window.decorView
        assertEquals("North Fuel", text(screen, R.id.partner_terms_title))
        // Trimmed, so whitespace around the body text does not matter.
        assertEquals("Fuel purchases only.", text(screen, R.id.partner_terms_body).trim())
    }

    @Test
    fun infoCardShowsTheBaseEarnRateAndATapClosesIt() {
        // Relies on the load in loadPartner having filled in the base-earn card.
        val card = vm.baseEarnCard!!
        val activity = Robolectric.buildActivity(PartnerInfoCardActivity::class.java,
            PartnerInfoCardActivity.getIntent(app, card.iconResId, card.text, 120)).setup().get()
        val screen = activity.window.decorView
        assertEquals("1 Mile for every 20 L", text(screen, R.id.partner_info_card_text))
        // The tap goes to the card's parent, the area around the card, and that alone is expected
        // to finish the activity.
        screen.requireViewById<View>(R.id.card_partner_view).let { (it.parent as View).performClick() }
        assertTrue(activity.isFinishing)
    }
}
