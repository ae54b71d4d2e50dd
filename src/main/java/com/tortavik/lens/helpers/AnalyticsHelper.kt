/*
 * Posts a diagnostic message to a Slack incoming webhook and reports the outcome through a Boolean
 * callback. notifySlack builds a caption from a fixed build label, today's server-format date, the
 * configured username and the pretty-printed JSON. It wraps that caption in a SlackNotifyRequest
 * and adds it to the Volley queue from VolleyHelper. Volley then calls onSlackResponse or
 * onSlackError, and each one writes to Logger and to the exportable log before invoking the
 * callback with true or false.
 */
package com.tortavik.lens.helpers

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import org.json.JSONObject

object AnalyticsHelper {

    private fun onSlackResponse(
        context: Context,
        callback: (Boolean) -> Unit,
        response: String?
    ) {
        Logger.d("AnalyticsHelper", "notifySlack Response: $response")
        ExportLogsHelper.appendLog("notifySlack Response: $response", context)
        callback.invoke(true)
    }

    private fun onSlackError(
        context: Context,
        callback: (Boolean) -> Unit,
        volleyError: VolleyError
    ) {
        // The status code and server error description are only logged, so the callback learns
        // nothing beyond false.
        val text = "Request error: ${VolleyHelper.getResponseStatusCode(volleyError)}"
        val data = VolleyHelper.getServerErrorDescription(volleyError)
        Logger.d("AnalyticsHelper", "notifySlack volleyError $text  $data")
        ExportLogsHelper.appendLog("notifySlack $text  $data", context)
        callback.invoke(false)
    }

    class SlackNotifyRequest(
        private val message: String,
        listener: Response.Listener<String>,
        errorListener: Response.ErrorListener
    ) :
        StringRequest(
            Method.POST,
            "https://hooks.slack.com/services/YOUR_WEBHOOK_PATH",
            listener,
            errorListener
        ) {
        /**
         * The message goes out as a single "text" field in UTF-8 JSON, which matches the content
         * type declared below.
         */
        override fun getBody(): ByteArray {
            val jsonObject = JSONObject()
            jsonObject.put("text", message)

            return jsonObject.toString().toByteArray(Charsets.UTF_8)
        }

        override fun getBodyContentType(): String {
            return "application/json"
        }
    }


    fun notifySlack(context: Context, msgJson: JSONObject, callback: (Boolean) -> Unit) {
        // toString(2) indents nested JSON by two spaces, so the posted text stays readable.
        val captionText = "Android Lens [S] " + "1.7.2.1" + " (" + "658" + ")" + " - " + DateUtils.getTodayServerFormat() + " - " + ApiConfig.username + " \n msg = " + msgJson.toString(2)
        // One request queue is shared across calls.
        val requestQueue: RequestQueue = VolleyHelper.queue(context)
        val jsonObjectResponseListener: Response.Listener<String> =
            Response.Listener<String> { response: String? ->
                onSlackResponse(context, callback, response)
            }

        val jsonObjectErrorListener = Response.ErrorListener { error ->
            onSlackError(context, callback, error)
        }
        val msgRequest = SlackNotifyRequest(captionText, jsonObjectResponseListener, jsonObjectErrorListener)
        requestQueue.add(msgRequest)
    }

}
