// Stand-in for the device's Google Play services location and its geocoder (host side, not part of the
// app). Robolectric's device has no Play services app, so the fused location client, the location
// settings client and the availability check are played here from the platform's LocationManager, whose
// position the device runner (command `location`) or a test sets with [DeviceLocation.moveTo]. Tests and
// the device runner load the shadows with @Config(shadows = [...DeviceLocation.SHADOWS]).
package device

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Tasks
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy
import java.util.Locale

/** The device's position, the place its geocoder names there, and the system's permission prompt. */
object DeviceLocation {

    val SHADOWS = arrayOf(ShadowPlayServicesAvailability::class, ShadowPlayServicesLocation::class, ShadowDeviceGeocoder::class)

    private class Place(val latitude: Double, val longitude: Double, val province: String?, val countryCode: String)

    private var place: Place? = null

    private val locationManager: LocationManager
        get() = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** The device moves to this position; its geocoder names the province (admin area) and country there. */
    @JvmStatic
    fun moveTo(latitude: Double, longitude: Double, province: String?, countryCode: String = "CA") {
        place = Place(latitude, longitude, province, countryCode)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 10f
            time = System.currentTimeMillis()
        })
    }

    /** Location services (GPS) on or off in the device's settings. */
    @JvmStatic
    fun setServicesEnabled(enabled: Boolean) {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, enabled)
    }

    private val answered = java.util.WeakHashMap<Activity, Any>()

    private fun openRequest(activity: Activity) = shadowOf(activity).lastRequestedPermission?.takeIf { answered[activity] !== it }

    /** The permission prompt the app has open, if any: "permissions (request code)". */
    @JvmStatic
    fun pendingPermissionRequest(activity: Activity): String? =
        openRequest(activity)?.let { "${it.requestedPermissions.joinToString()} (${it.requestCode})" }

    /** The user answers the app's open permission prompt; the answer goes back to the activity that asked. */
    @JvmStatic
    fun answerPermissionRequest(activity: Activity, allow: Boolean): Boolean {
        val request = openRequest(activity) ?: return false
        answered[activity] = request
        val app = shadowOf(RuntimeEnvironment.getApplication())
        if (allow) app.grantPermissions(*request.requestedPermissions) else app.denyPermissions(*request.requestedPermissions)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        return true
    }

    internal fun geocode(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        val here = place?.takeIf { it.latitude == latitude && it.longitude == longitude } ?: return emptyList()
        return List(maxOf(0, maxResults)) {
            Address(Locale.CANADA).apply {
                this.latitude = here.latitude
                this.longitude = here.longitude
                adminArea = here.province
                countryCode = here.countryCode
            }
        }
    }

    /** The fused location client: last location and updates come from the platform's GPS provider. */
    internal fun fusedClient(context: Context): FusedLocationProviderClient {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val listeners = HashMap<LocationCallback, LocationListener>()
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, args ->
            when (method.name) {
                "getLastLocation" -> Tasks.forResult(if (granted(context)) manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) else null)
                "requestLocationUpdates" -> {
                    val callback = args[1] as LocationCallback
                    val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
                    listeners[callback] = listener
                    manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, args[2] as Looper)
                    // As the fused provider does, a new request soon gets the device's current fix (while GPS is on).
                    manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.takeIf { manager.isProviderEnabled(LocationManager.GPS_PROVIDER) }
                        ?.let { fix -> Handler(args[2] as Looper).post { if (listeners[callback] === listener) listener.onLocationChanged(fix) } }
                    Tasks.forResult<Void>(null)
                }
                "removeLocationUpdates" -> {
                    listeners.remove(args[0])?.let { manager.removeUpdates(it) }
                    Tasks.forResult<Void>(null)
                }
                "hashCode" -> System.identityHashCode(listeners)
                "equals" -> false
                "toString" -> "DeviceFusedLocationProviderClient"
                else -> throw UnsupportedOperationException("the device stand-in has no ${method.name}")
            }
        } as FusedLocationProviderClient
    }

    /** The settings client: satisfied while GPS is on, else asks the user to turn it on. */
    internal fun settingsClient(context: Context): SettingsClient =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SettingsClient::class.java)) { _, method, _ ->
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            when {
                method.name != "checkLocationSettings" -> throw UnsupportedOperationException("the device stand-in has no ${method.name}")
                manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ->
                    Tasks.forResult(LocationSettingsResponse(LocationSettingsResult(Status.RESULT_SUCCESS, null)))
                else -> {
                    val settings = PendingIntent.getActivity(context, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE)
                    Tasks.forException<LocationSettingsResponse>(
                        ResolvableApiException(Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location is off", settings)))
                }
            }
        } as SettingsClient

    private fun granted(context: Context) =
        context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
}

/** Play services are installed and up to date on this device. */
@Implements(GoogleApiAvailability::class)
class ShadowPlayServicesAvailability {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}

@Implements(LocationServices::class)
class ShadowPlayServicesLocation {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = DeviceLocation.fusedClient(context)

        @JvmStatic
        @Implementation
        fun getSettingsClient(context: Context): SettingsClient = DeviceLocation.settingsClient(context)
    }
}

/** The geocoder names the place the device was moved to, and nothing elsewhere. */
@Implements(Geocoder::class)
class ShadowDeviceGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        DeviceLocation.geocode(latitude, longitude, maxResults)
}
