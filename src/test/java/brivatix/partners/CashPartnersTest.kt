/*
 * Checks the partner grid of PartnersActivity against the province chosen in the location manager,
 * with cash partners only or with all in-store partners. Each test signs a member in first, opens
 * the screen for Ontario, and waits until the number of partner cells reaches the expected count.
 * The grid is expected to follow province changes made while it is open, and to stay visible when
 * the count drops to zero. Another test reaches the same screen from the rewards tab of
 * NavigationActivity through its "View all" link.
 */
package brivatix.partners

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.offer.SignedInMember
import com.fendatia.R
import com.fendatia.modules.home.navigation.NavigationActivity
import com.fendatia.modules.location.data.domain.ProvinceCode
import com.fendatia.modules.partners.instore.PartnersActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import services.AppServices

/** The partners of the chosen province, as PartnersActivity shows them (backend replacement's seed). */
@RunWith(RobolectricTestRunner::class)
class CashPartnersTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test, so each screen opens for a signed-in member.
     */
    @Before
    fun signIn() = SignedInMember.signIn(app)

    /**
     * The province is set before the activity starts, so the first load already uses Ontario. The
     * decor view is returned for later lookups.
     */
    private fun open(cashOnly: Boolean): View {
        AppServices.getLocationManager().setNewRegionSelected(ProvinceCode.ON)
        return Robolectric.buildActivity(PartnersActivity::class.java, PartnersActivity.getStartIntent(app, cashOnly))
            .setup().get().window.decorView
    }

    /** Partners shown in the grid (the rest of its cells are the padding of the last row). */
    private fun shown(screen: View): Int {
        val grid = screen.findViewById<RecyclerView>(R.id.grid_partners)!!
        // Gives -1 while the grid has no adapter yet. No awaited count is -1, so the wait just
        // goes on.
        val adapter = grid.adapter ?: return -1
        // Only items of view type 0 count as partners, so cells of other types are left out. For
        // example, three partners padded out to a full row still give 3.
        return (0 until adapter.itemCount).count { adapter.getItemViewType(it) == 0 }
    }

    @Test
    fun inStoreCashPartnersFollowTheChosenProvince() {
        val screen = open(cashOnly = true)
        SignedInMember.awaitMain { shown(screen) == 3 } // Fresh Market, North Fuel, Maple Home Hardware

        // The screen stays open while the province changes, so the grid must reload by itself.
        AppServices.getLocationManager().setNewRegionSelected(ProvinceCode.MB)
        SignedInMember.awaitMain { shown(screen) == 1 } // North Fuel only
    }

    /**
     * Collects only shown text views, depth first. isShown needs the view and all its ancestors
     * visible and attached to a window.
     */
    private fun texts(root: View): List<TextView> = when (root) {
        is TextView -> if (root.isShown) listOf(root) else emptyList()
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theCashTabsInStorePartnersOpenTheirList() {
        AppServices.getLocationManager().setNewRegionSelected(ProvinceCode.ON)
        // visible() attaches the window, without which no text view would report isShown.
        val navigation = Robolectric.buildActivity(NavigationActivity::class.java,
            NavigationActivity.getStartIntent(app, "rewards")).setup().visible().get()
        val root = navigation.window.decorView
        // The tab layout may appear after setup, so the test waits for it before selecting its
        // first tab.
        SignedInMember.awaitMain { root.findViewById<TabLayout>(R.id.tab_rewards) != null }
        root.findViewById<TabLayout>(R.id.tab_rewards)!!.getTabAt(0)!!.select()
        SignedInMember.awaitMain { texts(root).any { it.text.toString() == "Maple Home Hardware" } }

        // The section's "View all" (above the e-vouchers' one) opens the in-store cash partners.
        texts(root).first { it.text.toString() == "View all" }.performClick()
        // The click only records the start. The test builds PartnersActivity itself from the
        // recorded intent, so any extras the link sets reach it.
        val started = shadowOf(navigation).nextStartedActivity
        assertEquals(PartnersActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(PartnersActivity::class.java, started).setup().get().window.decorView
        SignedInMember.awaitMain { shown(screen) == 3 }
    }

    @Test
    fun allInStorePartnersIncludeThoseWithoutCash() {
        val screen = open(cashOnly = false)
        // Turning off cash-only adds the one in-store partner without cash, giving 4.
        SignedInMember.awaitMain { shown(screen) == 4 } // and Wellness Pharmacy
    }

    @Test
    fun aProvinceWithoutInStorePartnersShowsTheEmptyState() {
        val screen = open(cashOnly = true)
        SignedInMember.awaitMain { shown(screen) == 3 }
        AppServices.getLocationManager().setNewRegionSelected(ProvinceCode.NS)
        SignedInMember.awaitMain { shown(screen) == 0 }
        // With no partners the grid view itself is still expected to be visible.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.grid_partners)!!.visibility)
    }
}
