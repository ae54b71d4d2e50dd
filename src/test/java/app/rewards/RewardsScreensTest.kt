/*
 * Exercises the rewards screens with a member signed in through SignedInMember, and uses its
 * awaitMain to run the main looper until network answers have been applied. The first test reads a
 * category's product count through the list's MergeAdapter, across two pages. The second opens the
 * rewards tab through its deep link and waits for a partner name on the first tab. The third
 * destroys the navigation screen and checks that the tab's balance view model is no longer among
 * the member manager's observers.
 */
package app.rewards

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextImageViewBinding
import app.manager.ManagerRegistry
import app.observers.ObservableSource
import app.offer.SignedInMember
import app.paging.MergeAdapter
import app.rewards.adapter.RewardsCategoryDetailsAdapter
import com.fendatia.R
import com.fendatia.modules.partners.data.dao.result.RewardsCategory
import com.fendatia.modules.partners.reward.RewardsCategoryActivity
import com.fendatia.modules.home.navigation.NavigationActivity
import com.google.android.material.tabs.TabLayout
import android.view.View
import android.widget.TextView
import auth.listener.MemberInfoListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class RewardsScreensTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() = SignedInMember.signIn(app)

    /** The products shown, header row left out. */
    private fun products(list: RecyclerView): Int {
        val merge = list.adapter as MergeAdapter<*>
        // The products adapter is the section at global position 0. It returns 0 while that
        // section is not there yet, or while another adapter holds that position.
        val products = merge.getPosSubAdapterInfoForGlobalPosition(0)?.adapter as? RewardsCategoryDetailsAdapter ?: return 0
        // One row of the products adapter is its header, so it is subtracted.
        return products.itemCount - 1
    }

    @Test
    fun aCategoryListsItsProductsPageByPage() {
        val screen = Robolectric.buildActivity(RewardsCategoryActivity::class.java,
            RewardsCategoryActivity.getStartIntent(app, RewardsCategory("cat-electronics", "Electronics", null, 12)))
            .setup().visible().get()
        val list = screen.requireViewById<RecyclerView>(R.id.list_category_products)
        SignedInMember.awaitMain { products(list) > 0 }
        // The first page holds 10 of the category's products.
        assertEquals(10, products(list))

        // The member scrolls down to the end of the first page.
        list.scrollBy(0, 100000)
        SignedInMember.awaitMain { products(list) == 12 }
    }

    /**
     * Needs an exact text match on a shown TextView; a substring is not enough.
     */
    private fun shows(root: View, text: String): Boolean = when (root) {
        is TextView -> root.text.toString() == text && root.isShown
        is android.view.ViewGroup -> (0 until root.childCount).any { shows(root.getChildAt(it), text) }
        else -> false
    }

    /** The /rewards deep link opens the rewards tab; its cash page lists the e-vouchers to buy with cash miles. */
    @Test
    @Config(qualifiers = "h1200dp") // tall enough to show the whole cash page, in-store partners first
    fun theRewardsTabsCashPageListsTheEvouchers() {
        val navigation = Robolectric.buildActivity(NavigationActivity::class.java,
            NavigationActivity.getStartIntent(app, "rewards")).setup().visible().get()
        val root = navigation.window.decorView
        SignedInMember.awaitMain { root.findViewById<TabLayout>(R.id.tab_rewards) != null }
        // Tab 0 is the cash page, which the test waits on for an e-voucher partner.
        root.findViewById<TabLayout>(R.id.tab_rewards)!!.getTabAt(0)!!.select()
        SignedInMember.awaitMain { shows(root, "Coffee House") }
    }

    /** Once the rewards tab's screen is destroyed, its balance view model hears no more member updates. */
    @Test
    fun theRewardsTabsBalanceStopsListeningWhenDestroyed() {
        val controller = Robolectric.buildActivity(NavigationActivity::class.java,
            NavigationActivity.getStartIntent(app, "rewards")).setup().visible()
        val root = controller.get().window.decorView
        SignedInMember.awaitMain { root.findViewById<TabLayout>(R.id.tab_rewards) != null }
        val tabLayout = root.findViewById<TabLayout>(R.id.tab_rewards)!!
        // The view model is taken from the data binding of the tab's custom view and kept, so it
        // can be matched by identity after the screen is gone.
        val vm = DataBindingUtil.getBinding<TextImageViewBinding>(tabLayout.getTabAt(0)!!.customView!!)!!.viewModel!!
        controller.pause().stop().destroy()
        var heard = false
        @Suppress("UNCHECKED_CAST")
        (ManagerRegistry.getMemberManager() as ObservableSource<MemberInfoListener>).notifyObservers { if (it === vm) heard = true }
        assertFalse(heard)
    }
}
