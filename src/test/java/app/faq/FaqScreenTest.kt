/*
 * Opens the FAQ screen for a signed-in member and checks that the list holds every question the
 * backend seeds. Tapping a row expands its answer.
 */
package app.faq

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.more.SignedInMember
import backend.BackendServer
import backend.list
import com.fendatia.R
import com.fendatia.modules.account.faq.FaqActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FaqScreenTest {

    @Before
    fun signIn() = SignedInMember.signIn()

    /**
     * The answer is re-read through the view holder at position 0 because the row is bound again
     * after the tap, and an earlier reference may be out of date.
     */
    private fun answerAt(list: RecyclerView) =
        (list.findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup).getChildAt(1) as TextView

    @Test
    fun questionsLoadAndOneOpensItsAnswer() {
        val activity = Robolectric.buildActivity(FaqActivity::class.java, FaqActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list_faq)!!
        // Questions load in the background, so the loop runs the looper until the adapter has
        // items.
        SignedInMember.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // One row per entry in the backend's "faqs" list.
        assertEquals(BackendServer.state.data.list("faqs").size(), list.adapter!!.itemCount)
        // Robolectric makes no layout pass of its own, so measuring and laying out at a
        // phone-sized frame creates the rows.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        val question = (row as android.view.ViewGroup).getChildAt(0) as TextView
        val answer = row.getChildAt(1) as TextView
        assertEquals("How do I earn Miles?", question.text.toString())
        // Rows start collapsed.
        assertEquals(View.GONE, answer.visibility)

        row.performClick()
        // The selected row is bound again on the next layout pass.
        SignedInMember.waitUntil {
            // The layout is repeated on each check, so the rebind the click asks for actually
            // happens.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            answerAt(list).visibility == View.VISIBLE
        }
        val shownAnswer = answerAt(list)
        assertEquals("Show your card or save offers to it, then shop at our partners.", shownAnswer.text.toString())
    }
}
