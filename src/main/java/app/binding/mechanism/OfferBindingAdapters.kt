/*
 * Data-binding adapters that pass layout attribute values into custom offer views; each adapter
 * does nothing when its bound value is null, so the view keeps what it last showed until data
 * arrives.
 */
package app.binding.mechanism

import androidx.databinding.BindingAdapter
import app.offer.OfferBarcodeCardViewModel
import com.fendatia.core.ui.view.SaveToCardView
import com.fendatia.modules.offers.data.dao.request.NewOffers.Tier
import com.fendatia.modules.offers.details.OfferRedemptionView
import com.fendatia.modules.offers.view.OfferMechanismTypeView

class OfferBindingAdapters {

    companion object {
        /**
         * Binding adapter to set mechanism data if it is not null.
         */
        @JvmStatic
        @BindingAdapter("bind:offer_mechanism_type", "bind:offer_show_button", "bind:offer_state")
        fun setOfferMechanismType(mechanismTypeView: OfferMechanismTypeView, vm: OfferBarcodeCardViewModel?,
                                  showSaveButton: Boolean, offerState: SaveToCardView.CardState?) {
                // Only the view model is null-checked; showSaveButton and a possibly null
                // offerState are passed on unchanged.
                vm?.let {
                    mechanismTypeView.setOfferMechanismTypeVM(it, showSaveButton, offerState)
                }
        }

        @JvmStatic
        @BindingAdapter("offer_redemption")
        fun setOfferRedemption(redemptionView: OfferRedemptionView, list: List<Tier>?) {
                list?.let {
                    redemptionView.setRedemptionList(it)
                }
        }
    }
}
