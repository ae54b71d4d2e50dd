package com.tortavik.lens.helpers

import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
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
}
