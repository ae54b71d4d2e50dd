/*
 * Shows a partner's offer cards in a list section, using the presenter's offerViewModels as the
 * only store for item count, binding and position lookups. saveOffers appends a page and notifies
 * the inserted range. onBindViewHolder subscribes to each card's removal stream; when an unsaved
 * offer is removed, it drops the card from the list and publishes the card's former index on
 * updateItemRemoved. The adapter does not notify that removal itself, so a listener must.
 * setPositionSeen logs an impression for a row, and onDestroy disposes every removal subscription
 * before stopping the presenter.
 */
package partner.offers.ui

import app.paging.MergeAdapter
import analytics.analyticsManager
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.OfferMechanismBinding
import app.offer.OfferCardViewModel
import app.screens.PartnerCardPresenter
import app.viewholder.BindingViewHolder
import com.fendatia.R
import com.fendatia.modules.analytics.data.domain.OfferImpression
import com.fendatia.modules.offers.data.dao.request.NewOffers.Offer
import com.fendatia.modules.offers.data.dao.request.NewOffers.State
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

internal class PartnerOffersAdapter(private val partnerVM: PartnerCardPresenter) :
        MergeAdapter.BaseAdapter<BindingViewHolder>() {

    /**
     * Carries the index a removed card had before removal, or -1 when no card in the list had its
     * offer id.
     */
    val updateItemRemoved: PublishSubject<Int> = PublishSubject.create()

    /**
     * Holds at most one live removal subscription per card view model, so rebinding the same card
     * replaces its subscription instead of stacking a second one.
     */
    private val removalSubscriptions = HashMap<OfferCardViewModel, Disposable>()

    /**
     * Linear scan by offer id that returns the first match, or -1 when no card matches.
     */
    private fun findOfferIndex(offer: Offer): Int {
        for (i in 0 until partnerVM.offerViewModels.size) {
            if (partnerVM.offerViewModels[i].offer.id == offer.id) {
                return i;
            }
        }

        return -1
    }

    fun saveOffers(offers: List<OfferCardViewModel>) {
        // The count must be read before addAll: with 10 cards and 5 appended, this notifies the
        // range starting at 10 with length 5.
        val oldItemCount = itemCount
        partnerVM.offerViewModels.addAll(offers)
        notifyItemRangeInserted(oldItemCount, itemCount - oldItemCount)
    }

    fun setPositionSeen(position: Int, resources: Resources) {
        // Positions outside the list, or any position when the list is empty, are ignored without
        // logging.
        if (isValidPosition(position, partnerVM.offerViewModels)) {
            val offerViewModel = partnerVM.offerViewModels.get(position)
            val partner = offerViewModel.partner

            val interaction = resources.getString(
                    R.string.paramValue_interaction_cardOffersByPartner, partnerVM.partnerNameOrIdAnalytics)
            val offerImpression = OfferImpression(interaction)
            offerImpression.offer = offerViewModel.offer
            offerImpression.partnerName = partner.partnerName
            offerImpression.partnerId = partner.partnerId
            offerImpression.setPartnerCodes(partner.sponsorCodes)
            offerImpression.position = position

            analyticsManager.saveOfferImpression(offerImpression)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<OfferMechanismBinding>(layoutInflater, R.layout.offers_list_row, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val offerCardVM = partnerVM.offerViewModels[position]
        holder.bindViewModel(offerCardVM)

        // Disposes the subscription from an earlier bind of this view model before subscribing
        // again.
        removalSubscriptions.remove(offerCardVM)?.dispose()
        removalSubscriptions[offerCardVM] = offerCardVM.offerRemovedFromCard.subscribe {
            // Only offers whose save state name equals UNSAVED are removed; other states leave the
            // card in place.
            if (it.saveState.value == State.StateValueEnum.UNSAVED.name) {
                // The index is looked up before removal, because the search cannot find the offer
                // once its card is gone.
                val index = findOfferIndex(it)
                // remove returns false if the card was already removed, so a repeated emission
                // publishes no second index.
                if (partnerVM.offerViewModels.remove(offerCardVM)) {
                    updateItemRemoved.onNext(index)
                }
            }
        }
    }

    private fun isValidPosition(position: Int, offers: List<OfferCardViewModel>): Boolean {
        return !offers.isEmpty() && position >= 0 && position < offers.size
    }

    override fun getItemCount(): Int {
        return partnerVM.offerViewModels.size
    }

    override fun onDestroy() {
        removalSubscriptions.values.forEach { it.dispose() }
        removalSubscriptions.clear()
        partnerVM.onStop()
    }
}
