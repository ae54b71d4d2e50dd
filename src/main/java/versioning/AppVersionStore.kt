package versioning

import android.content.Context

/**
 * The app version that last refreshed the widgets, kept in the "AppVersion" preferences.
 */
object AppVersionStore {

    private fun preferences(context: Context) = context.getSharedPreferences("AppVersion", Context.MODE_PRIVATE)

    @JvmStatic
    fun getVersion(context: Context): String? = preferences(context).getString("version", null)

    @JvmStatic
    fun saveVersion(context: Context, version: String) = preferences(context).edit().putString("version", version).apply()
}
