/*
 * Tests the home tab of NavigationActivity against the local server. Its own set-up repeats the
 * shared sign-in steps and also creates the member manager before the login. One test waits for
 * the feed texts, lets the balance count-up finish, and checks the balances, the section order and
 * the mini-feed items. The other removes the seeded homeFeed entry so loading fails, checks the
 * error view and the empty list, then puts the entry back and checks that Retry loads the feed and
 * hides the error. shownTexts lays the list out 40 000 px tall, and views walks the view tree
 * depth first.
 */
package app.ui.home

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.manager.ManagerRegistry
import backend.BackendServer
import callback.TaskCallback
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.home.navigation.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home tab of the navigation, as the app opens it, on the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    /**
     * Read when JUnit creates the test instance, which it does anew for each test.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        BackendServer.start()
        BackendServer.reset()
        app.getSharedPreferences("PREFERENCE_SHARED_PREF", Context.MODE_PRIVATE).edit()
            .putString("SELECTED_SERVER_FLAVOUR", "stub")
            .putString("STUB_SERVER_URL", BackendServer.baseUrl)
            .putString("STUB_AUTH0_DOMAIN", BackendServer.auth0Domain)
            .commit()
        ManagerRegistry.getSessionManager().loadProfile()
        // The sign-in screen's page view (its tier eVar) makes the member manager, which caches the tier the sign-in gives.
        ManagerRegistry.getMemberManager()
        var done = false
        ManagerRegistry.getSessionManager().logIn("80012345678", "4826".toCharArray(), object : TaskCallback<Unit> {
            override fun onTaskSuccess(result: Unit?) { done = true }
            // A failed login is not rethrown here; the isLoggedIn assertion below catches it
            // instead.
            override fun onTaskFailed(e: FendatiaException?) { done = true }
        })
        waitUntil { done }
        assertTrue(ManagerRegistry.getSessionManager().isLoggedIn)
    }

    @Test
    fun homeShowsTheMembersBalancesAndTheFeedTheServerLaysOut() {
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, NavigationActivity.getStartIntent(app, "home")).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.home_list)!!
        // The profile and feed texts come first; the balances are checked only after their
        // count-up has run.
        waitUntil { shownTexts(list).containsAll(listOf("Alex", "Summer of Miles", "25 Bonus Miles")) }
        // the balances count up to the member's, then the card shows them
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val texts = shownTexts(list)
        assertTrue(texts.toString(), texts.containsAll(listOf("950", "12,500", "You have $100 to spend with your Cash Miles.")))
        // sections in the order of the member's (Gold) layout, with the region's (AB) mini-feed
        assertEquals(listOf("Updates", "Featured offers", "Shop online"), texts.filter { it in setOf("Updates", "Featured offers", "Shop online") })
        assertTrue(texts.toString(), texts.containsAll(listOf("2x Miles", "30 Miles", "Get more Miles")))
    }

    @Test
    fun aFailedFeedShowsTheErrorStateAndRetryLoadsIt() {
        // remove returns the removed element, so the same JSON can be put back before Retry.
        val feed = BackendServer.state.data.remove("homeFeed")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, NavigationActivity.getStartIntent(app, "home")).setup().get()
        val error = activity.findViewById<View>(R.id.core_error_root)!!
        waitUntil { error.visibility == View.VISIBLE }
        // Lets delayed main-looper work from the failure run before the item count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = activity.findViewById<RecyclerView>(R.id.home_list)!!
        assertEquals(0, list.adapter!!.itemCount)

        BackendServer.state.data.add("homeFeed", feed)
        // single throws unless the error view holds exactly one visible Button labelled Retry.
        val retry = views(error).filterIsInstance<Button>().single { it.visibility == View.VISIBLE && it.text == "Retry" }
        retry.performClick()
        waitUntil { "Alex" in shownTexts(list) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, error.visibility)
    }

    /** Every row laid out at once, and the texts they show. */
    private fun shownTexts(list: RecyclerView): List<String> {
        // Exact specs of 1080 by 40 000 px give the list room to bind every row of a feed shorter
        // than that; rows beyond it stay unbound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 40000)
        // isShown drops texts inside hidden parents, and empty texts are dropped after that.
        return views(list).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.filter { it.isNotEmpty() }
    }

    /**
     * Pre-order: the view itself, then each child's subtree in index order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * The same polling as SnapMember.waitUntil with a fixed 15 s limit, but with no extra idle
     * once the condition holds.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
