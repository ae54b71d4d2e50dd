/*
 * Opens a date picker dialog from an activity and can preselect a date. createIntent writes year,
 * month and day into a nested bundle under SELECTED_DATE_BUNDLE_KEY. onCreate reads that bundle
 * back and gives it to DatePickerFragment as its arguments. When the extra is absent, the
 * arguments are null.
 */
package com.fendatia.modules.account.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fendatia.core.ui.activity.BaseActivity
import app.client.modules.account.ui.fragment.DatePickerFragment

class DatePickerActivity : BaseActivity() {
    override fun getFragmentTag(): String {
        return "simple_fragment_tag"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val selectedDateBundle = intent.extras?.getBundle(SELECTED_DATE_BUNDLE_KEY)
        // The picker is shown only on first creation. After recreation the fragment manager
        // restores the existing dialog, and showing it again would stack a second picker.
        if (savedInstanceState == null) {
            DatePickerFragment(this).apply {
                arguments = selectedDateBundle
            }.show(supportFragmentManager, "date_Picker")
        }
    }

    companion object {
        internal const val SELECTED_DATE_BUNDLE_KEY = "selected_date_bundle"
        private const val YEAR = "year"
        private const val MONTH = "month"
        private const val DAY = "day"

        fun createIntent(context: Context, year: Int?, month: Int?, day: Int?): Intent {
            return Intent(context, DatePickerActivity::class.java)
                    .apply {
                        // The bundle is written only when all three parts are non-null. For
                        // example, a year with a null month gives an intent with no date extra,
                        // and the fragment then gets null arguments.
                        if (year != null && month != null && day != null) {
                            putExtra(SELECTED_DATE_BUNDLE_KEY, Bundle().apply {
                                putInt(YEAR, year)
                                putInt(MONTH, month)
                                putInt(DAY, day)
                            })
                        }
                    }
        }
    }
}
