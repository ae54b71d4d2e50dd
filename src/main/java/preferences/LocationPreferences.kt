/*
 * Reads and writes boolean first-run flags in one private SharedPreferences file, each flag under
 * its own key, and reopens that file on every call through a single helper. Every getter gives
 * false when its key has never been written. Every writer uses apply(), so a later read in the
 * same process sees the new value at once, while the disk write may still be pending.
 */
package preferences

import android.content.Context

/**
 * First-run flags of the location and onboarding screens, in the "LocationPreferences" file.
 */
object LocationPreferences {

    /**
     * Every accessor goes through this helper, so all flags share one file name and mode; renaming
     * the file here would make every flag read false again.
     */
    private fun preferences(context: Context) =
        context.getSharedPreferences("LocationPreferences", Context.MODE_PRIVATE)

    /**
     * Stays false until saveLocationPermissionSeen has run.
     */
    @JvmStatic
    fun isLocationPermissionSeen(context: Context): Boolean =
        preferences(context).getBoolean("LocationPermissionSeen", false)

    /**
     * Only ever writes true; no method in this object sets the flag back to false.
     */
    @JvmStatic
    fun saveLocationPermissionSeen(context: Context) =
        preferences(context).edit().putBoolean("LocationPermissionSeen", true).apply()

    @JvmStatic
    fun isLocationPermissionBlocked(context: Context): Boolean =
        preferences(context).getBoolean("LocationPermissionBlocked", false)

    /**
     * Unlike the seen flag, this one can be cleared by passing blocked = false.
     */
    @JvmStatic
    fun saveLocationPermissionBlocked(context: Context, blocked: Boolean) =
        preferences(context).edit().putBoolean("LocationPermissionBlocked", blocked).apply()

    @JvmStatic
    fun isSnapOnboardingSeen(context: Context): Boolean =
        preferences(context).getBoolean("SnapOnboardingSeen", false)

    /**
     * The parameters are (seen, context), the reverse of the order used by the save methods above.
     */
    @JvmStatic
    fun setSnapOnboardingSeen(seen: Boolean, context: Context) =
        preferences(context).edit().putBoolean("SnapOnboardingSeen", seen).apply()

    @JvmStatic
    fun isRalviRixIntroSeen(context: Context): Boolean =
        preferences(context).getBoolean("RalviRixIntroSeen", false)

    @JvmStatic
    fun setRalviRixIntroSeen(seen: Boolean, context: Context) =
        preferences(context).edit().putBoolean("RalviRixIntroSeen", seen).apply()

    @JvmStatic
    fun saveLoggedInForFirstTime(context: Context) =
        preferences(context).edit().putBoolean("LoggedInForFirstTime", true).apply()

    /** The onboarding shown at first run replaces the What's New screen. */
    @JvmStatic
    fun skipWhatsNewDueToNewOnBoarding(context: Context) =
        preferences(context).edit().putBoolean("SkipWhatsNew", true).apply()

    /** The onboarding shown at first run replaces the feature discovery tour. */
    @JvmStatic
    fun skipFeatureDiscoveryDueToNewOnBoarding(context: Context) =
        preferences(context).edit().putBoolean("SkipFeatureDiscovery", true).apply()
}
