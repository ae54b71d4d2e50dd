/*
 * Checks that resuming the delete-account screen sends one page-view event to the Adobe Edge
 * extension only when consent allows it, and that a repeat view of a page is held back. consent
 * starts the consent SDK and saves the chosen banner choice once the start succeeds. It then
 * drains the main looper and hands the activity to the Adobe manager. sentEvents reads back the
 * messages Edge logged under its tag, and the tests count those as sent events.
 */
package analytics.tracking

import analytics.AnalyticsProvider
import analytics.AnalyticsTracker
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.deleteaccount.DeleteAccountTracker
import com.adobe.marketing.mobile.Edge
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PageViewTrackerTest {

    /**
     * This one started activity is the consent SDK's context and also the activity the Adobe
     * manager tracks.
     */
    private val activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun consent(interactionType: String) {
        val sdk = OTPublishersHeadlessSDK(activity)
        // Consent is saved inside onSuccess, so nothing is stored until the SDK start completes; a
        // failed start leaves no consent, and onFailure does nothing.
        sdk.startSDK("cdn.cookielaw.org", "app-id", "en", null, object : OTCallback {
            override fun onSuccess(response: OTResponse) = sdk.saveConsent(interactionType)
            override fun onFailure(response: OTResponse) {}
        })
        // Idling the main looper delivers the SDK callback before the activity is handed to the
        // Adobe manager, so the saved choice is in place when screens are tracked.
        shadowOf(Looper.getMainLooper()).idle()
        AnalyticsProvider.adobeAnalyticsManager.setActivity(activity)
    }

    private fun sentEvents() = ShadowLog.getLogsForTag(Edge.LOG_TAG).map { it.msg }

    @Test
    fun aScreenViewReachesAdobeWithItsPageName() {
        consent("Banner - Allow All")

        DeleteAccountTracker().onResume()

        val events = sentEvents()
        // Exactly one message must appear, and it must carry both the page-view field and the
        // screen's page name; the message itself is the failure text.
        assertEquals(1, events.size)
        assertTrue(events[0], events[0].contains("web.webPageDetails.pageViews") && events[0].contains("am_app:account:delete_account"))
    }

    @Test
    fun aRepeatViewOfThePageWithinTenSecondsIsNotReported() {
        val tracker = AnalyticsTracker()
        val page = DeleteAccountTracker().screen

        // The two calls come back to back, inside the repeat window, so the first builds event
        // data and the second for the same page returns empty.
        assertFalse(tracker.getPageViewEventData(page, null).isEmpty())
        assertTrue(tracker.getPageViewEventData(page, null).isEmpty())
    }

    @Test
    fun noScreenViewIsSentWithoutFunctionalConsent() {
        consent("Banner - Reject All")

        DeleteAccountTracker().onResume()

        // With all groups rejected, the same resume must log nothing at all.
        assertEquals(emptyList<String>(), sentEvents())
    }
}
