/*
 * Reads the device's last known location through the fused location client and reports success to
 * a callback supplied by the caller. setUpLocationServices must run first, since it creates the
 * client only when the location setting is on and a permission is granted. checkLocation then
 * repeats the setting and permission checks and asks the client for its last location. When that
 * lookup completes, handleLocationTask stores the result in location and calls back true, or calls
 * back false. Every early exit calls back at once, while the success path calls back only when the
 * task completes.
 */
package com.tortavik.lens.helpers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task

class LocationHelper(private val context: Context) {

    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Keeps the last fix that arrived; a failed or empty lookup leaves the earlier value in place.
     */
    var location: Location? = null
        private set

    /**
     * A value of 1 makes hasLocationPermissions report no permission, and 2 makes checkLocation
     * call back false; 0 leaves the real permission checks in charge.
     */
    private var permissionOverride = 0

    companion object {
        private val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        private fun handleLocationTask(
            locationHelper: LocationHelper,
            callback: (Boolean) -> Unit,
            task: Task<Location>,
        ) {
            // A task can succeed and still carry a null result when no cached location exists, so
            // both conditions must hold before the fix is stored.
            if (task.isSuccessful && task.result != null) {
                locationHelper.location = task.result
                Logger.d(
                    "LocationHelper",
                    "Latitude ${locationHelper.location!!.latitude}",
                )
                Logger.d(
                    "LocationHelper",
                    "Longitude ${locationHelper.location!!.longitude}",
                )
                callback.invoke(true)
            } else {
                callback.invoke(false)
                Logger.d(
                    "LocationHelper",
                    "Failed to get location.",
                )
            }
        }
    }

    /**
     * Either coarse or fine is enough here, matching checkLocation.
     */
    private fun hasLocationPermissions(): Boolean {
        if (LOCATION_PERMISSIONS.none {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            } || permissionOverride == 1
        ) {
            Logger.d(
                "LocationHelper",
                "Location permission disabled",
            )
            return false
        }
        Logger.d(
            "LocationHelper",
            "Location permission enabled",
        )
        return true
    }

    fun checkLocation(callback: (Boolean) -> Unit) {
        if (!TortavikLensHelper.settings.locationServicesIsOn) {
            callback.invoke(false)
            return
        }
        // This fails only when neither fine nor coarse location is granted.
        if (((ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
                    != PackageManager.PERMISSION_GRANTED) || permissionOverride == 2)
        ) {
            Logger.d(
                "LocationHelper",
                "Location permission disabled",
            )
            callback.invoke(false)
            return
        }

        // The client exists only if setUpLocationServices ran with a location permission granted;
        // without that call every check reports false.
        if (fusedLocationClient == null) {
            callback.invoke(false)
            return
        }
        // lastLocation returns a cached fix without requesting a new one, so the callback runs
        // once, after the task completes.
        val fusedLocation = fusedLocationClient!!.lastLocation
        fusedLocation.addOnCompleteListener { task ->
            handleLocationTask(
                this,
                callback,
                task,
            )
        }
    }

    fun setUpLocationServices() {
        if (!TortavikLensHelper.settings.locationServicesIsOn) {
            return
        }
        if (hasLocationPermissions()) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        }
    }
}
