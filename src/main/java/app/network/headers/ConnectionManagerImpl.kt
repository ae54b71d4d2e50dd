/*
 * Answers the ConnectivityChecker question by asking the system ConnectivityManager whether the
 * active network is connected.
 */
package app.network.headers

import android.content.Context
import android.net.ConnectivityManager
import app.network2.ConnectivityChecker

/**
 * Connectivity as the device's ConnectivityManager reports it.
 */
class ConnectionManagerImpl(private val context: Context) : ConnectivityChecker {

    /**
     * activeNetworkInfo is deprecated on the platform, so the warning is silenced here.
     */
    @Suppress("DEPRECATION")
    override fun hasInternetConnection(): Boolean {
        // A missing service, no active network or an unconnected one all give false, through the
        // safe calls and the == true check.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return connectivityManager?.activeNetworkInfo?.isConnected == true
    }
}
