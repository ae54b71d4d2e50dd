/*
 * Maps each constant to its literal HTTP header name string, exposed through value.
 */
package app.webbridge

/**
 * Holds available header names.
 */
internal enum class HeaderName constructor(val value: String) {
    ACCEPT_LANGUAGE("Accept-Language"),
    REGION_CODE("Region-Code"),
    AUTHORIZATION("Authorization"),
    X_CLIENT_VERSION("X-Client-Version")

}
