package com.fendatia.modules.partners.detail

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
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
import org.junit.Assert.assertTrue
import com.fendatia.core.errorhandling.exception.FendatiaException
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import services.AppServices

/**
 * J24: a partner's offers narrowed on the filter screen and ordered on the sort screen, the way the
 * partner details screen passes both screens' results to its view model's next request.
 */
@RunWith(RobolectricTestRunner::class)
class PartnerOffersFilterSortTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        SignedInMember.signIn(app)
        AppServices.getLocationManager().setNewRegionSelected(ProvinceCode.ON)
    }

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

    private var lastFilterItems = ArrayList<FilterItem>()

    private fun offerIds(details: PartnerCardPresenter) = details.offerViewModels.map { it.offer.id }

    private fun rows(root: View): List<View> {
        val found = ArrayList<View>()
        fun walk(v: View) {
            found.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    private fun withText(root: View, prefix: String): View =
        rows(root).first { it is TextView && it.text.toString().startsWith(prefix) }

    private fun settle(activity: Activity) {
        SignedInMember.awaitMain(2000) { true }
        activity.window.decorView.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
    }

    @Test
    fun offersFilteredByACategoryAndSortedByEndDate() {
        val (vm, all) = load(null, null)
        assertEquals(listOf("OF-1003", "OF-1004", "OF-1009"), offerIds(all))

        // Filter screen: open "Categories", tick "Auto", apply.
        val filter = Robolectric.buildActivity(OffersFilterActivity::class.java,
            OffersFilterActivity.getIntent(app, vm.name, lastFilterItems, 0, "offers")).setup().get()
        settle(filter)
        (withText(filter.window.decorView, "Categories").parent as View).performClick()
        settle(filter)
        val auto = withText(filter.window.decorView, "Auto") as CheckBox
        auto.isPressed = true
        auto.performClick()
        filter.requireViewById<View>(R.id.partner_filter_apply).performClick()
        val filterResult = shadowOf(filter).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        assertEquals(1, filterResult.getIntExtra("filter_count", 0))
        @Suppress("UNCHECKED_CAST")
        val selected = filterResult.getSerializableExtra("selected_filter_map") as HashMap<String, ArrayList<String>>
        assertEquals(mapOf("categories" to listOf("auto")), selected)

        // Sort screen: pick "Ending soon", apply.
        val sorting = Robolectric.buildActivity(OfferSortingActivity::class.java,
            OfferSortingActivity.getStartIntent(app, vm.sortBy!!, null, vm.name, "offers")).setup().get()
        settle(sorting)
        (withText(sorting.window.decorView, "Ending soon").parent as View).performClick()
        settle(sorting)
        sorting.requireViewById<View>(R.id.offer_sorting_apply).performClick()
        val sortOption = shadowOf(sorting).resultIntent.getStringExtra("selected_sort_option")
        assertEquals("endDate", sortOption)

        val (_, narrowed) = load(sortOption, selected)
        assertEquals(listOf("OF-1009", "OF-1004"), offerIds(narrowed))
        assertEquals(2, narrowed.totalOffers)
    }

    @Test
    fun clearingTheFiltersReturnsAnEmptySelection() {
        val (vm, _) = load(null, null)
        val filter = Robolectric.buildActivity(OffersFilterActivity::class.java,
            OffersFilterActivity.getIntent(app, vm.name, lastFilterItems, 0, "offers")).setup().get()
        settle(filter)
        (withText(filter.window.decorView, "Categories").parent as View).performClick()
        settle(filter)
        val auto = withText(filter.window.decorView, "Auto") as CheckBox
        auto.isPressed = true
        auto.performClick()
        filter.requireViewById<View>(R.id.partner_filter_clear).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        assertEquals(0, shadowOf(filter).resultIntent.getIntExtra("filter_count", -1))
    }

    @Test
    fun aFilterNoOfferMatchesStillDescribesThePartner() {
        val (_, details) = load(null, hashMapOf("categories" to arrayListOf("grocery")))
        assertEquals("North Fuel", details.name)
        assertEquals(emptyList<String>(), offerIds(details))
        assertEquals(0, details.totalOffers)
    }

    @Test
    fun anUnknownPartnerFailsTheLoad() {
        val vm = PartnerOffersViewModel(Partner("P-NONE"), null, null, -1, null, "offers")
        var error: Throwable? = null
        vm.getPartnerDetailsWithLocation().subscribe({ }, { error = it })
        SignedInMember.awaitMain { error != null }
        assertTrue(error is FendatiaException)
    }
}
