package greeting

import android.content.res.Resources
import androidx.annotation.StringRes
import com.fendatia.R
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.text.SimpleDateFormat
import java.util.Locale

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

    /** Whether both times fall on the same calendar day in the device's time zone. */
    @JvmStatic
    fun isSameDay(first: Long, second: Long): Boolean = compareDays(first, second) == 0

    /** The heading of a day in the transaction history: the long date in the app's language. */
    @JvmStatic
    fun getTransactionDateText(resources: Resources, date: Date): String =
        DateFormat.getDateInstance(DateFormat.LONG, resources.configuration.locales[0]).format(date)

    /** The part of the day a greeting names, by the device's clock. */
    enum class GreetingHour(@StringRes val greetingMessageResId: Int) {
        MORNING(R.string.greetings_title_morning),
        NOON(R.string.greetings_title_noon),
        EVENING(R.string.greetings_title_evening)
    }

    /** Morning before noon, afternoon until 6 pm, evening after. */
    @JvmStatic
    fun getGreetingHour(): GreetingHour {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return when {
            hour < 12 -> GreetingHour.MORNING
            hour < 18 -> GreetingHour.NOON
            else -> GreetingHour.EVENING
        }
    }

    /** When a cached balance was fetched, e.g. "Mar 5, 10:30 AM". */
    @JvmStatic
    fun getLastSeenBalanceText(time: Long): String =
        SimpleDateFormat("MMM d, h:mm a", Locale.getDefault()).format(time)

    /** The validity of a content container that has started: its end date. */
    @JvmStatic
    fun getActiveContainerValidityText(resources: Resources, endDate: Date): String =
        resources.getString(R.string.home_label_containerEnds_format, containerDate(resources, endDate))

    /** The validity of a content container that has not started yet: its start and end dates. */
    @JvmStatic
    fun getUpcomingContainerValidityText(resources: Resources, startDate: Date, endDate: Date): String =
        resources.getString(R.string.home_label_containerDates_format, containerDate(resources, startDate), containerDate(resources, endDate))

    /**
     * The purchase date of an e-voucher order, e.g. "Mar 5, 2026", from the order's ISO-8601
     * creation time ("2026-03-05T14:30:00Z"); a time in another form is shown as it came.
     */
    @JvmStatic
    fun getMyEvouhcersFormattedDate(createdAt: String): String {
        val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val date = iso.parse(createdAt, java.text.ParsePosition(0)) ?: return createdAt
        return SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(date)
    }

    /** When the widget's balances were fetched, e.g. "Mar 5, 10:30 AM". */
    @JvmStatic
    fun getLastSeenWidgetBalanceText(time: Long): String =
        SimpleDateFormat("MMM d, h:mm a", Locale.getDefault()).format(time)

    /** A snap offer's date without the year, e.g. "Mar 5"; empty when there is none. */
    @JvmStatic
    fun formatSnapDateShort(date: Date?): String =
        if (date == null) "" else SimpleDateFormat("MMM d", Locale.getDefault()).format(date)

    /** A snap offer's end date, e.g. "March 5". */
    @JvmStatic
    fun formatSnapDate(date: Date?): String =
        if (date == null) "" else SimpleDateFormat("MMMM d", Locale.getDefault()).format(date)

    /** A receipt's date with the year, e.g. "Mar 5, 2026"; empty when there is none. */
    @JvmStatic
    fun formatSnapDateFull(date: Date?): String =
        if (date == null) "" else SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(date)

    private fun containerDate(resources: Resources, date: Date): String =
        DateFormat.getDateInstance(DateFormat.MEDIUM, resources.configuration.locales[0]).format(date)

    private fun localDay(time: Long): Long {
        val calendar = Calendar.getInstance().apply { timeInMillis = time }
        val offset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)
        return Math.floorDiv(time + offset, 24 * 60 * 60 * 1000L)
    }
}
