package greeting

import java.util.Calendar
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

    /**
     * Calendar days, in the device's time zone, from the day of [second] to the day of [first]:
     * negative when [first] falls on an earlier day, 0 on the same day.
     */
    @JvmStatic
    fun compareDays(first: Long, second: Long): Int = (localDay(first) - localDay(second)).toInt()

    private fun localDay(time: Long): Long {
        val calendar = Calendar.getInstance().apply { timeInMillis = time }
        val offset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)
        return Math.floorDiv(time + offset, 24 * 60 * 60 * 1000L)
    }
}
