/*
 * Walks the consent banner and preference centre, both shown as alert dialogs, then checks the
 * category flags and the optional SDK switches that handleSDKs sets from them. Each click is
 * followed by idling the main looper, so the consent callbacks run before handleSDKs reads the
 * saved choice. latestDialog returns whichever alert dialog was shown last, so after the neutral
 * button the preference centre becomes the target.
 */
package app.consent2

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.FirebasePerformance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ConsentManagerTest {

    private val activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun latestDialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    @Test
    fun refusingOnTheBannerGoesOnAndTurnsTheOptionalSdksOff() {
        var granted = 0
        // The counter shows that refusing still emits consentGranted exactly once.
        ConsentManager.consentGranted.subscribe { granted++ }
        ConsentManager.initializeAndShowOTConsentBanner(activity)
        idle()

        // The negative banner button rejects every group, so all three category checks must be
        // false.
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        ConsentManager.handleSDKs(activity)

        assertEquals(1, granted)
        assertFalse(ConsentManager.isConsentGivenForPerformanceCategory(activity))
        assertFalse(ConsentManager.isConsentGivenForFunctionalCategory(activity))
        assertFalse(ConsentManager.isConsentGivenForTargetingCategory(activity))
        assertFalse(FirebasePerformance.getInstance().isPerformanceCollectionEnabled)
        assertFalse(FirebaseMessaging.getInstance().isAutoInitEnabled)
    }

    @Test
    fun groupsChosenInThePreferenceCentreAreTheOnlyOnesTurnedOn() {
        ConsentManager.initializeAndShowOTConsentBanner(activity)
        idle()
        latestDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idle()

        val centre = latestDialog()
        val list = centre.listView
        // The first entry is the only group checked, and the assertions below expect it to turn on
        // the performance category alone.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        centre.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        ConsentManager.handleSDKs(activity)

        assertTrue(ConsentManager.isConsentGivenForPerformanceCategory(activity))
        assertFalse(ConsentManager.isConsentGivenForFunctionalCategory(activity))
        // Performance collection follows the performance group, while messaging auto-init stays
        // off with no other group chosen.
        assertTrue(FirebasePerformance.getInstance().isPerformanceCollectionEnabled)
        assertFalse(FirebaseMessaging.getInstance().isAutoInitEnabled)
    }
}
