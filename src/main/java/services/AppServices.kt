package services

import android.content.Context
import app.location.LocationManager

/**
 * The app-wide location service, made on first use from the context the application hands to init
 * (each start of the application gets its own).
 */
object AppServices {

    private lateinit var context: Context

    private var locationService: LocationManager? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
        locationService = null
    }

    @JvmStatic
    fun getLocationManager(): LocationManager =
        locationService ?: LocationManager(context).also { locationService = it }

    @get:JvmName("locationManager")
    val locationManager: LocationManager
        get() = getLocationManager()
}
