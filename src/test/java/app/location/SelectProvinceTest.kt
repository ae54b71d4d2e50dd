/*
 * Tests the province picker started by its own intent. Picking from the list, following the device
 * location once permission is given, and refusing permission are each checked against the location
 * manager's known province and the provinceChanged events. The device location, geocoder and Play
 * Services availability are replaced by the configured shadows. startDevice points the app at the
 * backend replacement before each test.
 */
package app.location

import app.location.LocationScreens.run
import app.location.LocationScreens.startDevice
import app.location.LocationScreens.tapText
import app.location.LocationScreens.texts
import app.state.DataResult
import com.fendatia.R
import com.fendatia.modules.location.data.domain.ProvinceCode
import com.fendatia.modules.location.data.domain.UserLocation
import com.fendatia.modules.location.province.SelectProvinceActivity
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import services.AppServices

/** Changing the region later, from the list or to "my location", on the screen's own start intent. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPlayServicesAvailability::class, ShadowPlayServicesLocation::class, ShadowDeviceGeocoder::class])
class SelectProvinceTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Gets one entry per provinceChanged event. An entry is null when the event has no data.
     */
    private val changes = ArrayList<ProvinceCode?>()

    @Before
    fun useTheBackendReplacement() {
        startDevice(app)
        // The subscription is made after the device starts and before any screen opens, so it
        // catches every change a test makes.
        AppServices.locationManager.provinceChanged.subscribe { result: DataResult<UserLocation> -> changes.add(result.data?.provinceCode) }
    }

    @Test
    fun regionChosenFromTheListReplacesTheKnownProvince() {
        val screen = start()
        // The region in force is shown on top and left out of the list.
        assertTrue(texts(screen).contains("Alberta"))
        // Exactly one "Alberta" means it is shown once on top and left out of the list. Alberta is
        // the region in force at the start, and the refusal test expects AB to remain.
        assertEquals(1, texts(screen).count { it == "Alberta" })

        tapText(screen, "British Columbia")

        assertTrue(screen.isFinishing)
        assertEquals(ProvinceCode.BC, AppServices.locationManager.knownProvince)
        // One pick gives exactly one change event.
        assertEquals(listOf(ProvinceCode.BC), changes)
    }

    @Test
    fun myLocationFollowsTheDeviceOnceAllowed() {
        // A first position is set before the screen opens.
        DeviceLocation.moveTo(49.8951, -97.1384, "Manitoba")
        val screen = start()
        // The "my location" row uses the format string filled with the disabled label, because
        // permission has not yet been given.
        val myLocation = app.getString(R.string.partners_label_regionCurrentLocation_format,
            app.getString(R.string.partners_label_regionCurrentLocationDisabled))
        tapText(screen, myLocation)
        tapText(screen, app.getString(R.string.core_button_allow))
        // The system permission request must be pending after the "Allow" tap and is answered with
        // a grant.
        assertTrue(DeviceLocation.answerPermissionRequest(screen, allow = true))
        // Runs the main looper in 16 ms clock steps for about 200 ms of wall time, so the grant is
        // handled.
        run(200)
        // The screen closes before the region is decided.
        assertTrue(screen.isFinishing)

        // The next position the device reports decides the region.
        DeviceLocation.moveTo(49.8951, -97.1384, "Manitoba")
        run(500)
        assertEquals(ProvinceCode.MB, AppServices.locationManager.knownProvince)
        // Only one change, to MB, comes from the whole flow.
        assertEquals(listOf(ProvinceCode.MB), changes)
    }

    @Test
    fun refusedPermissionKeepsTheScreenOnTheList() {
        val screen = start()
        tapText(screen, app.getString(R.string.partners_label_regionCurrentLocation_format,
            app.getString(R.string.partners_label_regionCurrentLocationDisabled)))
        tapText(screen, app.getString(R.string.core_button_allow))
        assertTrue(DeviceLocation.answerPermissionRequest(screen, allow = false))
        run(200)

        // After a refusal the screen stays open, the province stays AB, and no change event is
        // sent.
        assertFalse(screen.isFinishing)
        assertEquals(ProvinceCode.AB, AppServices.locationManager.knownProvince)
        assertTrue(changes.isEmpty())
    }

    private fun start(): SelectProvinceActivity {
        val activity = Robolectric.buildActivity(SelectProvinceActivity::class.java,
            SelectProvinceActivity.getIntent(app, null, false)).setup().get()
        // Lets the list load before the test reads texts.
        run(100)
        return activity
    }
}
