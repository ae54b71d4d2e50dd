package datepicker

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import com.fendatia.R
import java.util.Calendar

/**
 * Both cancelling and picking a date finish this activity, so the activity result is the picker's
 * only output.
 */
class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * Dismissing without a choice reports RESULT_CANCELED and closes the host activity.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        requireActivity().setResult(Activity.RESULT_CANCELED)
        requireActivity().finish()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current date as the default date in the picker
        val calendar = Calendar.getInstance()
        val year = arguments?.getInt("year", calendar.get(Calendar.YEAR)) ?: calendar.get(Calendar.YEAR)
        val month = arguments?.getInt("month", calendar.get(Calendar.MONTH)) ?: calendar.get(Calendar.MONTH)
        val day = arguments?.getInt("day", calendar.get(Calendar.DAY_OF_MONTH)) ?: calendar.get(Calendar.DAY_OF_MONTH)
        val maxDate = arguments?.getLong("max_date", System.currentTimeMillis()) ?: System.currentTimeMillis()

        // Create a new instance of DatePickerDialog and return it
        val dialog = DatePickerDialog(requireActivity(), R.style.FendatiaDatePickerDialog, this, year, month, day)

        // With no "max_date" argument the limit is the moment the dialog is built, so future dates
        // can't be picked.
        dialog.datePicker.maxDate = maxDate

        // Open the year selection first unless the caller asked to skip it
        if (arguments?.getBoolean("skip_year_picker") != true) {
            // This relies on the picker's first touchable view being the year header. A theme or
            // layout that changes that order changes what gets clicked.
            val firstPicker = dialog.datePicker.touchables[0]
            firstPicker.performClick()
        }

        return dialog
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        val resultIntent =
                Intent().apply {
                    putExtra("year", year)
                    //The month returned by the date picker is zero based
                    putExtra("month", month + 1)
                    putExtra("day", day)
                }

        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        requireActivity().finish()
    }
}
