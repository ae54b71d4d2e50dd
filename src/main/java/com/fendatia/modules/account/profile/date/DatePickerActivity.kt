/*
 * Shows a date picker dialog as a standalone activity. getStartIntent fills one bundle with the
 * starting year, month and day, a maximum date and a year-picker flag. onCreate reads that bundle
 * back under the same key and passes it unchanged to DatePickerFragment as its arguments.
 */
package com.fendatia.modules.account.profile.date

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity
import datepicker.DatePickerFragment
import java.util.Calendar

class DatePickerActivity : BaseActivity() {

    /**
     * Use case DatePickerActivity.getStartIntent(...)
     */
    companion object DatePickerIntentBuilder {

       fun getStartIntent(context: Context,
                          year: Int? = null,
                          month: Int? = null,
                          day: Int? = null,
                          maxDate : Long? = null,
                          skipYearPicker : Boolean = false): Intent =

            Intent(context, DatePickerActivity::class.java).apply {
                val bundle = Bundle()
                val calendar = Calendar.getInstance()

                // Each null falls back to now. maxDate becomes the current epoch millis, and year,
                // month and day come from a fresh Calendar. Calendar.MONTH is zero-based (0 to
                // 11), so a caller's month matches the defaults only if it uses that range.
                bundle.putLong("max_date", maxDate ?: System.currentTimeMillis())
                bundle.putInt("year", year ?: calendar.get(Calendar.YEAR))
                bundle.putInt("month", month ?: calendar.get(Calendar.MONTH))
                bundle.putInt("day", day ?: calendar.get(Calendar.DAY_OF_MONTH))
                bundle.putBoolean("skip_year_picker", skipYearPicker)

                putExtra("selected_date_bundle", bundle)
            }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = intent.extras?.getBundle("selected_date_bundle")

        // The dialog is shown only on first creation. After recreation the fragment manager
        // restores the dialog already shown, so calling show again would add a second copy.
        if (savedInstanceState == null) {
            DatePickerFragment().apply {
                arguments = bundle
                show(supportFragmentManager, "date_Picker")
            }
        }
    }

    override fun getFragmentTag(): String = "simple_fragment_tag"

}
