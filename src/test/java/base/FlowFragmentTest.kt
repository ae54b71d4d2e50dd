/*
 * Checks a FlowFragment built from two plain steps, tagged "A" and "B" and created on demand by
 * tag. Moving forward hides the earlier step, advances the check-point progress bar and retitles
 * the activity. Back undoes that, a step forward from the last tag completes the flow, and back
 * from the first step finishes the activity. A second test recreates the activity and expects the
 * flow to be restored on step B, with A still hidden.
 */
package base

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.fendatia.R
import com.fendatia.core.ui.view.CheckPointProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlowFragmentTest {

    /**
     * The title is built from the fragment's tag, so `tag!!` throws unless the flow adds each step
     * with its tag. The tests find the steps by those tags.
     */
    class Step : BaseFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
        override fun progressVisibility() = View.VISIBLE
        override fun getScreenTitle(): CharSequence = "step ${tag!!.lowercase()}"
        /**
         * Returning false lets back from the first step cancel the flow with no confirmation
         * dialog, which the first test relies on to see the activity finish.
         */
        override fun shouldPromptCancelDialog() = false
    }

    class TwoSteps : FlowFragment() {
        var completed = false
        /**
         * Any tag yields a fresh Step. The order of getTagsList alone decides which step follows
         * which.
         */
        override fun createFragment(fragmentTag: String): BaseFragment = Step()
        override fun getTagsList() = listOf("A", "B")
        override fun completeFlow() { completed = true }
    }

    @Test
    fun stepsMoveForwardAndBackAndTheLastOneCompletesTheFlow() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val flow = TwoSteps()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, flow).commitNow()
        // The progress bar is looked up in the flow's own view, so the FlowFragment layout must
        // hold a view with this id.
        val progress = flow.requireView().findViewById<CheckPointProgressBar>(R.id.check_point_progress)!!
        assertEquals("Step A", activity.title.toString())

        (flow.childFragmentManager.findFragmentByTag("A") as Step).flowFragmentsHandler!!.showNextFragment("A", null)
        // Moving on through the step's handler does its work through the main looper, so the
        // looper is idled before the title is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Step B", activity.title.toString())
        assertTrue(flow.childFragmentManager.findFragmentByTag("A")!!.isHidden)
        // The step index is zero-based: B is the second of the two tags, so it reads 1.
        assertEquals(1, progress.getViewContainer().currentStep)

        // Returns true because the flow handled back itself by returning to step A.
        assertTrue(flow.onBackPressed())
        assertEquals("Step A", activity.title.toString())
        assertFalse(flow.childFragmentManager.findFragmentByTag("A")!!.isHidden)

        // "B" is the last tag, so there is no next step and completeFlow runs instead.
        flow.showNextFragment("B")
        assertTrue(flow.completed)

        // back from the first step cancels: this step asks for no confirmation, so the activity finishes
        flow.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRecreatedActivityKeepsTheFlowOnItsLaterStep() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val flow = TwoSteps()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, flow).commitNow()
        // Unlike the handler call in the first test, this call is checked without idling the
        // looper.
        flow.showNextFragment("A")
        assertEquals("Step B", controller.get().title.toString())

        // e.g. the device is rotated: the flow comes back on step B, with step A hidden below it
        controller.recreate()
        // The fragment manager makes a new TwoSteps instance on recreation. single() fails if none
        // is restored or if more than one is.
        val restored = controller.get().supportFragmentManager.fragments.filterIsInstance<TwoSteps>().single()
        assertEquals("Step B", controller.get().title.toString())
        // The hidden state of step A is expected to survive the recreation.
        assertTrue(restored.childFragmentManager.findFragmentByTag("A")!!.isHidden)
    }
}
