/*
 * Hosts a fragment derived from BaseFragment2 in an activity that records error toasts, then
 * drives it through two failed requests. The fragment wraps its content in a ContentStateView,
 * registers that view by id, and makes one request on creation. A failure with no request type is
 * expected to show the state view's error child, and its Retry button must lead back to doRequest.
 * A failure with request type 0 is expected to produce one error toast and not both state children
 * at once.
 */
package base

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.errordialog.ErrorDialogModel
import app.errordialog.ErrorToastContainer
import app.errordialog.SuccessToastContainer
import app.errors.ErrorCode
import app.ui.dialog.IconTextModel
import app.ui.toast.ToastController
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.core.ui.contentstate.view.ContentStateView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BaseFragment2Test {

    /**
     * Keeps the message of each error toast passed as a container, so the test can count them.
     * Every other toast call does nothing, and the toast is never reported visible.
     */
    class ToastHost : AppCompatActivity(), ToastController {
        val errors = mutableListOf<String>()
        override fun showSuccessToast(successToast: SuccessToastContainer) {}
        override fun showErrorToast(errorToast: ErrorToastContainer) { errors.add(errorToast.message) }
        override fun showErrorToast(isCancelable: Boolean) {}
        override fun dismissToast() {}
        override fun cancelToast() {}
        override fun isToastVisible() = false
        override fun setToastPaddingTop(paddingTop: Int) {}
    }

    class Screen : BaseFragment2() {
        var requests = 0
        /**
         * The view is built in code, with no layout resource, so the id that setUseStates looks
         * the state view up by is made at runtime.
         */
        val stateId = View.generateViewId()
        lateinit var content: TextView

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ContentStateView(inflater.context, null).apply {
                id = stateId
                content = TextView(inflater.context).apply { text = "offers" }
                addView(content)
            }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // This runs before doRequest, so the state view and its empty-state text are
            // registered before the first loading request starts.
            setUseStates(stateId, IconTextModel("Nothing saved yet"))
            doRequest()
        }

        override fun doRequest() {
            // Counts calls so the test can see the Retry button reach this method: 1 after
            // creation, 2 after a click.
            requests++
            startLoadingRequest()
        }

        /**
         * The test passes null for the first load and 0 for a later request, and expects the two
         * failures to be shown differently.
         */
        fun fail(requestType: Int?) = endLoadingFailure(ErrorDialogModel(FendatiaException(ErrorCode.GENERIC_ERROR)), requestType)
    }

    /**
     * Runs main-looper tasks due within one second of fake time, so posted work and short delays
     * finish before the assertions.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun failedFirstLoadShowsErrorWhoseRetryRequestsAgain_failedLoadMoreOnlyToasts() {
        val host = Robolectric.buildActivity(ToastHost::class.java).setup().get()
        val screen = Screen()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        settle()
        assertEquals(1, screen.requests)

        screen.fail(null)
        settle()
        val state = screen.requireView() as ViewGroup
        // The test relies on the state view's child order: index 2 is read as the error view, and
        // index 3 is read by the last assertion.
        val errorView = state.getChildAt(2) as ViewGroup
        assertEquals(View.VISIBLE, errorView.visibility)
        // Looks only at the error view's direct children for a visible button whose text is
        // exactly "Retry".
        val retry = (0 until errorView.childCount).map { errorView.getChildAt(it) }
            .filterIsInstance<Button>().first { it.visibility == View.VISIBLE && it.text.toString() == "Retry" }
        retry.performClick()
        assertEquals(2, screen.requests)

        screen.fail(0)
        settle()
        assertEquals(1, host.errors.size)
        // Passes as long as the error view and the state view's child at index 3 are not both
        // visible after the second failure.
        assertTrue(errorView.visibility != View.VISIBLE || state.getChildAt(3).visibility != View.VISIBLE)
    }
}
