/*
 * Feeds a RecyclerView with partners' saved offers in one of two layouts, chosen by how many
 * partners it holds. With more than one partner it shows a header row and then one row per
 * partner. With one partner it shows a row per offer, plus a see-more row after the offers when
 * the view-all button is visible. getItemCount, getItemViewType and the find helpers all derive
 * positions from that rule, so they must change together. Binding subscribes to each offer's
 * offerRemovedFromCard stream; an unsave removes the offer, adjusts totalOffers and reports the
 * change through PublishSubjects or an outer-adapter refresh. onDestroy disposes the
 * subscriptions, stops each partner and empties the list.
 */
package app.account.card

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.resources.AppResources
import app.databinding.BindableModelBinding
import app.databinding.ImageTextViewBinding
import app.databinding.OfferMechanismBinding
import app.offer.OfferCardViewModel
import app.paging.MergeAdapter
import app.screens.PartnerCardPresenter
import app.viewholder.BindingViewHolder
import com.fendatia.R
import com.fendatia.databinding.LoyaltycardOffersListPartnerOfferHeaderBinding
import com.fendatia.modules.analytics.data.domain.OfferImpression
import com.fendatia.modules.offers.data.dao.request.NewOffers.Offer
import com.fendatia.modules.offers.data.dao.request.NewOffers.State
import offers.OffersManagerProvider
import analytics.AnalyticsProvider
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * The partner list is kept by reference, so addPartnersVM and the clear in onDestroy also change
 * the caller's list; realAdapter is the outer adapter that is fully refreshed when an offer leaves
 * a partner row.
 */
class PartnerOffersAdapter(partnersVM: MutableList<PartnerCardPresenter>, private val realAdapter: RecyclerView.Adapter<*>) : MergeAdapter.BaseAdapter<BindingViewHolder>() {
    private val partners: MutableList<PartnerCardPresenter> = partnersVM
    /**
     * Outputs read through the getters: partnersEmptySubject fires when the last partner is
     * removed, removeOfferSubject and removePartnerSubject carry a row position, updateItemSubject
     * a row to refresh, and offersCountChangeSubject the new visibleOffersCount.
     */
    private val partnersEmptySubject: PublishSubject<Unit> = PublishSubject.create()
    private val removeOfferSubject: PublishSubject<Int> = PublishSubject.create()
    private val removePartnerSubject: PublishSubject<Int> = PublishSubject.create()
    private val updateItemSubject: PublishSubject<Int> = PublishSubject.create()
    private val offersCountChangeSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * Holds one live removal subscription per offer view model; binding the same model again
     * disposes the old one first, so rebinding rows never stacks listeners.
     */
    private val removalSubscriptions = HashMap<OfferCardViewModel, Disposable>()
    /**
     * The ordinals of these values are the view-type ints handed to RecyclerView and turned back
     * into values with values()[viewType].
     */
    private enum class ViewType {OFFER, SEE_MORE_OFFERS_BUTTON, PARTNER_OFFER, PARTNER_OFFER_HEADER }

    fun addPartnersVM(partnersVM: List<PartnerCardPresenter>) {
        // The count is read before and after adding because it depends on the layout mode, not
        // simply on the number of partners. From one partner to more, the mode switches and every
        // row changes.
        val oldItemCount = itemCount
        val modeSwitches = partners.size == 1 && partnersVM.isNotEmpty()
        partners.addAll(partnersVM)
        // Example: two partners give 3 rows, and adding two more gives 5, so rows 3 and 4 are
        // inserted; going from one partner with 4 offers to three partners changes every row,
        // hence the full refresh.
        if (modeSwitches) notifyDataSetChanged() else notifyItemRangeInserted(oldItemCount,itemCount - oldItemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        when (ViewType.values()[viewType]) {
            ViewType.PARTNER_OFFER_HEADER -> {
                val binding = DataBindingUtil.inflate<LoyaltycardOffersListPartnerOfferHeaderBinding>(LayoutInflater.from(parent.context), R.layout.loyaltycard_offers_list_partner_offer_header, parent, false)
                return BindingViewHolder(binding)
            }
            ViewType.PARTNER_OFFER -> {
                val binding = DataBindingUtil.inflate<BindableModelBinding>(LayoutInflater.from(parent.context),R.layout.loyaltycard_offers_list_partner_offer,parent,false)
                return BindingViewHolder(binding)
            }
            ViewType.SEE_MORE_OFFERS_BUTTON -> {
                val binding = DataBindingUtil.inflate<ImageTextViewBinding>(LayoutInflater.from(parent.context), R.layout.offers_list_preview_footer, parent, false)
                return BindingViewHolder(binding)
            }
            // OFFER rows leave the when and use the default offers_list_row layout below.
            ViewType.OFFER -> {}
        }
        val binding = DataBindingUtil.inflate<OfferMechanismBinding>(LayoutInflater.from(parent.context), R.layout.offers_list_row, parent, false)
        return BindingViewHolder(binding)
    }


    override fun getItemCount(): Int {
        if (partners.size > 1) return partners.size + 1 // The offers count must be the number of partner rows + 1 because is showing the saved offer header.
        var offersCount = 0
        for (partner in partners) {
            if (partner.isViewAllButtonVisible) offersCount++ //added the see more button if it exist
            offersCount += partner.offerViewModels.size
        }
        return offersCount
    }

    override fun getItemViewType(position: Int): Int {
        if (partners.size > 1) return if(position==0) ViewType.PARTNER_OFFER_HEADER.ordinal else ViewType.PARTNER_OFFER.ordinal //It's just one partner row with all the offers, except the first row is the header saved offer.

        // In single-partner mode, a partner with 3 offers and a visible view-all button spans rows
        // 0 to 3: rows 0 to 2 are OFFER and row 3, the last of its range, is the see-more button.
        var rowIndex = 0
        for (partner in partners) {
            rowIndex += partner.offerViewModels.size
            if (partner.isViewAllButtonVisible) rowIndex++
            if ((position == rowIndex - 1) && partner.isViewAllButtonVisible) return ViewType.SEE_MORE_OFFERS_BUTTON.ordinal
            if (position < rowIndex) return ViewType.OFFER.ordinal
        }
        return ViewType.OFFER.ordinal
    }

    override fun onDestroy() {
        // Every removal subscription is disposed and the map emptied; then each partner gets
        // onStop and the shared list is emptied, which leaves itemCount at 0.
        removalSubscriptions.values.forEach { it.dispose() }
        removalSubscriptions.clear()
        partners.forEach {
            it.onStop()
        }
        partners.clear()
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        when {
            ViewType.PARTNER_OFFER_HEADER == ViewType.values()[getItemViewType(position)] -> {
                // The header text takes the count of offers currently on the card from the offers
                // manager, not anything from the partner list.
                val subTitleText = AppResources.resourcesProvider.getString(R.string.offer_label_savedOffers, OffersManagerProvider.offersManager.getCurrentCountOffersOnCard())
                (holder.binding as LoyaltycardOffersListPartnerOfferHeaderBinding).textView.text = subTitleText
            }
            ViewType.PARTNER_OFFER == ViewType.values()[getItemViewType(position)] -> {
                val partnerVM = findPartnerViewModel(position) ?: return
                holder.bindViewModel(partnerVM)
                // Each of the partner's offers gets a fresh subscription; when one reports
                // removal, removeOfferFromPartner drops it and refreshes the outer adapter.
                partnerVM.offerViewModels.forEach {
                    removalSubscriptions.remove(it)?.dispose()
                    removalSubscriptions[it] = (it).offerRemovedFromCard.subscribe { offer ->
                        removeOfferFromPartner(
                                partnerVM,
                                this,
                                offer
                        )
                    }
                }
            }
            ViewType.SEE_MORE_OFFERS_BUTTON == ViewType.values()[getItemViewType(position)] -> {
                val partnerVM = findPartnerViewModel(position) ?: return
                holder.bindViewModel(partnerVM)
            }
            ViewType.OFFER == ViewType.values()[getItemViewType(position)] -> {
                val offerVM = findOfferViewModel(position) ?: return
                holder.bindViewModel(offerVM)
                removalSubscriptions.remove(offerVM)?.dispose()
                // Removal events from offer rows go to onOfferUnsaved, which acts only when the
                // offer has actually become unsaved.
                removalSubscriptions[offerVM] = offerVM.offerRemovedFromCard.subscribe { offer ->
                    onOfferUnsaved(
                            this,
                            offerVM,
                            offer
                    )
                }
            }

        }
    }

    private fun findOfferViewModel(position: Int): OfferCardViewModel? {
        // Only single-partner mode has offer rows; with one partner offersSize is 0 at the check,
        // so row n maps straight to offerViewModels[n].
        if (partners.size > 1) return null
        var offersSize = 0
        partners.forEach {
            val newOfferSize = offersSize + 1 + it.offerViewModels.size + if (it.isViewAllButtonVisible) 1 else 0
            if (position < newOfferSize) {
                return it.offerViewModels[position - offersSize]
            }
            offersSize = newOfferSize
        }
        return null
    }

    private fun findPartnerViewModel(position: Int):PartnerCardPresenter? {
            // The header occupies row 0, so partner row n maps to partners[n - 1]; row 0 gives
            // getOrNull(-1), which is null.
            if (partners.size > 1) return partners.getOrNull(position - 1)
            var offersSize = 0
            partners.forEach {
                // Each partner's range counts as offers + 1 + its see-more row, and the first
                // partner whose cumulative end passes the position is returned.
                offersSize += (1 +it.offerViewModels.size + if (it.isViewAllButtonVisible) 1 else 0)
                if(position < offersSize){
                    return it
                }
            }
            return null
    }

    private fun findPartnerOf(offerVM: OfferCardViewModel): PartnerCardPresenter? {
        // Matches the offer's partnerId against the presenter id; returns null if no partner in
        // the list has it.
        return partners.find { offerVM.partner.partnerId == it.id }
    }

    private fun removeOffer(
            partnerCardPresenter: PartnerCardPresenter,
            offerVM: OfferCardViewModel,
            position: Int
    ) {
        // The snapshot is taken before removal so updateOfferPosition can still find the removed
        // offer's old index.
        val offerCardViewModels = partnerCardPresenter.offerViewModels.toList()
        // Nothing happens if the model was already gone, so a duplicate removal event is ignored.
        if (partnerCardPresenter.offerViewModels.remove(offerVM)) {
            trackOfferImpression(offerVM, partnerCardPresenter)
            partnerCardPresenter.totalOffers = partnerCardPresenter.totalOffers - 1
            // totalOffers, not the loaded list size, decides whether the partner goes: a partner
            // showing 2 of 5 offers stays after one removal, with totalOffers now 4.
            if (partnerCardPresenter.totalOffers <= 0) {
                removePartner(partnerCardPresenter,position)
            } else {
                updateOfferPosition(
                        partnerCardPresenter,
                        offerVM,
                        position,
                        offerCardViewModels
                )
                // The adapter makes no notify call of its own here; the removal reaches the view
                // only through subscribers of the subjects.
                notifyOfferRemoved(position)
            }
        }
    }

    private fun removeOfferFromPartner(
            partnerCardPresenter: PartnerCardPresenter,
            partnersOffersAdapter: PartnerOffersAdapter,
            offer: Offer?
    ) {
        // first throws NoSuchElementException if none of this partner's models holds the offer.
        val offerCardVM = partnerCardPresenter.offerViewModels.first { it.offer == offer }
        partnerCardPresenter.offerViewModels.remove(offerCardVM)
        // Here the partner is dropped when its loaded list runs empty, and totalOffers is lowered
        // only while it stays; the whole outer adapter is then refreshed rather than single rows.
        if (partnerCardPresenter.offerViewModels.isEmpty()) {
            partnersOffersAdapter.partners.remove(partnerCardPresenter)
        } else {
            partnerCardPresenter.totalOffers = partnerCardPresenter.totalOffers - 1
        }
        partnersOffersAdapter.realAdapter.notifyDataSetChanged()
    }

    private fun onOfferUnsaved(
            partnerOffersAdapter: PartnerOffersAdapter,
            offerVM: OfferCardViewModel,
            offer: Offer
    ) {
        // Only a save state equal to UNSAVED's name continues; any other state emitted on the
        // stream is ignored.
        if (offer.saveState.value != State.StateValueEnum.UNSAVED.name) return
        val partnerCardPresenter = partnerOffersAdapter.findPartnerOf(offerVM) ?: return
        // The position is looked up by id before removal, so it is the row the offer held, or -1
        // if the id is not found.
        val position = partnerOffersAdapter.indexOfOffer(offer.getId())
        partnerOffersAdapter.removeOffer(partnerCardPresenter, offerVM, position)
    }

    private fun indexOfOffer(offerId: String): Int {
        var position = 0
        for (partner in partners) {
            // The offer's row in this adapter: the first offer of the first partner gives 0.
            // Returns -1 if no offer has this id.
            for (offerVM in partner.offerViewModels) {
                if (offerVM.offer.getId() == offerId) {
                    return position
                }
                position++
            }
            // A partner's see-more row sits after its offers, so it is counted before the next
            // partner's first offer.
            if (partner.isViewAllButtonVisible) position++
        }
        return -1
    }

    private fun offerSavePosition(offer: Offer):Int {
        // Returns the index of this offer in the list, or -1 if it is not there.
        if (partners.size > 1) return -1 // This method can't be called on multi row of partner
        var position = 0
        for (partner in partners) {
            for (offerVM in partner.offerViewModels) {
                // Unlike indexOfOffer, this does not count see-more rows; the result is the
                // offer's index among offers only, which is logged as the impression position.
                if (offerVM.offer.getId() == offer.getId()) return position
                position++
            }
        }
        return -1
    }

    fun setPositionSeen(position: Int) {
        // Only OFFER rows log an impression; header, partner and see-more rows do not, so nothing
        // is logged while more than one partner is shown.
        if (ViewType.values()[getItemViewType(position)] == ViewType.OFFER) {
            trackOfferImpression(findOfferViewModel(position), findPartnerViewModel(position))
        }
    }

    private fun removePartner(
            partnerCardPresenter: PartnerCardPresenter,
            position: Int
    ) {
        partners.remove(partnerCardPresenter)
        // As in notifyOfferRemoved, no notify call is made here; the change is signalled only
        // through the subjects.
        if (partners.isEmpty()) {
            partnersEmptySubject.onNext(Unit)
        } else {
            removePartnerSubject.onNext(position)
            offersCountChangeSubject.onNext(visibleOffersCount())
        }
    }

    private fun notifyOfferRemoved(position: Int) {
            removeOfferSubject.onNext(position)
            offersCountChangeSubject.onNext(visibleOffersCount())
    }

    private fun updateOfferPosition(
            partnerCardPresenter: PartnerCardPresenter,
            offerVM: OfferCardViewModel,
            position: Int,
            offerCardViewModels: List<OfferCardViewModel>
    ) {
        // The update row is emitted only when a see-more button follows the offers;
        // offersCountChangeSubject then fires both here and again in notifyOfferRemoved.
        if (partnerCardPresenter.isViewAllButtonVisible) {
            for (partnerCardVM in offerCardViewModels.indices) {
                if (offerCardViewModels[partnerCardVM].offer.getId() == offerVM.offer.getId()) {
                    // Example: a snapshot of 5 offers, the removed one at index 1 and position 1,
                    // emits 5 - 1 + 1 = 5, the see-more row below them.
                    updateItemSubject.onNext(offerCardViewModels.size - partnerCardVM + position)
                    offersCountChangeSubject.onNext(visibleOffersCount())
                }
            }
        }
    }

    /**
     * Counts the rows of the single-partner layout, or the partner rows without the header when
     * several are shown (three partners give 3 while getItemCount gives 4); partners[0] throws
     * IndexOutOfBoundsException on an empty list.
     */
    fun visibleOffersCount(): Int {
        if (partners.size > 1) return partners.size
        if (partners[0].isViewAllButtonVisible){
            return partners[0].offerViewModels.size + 1
        }
        return partners[0].offerViewModels.size
    }

    /**
     * The getters return the live subjects; since PublishSubject does not replay, a subscriber
     * sees only events emitted after it subscribes.
     */
    fun getOffersCountChange(): PublishSubject<Int> {
        return offersCountChangeSubject
    }

    fun getOnAdapterPartnersEmpty(): PublishSubject<Unit> {
        return partnersEmptySubject
    }

    fun getRemoveOffer(): PublishSubject<Int> {
        return removeOfferSubject
    }

    fun getRemovePartner(): PublishSubject<Int> {
        return removePartnerSubject
    }

    fun getUpdateItem(): PublishSubject<Int> {
        return updateItemSubject
    }

    private fun trackOfferImpression(
            offerVM: OfferCardViewModel?,
            partner: PartnerCardPresenter?
    ) {
        // Nothing is logged when either the offer lookup or the partner lookup came back null.
        if (offerVM != null && partner != null) {
            val analyticsEvent = OfferImpression(AppResources.resourcesProvider.getString(R.string.paramValue_interaction_cardScreen))
            analyticsEvent.offer = offerVM.offer
            analyticsEvent.partnerName = partner.name
            analyticsEvent.partnerId = partner.id
            analyticsEvent.setPartnerCodes(partner.sponsorCodes)
            analyticsEvent.position = offerSavePosition(offerVM.offer)
            AnalyticsProvider.analyticsManager.saveOfferImpression(analyticsEvent)
        }
    }
}
