package app.serverinfo

import android.content.Context
import com.fendatia.BuildConfig
import com.fendatia.R

/**
 * Picks the environment as com.fendatia.Application does: a prod build is always "prod", other
 * builds use the stored SELECTED_SERVER_FLAVOUR ("prod" when none). The "stub" environment is the
 * local backend replacement, whose addresses are the STUB_SERVER_URL and STUB_AUTH0_DOMAIN settings
 * of the same preferences.
 */
class ServerInfoProviderImpl(private val context: Context) : ServerInfoProvider {

    private val preferences
        get() = context.getSharedPreferences("PREFERENCE_SHARED_PREF", Context.MODE_PRIVATE)

    private val environment: String
        get() = if (BuildConfig.FLAVOR == "prod") "prod"
        else preferences.getString("SELECTED_SERVER_FLAVOUR", "prod").toString()

    private val stubServerUrl: String
        get() = preferences.getString("STUB_SERVER_URL", null) ?: "http://localhost/"

    override val baseUrl: String
        get() = when (environment) {
            "stub" -> stubServerUrl
            "dev", "int" -> "https://api-dev.rewards.example/"
            "uat" -> "https://api-uat.rewards.example/"
            "cert" -> "https://api-cert.rewards.example/"
            else -> "https://api.rewards.example/"
        }

    override val auth0Domain: String
        get() = when (environment) {
            "stub" -> preferences.getString("STUB_AUTH0_DOMAIN", null) ?: "localhost"
            "dev", "int", "uat", "cert" -> "login-test.rewards.example"
            else -> "login.rewards.example"
        }

    // The encrypted secrets are build inputs that this tree does not hold.
    override val requestInfo: String = BuildConfig.REQUEST_INFO

    override val requestInfoMessage: String = BuildConfig.REQUEST_INFO_MESSAGE

    override val joinNowUrlResId: Int = R.string.server_joinNow_url

    override val auth0ConversionUrlResId: Int = R.string.server_auth0Conversion_url

    override fun getAdobeAppId(): String = when (environment) {
        "int", "dev", "stub" -> "YOUR_ADOBE_APP_ID_DEVELOPMENT"
        "uat" -> "YOUR_ADOBE_APP_ID_STAGING"
        else -> "YOUR_ADOBE_APP_ID_PROD"
    }
}
