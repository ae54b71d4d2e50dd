/*
 * Builds zero-padded date strings whose field order follows the language parameter, and Calendar
 * objects set to a given date; both take a zero-based month, as Calendar does.
 */
package app.support

import app.resources.AppResources
import com.fendatia.R
import java.util.Calendar

object DateFormatter {

    /**
     * True only when the language parameter equals fr, ignoring case; a null string gives false.
     */
    fun isFrench() : Boolean{
        return AppResources.resourcesProvider.getString(R.string.paramValue_language)
            ?.equals("fr", ignoreCase = true) == true
    }

    /**
     * Example: month 0, day 5 and year Y give 05/01/Y in French and 01/05/Y otherwise; the year is
     * never padded.
     */
    fun getFormattedDate(year: Int, month: Int, day: Int): String {
        var strDate = day.toString()
        var strMonth = (month + 1).toString()

        if (strMonth.length == 1) {
            strMonth = "0$strMonth"
        }

        if (strDate.length == 1) {
            strDate = "0$strDate"
        }

        return if (isFrench()) {
            strDate + "/" + strMonth + "/" + year
        } else {
            strMonth + "/" + strDate + "/" + year
        }
    }

    /**
     * The Calendar starts from the current instant, so its time-of-day fields keep their current
     * values.
     */
    fun getDateObject(year: Int, month: Int, day: Int): Calendar {
        val cal = Calendar.getInstance()

        cal.apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, day)
        }

        return cal
    }
}
