/*
 * Drives the snap help screens with a signed-in member. It opens the FAQ from a hub row, taps one
 * question and checks the reply it reveals, then opens the how-to list and one guide and checks
 * the guide's page count. Each step clicks a view, reads the intent the shadow activity recorded,
 * and builds the next activity from that intent. laidOut must run before any row lookup, because
 * view holders exist only after a layout pass.
 */
package app.snap

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fendatia.R
import com.fendatia.modules.snap.faq.SnapFaqActivity
import com.fendatia.modules.snap.howTo.details.SnapHowToDetailsActivity
import com.fendatia.modules.snap.hub.SnapHubActivity
import howto.HowToDataProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SnapHelpTest {

    @Before
    fun signIn() = SnapMember.signIn()

    /**
     * Runs the main looper until the adapter has at least one item, then measures with unspecified
     * specs (0, 0) and lays out at 1080 by 1920 so findViewHolderForAdapterPosition returns
     * holders for the rows that fit. A list still empty at the wait's timeout fails with an
     * AssertionError.
     */
    private fun laidOut(list: RecyclerView): RecyclerView {
        SnapMember.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun theHubOpensTheFaqAndTheHowToGuides() {
        val app = RuntimeEnvironment.getApplication()
        val hub = Robolectric.buildActivity(SnapHubActivity::class.java, SnapHubActivity.getStartIntent(app)).setup().get()
        val sections = laidOut(hub.findViewById(R.id.recyclerView)!!)
        // Every section row must fit in the 1080 by 1920 layout, since a row with no holder makes
        // the !! throw.
        val rows = (0 until sections.adapter!!.itemCount).map { sections.findViewHolderForAdapterPosition(it)!!.itemView }
        // Picks the first row whose tvName equals the given string resource; with no match, first
        // throws NoSuchElementException.
        fun row(title: Int) = rows.first { it.findViewById<TextView>(R.id.tvName)!!.text == app.getString(title) }

        row(R.string.snap_hub_faq).performClick()
        val faqIntent = shadowOf(hub).nextStartedActivity
        assertEquals(SnapFaqActivity::class.java.name, faqIntent.component!!.className)
        val faq = Robolectric.buildActivity(SnapFaqActivity::class.java, faqIntent).setup().get()
        val questions = laidOut(faq.findViewById(R.id.faqItems)!!)
        assertEquals(6, questions.adapter!!.itemCount)
        // A finger on a question's text opens its answer (the row's answerText view shows the question).
        val question = questions.findViewHolderForAdapterPosition(3)!!.itemView as ViewGroup
        val text = question.findViewById<TextView>(R.id.answerText)!!
        // Maps the nested text view's bounds into the row's coordinates, so the touch below lands
        // on the text's centre rather than on the row's origin.
        val at = Rect(0, 0, text.width, text.height).also { question.offsetDescendantRectToMyCoords(text, it) }
        // A DOWN then an UP at the same point, both at time 0 with no meta state, reads as a tap
        // to the row's touch handling.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            question.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at.exactCenterX(), at.exactCenterY(), 0))
        }
        SnapMember.waitUntil { questions.findViewHolderForAdapterPosition(3)?.itemView?.findViewById<View>(R.id.questionText)?.isShown == true }
        assertEquals(app.getString(R.string.snap_faq_reply_4),
            questions.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<TextView>(R.id.questionText)!!.text.toString())

        row(R.string.snap_hub_how_to).performClick()
        val howToIntent = shadowOf(hub).nextStartedActivity
        val howTo = Robolectric.buildActivity(SnapHowToDetailsActivity::class.java, howToIntent).setup().get()
        val guides = laidOut(howTo.findViewById(R.id.list)!!)
        guides.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val guideIntent = shadowOf(howTo).nextStartedActivity
        val guide = Robolectric.buildActivity(SnapHowToDetailsActivity::class.java, guideIntent).setup().get()
        val category = guideIntent.getBundleExtra("extra_bundle")!!.getSerializable("how_to_category") as howto.HowToCategory
        assertEquals(HowToDataProvider.getDataByCategory(category).size, guide.findViewById<ViewPager>(R.id.viewPager)!!.adapter!!.count)
    }
}
