/*
 * Adds the app's standard headers to every outgoing request and forwards the copy down the chain.
 * The user agent and device id are fetched once when the interceptor is built. The client id, time
 * zone, locale and province are looked up again for each request.
 */
package network.interceptor

import android.content.Context
import app.manager.ManagerRegistry
import app.resources.AppResources
import greeting.AnalyticsDateFormatter
import java.io.IOException
import java.util.Locale
import java.util.UUID
import services.AppServices
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
    private val context: Context
) : Interceptor {


    private val userAgent = AppResources.requestManager.getUserAgent()
    private val deviceId = AppResources.requestManager.getDeviceId()
    private val sourceTag = "internal:amrp:mobile"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // addHeader appends rather than replaces, so a header the caller already set stays
        // alongside these values.
        val requestBuilder = request.newBuilder()
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .addHeader("Client-id", ManagerRegistry.getSessionDaoInfoProvider().clientId)
                .addHeader("time-zone", AnalyticsDateFormatter.getTimezoneText())
                .addHeader("user-agent", userAgent)
                .addHeader("Accept-Language", Locale.getDefault().toString())
                .addHeader("fendatia-device-id", deviceId)
                .addHeader("region-code", AppServices.locationManager.getKnownProvince().name)
                .addHeader("x-origin-client", sourceTag)
                .method(request.method, request.body)

        // A caller-supplied request id is kept, and only requests without one get a fresh UUID.
        if (request.header("x-request-id") == null) {
            requestBuilder.addHeader("x-request-id", randomXRequestId)
        }
        return chain.proceed(requestBuilder.build())
    }

    companion object {

        /**
         * Each read of this property returns a new random UUID, so no two requests share an id
         * through it.
         */
        val randomXRequestId: String
            get() = UUID.randomUUID().toString()


    }
}
