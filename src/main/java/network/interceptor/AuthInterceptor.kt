package network.interceptor

import app.account.api.SessionService
import app.errors.ErrorCode
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val sessionManager: SessionService
) : ErrorParser(), Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        var response: Response
        val path = request.url.toUrl().path
        val method = request.method
        // Profile PUTs and order POSTs use the privileged token instead of the OAuth header.
        val authHeader = if (needsPrivilegedToken(path, method)) {
            sessionManager.profilePrivilegedToken
        } else {
            sessionManager.oAuthAuthorizationHeader
        }
        // With no token the request is sent without an authorization header.
        if (authHeader !== null) {
            requestBuilder.header("authorization", authHeader)
        }

        requestBuilder.method(request.method, request.body)

        response = chain.proceed(requestBuilder.build())

        if (!response.isSuccessful) {
            val errorCode = getErrorCode(response)
            // No retry for the refresh call itself, which would loop, or for privileged-token
            // requests.
            if ((errorCode == ErrorCode.TOKEN_EXPIRED ||
                            errorCode == ErrorCode.TOKEN_INVALID) &&
                    !path.contains("token/refresh") &&
                    !needsPrivilegedToken(path, method)) {
                // Locks this interceptor only, so concurrent failures on it refresh once.
                synchronized(this) {
                    // Yes we do need to have this chunk within a synchronized block simply because we
                    // don't want to trigger sessionManager.refreshOAuthAccessToken more than once.
                    val currentAuthHeader = sessionManager.oAuthAuthorizationHeader
                    // Refresh only if the header is still the one that failed; otherwise another
                    // thread already refreshed.
                    if (currentAuthHeader !== null && (authHeader == currentAuthHeader)) {
                        sessionManager.refreshOAuthAccessToken()
                    } // else current auth header was updated by another thread. We do not need to refresh again.
                }

                // Retries once with whatever header is current, whether or not this thread
                // refreshed.
                val refreshedHeader = sessionManager.oAuthAuthorizationHeader
                if (refreshedHeader !== null) {
                    requestBuilder.header("authorization", refreshedHeader)
                    response = chain.proceed(requestBuilder.build())
                }
            }
        }
        return response
    }

    /**
     * Order requests use the profile token, except android-pay order item requests,
     * which keep the regular OAuth token.
     */
    private fun isOrderRequest(path: String, method: String): Boolean {
        // Substring match: POST ".../v1/evouchers/orders" is true, POST
        // ".../v1/evouchers/orders/orderItem/android-pay" is false.
        return !path.contains("/v1/evouchers/orders/orderItem/android-pay") &&
                path.contains("v1/evouchers/orders") && method == "POST"
    }

    private fun needsPrivilegedToken(path: String, method: String): Boolean {
        return isProfileUpdate(path, method) || isOrderRequest(path, method)
    }

    private fun isProfileUpdate(path: String, method: String): Boolean {
        // PUT "v1/profile" is true; PUT "v1/profile/balance-preference" and GET "v1/profile" are
        // false.
        return path.contains("v1/profile") &&
                !path.contains("v1/profile/balance-preference") &&
                method == "PUT"
    }

    companion object
}
