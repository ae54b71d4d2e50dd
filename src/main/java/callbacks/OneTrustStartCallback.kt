/*
 * Logs the result of starting the OneTrust SDK under the tag OneTrust: a debug line on success,
 * and an error line with the response data on failure.
 */
package callbacks

import android.util.Log
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.Response.OTResponse

/**
 * Logs the outcome of starting the OneTrust consent SDK.
 */
class OneTrustStartCallback : OTCallback {

    override fun onSuccess(response: OTResponse) {
        Log.d("OneTrust", "SDK started")
    }

    override fun onFailure(response: OTResponse) {
        Log.e("OneTrust", "SDK start failed: ${response.responseData}")
    }
}
