/*
 * Builds a JSON analytics record from an AnalyticsData2 and posts it with Volley, reporting the
 * outcome to a Boolean callback. sendAnalytics is the entry point. Under test it answers true at
 * once. Otherwise it builds the body with getJsonObject, logs it and queues an AnalyticsRequest.
 * In core or demo mode it also passes the same JSON to AnalyticsHelper.notifySlack. The two
 * private handlers log to Logger and the export log, then invoke the callback with true or false.
 * Headers are read from ApiConfig when Volley sends the request, so credentials must already be
 * set by then.
 */
package com.tortavik.lens.helpers

import android.content.Context
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.tortavik.lens.helpers.preferences.AppPreferences
import org.json.JSONObject

object AnalyticsHelper2 {
    /**
     * Volley calls this on success. The raw response is logged before the callback gets true.
     */
    private fun handleAnalyticsResponse(context: Context?, callback: (Boolean) -> Unit, response: JSONObject?) {
        Logger.d("AnalyticsHelper", "Analytics Response: $response")
        ExportLogsHelper.appendLog("Analytics Response: $response", context)
        callback.invoke(true)
    }

    /**
     * Status code and server description both come from VolleyHelper. The callback always gets
     * false, and only after both logs are written.
     */
    private fun handleAnalyticsError(context: Context?, callback: (Boolean) -> Unit, volleyError: VolleyError) {
        val statusCode = "Request error: " + VolleyHelper.getResponseStatusCode(volleyError)
        val serverError = VolleyHelper.getServerErrorDescription(volleyError)
        Logger.d("AnalyticsHelper", "Analytics volleyError $statusCode  $serverError")
        ExportLogsHelper.appendLog("Analytics $statusCode  $serverError", context)
        callback.invoke(false)
    }

    /**
     * True only for an exact, case-sensitive match with one of three fixed account names. Any
     * other username, including an empty one, gives false.
     */
    fun checkSkipEmailNotifications(username: String): Boolean {
        return username == "partner-unit-test-android" || username == "botuser" || username == "partner-botuser-android"
    }

    fun getJsonObject(data: AnalyticsData2): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("url", data.url)
        jsonObject.put("note", data.note)
        jsonObject.put("state", data.state)
        jsonObject.put("section", data.section)
        jsonObject.put("status_code", data.statusCode)
        jsonObject.put("platform", "android")
        // Sent as the string "1" or "0", not a boolean. It is decided by the global
        // ApiConfig.username, not by anything in data.
        jsonObject.put("skip_sending_email", if (checkSkipEmailNotifications(ApiConfig.username)) "1" else "0")
        // Optional fields are added only when non-null, so absent values are left out of the body.
        if (data.retry != null) jsonObject.put("retry", data.retry)
        if (data.amazonMode != null) jsonObject.put("transfer_mode", data.amazonMode)
        if (data.packageId != null) jsonObject.put("package_path", data.packageId)
        // Every lookup and !! runs before the first put. So a null poolRegion or bucketRegion, or
        // a failing RegionHelper call, throws before any of the five region keys is added, and the
        // catch only logs it.
        if (data.tortavikLensRegion != null) {
            try {
                val poolRegion = data.tortavikLensRegion!!.poolRegion
                val regions = RegionHelper.getRegion(poolRegion!!)
                val poolId = data.tortavikLensRegion!!.poolId
                val bucketRegion = data.tortavikLensRegion!!.bucketRegion
                val bucketRegions = RegionHelper.getRegion(bucketRegion!!)
                jsonObject.put("pool_region", regions.getName())
                jsonObject.put("pool_id", poolId)
                jsonObject.put("bucket_name", data.tortavikLensRegion!!.bucket.toString())
                jsonObject.put("bucket_region", bucketRegions)
                jsonObject.put("folder", data.tortavikLensRegion!!.folder.toString())
            } catch (ex: Exception) {
                Logger.d("AnalyticsHelper", "notifySlack tortavikLensRegion exception " + ex.message)
            }
        }

        return jsonObject
    }

    /**
     * The callback runs at most once from the Volley handlers. The notifySlack result is only
     * logged and never reaches this callback.
     */
    fun sendAnalytics(context: Context, data: AnalyticsData2, callback: (Boolean) -> Unit) {
        if (AppPreferences(context).isRunningTest) {
            callback.invoke(true)
        } else {
            val jsonObject = getJsonObject(data)
            // The full body is logged as an internal-error event before any network call.
            AnalyticsLogger.log(AnalyticsEvent.NOTIFICATION_INTERNAL_ERROR, context, ApiKey.VALUE, jsonObject.toString())
            // One request queue is shared across calls.
            val requestQueue = VolleyHelper.queue(context)
            // The host and path depend on settings.isProduction through ApiConfig.
            val url = ApiConfig.getAnalyticsUrl(TortavikLensHelper.settings)
            val responseListener = Response.Listener { response: JSONObject -> handleAnalyticsResponse(context, callback, response) }
            val errorListener = Response.ErrorListener { error: VolleyError -> handleAnalyticsError(context, callback, error) }
            val request = AnalyticsRequest(jsonObject, url, responseListener, errorListener)
            // Uses a 150000 ms initial timeout and one retry. With a backoff multiplier of 1.0,
            // Volley doubles the timeout, so the retry waits up to 300000 ms.
            request.setRetryPolicy(DefaultRetryPolicy(150000, 1, 1.0f))
            requestQueue.add(request)
            // This runs right after queuing, without waiting for the POST result.
            if (ApiConfig.isCoreAppOrLensDemo()) {
                AnalyticsHelper.notifySlack(context, jsonObject) { isSuccessful: Boolean -> ExportLogsHelper.appendLog("notifySlack: $isSuccessful", context) }
            }
        }
    }

    /**
     * Sends the JSON as the body of a POST.
     */
    class AnalyticsRequest(jsonObject: JSONObject?, url: String?, responseListener: Response.Listener<JSONObject>?, errorListener: Response.ErrorListener?) :
            JsonObjectRequest(Request.Method.POST, url, jsonObject, responseListener, errorListener) {
        @Throws(AuthFailureError::class)
        override fun getHeaders(): MutableMap<String, String> {
            val params: MutableMap<String, String> = HashMap()
            params["CLIENT-ID"] = ApiConfig.clientId
            params["AUTHORIZATION"] = ApiConfig.headerForUser
            params["User-Agent"] = ApiConfig.userAgent
            return params
        }
    }
}
