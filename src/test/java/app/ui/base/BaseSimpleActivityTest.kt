/*
 * Checks BaseSimpleActivity through a minimal subclass. The activity passes the bundle under
 * extra_bundle to getFragment and adds the returned fragment under simple_fragment_tag in
 * simple_fragment_container. It also shows and dismisses an error toast. The fragment's greeting
 * is built from its arguments, so the shown text proves the bundle arrived.
 */
package app.ui.base

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.robolectric.RuntimeEnvironment
import app.errordialog.ErrorToastContainer
import com.fendatia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseSimpleActivityTest {

    class Greeting : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply { text = "Hello ${requireArguments().getString("name")}" }
    }

    class GreetingActivity : BaseSimpleActivity() {
        /**
         * Passes the received bundle on as the fragment's arguments; Greeting's requireArguments
         * throws if it is null.
         */
        override fun getFragment(bundle: Bundle?): Fragment = Greeting().apply { arguments = bundle }
    }

    @Test
    fun screenHostsTheFragmentOfItsExtraBundleAndShowsErrorToasts() {
        val intent = Intent(RuntimeEnvironment.getApplication(), GreetingActivity::class.java)
            .putExtra("extra_bundle", Bundle().apply { putString("name", "Ada") })
        val activity = Robolectric.buildActivity(GreetingActivity::class.java, intent).setup().get()

        // the app theme gives the screen its action bar
        assertNotNull(activity.supportActionBar)
        val fragment = activity.supportFragmentManager.findFragmentByTag("simple_fragment_tag")!!
        // The fragment's root view must sit directly in the container, checked through its
        // parent's id.
        assertEquals(R.id.simple_fragment_container, (fragment.requireView().parent as View).id)
        assertEquals("Hello Ada", (fragment.requireView() as TextView).text.toString())

        activity.showErrorToast(ErrorToastContainer("No connection", false))
        assertTrue(activity.isToastVisible())
        activity.dismissToast()
        // Idles the main looper so any posted dismissal work finishes before visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!activity.isToastVisible())
    }
}
