package validity

import app.resources.AppResources
import com.fendatia.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Validity line of an offer card: "Valid until <end>" once the offer has started, "Valid <start> -
 * <end>" before. A missing date gives null.
 */
private fun format(date: Date): String = SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(date)

fun getActiveOfferValidityText(endDate: Date?): String? =
    endDate?.let { AppResources.getResourcesProvider().getString(R.string.offer_label_validUntil, format(it)) }

fun getOnCardOfferValidityText(startDate: Date?, endDate: Date?): String? {
    if (startDate == null || endDate == null) return null
    return AppResources.getResourcesProvider().getString(R.string.offer_label_validFromTo, format(startDate), format(endDate))
}
