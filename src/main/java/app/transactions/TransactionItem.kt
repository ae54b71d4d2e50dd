/*
 * Wraps one transaction and derives display values from it: signed mile strings, a description
 * with a fallback, a text color, a seen flag and a typeface name. Fields set at construction stay
 * fixed, while getter properties re-read the transaction on each access.
 */
package app.transactions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.preferences2.AccountPrefs
import app.resources.AppResources
import com.fendatia.R
import com.fendatia.modules.account.data.dao.result.Transaction
import com.fendatia.modules.partners.data.dao.result.Partner
import app.partner.PartnerImageUrls

class TransactionItem (private val transaction: Transaction) {

    val partnerImage: String = PartnerImageUrls.getPartnerImageUrl(transaction.partner)
    private val partner: Partner? = transaction.partner
    val partnerName: String? = transaction.partner?.name

    /**
     * A plus sign is added only for positive values; negatives keep their own minus and zero stays
     * bare, so 150 gives "+150", -20 gives "-20" and 0 gives "0".
     */
    val milesText: String = if (transaction.getTransactionValue() > 0) "+${transaction.getTransactionValue()}" else "${transaction.getTransactionValue()}"
    val cashMiles: String get() = if (transaction.getCashMilesValue() > 0) "+${transaction.getCashMilesValue()}" else "${transaction.getCashMilesValue()}"
    val dreamMiles: String get() = if (transaction.getDreamMilesValue() > 0) "+${transaction.getDreamMilesValue()}" else "${transaction.getDreamMilesValue()}"

    val descriptionText: String get() {
        // SHOP transactions show their location description instead of the general description.
        var description = if (transaction.sponsorCode == "SHOP")
            transaction.locationDescription
        else
            transaction.description
        
        // Null or empty text falls back to the not-available string resource.
        if (description.isNullOrEmpty()) {
            description = AppResources.getResourcesProvider().getString(R.string.transactions_label_notAvailable)
        }
        return description
    }
    
    fun getMilesTextColor(context: Context): Int {
        return if (transaction.getTransactionValue() > 0)
                    ContextCompat.getColor(context, R.color.fendatia_brand_blue)
                else
                    ContextCompat.getColor(context, R.color.functional_grey)
    }

    /**
     * Needs an ISSUANCE with two nonzero ratios summing to exactly 1 both plainly and as absolute
     * values, which holds only when both are positive: 0.4 and 0.6 pass, while 1.2 and -0.2 fail.
     */
    val showMilesBreakdown: Boolean get() = (transaction.activityType.contentEquals("ISSUANCE")
            && (transaction.getCashRatioValue() != 0.0f && transaction.getDreamRatioValue() != 0.0f)
            && (Math.abs(transaction.getCashRatioValue()) + Math.abs(transaction.getDreamRatioValue())) == 1.0f
            && (transaction.getCashRatioValue() + transaction.getDreamRatioValue()) == 1.0f)

    // Only transactions processed after the last recorded visit count as unseen
    fun isSeen(context: Context): Boolean {
        var isRead = true
        if (transaction.processDate != null) {
            val transactionsLastSeenDate = AccountPrefs.getTransactionsLastSeenDate(context)
            // A stored last-seen time of 0 means no visit was recorded, so the item stays seen.
            if (transactionsLastSeenDate != 0L && transaction.processDate!!.time > transactionsLastSeenDate) {
                isRead = false
            }
        }
        return isRead
    }

    fun getImagePlaceholder(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.partner_logo_default)
    }

    fun getDescriptionTextTypeface(context: Context): String {
        // These exact strings are what the typeface binding adapter compares against.
        return if (isSeen(context)) "normal" else "bold"
    }

    companion object
}
