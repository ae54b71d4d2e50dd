/*
 * Runs e-voucher purchases and the my-orders screens end to end against the local test backend.
 * Before each test, the server is started and reset, and the app's preferences point the stub
 * flavour and auth domain at it. The member then logs in and loads member info. call turns a
 * TaskCallback request into a done flag, which await polls while pumping the main looper. Ordering
 * goes through reviewFirstProduct and then orderWithStepUp, which answers the browser sign-in page
 * with the server's callback. The results are then checked on the server state and on the screens
 * that follow.
 */
package app.dranoto

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.manager.ManagerRegistry
import app.partners.PartnersManagerProvider
import app.screens.DranotoViewModel
import backend.BackendServer
import callback.TaskCallback
import com.auth0.android.provider.AuthenticationActivity
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.MemberInfo
import com.fendatia.modules.partners.data.dao.result.Dranoto
import com.fendatia.modules.partners.data.dao.result.EvouchersResult
import com.fendatia.modules.partners.dranoto.EvouchersActivity
import com.fendatia.modules.partners.dranoto.RenriTraActivity
import com.fendatia.modules.partners.dranoto.order.DranotoOrderActivity
import com.fendatia.modules.partners.dranoto.result.DranotoOrderSuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** E-vouchers: buying one with cash miles (review, step-up sign-in, submit) and my orders. */
@RunWith(RobolectricTestRunner::class)
class EvouchersTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The test card the backend seed knows; sign-in, balance and order checks all use it.
     */
    private val card = "80012345678"

    @Before
    fun signIn() {
        BackendServer.start()
        // The reset comes right after start, so each test begins from the same server state and
        // earlier balances or orders don't carry over.
        BackendServer.reset()
        // These keys send the app's requests and its step-up sign-in to the local server, so they
        // are committed before any manager call is made.
        app.getSharedPreferences("PREFERENCE_SHARED_PREF", Context.MODE_PRIVATE).edit()
            .putString("SELECTED_SERVER_FLAVOUR", "stub").putString("STUB_SERVER_URL", BackendServer.baseUrl)
            .putString("STUB_AUTH0_DOMAIN", BackendServer.auth0Domain).commit()
        ManagerRegistry.getSessionManager().loadProfile()
        // Logging in and loading member info are each awaited in turn, so the session exists
        // before member calls are made.
        await(call<Unit> { ManagerRegistry.getSessionManager().logIn(card, "4826".toCharArray(), it) })
        await(call<MemberInfo> { ManagerRegistry.getMemberManager().getMemberInfo(it, false) })
    }

    private fun <T> call(start: (TaskCallback<T>) -> Unit): () -> Boolean {
        var done = false
        start(object : TaskCallback<T> {
            override fun onTaskSuccess(result: T) { done = true }
            // A failure throws at once from the callback with the error code and cause, instead of
            // letting await run out its timeout.
            override fun onTaskFailed(e: FendatiaException?) = throw AssertionError("call failed: " + e?.errorCode + " " + e?.cause, e)
        })
        // The returned check turns true only after onTaskSuccess has run.
        return { done }
    }

    /** Runs the main looper (where network answers arrive) until the condition holds. */
    private fun await(condition: () -> Boolean) {
        // Polling stops after 20 seconds; the assert fails the test if that time passes with the
        // condition still false.
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            // A 10 ms sleep between passes gives answers from network threads time to post to the
            // looper.
            Thread.sleep(10)
        }
    }

    /**
     * A depth-first search for a TextView with exactly this text; views of any other kind never
     * match.
     */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    private fun cashBalance() = BackendServer.state.memberByCard(card)!!.get("cashBalance").asInt

    private fun orders() = BackendServer.state.memberByCard(card)!!.getAsJsonArray("orders")

    private fun nextStarted(matching: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        await {
            // nextStartedActivity pops one intent per call, and null ends the sequence, so this
            // drains every started intent and keeps the last match; intents that don't match are
            // discarded.
            found = generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull(matching)
            found != null
        }
        return found!!
    }

    /** The member opens the first e-voucher partner, takes [quantity] of its first affordable product and continues to the review. */
    private fun reviewFirstProduct(quantity: Int = 1): EvouchersActivity {
        var partner: Dranoto? = null
        // Gold and ON pick the tier and province for the list, and the first partner returned is
        // the one opened.
        PartnersManagerProvider.getRewardsManager().getEvouchers("Gold", "ON", object : TaskCallback<EvouchersResult> {
            override fun onTaskSuccess(result: EvouchersResult) { partner = result.evouchers!!.first() }
            override fun onTaskFailed(e: FendatiaException?) = throw AssertionError("no e-vouchers", e)
        })
        await { partner != null }
        val activity = Robolectric.buildActivity(EvouchersActivity::class.java,
            EvouchersActivity.getSkipToDetailIntent(app, partner!!)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The quantity starts at one, so quantity - 1 presses of plus reach it; a quantity of 2
        // takes one press.
        repeat(quantity - 1) { activity.findViewById<View>(R.id.dranoto_detail_plus)!!.performClick() }
        activity.findViewById<Button>(R.id.dranoto_detail_continue)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The review screen is ready once its order button is shown.
        await { activity.findViewById<View>(R.id.dranoto_review_order_now)?.isShown == true }
        return activity
    }

    /** Accepts the terms, orders, and signs in again on the step-up page the app opens. */
    private fun orderWithStepUp(activity: EvouchersActivity) {
        val browser = ComponentName("com.android.browser", "com.android.browser.BrowserActivity")
        // With the custom tabs service unbindable, the sign-in page is looked for as a plain VIEW
        // intent, which the browser registered next resolves for http and https.
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("https"); addDataScheme("http")
        })
        activity.findViewById<CheckBox>(R.id.dranoto_review_terms_check)!!.performClick()
        activity.findViewById<Button>(R.id.dranoto_review_order_now)!!.performClick()
        // The page URL is taken only after the authentication activity has been set up from the
        // first intent.
        val signInPage = nextStarted { it.component?.className == AuthenticationActivity::class.java.name }
        val authentication = Robolectric.buildActivity(AuthenticationActivity::class.java, signInPage).setup()
        val pageUrl = nextStarted { it.action == Intent.ACTION_VIEW }.dataString!!
        // The server signs the card and PIN in for that page and returns the redirect a browser
        // would follow; a null result fails here.
        val callback = BackendServer.authorize(pageUrl, card, "4826")!!
        // Delivering the redirect as a new intent between pause and resume is how the
        // authentication activity receives the sign-in result.
        authentication.pause().newIntent(Intent().setData(Uri.parse(callback))).resume()
    }

    @Test
    fun anOrderWithEnoughMilesLowersTheBalanceAndShowsInMyOrders() {
        // Two $10 e-vouchers stay within the product's $50 order limit.
        val activity = reviewFirstProduct(quantity = 2)
        // Two vouchers review as 190 cash miles in total.
        assertEquals("190 Cash Miles", activity.findViewById<TextView>(R.id.dranoto_review_miles_used)!!.text.toString())
        orderWithStepUp(activity)

        val success = nextStarted { it.component?.className == DranotoOrderSuccessActivity::class.java.name }
        // The seed balance of 950 minus the 190 shown on review leaves 760.
        assertEquals(950 - 190, cashBalance())
        // The seed holds one order, so the new one makes two, and the newest holds both vouchers.
        assertEquals(2, orders().size())
        assertEquals(2, orders().last().asJsonObject.getAsJsonArray("evouchers").size())

        // "View my e-vouchers" on the success screen opens my orders, which lists the new order first.
        val successScreen = Robolectric.buildActivity(DranotoOrderSuccessActivity::class.java, success).setup().get()
        successScreen.findViewById<Button>(R.id.dranoto_order_success_view_orders)!!.performClick()
        val myOrders = nextStarted { it.component?.className == RenriTraActivity::class.java.name }
        val list = Robolectric.buildActivity(RenriTraActivity::class.java, myOrders).setup().get()
            .findViewById<RecyclerView>(R.id.my_dranoto_recycler)!!
        // My orders must list the seed order and the new one.
        await { list.adapter?.itemCount == 2 }
    }

    @Test
    fun viewAllListsTheEvoucherPartnersOfTheRegion() {
        // "View all" on the cash tab hands on the partners the tab has loaded for the member's province.
        var partners: List<DranotoViewModel>? = null
        // This is the same loading the cash tab uses, here for province ON.
        DranotoViewModel.getEvouchers("ON").subscribe { result -> partners = result.dranotoVMs.orEmpty() }
        await { partners != null }
        val activity = Robolectric.buildActivity(EvouchersActivity::class.java, EvouchersActivity.getStartIntent(app, ArrayList(partners!!))).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.grid_partners)!!
        // Three partners are expected for that province, one of them showing Coffee House.
        await { grid.adapter?.itemCount == 3 }
        assertTrue(shows(grid, "Coffee House"))
    }

    @Test
    fun anOrderOverTheBalanceIsRefusedWithTheServersError() {
        val activity = reviewFirstProduct()
        // The balance drops (spent elsewhere) while the member is on the review screen.
        BackendServer.state.memberByCard(card)!!.addProperty("cashBalance", 50)
        orderWithStepUp(activity)

        val refused = app.getString(R.string.dranoto_order_error_generic)
        // The generic order error appears on the review screen.
        await { shows(activity.window.decorView, refused) }
        // Nothing was spent: the balance stays 50 and only the seed order remains.
        assertEquals(50, cashBalance())
        assertEquals(1, orders().size())
        // No success screen appears among all the drained started intents.
        assertNull(generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component?.className == DranotoOrderSuccessActivity::class.java.name })
    }

    @Test
    fun myOrdersShowsAnOrdersVouchersWithTheirPin() {
        val activity = Robolectric.buildActivity(RenriTraActivity::class.java, RenriTraActivity.getStartIntent(app)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.my_dranoto_recycler)!!
        // Waits for the seed's single order to be both in the adapter and laid out as a row.
        await { list.adapter?.itemCount == 1 && list.childCount == 1 }
        ((list.getChildAt(0) as ViewGroup).getChildAt(2)).performClick()

        // Clicking the row's third child starts the order's voucher screen.
        val order = nextStarted { it.component?.className == DranotoOrderActivity::class.java.name }
        val vouchers = Robolectric.buildActivity(DranotoOrderActivity::class.java, order).setup().get()
        // The voucher PIN is awaited because it arrives from the server after the screen is built.
        await { vouchers.findViewById<TextView>(R.id.dranoto_voucher_pin)?.text?.toString() == "48213377" }
    }

    @Test
    fun anOrderRowBoundAgainOpensItsOrderOnce() {
        val activity = Robolectric.buildActivity(RenriTraActivity::class.java, RenriTraActivity.getStartIntent(app)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.my_dranoto_recycler)!!
        await { list.adapter?.itemCount == 1 && list.childCount == 1 }
        // The row scrolls out of sight and back, so it is bound again.
        list.adapter!!.notifyDataSetChanged()
        // Measuring and laying out again at the same size rebinds the row after
        // notifyDataSetChanged, as scrolling it back into view would.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        ((list.getChildAt(0) as ViewGroup).getChildAt(2)).performClick()

        // Every matching started intent is counted, so a row bound twice must still open its order
        // only once.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }
            .count { it.component?.className == DranotoOrderActivity::class.java.name }
        assertEquals(1, opened)
    }
}
