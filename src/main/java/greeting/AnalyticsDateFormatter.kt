package greeting

import java.util.TimeZone

/**
 * Date and time texts the app sends to its backend and analytics.
 */
object AnalyticsDateFormatter {

    /** The device's time zone id, e.g. "America/Toronto". */
    @JvmStatic
    fun getTimezoneText(): String = TimeZone.getDefault().id

    /** The device's time zone as the snap endpoints take it: its full id. */
    @JvmStatic
    fun getTimezoneFullText(): String = TimeZone.getDefault().id
}
