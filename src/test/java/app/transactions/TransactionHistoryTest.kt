package app.transactions

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.manager.ManagerRegistry
import app.more.SignedInMember
import backend.BackendServer
import com.fendatia.R
import com.fendatia.modules.home.navigation.NavigationActivity
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TransactionHistoryTest {

    @Before
    fun signIn() = SignedInMember.signIn()

    private fun layOut(list: RecyclerView, height: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, height)
    }

    /** Every row of the list: a day's heading, or "T" and the miles of a transaction. */
    private fun rows(list: RecyclerView): List<String> {
        layOut(list, 40000)
        return (0 until list.childCount).map { list.getChildAt(it) }.mapNotNull {
            if (it is TextView) it.text.toString()
            else if (it is LinearLayout && it.getChildAt(0) is ImageView) "T " + (it.getChildAt(2) as TextView).text
            else null
        }
    }

    @Test
    fun transactionsAreGroupedByDayAndTheNextPageLoadsOnScroll() {
        // The tab the launcher's fendatia://mobile-app/transactions link opens.
        val activity = Robolectric.buildActivity(NavigationActivity::class.java,
            NavigationActivity.getStartIntent(RuntimeEnvironment.getApplication(), "transactions")).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.transactions_list)!!
        val loaded = { rows(list).count { it.startsWith("T ") } }
        SignedInMember.waitUntil { loaded() == 10 }

        // The member scrolls to the end of the first page (10 of the 16 seeded).
        layOut(list, 1920)
        list.scrollBy(0, 40000)
        SignedInMember.waitUntil { loaded() == 16 }
        val rows = rows(list)
        assertEquals(listOf("June 28, 2025", "T +2", "T +3", "June 22, 2025", "T +3"), rows.take(5))
        assertEquals(15, rows.count { !it.startsWith("T ") })
    }

    @Test
    fun aRevokedSessionSignsTheMemberOutOfTheTab() {
        val errors = ArrayList<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            // A screen the member left (stopped) below the tab hears the sign-out too.
            Robolectric.buildActivity(NavigationActivity::class.java,
                NavigationActivity.getStartIntent(RuntimeEnvironment.getApplication(), "home")).setup().pause().stop()
            BackendServer.revokeSessions()
            val activity = Robolectric.buildActivity(NavigationActivity::class.java,
                NavigationActivity.getStartIntent(RuntimeEnvironment.getApplication(), "transactions")).setup().get()
            // The tab's calls are refused, the refresh token too: the forced sign-out ends the session and shows its dialog.
            SignedInMember.waitUntil { !ManagerRegistry.getSessionManager().isLoggedIn &&
                activity.supportFragmentManager.findFragmentByTag("dialog_fragment_tag") != null }
            // The tab's other refused call (its profile, for the missing-miles row) answers too.
            val settled = System.currentTimeMillis() + 1000
            SignedInMember.waitUntil { System.currentTimeMillis() > settled }
            assertTrue(errors.toString(), errors.none { it is OnErrorNotImplementedException })
        } finally {
            RxJavaPlugins.reset()
        }
    }
}
