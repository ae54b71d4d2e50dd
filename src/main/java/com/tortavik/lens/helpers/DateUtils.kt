package com.tortavik.lens.helpers

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@SuppressLint("SimpleDateFormat")
object DateUtils {
    /**
     * Day, hour, minute and second are not zero-padded. Day 5 at 09:04:07 renders as "-5 9:4:7"
     * after the year and month.
     */
    private val serverFormat = SimpleDateFormat("yyyy-MM-d H:m:s")
    private val s3Format = SimpleDateFormat("yyyy-MM-dd")

    /**
     * Return date string of the given calendar (year-month-day)
     * @return date string
     */
    fun getDateString(calendar: Calendar): String {
        return String.format(Locale.US,
            "%d-%02d-%02d",
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH] + 1,
            calendar[Calendar.DAY_OF_MONTH])
    }

    /**
     * Returns the time in the future in milliseconds
     * @param days from today
     * @return time in milliseconds
     */
    fun getFutureDateInMillis(days: Int): Long {
        val today = Calendar.getInstance()
        // Adding to DAY_OF_YEAR rolls into the next year when needed. Negative days move
        // backwards.
        today.add(Calendar.DAY_OF_YEAR, days)

        return today.getTimeInMillis()
    }

    /**
     * Return time string of the given calendar (hours:minutes:seconds)
     * @return time string
     */
    fun getTimeString(calendar: Calendar): String {
        return String.format(Locale.US,
            "%02d:%02d:%02d",
            calendar[Calendar.HOUR_OF_DAY],
            calendar[Calendar.MINUTE],
            calendar[Calendar.SECOND])
    }

    /**
     * Return date string in S3 format
     * @return date string
     */
    fun getTodayS3Format(): String {
        val timeZone = TimeZone.getTimeZone("UTC")

        val c = Calendar.getInstance(timeZone)
        // The formatter would otherwise use the device zone. Setting UTC keeps the date consistent
        // with the UTC calendar.
        s3Format.setTimeZone(timeZone)
        return s3Format.format(c.time)
    }

    /**
     * Return offset of the current time zone from UTC
     *
     * @return offset in hours
     */
    fun getTimeZoneOffset(): Float {
        val mTimeZone = TimeZone.getDefault()
        // getOffset includes daylight saving at the current instant. Dividing by 3,600,000 ms per
        // hour as a float turns +5:30 into 5.5.
        return 1.0f * mTimeZone.getOffset(Date().getTime()) / 3600000
    }

    /**
     * Return date string in server format
     * @return date string
     */
    fun getTodayServerFormat(): String {
        val c = Calendar.getInstance()
        // This uses the device's default time zone, unlike getTodayS3Format.
        return serverFormat.format(c.time)
    }
}
