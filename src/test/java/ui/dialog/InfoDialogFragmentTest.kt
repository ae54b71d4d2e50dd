/*
 * Shows an info dialog through the showInfoDialog extension on a bare activity and checks that its
 * label and button text come from the built content. It also checks that clicking the button emits
 * true on doneButtonClicked and removes the fragment.
 */
package ui.dialog

import androidx.appcompat.app.AppCompatActivity
import app.ui2.showInfoDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class InfoDialogFragmentTest {

    @Test
    fun infoDialogShowsItsContentAndDismissesOnItsButton() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = activity.showInfoDialog(
            InfoDialogContent.Builder().contentText("Your card is saved").buttonText("Got it").build()
        )
        // Subscribes before the click, so the emission is captured.
        val clicks = dialog.doneButtonClicked.test()
        ShadowLooper.idleMainLooper()

        assertTrue(dialog.isAdded && dialog.dialog!!.isShowing)
        assertEquals("Your card is saved", dialog.binding().labelView.text.toString())
        val button = dialog.binding().actionButton
        assertEquals("Got it", button.text.toString())

        button.performClick()
        ShadowLooper.idleMainLooper()

        clicks.assertValue(true)
        // The fragment is no longer added after the click is handled.
        assertFalse(dialog.isAdded)
    }

    /**
     * Fetches the data binding already attached to the dialog's root view, and throws if there is
     * none.
     */
    private fun InfoDialogFragment.binding(): app.databinding.CardButtonBinding =
        androidx.databinding.DataBindingUtil.getBinding(requireView())!!
}
