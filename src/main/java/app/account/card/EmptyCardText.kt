/*
 * Builds the empty-card label as a SpannableString: the first "+" in the localized text becomes a
 * space carrying a baseline-aligned card icon ImageSpan.
 */
package app.account.card

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import app.ui.dialog.IconTextModel
import com.fendatia.R

class EmptyCardText(context: Context) : IconTextModel("") {
    init {
        text = buildEmptyCardText(context)
    }

    private fun buildEmptyCardText(context: Context): SpannableString {
        val emptyCardText = context.getString(R.string.loyaltyCard_label_emptyCard)
        val plusIndex = emptyCardText.indexOf("+")
        var text = SpannableString(emptyCardText)
        if (plusIndex >= 0) {
            // replaceFirst swaps one character for one, so plusIndex still points at it; for "Tap
            // + here" the span covers index 4 to 5. Text without "+" is returned unchanged.
            text = SpannableString(emptyCardText.replaceFirst("+", " "))
            val iconSpan = ImageSpan(context, R.drawable.ic_card_inactive, ImageSpan.ALIGN_BASELINE)
            text.setSpan(iconSpan, plusIndex, plusIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }
}
