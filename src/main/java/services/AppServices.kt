package services

import android.content.Context
import app.location.LocationManager2

/**
 * The app-wide location service, made on first use from the context the application hands to init.
 */
object AppServices {

    private lateinit var context: Context

    private val locationService: LocationManager2 by lazy { LocationManager2(context) }

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getLocationManager(): LocationManager2 = locationService

    @get:JvmName("locationManager")
    val locationManager: LocationManager2
        get() = locationService
}
