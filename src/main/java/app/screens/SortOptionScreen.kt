package app.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.fendatia.R

/**
 * One choice of the sort screen. Choosing it ends the screen with the option (what the caller
 * matches) and its title (what the caller shows).
 */
class SortOptionScreen(val option: String, private val selectedTitle: String, private val activity: Activity) {

    /**
     * The option the screen was opened with; set on each bind.
     */
    var selectedOption: String? = null

    fun getOptionColor(context: Context): Int =
        ContextCompat.getColor(context, if (option == selectedOption) R.color.core_blue_primary else R.color.core_grey)

    fun onOptionSelected(view: View) {
        activity.setResult(Activity.RESULT_OK, Intent()
            .putExtra("sorting_selection_title", selectedTitle)
            .putExtra("sorting_selection_option", option))
        activity.finish()
        activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }
}
