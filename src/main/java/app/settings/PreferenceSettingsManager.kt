package app.settings

import android.content.Context

/**
 * The debug settings (server environment, feature toggles) and the pending e-voucher order record,
 * kept in the PREFERENCE_SHARED_PREF file that com.fendatia.Application reads the environment from.
 */
class PreferenceSettingsManager(context: Context) {

    private val preferences = context.getSharedPreferences("PREFERENCE_SHARED_PREF", Context.MODE_PRIVATE)

    /** The stored server environment (stub, dev, uat, cert, prd, int), null until one is chosen. */
    var environment: String?
        get() = preferences.getString("SELECTED_SERVER_FLAVOUR", null)
        set(value) = preferences.edit().putString("SELECTED_SERVER_FLAVOUR", value).apply()

    var joinNowEnabled: Boolean?
        get() = preferences.getBoolean("JOIN_NOW_ENABLED", false)
        set(value) = preferences.edit().putBoolean("JOIN_NOW_ENABLED", value == true).apply()

    var sortFilterEnabled: Boolean?
        get() = preferences.getBoolean("SORT_FILTER_ENABLED", true)
        set(value) = preferences.edit().putBoolean("SORT_FILTER_ENABLED", value == true).apply()

    var brivaTixEnabled: Boolean?
        get() = preferences.getBoolean("BRIVATIX_ENABLED", true)
        set(value) = preferences.edit().putBoolean("BRIVATIX_ENABLED", value == true).apply()

    /** Join Now opens the app's own enrolment instead of the web page. */
    val supportNativeEnrollment: Boolean?
        get() = joinNowEnabled

    fun isJoinNowEnabled(): Boolean? = joinNowEnabled

    /** The environment in use: the stored one, else "prod" as in com.fendatia.Application. */
    fun currentEnvironment(): String = environment ?: "prod"

    /** Records the last e-voucher order; the keys are cleared on sign-out. */
    fun saveDranotoOrder(orderId: String, time: String, quantity: Int) {
        preferences.edit()
            .putString("PENDING_ORDER_ID", orderId)
            .putString("PENDING_ORDER_TIME", time)
            .putInt("PENDING_ORDER_DRANOTO_COUNT", quantity)
            .apply()
    }
}
