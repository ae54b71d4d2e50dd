/*
 * Passes each request through unchanged and watches non-successful responses for version errors.
 * When the error body reports UNSUPPORTED_APP_VERSION or UNSUPPORTED_OS_VERSION, it wraps the
 * code, message, title and download URL in a ForcedUpdateException and publishes it through
 * VersionUpdater. The response is returned as received either way, and its body is still readable
 * because ErrorParser reads a cloned buffer.
 */
package network.interceptor

import app.update2.VersionUpdater
import com.fendatia.core.forcedupdate.exception.ForcedUpdateException
import app.errors.ErrorCode
import app.forcedupdate.ForcedUpdateEvent
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class ForcedUpdateInterceptor(
    private val forcedUpdateObservable: VersionUpdater
): ErrorParser(), Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder().build()

        val response = chain.proceed(newRequest)

        if (!response.isSuccessful) {
            val errorResult = getErrorResult(response)
            // A missing body or unparsable JSON gives null here, so the update event is skipped.
            if (errorResult != null) {
                val errorCode = ErrorCode.fromString(errorResult.errorCode)

                if (errorCode == ErrorCode.UNSUPPORTED_APP_VERSION || errorCode == ErrorCode.UNSUPPORTED_OS_VERSION) {
                    val updateException = ForcedUpdateException(
                        errorCode,
                        errorResult.message,
                        errorResult.title,
                        errorResult.downloadUrl
                    )
                    forcedUpdateObservable.updateVersion(ForcedUpdateEvent(updateException))
                }
            }
        }

        return response
    }
}
