/*
 * Drives the partner details screen for one partner through its filter and sort screens, then
 * checks PartnerOffersViewModel directly. Screen tests read the offer qualifier labels after
 * waiting, laying out and drawing the window. The filter and sort screens are started for a
 * result; the test builds each from its recorded intent, acts on it, and hands the result back to
 * the details screen. The view-model tests load through the load helper, which also captures the
 * filter list that the filter screen is then given.
 */
package com.fendatia.modules.partners.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import app.errors.ErrorCode
import app.filter.FilterItem
import app.offer.SignedInMember
import app.screens.PartnerCardPresenter
import app.screens.PartnerOffersViewModel
import com.fendatia.R
import com.fendatia.modules.location.data.domain.ProvinceCode
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner
import com.fendatia.modules.partners.detail.filter.OfferSortingActivity
import com.fendatia.modules.partners.detail.filter.OffersFilterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import com.fendatia.core.errorhandling.exception.FendatiaException
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import services.AppServices
import java.time.Duration

/**
 * A partner's offers on the partner details screen, narrowed on the filter screen and ordered on
 * the sort screen it opens; then the view model's rules behind that screen.
 */
@RunWith(RobolectricTestRunner::class)
class PartnerOffersFilterSortTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Every test needs a signed-in member and Ontario as the chosen province before any partner
     * data loads.
     */
    @Before
    fun signIn() {
        SignedInMember.signIn(app)
        AppServices.getLocationManager().setNewRegionSelected(ProvinceCode.ON)
    }

    /**
     * Subscribes to the filter list before starting the load, so a list emitted while loading is
     * seen. A load error is rethrown as an AssertionError, and the test waits until the details
     * arrive.
     */
    private fun load(sort: String?, filters: HashMap<String, ArrayList<String>>?): Pair<PartnerOffersViewModel, PartnerCardPresenter> {
        val vm = PartnerOffersViewModel(Partner("P-FUEL"), null, sort, -1, filters, "offers")
        var details: PartnerCardPresenter? = null
        var filterItems: ArrayList<FilterItem>? = null
        vm.onFilterListUpdate.subscribe { filterItems = it }
        vm.getPartnerDetailsWithLocation().subscribe({ details = it }, { throw AssertionError(it) })
        SignedInMember.awaitMain { details != null }
        assertNotNull(filterItems)
        lastFilterItems = filterItems!!
        return vm to details!!
    }

    /**
     * Filled by load and later passed into the filter screen's intent by the clearing test.
     */
    private var lastFilterItems = ArrayList<FilterItem>()

    private fun offerIds(details: PartnerCardPresenter) = details.offerViewModels.map { it.offer.id }

    /**
     * Lists the root and every descendant in depth-first order, parents before children, hidden
     * views included.
     */
    private fun rows(root: View): List<View> {
        val found = ArrayList<View>()
        fun walk(v: View) {
            found.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    /**
     * Gives the first text view in that order whose text starts with the prefix, and throws if
     * there is none.
     */
    private fun withText(root: View, prefix: String): View =
        rows(root).first { it is TextView && it.text.toString().startsWith(prefix) }

    private fun settle(activity: Activity) {
        SignedInMember.awaitMain(2000) { true }
        // A measure spec of 0 is UNSPECIFIED, so views take their natural size. The fixed layout
        // of 1080 by 1920 then lets list rows be created and bound.
        activity.window.decorView.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
    }

    /** The qualifier lines of the offers the partner details list shows (drawn, as a screen does), top to bottom. */
    private fun shownOffers(activity: Activity): List<String> {
        // Runs the looper for 100 ms of fake time, so posted updates land before layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        settle(activity)
        // Drawing onto an offscreen bitmap runs draw-time work as a real screen would.
        activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)))
        return rows(activity.requireViewById(R.id.partner_details_list))
            .filter { it.id == R.id.label_offer_qualifier }.map { (it as TextView).text.toString() }
    }

    /** Runs the screen [from] started for a result of type [screen] through [act], then hands its result back. */
    private fun <T : Activity> answer(from: Activity, screen: Class<T>, act: (T) -> Unit) {
        // Takes the most recent start-for-result and checks it opened the expected screen class
        // before building it from the same intent.
        val started = shadowOf(from).nextStartedActivityForResult
        assertEquals(screen.name, started.intent.component!!.className)
        val opened = Robolectric.buildActivity(screen, started.intent).setup().get()
        settle(opened)
        act(opened)
        // Delivers the opened screen's result code and data to the caller as the answer to that
        // start.
        shadowOf(from).receiveResult(started.intent, shadowOf(opened).resultCode, shadowOf(opened).resultIntent)
    }

    /**
     * The tall screen qualifier lets all three offers show at once, so none are left unbound below
     * the fold.
     */
    @Test
    @Config(qualifiers = "h2400dp") // a screen tall enough to show all the partner's offers at once
    fun offersFilteredByACategoryAndSortedByEndDate() {
        // The screen reads the partner and the origin screen name from a bundle stored under
        // "extra_bundle".
        val args = Bundle().apply { putParcelable("partner", Partner("P-FUEL")); putString("origin_screen_name", "offers") }
        val details = Robolectric.buildActivity(PartnerDetailsActivity::class.java,
            Intent(app, PartnerDetailsActivity::class.java).putExtra("extra_bundle", args)).setup().get()
        // Waits for the three unfiltered offers. The equality check below fixes their default
        // order.
        SignedInMember.awaitMain { shownOffers(details).size == 3 }
        assertEquals(listOf("Fill up 30 L or more", "Opt in and buy a car wash", "Buy a premium car wash"), shownOffers(details))

        // The header's filter opens the filter screen: open "Categories", tick "Auto", apply.
        details.requireViewById<View>(R.id.filter_checkbox).performClick()
        answer(details, OffersFilterActivity::class.java) { filter ->
            (withText(filter.window.decorView, "Categories").parent as View).performClick()
            settle(filter)
            // The click goes to the parent row of the "Categories" label, which opens the list of
            // categories.
            val auto = withText(filter.window.decorView, "Auto") as CheckBox
            // The box is put in the pressed state before the click, as during a touch.
            auto.isPressed = true
            auto.performClick()
            filter.requireViewById<View>(R.id.partner_filter_apply).performClick()
        }
        // With only "Auto" ticked, the fuel offer drops out and the other two keep their order.
        SignedInMember.awaitMain { shownOffers(details) == listOf("Opt in and buy a car wash", "Buy a premium car wash") }

        // The header's sort opens the sort screen: pick "Ending soon", apply.
        details.requireViewById<View>(R.id.sort_checkbox).performClick()
        answer(details, OfferSortingActivity::class.java) { sorting ->
            (withText(sorting.window.decorView, "Ending soon").parent as View).performClick()
            settle(sorting)
            sorting.requireViewById<View>(R.id.offer_sorting_apply).performClick()
        }
        // "Ending soon" reverses the two remaining offers.
        SignedInMember.awaitMain { shownOffers(details) == listOf("Buy a premium car wash", "Opt in and buy a car wash") }
        // The header shows the shown count against the partner's total, here 2 of 3.
        assertEquals("2 of 3 offers", details.requireViewById<TextView>(R.id.label_sortFilter_title).text.toString())
    }

    @Test
    fun clearingTheFiltersReturnsAnEmptySelection() {
        // No sort and no filters, so the filter screen opens with the unfiltered list.
        val (vm, _) = load(null, null)
        val filter = Robolectric.buildActivity(OffersFilterActivity::class.java,
            OffersFilterActivity.getIntent(app, vm.name, lastFilterItems, 0, "offers")).setup().get()
        settle(filter)
        (withText(filter.window.decorView, "Categories").parent as View).performClick()
        settle(filter)
        val auto = withText(filter.window.decorView, "Auto") as CheckBox
        auto.isPressed = true
        auto.performClick()
        // Clear is pressed after a box was ticked. The screen must still finish with RESULT_OK,
        // not a cancel.
        filter.requireViewById<View>(R.id.partner_filter_clear).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        // The default of -1 tells a missing count apart from a real count of 0.
        assertEquals(0, shadowOf(filter).resultIntent.getIntExtra("filter_count", -1))
    }

    @Test
    fun aFilterNoOfferMatchesStillDescribesThePartner() {
        // A category that none of this partner's offers is in.
        val (_, details) = load(null, hashMapOf("categories" to arrayListOf("grocery")))
        assertEquals("North Fuel", details.name)
        assertEquals(emptyList<String>(), offerIds(details))
        // The partner's name is still filled in even though the filter leaves no offers.
        assertEquals(0, details.totalOffers)
    }

    @Test
    fun anUnknownPartnerFailsTheLoad() {
        // An id that the backend answers with no partner.
        val vm = PartnerOffersViewModel(Partner("P-NONE"), null, null, -1, null, "offers")
        var error: Throwable? = null
        vm.getPartnerDetailsWithLocation().subscribe({ }, { error = it })
        SignedInMember.awaitMain { error != null }
        // The cast itself fails the test if the error is not a FendatiaException.
        assertEquals(ErrorCode.PARTNER_NOT_FOUND, (error as FendatiaException).errorCode)
    }
}
