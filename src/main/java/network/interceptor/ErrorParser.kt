/*
 * Reads a failed response's body as an ErrorMessageResult and maps its errorCode string to an
 * ErrorCode. The interceptors extend this class to inspect errors without consuming the body that
 * callers later read.
 */
package network.interceptor

import app.errors.ErrorCode
import com.fendatia.core.network.connection.error.dao.result.ErrorMessageResult
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Response

open class ErrorParser {

    fun getErrorCode(response: Response): ErrorCode? {
        getErrorResult(response)?.let {
            return ErrorCode.fromString(it.errorCode)
        }
        return null
    }

    fun getErrorResult(response: Response): ErrorMessageResult? {
        val responseBody = response.body
        if (responseBody != null) {
            try {
                val source = responseBody.source()
                // Asking for Long.MAX_VALUE bytes makes Okio buffer the entire body, and cloning
                // the buffer leaves the original bytes unread for downstream consumers of the
                // response.
                source.request(java.lang.Long.MAX_VALUE)
                val buffer = source.buffer().clone()
                val charset = Charset.forName("UTF-8")
                val responseString = buffer.readString(charset)
                // An empty body yields null rather than a parse attempt.
                if (!responseString.isNullOrEmpty()) {
                    return Gson().fromJson(responseString, ErrorMessageResult::class.java)
                }
            } catch (e: IOException) {
                // This just means there is no error response body
            } catch (je: JsonSyntaxException) {
                // The body is not a valid error response
            }
        }
        return null
    }
}
