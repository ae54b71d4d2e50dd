/*
 * Holds one address suggestion as a list row: two text lines, an icon and a click handler, all
 * bound through data binding. A suggestion whose next value is "Find" has further options, unless
 * it is already shown on the more-options screen. Clicking such a suggestion opens
 * SelectAddressOptionActivity, and clicking any other opens ProfileEditAddressActivity. Both
 * launches use request code 1, carry the address id, home address and enrollment flag, and fire
 * their own analytics tag first. A link-click tag follows on every click.
 */
package address.suggestion

import android.app.Activity
import android.content.Intent
import android.view.View
import com.fendatia.R
import analytics.AnalyticsProvider
import app.analytics.AnalyticsTracker
import app.ui.startSingleTopActivityForResult
import com.fendatia.modules.account.data.dao.result.AddressSuggestion
import com.fendatia.modules.account.data.dao.result.HomeAddress
import com.fendatia.modules.account.profile.address.ProfileEditAddressActivity
import analytics.AnalyticsDataFactory
import analytics.HrefLocationTag
import analytics.tracking.LinkTracker
import com.fendatia.modules.account.address.suggestion.SelectAddressOptionActivity

class AddressSuggestionItem(
    addressSuggestion: AddressSuggestion,
    private val homeAddress: HomeAddress?,
    isMoreOptionsScreen: Boolean,
    private val comingFromEnrollment: Boolean
) : LinkTracker {

    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()

    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

    /**
     * Null id, text and description become empty strings, so the row and the intents never receive
     * null.
     */
    private val addressId = addressSuggestion.id ?: ""

    val line1 = addressSuggestion.text ?: ""
    val line2 = addressSuggestion.description ?: ""

    /**
     * Elvis binds tighter than &&, so this reads as (next equals "Find", else false) and not on
     * the more-options screen. Example: next "Find" on the more-options screen gives false.
     */
    val hasOptions = addressSuggestion.next?.contentEquals("Find") ?: false && !isMoreOptionsScreen

    val icon = if (hasOptions) R.drawable.bubble_bullet else R.drawable.profile_address_icon

    /**
     * When the view's context is not an Activity, only the link tag fires.
     */
    fun onSuggestionClick(view: View) {
        (view.context as? Activity)?.let { activity ->
            if (hasOptions) {
                //Analytics for tagging multiple-addresses click
                tagOnMultipleSuggestionsClick()
                //Launch screen showing all suggestions
                val intent: Intent =
                    SelectAddressOptionActivity.getStartIntent(
                        activity,
                        addressId,
                        homeAddress,
                        comingFromEnrollment
                    )
                activity.startSingleTopActivityForResult(intent, 1)
            } else {
                //Analytics for tagging address click
                tagOnAddressSuggestionClick()

                ProfileEditAddressActivity.getStartIntent(
                        activity,
                        addressId,
                        homeAddress,
                        comingFromEnrollment
                    ).run {
                        activity.startSingleTopActivityForResult(this, 1)
                    }
            }
        }
        // Runs after either branch, and also when no activity was found.
        tagLinkClick(SelectSuggestionLink())
    }

    //Click tracking for select address option on an address suggestion
    fun tagOnAddressSuggestionClick() {
        analyticsFactory.profileAddressSelectData.run { analyticsManager.fireAnalyticsTag(this) }
    }

    //Click tracking for select address option on an address suggestion with more options
    fun tagOnMultipleSuggestionsClick() {
        analyticsFactory.profileAddressSelectMultipleData.run {
            analyticsManager.fireAnalyticsTag(this)
        }
    }

    /**
     * Supplies the name and location sent with the link-click tag from onSuggestionClick.
     */
    internal class SelectSuggestionLink : HrefLocationTag(){
        override val name: String = "select-auto-complete-address"
        override val location: String = "screen"
    }

}
