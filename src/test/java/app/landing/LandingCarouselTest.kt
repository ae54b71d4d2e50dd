/*
 * Opens the landing carousel on the backend replacement. "Skip" jumps to the last page, and "Sign
 * in" must start the authentication library's browser activity. The @Before method registers a
 * browser that can open web links but offers no custom-tabs service.
 */
package app.landing

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.signin.StubBackend
import com.fendatia.modules.enrollment.carousel.LandingCarouselActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The native landing carousel, started by its own intent. */
@RunWith(RobolectricTestRunner::class)
class LandingCarouselTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun useTheBackendReplacementAndABrowser() {
        // Must run before the activity is first used.
        StubBackend.use(app)
        // A browser app, for the sign-in page (it has no custom-tabs service).
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val browser = ComponentName("com.android.browser", "com.android.browser.BrowserActivity")
        // The browser answers VIEW intents for http and https links, as a browsable default
        // handler.
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    private val activity by lazy { Robolectric.buildActivity(LandingCarouselActivity::class.java).setup().get() }

    private fun views(root: View = activity.window.decorView): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun button(text: String) = views().first { it.isShown && (it as? TextView)?.text?.toString() == text }

    @Test
    fun skippingToTheLastPageSignsInThroughTheBrowser() {
        StubBackend.settle()
        button("Skip").performClick()
        StubBackend.settle()

        button("Sign in").performClick()
        // peekNextStartedActivity leaves the intent queued for the assertion below.
        StubBackend.settle { shadowOf(activity).peekNextStartedActivity() != null }

        // Compared by class name.
        assertEquals("com.auth0.android.provider.AuthenticationActivity", shadowOf(activity).nextStartedActivity.component?.className)
    }
}
