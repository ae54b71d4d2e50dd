/*
 * Walks the snap onboarding pager. The first test checks that the onboarding-seen flag is false
 * after sign-in, then pages through the five pages with the next button and moves on to the terms
 * screen. It then checks that accepting the terms starts the offers screen and sets the flag. The
 * second test recreates the activity and fake-drags the pager to check that the restored pager
 * still changes pages.
 */
package app.snap

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.fendatia.R
import com.fendatia.modules.snap.offers.SnapOffersActivity
import com.fendatia.modules.snap.onboarding.SnapOnboardingActivity
import com.fendatia.modules.snap.onboarding.version2.SnapOnboardingTermsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.LocationPreferences

@RunWith(RobolectricTestRunner::class)
class SnapOnboardingTest {

    @Before
    fun signIn() = SnapMember.signIn()

    @Test
    fun theOnboardingEndsOnTheTermsWhoseAcceptanceOpensTheOffersFromThenOn() {
        val app = RuntimeEnvironment.getApplication()
        assertFalse(LocationPreferences.isSnapOnboardingSeen(app))
        val onboarding = Robolectric.buildActivity(SnapOnboardingActivity::class.java, SnapOnboardingActivity.getStartIntent(app)).setup().get()
        val pager = onboarding.findViewById<ViewPager>(R.id.intro_fragment_container)!!
        assertEquals(5, pager.adapter!!.count)
        // Four clicks move from page 0 to index 4, the last of five. waitUntil { true } only idles
        // the main looper once, so each page change runs before the next click.
        repeat(4) { onboarding.findViewById<View>(R.id.next_button)!!.performClick(); SnapMember.waitUntil { true } }
        assertEquals(4, pager.currentItem)

        onboarding.findViewById<View>(R.id.mActionButton)!!.performClick()
        val termsIntent = shadowOf(onboarding).nextStartedActivity
        assertEquals(SnapOnboardingTermsActivity::class.java.name, termsIntent.component!!.className)
        // isFinishing shows that starting the terms also finished the onboarding activity.
        assertTrue(onboarding.isFinishing)

        val terms = Robolectric.buildActivity(SnapOnboardingTermsActivity::class.java, termsIntent).setup().get()
        terms.findViewById<View>(R.id.accept_button)!!.performClick()
        assertEquals(SnapOffersActivity::class.java.name, shadowOf(terms).nextStartedActivity.component!!.className)
        // Only the acceptance sets the flag, which the first assertion showed was unset before.
        assertTrue(LocationPreferences.isSnapOnboardingSeen(app))
    }

    @Test
    fun aRecreatedOnboardingStillTurnsItsPages() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(SnapOnboardingActivity::class.java, SnapOnboardingActivity.getStartIntent(app)).setup()
        // e.g. the device is rotated: the pager comes back with the page fragments it had
        controller.recreate()
        val pager = controller.get().findViewById<ViewPager>(R.id.intro_fragment_container)!!
        // The member swipes to the third page. The pager does not settle between swipes here, so
        // the second swipe goes on from where the first was let go, three quarters of a page.
        for (distance in listOf(0.75f, 1f)) {
            pager.beginFakeDrag()
            // A negative x drags the content left, toward higher page indexes.
            pager.fakeDragBy(-pager.width * distance)
            pager.endFakeDrag()
        }
        assertEquals(2, pager.currentItem)
    }
}
