/*
 * Checks the snap offers screen against the server's seeded data. The first test compares the
 * listed count with the seeded offers that have no regions, opens the first row's details, opens
 * the hub from the toolbar, and checks the details subtitle. The second test builds the details
 * screen straight from a hand-made offer and checks that a missing end date hides the date view.
 * Every navigation is checked through the intent the shadow activity recorded, and that intent
 * then builds the next screen.
 */
package app.snap

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.list
import androidx.appcompat.widget.Toolbar
import com.fendatia.R
import com.fendatia.modules.snap.hub.SnapHubActivity
import com.fendatia.modules.snap.data.SnapOfferItem
import com.fendatia.modules.snap.details.SnapOfferDetailsActivity
import com.fendatia.modules.snap.offers.SnapOffersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SnapOffersTest {

    @Before
    fun signIn() = SnapMember.signIn()

    @Test
    fun offersComeFromTheServerAndOneOpensItsDetails() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SnapOffersActivity::class.java, SnapOffersActivity.getStartIntent(app)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.listView)!!
        // The list fills from the server on a background reply, so the count is read only after at
        // least one row has arrived.
        SnapMember.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // The member has no home province yet, so only the offers valid everywhere are listed.
        val everywhere = BackendServer.state.data.list("snapOffers").map { it.asJsonObject }.filter { it.list("regions").size() == 0 }
        // The expected count is derived from the server's own seeded state, so changing the seed
        // changes it without editing the test.
        assertEquals(everywhere.size, list.adapter!!.itemCount)

        // The screen's layout gives the list its room, so its first row is laid out.
        SnapMember.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // nextStartedActivity removes the intent it returns, so the toolbar check below reads the
        // hub's intent and not this one.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SnapOfferDetailsActivity::class.java.name, started.component!!.className)

        // The toolbar's help item leads to the snap hub.
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.snap_hub, 0)
        assertEquals(SnapHubActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Built from the intent the row click produced, so the details screen gets the same extras
        // the click gave it.
        val details = Robolectric.buildActivity(SnapOfferDetailsActivity::class.java, started).setup().get()
        SnapMember.waitUntil { details.findViewById<TextView>(R.id.tv_offer_subtitle)!!.text.isNotEmpty() }
        assertEquals("25 Miles on Crunchy Oats cereal", details.findViewById<TextView>(R.id.tv_offer_subtitle)!!.text.toString())
    }

    @Test
    fun anOfferWithNoEndDateShowsItsDetails() {
        // Only the id, miles, image URL and subtitle carry values; the rest are empty or null,
        // which is the case the hidden date view is checked against.
        val offer = SnapOfferItem(999, 25, "https://images.rewards.example/snap/999.jpg", "25 Miles on any cereal", "", null, null, null, null, null, null, null, null)
        val details = Robolectric.buildActivity(SnapOfferDetailsActivity::class.java,
            SnapOfferDetailsActivity.getStartIntent(RuntimeEnvironment.getApplication(), offer)).setup().get()
        assertEquals("25 Miles on any cereal", details.findViewById<TextView>(R.id.tv_offer_subtitle)!!.text.toString())
        // isShown is false when the view or any ancestor is not visible, so this passes whether
        // the date view or its container is hidden.
        assertFalse(details.findViewById<View>(R.id.tv_offer_date)!!.isShown)
    }
}
