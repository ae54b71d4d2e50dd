package app.transactions

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.more.SignedInMember
import com.fendatia.R
import com.fendatia.modules.home.navigation.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TransactionHistoryTest {

    @Before
    fun signIn() = SignedInMember.signIn()

    /** The list's rows, all laid out: a day's heading, or "T" for a transaction. */
    private fun rows(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 40000)
        return (0 until list.childCount).map { list.getChildAt(it) }.mapNotNull {
            when (list.getChildViewHolder(it).itemViewType) { 0 -> (it as TextView).text.toString(); 1 -> "T"; else -> null }
        }
    }

    @Test
    fun transactionsAreGroupedByDayAndTheNextPageLoads() {
        val activity = Robolectric.buildActivity(NavigationActivity::class.java,
            NavigationActivity.getStartIntent(RuntimeEnvironment.getApplication(), "transactions")).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.transactions_list)!!
        SignedInMember.waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
            rows(list).count { it == "T" } == 16
        }
        val rows = rows(list)
        println(rows)
        assertEquals(listOf("June 28, 2025", "T", "T", "June 22, 2025", "T"), rows.take(5))
        assertEquals(15, rows.count { it != "T" })
    }
}
