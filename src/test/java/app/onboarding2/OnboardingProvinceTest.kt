/*
 * Drives the first-run province screen under Robolectric, with shadows standing in for Play
 * Services location, its availability check and the geocoder. Each test starts the screen through
 * start(). It then picks a province either from the list or through the current-location row and
 * its permission dialog. Finally it checks the next started activity, the location preference
 * flags and the province the location manager knows. Robolectric does not run activities that
 * another screen starts, so the location tests build LocationFetchingActivity by hand from the
 * intent the onboarding screen started. They run it until it finishes and hand its result back
 * with receiveResult.
 */
package app.onboarding2

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.location.LocationScreens.run
import app.resources.AppResources
import app.location.LocationScreens.runUntil
import app.location.LocationScreens.shown
import app.location.LocationScreens.startDevice
import app.location.LocationScreens.tap
import app.location.LocationScreens.tapText
import com.fendatia.R
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import com.fendatia.modules.location.data.domain.ProvinceCode
import com.fendatia.modules.welcome.launcher.MainLauncherActivity
import com.fendatia.modules.welcome.locationfetching.LocationFetchingActivity
import com.fendatia.modules.welcome.onboarding.OnboardingProvinceActivity
import device.DeviceLocation
import device.ShadowDeviceGeocoder
import device.ShadowPlayServicesAvailability
import device.ShadowPlayServicesLocation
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import preferences.LocationPreferences
import services.AppServices

/** The first-run province choice, by list or by the device's location, from the screen's own start intent. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPlayServicesAvailability::class, ShadowPlayServicesLocation::class, ShadowDeviceGeocoder::class])
class OnboardingProvinceTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun useTheBackendReplacement() {
        startDevice(app)
        // The member has accepted the consent banner, as the app asks first: the current location needs functional consent.
        val consent = OTPublishersHeadlessSDK(app)
        // Consent is saved only from the success callback. The current-location tests rely on that
        // consent being in place before any screen is built. A failure is ignored, so no consent
        // is saved in that case.
        consent.startSDK("cdn.cookielaw.org", "app-id", "en", null, object : OTCallback {
            override fun onSuccess(response: OTResponse) = consent.saveConsent("Banner - Allow All")
            override fun onFailure(response: OTResponse) {}
        })
        // Runs once with no delay so that work queued during setup, such as the consent callback,
        // can happen before a test starts the screen.
        run(0)
    }

    @Test
    fun provinceChosenFromTheListIsTheRegionTheBackendIsAskedFor() {
        val onboarding = start()
        tapText(onboarding, "Manitoba")
        run(1500)
        // Confirming is the step that saves the chosen province; only tapping a row saves nothing,
        // as the outside-Canada test shows.
        tap(onboarding.findViewById<View>(R.id.onboarding_provinces_confirm)!!)

        // nextStartedActivity consumes the queued intent. The launcher must be the next screen,
        // and the onboarding screen must finish so it drops out of the back stack.
        assertEquals(MainLauncherActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        assertTrue(onboarding.isFinishing)
        assertTrue(LocationPreferences.isLocationPermissionSeen(app))
        assertEquals(ProvinceCode.MB, AppServices.locationManager.knownProvince)
        // The app's requests now carry region-code MB: the backend answers with Manitoba's featured partners.
        val featured = AppResources.getHttpBFFConnectionService().getFeaturedPartners("CASH", null, null, 10).execute()
        // Only Manitoba's partner comes back, which shows that the saved province reached the
        // request's region.
        assertEquals(listOf("North Fuel"), featured.body()!!.results.map { it.name })
    }

    @Test
    fun provinceFoundFromTheDeviceLocationIsTheRegionTheBackendIsAskedFor() {
        // The geocoder shadow reports British Columbia for these coordinates. The app must turn
        // that name into ProvinceCode.BC.
        DeviceLocation.moveTo(49.2827, -123.1207, "British Columbia")
        val onboarding = start()
        tapText(onboarding, app.getString(R.string.onboarding_label_currentLocation))
        tapText(onboarding, app.getString(R.string.core_button_allow))
        // The helper returns true only when a permission request was actually pending. The
        // assertion therefore also proves that the app asked for the permission.
        assertTrue(DeviceLocation.answerPermissionRequest(onboarding, allow = true))
        run(100)

        val fetching = shadowOf(onboarding).nextStartedActivityForResult
        assertEquals(LocationFetchingActivity::class.java.name, fetching.intent.component!!.className)
        val screen = Robolectric.buildActivity(LocationFetchingActivity::class.java, fetching.intent).setup().get()
        runUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // No result data is passed back. The BC checked below must therefore come from what the
        // fetching screen stored, not from the result intent.
        shadowOf(onboarding).receiveResult(fetching.intent, Activity.RESULT_OK, null)

        assertEquals(MainLauncherActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        assertTrue(LocationPreferences.isLocationPermissionSeen(app))
        assertEquals(ProvinceCode.BC, AppServices.locationManager.knownProvince)
    }

    @Test
    fun refusedLocationPermissionLeavesTheListToChooseFrom() {
        val onboarding = start()
        val list = onboarding.findViewById<RecyclerView>(R.id.onboarding_provinces_list)!!
        // The list has one row per province plus the current-location row; with 13 provinces and
        // territories that makes 14 rows.
        assertEquals(ProvinceCode.values().size + 1, list.adapter!!.itemCount)

        tapText(onboarding, app.getString(R.string.onboarding_label_currentLocation))
        tapText(onboarding, app.getString(R.string.core_button_allow))
        assertTrue(DeviceLocation.answerPermissionRequest(onboarding, allow = false))
        run(100)

        assertTrue(LocationPreferences.isLocationPermissionBlocked(app))
        // After the refusal the count drops by exactly one, the current-location row, and the next
        // check confirms that its label is gone.
        assertEquals(ProvinceCode.values().size, list.adapter!!.itemCount)
        assertFalse(shown(onboarding).any { it is TextView && it.text == app.getString(R.string.onboarding_label_currentLocation) })

        tapText(onboarding, "New Brunswick")
        run(1500)
        tap(onboarding.findViewById<View>(R.id.onboarding_provinces_confirm)!!)
        assertEquals(ProvinceCode.NB, AppServices.locationManager.knownProvince)
    }

    @Test
    fun locationOutsideCanadaSendsTheMemberBackToTheList() {
        // The fourth argument gives a country outside Canada, which the fetching screen must
        // refuse.
        DeviceLocation.moveTo(47.6062, -122.3321, "Washington", "US")
        val onboarding = start()
        tapText(onboarding, app.getString(R.string.onboarding_label_currentLocation))
        tapText(onboarding, app.getString(R.string.core_button_allow))
        DeviceLocation.answerPermissionRequest(onboarding, allow = true)
        run(100)
        val fetching = shadowOf(onboarding).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(LocationFetchingActivity::class.java, fetching.intent).setup().get()
        val title = screen.findViewById<View>(R.id.location_fetching_title)!!
        // The title only becomes visible once the lookup has ended, so waiting for it avoids
        // reading the screen before the error is shown.
        runUntil { title.visibility == View.VISIBLE }
        assertTrue(shown(screen).any { it is TextView && it.text == app.getString(R.string.error_label_notInCanada) })

        screen.onBackPressed()
        assertTrue(screen.isFinishing)
        // The fetching screen's own result code, whatever back press left, is handed back
        // unchanged, just as the platform would deliver it.
        shadowOf(onboarding).receiveResult(fetching.intent, shadowOf(screen).resultCode, null)
        run(100)

        // The current-location row is gone; the list stays, and nothing is saved until a province is confirmed.
        assertEquals(ProvinceCode.values().size, onboarding.findViewById<RecyclerView>(R.id.onboarding_provinces_list)!!.adapter!!.itemCount)
        // The permission-seen flag is still false here. It is only set once a province is
        // confirmed.
        assertFalse(LocationPreferences.isLocationPermissionSeen(app))
        tapText(onboarding, "Nova Scotia")
        run(1500)
        tap(onboarding.findViewById<View>(R.id.onboarding_provinces_confirm)!!)
        assertTrue(LocationPreferences.isLocationPermissionSeen(app))
        assertEquals(ProvinceCode.NS, AppServices.locationManager.knownProvince)
    }

    /**
     * Builds the screen from the intent its own getStartIntent produces, then runs briefly so the
     * list is populated before a test taps it.
     */
    private fun start(): FragmentActivity {
        val activity = Robolectric.buildActivity(OnboardingProvinceActivity::class.java,
            OnboardingProvinceActivity.getStartIntent(app)).setup().get()
        run(100)
        return activity
    }
}
