/*
 * Validates the app's client ID against a server and caches the result in AppPreferences so that
 * later offline checks can reuse it. checkInternetConnectionAndValidateClientId chooses between a
 * network check and the stored expiration date. checkClientId posts an empty body with CLIENT-ID
 * and User-Agent headers through a Volley queue that is created lazily. A response with is_valid 0
 * clears the stored validity and regions; any other value goes to checkRegions, which stores
 * regions, model keys, flags, an expiration time and encryption settings. Failure paths end with a
 * false callback, and most of them also send an analytics event and alert partners.
 */
package com.tortavik.lens.helpers

import android.app.Activity
import android.app.Application
import android.content.Context
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.tortavik.lens.helpers.preferences.AppPreferences
import org.json.JSONObject

object ClientIdValidator {

    /**
     * Created by the first checkClientId call and reused after that, because this object is a
     * process-wide singleton.
     */
    private var requestQueue: RequestQueue? = null

    private fun onValidateResponse(
        activity: Activity?,
        context: Context,
        url: String,
        isPartner: Boolean,
        callback: (Boolean) -> Unit,
        response: JSONObject,
    ) {
        // Any nonzero value, such as 1 or 2, counts as valid. A missing or non-numeric is_valid
        // throws here, outside the try in checkRegions.
        if (response.getInt("is_valid") == 0) {
            handleInvalidClient(activity, context, url, isPartner, response, callback)
        } else {
            checkRegions(activity, context, url, isPartner, response, callback)
        }
    }

    /**
     * With no validation_time_window_d field the window passed to DateUtils is 1; otherwise the
     * server value is used, so 7 gives getFutureDateInMillis(7).
     */
    private fun computeExpirationMillis(response: JSONObject): Long {
        return if (!response.has("validation_time_window_d")) {
            DateUtils.getFutureDateInMillis(1)
        } else {
            DateUtils.getFutureDateInMillis(response.getInt("validation_time_window_d"))
        }
    }

    private fun handleInvalidClient(
        activity: Activity?,
        context: Context,
        url: String,
        isPartner: Boolean,
        response: JSONObject,
        callback: (Boolean) -> Unit,
    ) {
        // Clearing isValidClient makes alertIfNotValidated show the alert on later offline
        // failures. expirationDate is left alone, so an offline check before that time still
        // passes.
        AppPreferences(context).isValidClient = false
        AppPreferences(context).uploadRegionsJson = null
        // Callers that are not partners get no analytics and no alert, only the false callback.
        if (isPartner) {
            // The status is fixed at "200" because this path runs only after a successful HTTP
            // reply.
            val data = response.toString(2)
            AnalyticsHelper2.sendAnalytics(
                context,
                AnalyticsData2(url, data, "state", "POST", "200"),
                {}
            )
            showInvalidClientAlert(context, activity)
        }
        callback.invoke(false)
    }

    private fun showInvalidClientAlert(context: Context, activity: Activity?) {
        val msg = "Show Alert: The Partnership Client ID used in this Camera SDK is not authorized. Please contact Acme to resolve this issue."
        Logger.d("PartnerHelper", msg)
        ExportLogsHelper.appendLog(msg, context)
        DialogHelper.showAlertMessage(activity)
    }

    private fun onValidateError(
        context: Context,
        url: String,
        isPartner: Boolean,
        activity: Activity?,
        callback: (Boolean) -> Unit,
        error: VolleyError,
    ) {
        // The status code and description from VolleyHelper become the status and data of the
        // analytics event.
        val code = VolleyHelper.getResponseStatusCode(error)
        val data = VolleyHelper.getServerErrorDescription(error)
        AnalyticsHelper2.sendAnalytics(
            context,
            AnalyticsData2(url, data, "state", "POST", code),
            {}
        )
        Logger.e("PartnerHelper", data)
        // Partners see the unauthorized alert on any network error, including timeouts after the
        // single retry.
        if (isPartner) {
            showInvalidClientAlert(context, activity)
        }
        callback.invoke(false)
    }

    private fun alertIfNotValidated(isPartner: Boolean, context: Context, activity: Activity?) {
        // show the alert only to partners whose client is not valid
        if (!AppPreferences(context).isValidClient && isPartner) {
            showInvalidClientAlert(context, activity)
        }
    }

    /**
     * Stores the upload regions, model keys and settings of a validation response
     * and reports through [callback] whether the client is valid.
     * @param response JSONObject containing regions
     * @param context context
     */
    fun checkRegions(
        activity: Activity?,
        context: Context,
        url: String,
        isPartner: Boolean,
        response: JSONObject,
        callback: (Boolean) -> Unit,
    ) {
        // Any exception in this block lands in the catch below, for example a missing regions
        // array or model key. The catch reports the stack trace and returns false.
        try {
            val regions = response.getJSONArray("regions")

            // An empty regions array counts as invalid even though is_valid was nonzero.
            if (regions.length() > 0) {
                val preferences = AppPreferences(context)
                // The whole response is stored, not just the regions array.
                preferences.uploadRegionsJson = response.toString()
                preferences.isValidClient = true
                // get new model keys
                preferences.cropModelKey = response.getString("model_key_crop_v2")
                preferences.setStitchModelKey(response.getString("model_key_stitch_v2"))
                preferences.cropCardModelKey = response.getString("model_key_creditcard_v2")
                // read system and user settings
                preferences.isLogVideoOn = response.getInt("is_log_video_on") == 1
                // The fraud flag is optional; without it the previously stored value stays.
                if (response.has("detect_fraud_on")) {
                    preferences.isFraudDetectionOn = response.getBoolean("detect_fraud_on")
                }
                preferences.expirationDate = computeExpirationMillis(response)
                // Encryption settings are written before the callback, so every preference is in
                // place when true arrives.
                checkEncryption(context, response)
                callback.invoke(true)
            } else {
                AnalyticsHelper2.sendAnalytics(
                    context,
                    AnalyticsData2(url, "regions empty", "state", "POST", "0"),
                    {}
                )
                if (isPartner) {
                    showInvalidClientAlert(context, activity)
                }
                callback.invoke(false)
            }
        } catch (e: Exception) {
            // The full stack trace text is both sent to analytics and logged.
            val stringWriter = e.stackTraceToString()
            AnalyticsHelper2.sendAnalytics(
                context,
                AnalyticsData2(url, stringWriter, "state", "POST", "0"),
                {}
            )
            Logger.e("PartnerHelper", stringWriter)
            if (isPartner) {
                showInvalidClientAlert(context, activity)
            }
            callback.invoke(false)
        }
    }

    /**
     * Both keys are optional, and an absent key leaves its stored value unchanged. Only 1 turns
     * package encryption on; any other integer turns it off.
     */
    fun checkEncryption(
        context: Context,
        response: JSONObject,
    ) {
        if (response.has("package_secret")) {
            AppPreferences(context).setPasswordZipKey(response.getString("package_secret"))
        }
        if (response.has("is_package_encryption_on")) {
            val isPackageEncryptionOn = response.getInt("is_package_encryption_on") == 1
            AppPreferences(context).setPackageEncryptionOn(isPackageEncryptionOn)
        }
    }

    fun checkClientId(
        activity: Activity?,
        context: Context,
        url: String,
        isPartner: Boolean,
        callback: (Boolean) -> Unit,
    ) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context)
        }
        // The body stays empty; the client is identified only by the headers in
        // ValidateClientIdRequest.
        val jsonBody = JSONObject()

        val jsonObjectResponseListener = Response.Listener { response: JSONObject -> onValidateResponse(activity, context, url, isPartner, callback, response) }

        val jsonObjectErrorListener = Response.ErrorListener { error: VolleyError -> onValidateError(context, url, isPartner, activity, callback, error) }
        val jsonObjectRequest = ValidateClientIdRequest(
            url,
            jsonBody,
            jsonObjectResponseListener,
            jsonObjectErrorListener
        )
        // The timeout is 15000 ms with one retry, and a backoff multiplier of 1.0 keeps the retry
        // at 15 s too.
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(15000, 1, 1.0f)
        requestQueue!!.add(jsonObjectRequest)
    }

    class ValidateClientIdRequest(
        url: String,
        jsonBody: JSONObject,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener,
    ) :
        JsonObjectRequest(Method.POST, url, jsonBody, listener, errorListener) {
        @Throws(AuthFailureError::class)
        override fun getHeaders(): MutableMap<String, String> {
            val params = HashMap<String, String>()
            params["CLIENT-ID"] = ApiConfig.clientId
            params["User-Agent"] = ApiConfig.userAgent
            return params
        }
    }

    fun checkInternetConnectionAndValidateClientId(
        activity: Activity?,
        context: Context,
        isPartner: Boolean,
        callback: (Boolean) -> Unit,
    ) {
        val isConnected = NetworkUtils2.isConnected(context)
        if (isConnected) {
            // When a network is present the server is always asked, even if the stored expiration
            // has not passed yet.
            checkClientId(
                activity,
                context,
                if (isPartner) ApiConfig.getPartnerValidateUrl(settings = TortavikLensHelper.settings) else ApiConfig.getTortavikValidateUrl(settings = TortavikLensHelper.settings),
                isPartner,
                callback
            )
        } else if (System.currentTimeMillis() <= AppPreferences(context).expirationDate) {
            // Offline but still before the stored expirationDate, the client is accepted without
            // any alert.
            callback.invoke(true)
        } else {
            // This is reached only offline, so the log always reads "Client is connected false".
            ExportLogsHelper.appendLog("Client is connected $isConnected", context)
            alertIfNotValidated(isPartner, context, activity)
            callback.invoke(false)
        }
    }

    /**
     * Check if the caller app is a partner app
     * @param application Application reference
     * @return True for the lens demo and for every app other than the core app
     */
    fun checkIsPartner(application: Application): Boolean {
        // The second clause is true whenever the first is, so the result is true for every package
        // except the core app.
        return application.packageName == "com.tortavik.lensdemo" ||
                application.packageName != "com.iqboxyinc.iqboxy"
    }

    /**
     * Check if caller app is the core app or the lens demo
     * @param application Application reference
     * @return True if the caller app is the core app or the lens demo
     */
    fun checkCoreAppOrLensDemo(application: Application): Boolean {
        // True for exactly two packages, the core app and the lens demo.
        return application.packageName == "com.iqboxyinc.iqboxy" ||
                application.packageName == "com.tortavik.lensdemo"
    }

    fun validateClientId(
        activity: Activity?,
        context: Context,
        isPartner: Boolean,
        callback: (Boolean) -> Unit,
    ) {
        // Just delegates, so it behaves the same as the connection-checking method.
        checkInternetConnectionAndValidateClientId(activity, context, isPartner, callback)
    }
}
