/*
 * Carries the saved offer card view models with a total count, and opens the digital loyalty card
 * screen when the view-all action is clicked.
 */
package offers.partners

import android.view.View
import app.offer.OfferCardViewModel
import com.fendatia.modules.account.card.DigitalLoyaltyCardActivity

class SavedOffersState(
    val offersVMs: List<OfferCardViewModel>,
    val totalOffersCount: Int
) {

    fun viewAllSavedOffersClicked(view: View) {
        view.context?.let { context ->
            context.startActivity(DigitalLoyaltyCardActivity.getStartIntent(context))
        }
    }
}
