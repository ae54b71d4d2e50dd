package com.tortavik.lens.helpers

import android.content.Context
import android.util.Base64
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import org.json.JSONObject
import java.io.File
import java.nio.charset.Charset

/**
 * Reads the HTTP status and the server's error body out of a Volley error for logs and analytics.
 */
object VolleyHelper {
    /** The HTTP status code, or "0" when no response arrived (timeout, no connection). */
    fun getResponseStatusCode(error: VolleyError): String =
        error.networkResponse?.statusCode?.toString() ?: "0"

    /** The response body in its declared charset, or the error's own message without a response. */
    fun getServerErrorDescription(error: VolleyError): String {
        val response = error.networkResponse ?: return error.message ?: error.toString()
        return String(response.data ?: ByteArray(0), Charset.forName(HttpHeaderParser.parseCharset(response.headers)))
    }

    /**
     * Sends a finished PDF straight to the documents endpoint (no S3 package): the server's answer
     * goes out as the upload's success notification, a failure to [callback].
     */
    fun uploadPDFFile(file: File, fileName: String, uploadId: String, url: String, callback: UploadCallback, context: Context) {
        val body = JSONObject()
            .put("file_name", fileName)
            .put("file_data", Base64.encodeToString(file.readBytes(), Base64.NO_WRAP))
            .put("external_id", uploadId)
        val request = object : JsonObjectRequest(Request.Method.POST, url, body,
            Response.Listener { response ->
                ServerNotifier.sendSuccessNotificationJsonString(uploadId, response.toString(), context)
                callback.closeService()
            },
            Response.ErrorListener { error ->
                callback.onErrorUploading(getResponseStatusCode(error) + " " + getServerErrorDescription(error))
            }) {
            override fun getHeaders(): MutableMap<String, String> = hashMapOf(
                "CLIENT-ID" to ApiConfig.clientId,
                "AUTHORIZATION" to ApiConfig.headerForUser,
                "User-Agent" to ApiConfig.userAgent,
            )
        }
        queue(context).add(request)
    }

    private var requestQueue: RequestQueue? = null

    /** The shared request queue, created once on the application context. */
    @Synchronized
    fun queue(context: Context): RequestQueue =
        requestQueue ?: Volley.newRequestQueue(context.applicationContext).also { requestQueue = it }
}
