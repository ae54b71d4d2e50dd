package app.preferences2

import android.content.Context
import android.content.SharedPreferences

object AccountPrefs {

    private lateinit var prefs: SharedPreferences

    private lateinit var prefsDeepLink: SharedPreferences

    /**
     * Must run before any other member is used; until then the lateinit fields throw
     * UninitializedPropertyAccessException.
     */
    fun init(context: Context) {
        prefs = context.getSharedPreferences("Account", Context.MODE_PRIVATE)
        // The deep link lives in its own file, so removing it leaves the balance setting
        // untouched.
        prefsDeepLink = context.getSharedPreferences("DeepLink", Context.MODE_PRIVATE)
    }

    /**
     * Empty when none is stored or after removeDeepLink, so a stored empty link looks the same as
     * no link.
     */
    val deepLink: String
        get() = prefsDeepLink.getString("DeepLink", "") ?: ""

    /**
     * Gets the defaulted balance view that should displayed on the account including rewards cash on the account
     * account overview screen.
     *
     * @return true if defaulted balance view is rewards cash, false if miles
     */
    fun isDefaultRewardsCash(): Boolean {
        return prefs.getBoolean("BalancePreference", false)
    }

    fun removeDeepLink() {
        prefsDeepLink.edit().remove("DeepLink").apply()
    }

    fun setDeepLink(deepLink: String) {
        prefsDeepLink.edit().putString("DeepLink", deepLink).apply()
    }

    /**
     * Sets the default balance view that should displayed on the account including rewards cash on the account
     * account overview screen.
     *
     * @param isBrivaTix true for defaulted balance view is rewards cash, false for miles
     */
    fun setDefaultRewardsCash(isBrivaTix: Boolean) {
        prefs.edit().putBoolean("BalancePreference", isBrivaTix).apply()
    }

    /**
     * Whether the member's profile holds an e-mail address, as last loaded; unknown (null) is kept
     * as false.
     */
    fun saveHasEmail(context: Context?, hasEmail: Boolean?) {
        context?.getSharedPreferences("Account", Context.MODE_PRIVATE)?.edit()?.putBoolean("HasEmail", hasEmail == true)?.apply()
    }

    fun getHasEmail(context: Context): Boolean {
        return context.getSharedPreferences("Account", Context.MODE_PRIVATE).getBoolean("HasEmail", false)
    }

    /**
     * When the member last saw the transaction history, in epoch milliseconds; 0 when never.
     */
    fun saveTransactionsLastSeenDate(context: Context, timeInMillis: Long) {
        context.getSharedPreferences("Account", Context.MODE_PRIVATE).edit().putLong("TransactionsLastSeen", timeInMillis).apply()
    }

    fun getTransactionsLastSeenDate(context: Context): Long {
        return context.getSharedPreferences("Account", Context.MODE_PRIVATE).getLong("TransactionsLastSeen", 0L)
    }
}
