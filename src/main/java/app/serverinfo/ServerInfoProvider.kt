package app.serverinfo

import androidx.annotation.StringRes

/**
 * Server addresses and keys of the environment the app runs against.
 */
interface ServerInfoProvider {

    /** Base URL of the app's backend (ends with "/"). */
    val baseUrl: String

    /** Auth0 tenant (domain or URL) of the sign-in service. */
    val auth0Domain: String

    /** Base64 of the AES-encrypted sign-in checksum secrets (app.network.headers.RequestHeaderProvider). */
    val requestInfo: String
    val requestInfoMessage: String

    @get:StringRes
    val joinNowUrlResId: Int

    /** Format string taking the collector number. */
    @get:StringRes
    val auth0ConversionUrlResId: Int

    fun getAdobeAppId(): String
}
