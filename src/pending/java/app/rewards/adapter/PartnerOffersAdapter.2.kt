/*
 * Shows one partner's offer cards as a section of a merged list, with rows read live from the
 * offerViewModels list of the presenter given to setPartnerVM. Until that call the section has no
 * rows, and saveOffers drops what it gets. saveOffers appends to that same list and announces the
 * new range. setPositionSeen turns a row into an offer impression for analytics, and onDestroy
 * stops every row's view model.
 */
package app.rewards.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import analytics.OfferItem
import app.offer.OfferCardViewModel
import app.databinding.OfferMechanismBinding
import app.paging.MergeAdapter
import app.screens.PartnerCardPresenter
import app.viewholder.BindingViewHolder
import analytics.AnalyticsProvider
import com.fendatia.R
import com.fendatia.modules.analytics.data.domain.OfferImpression
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner

class PartnerOffersAdapter : MergeAdapter.BaseAdapter<BindingViewHolder>() {
  private var partner: PartnerCardPresenter? = null

  override fun getItemCount(): Int {
    return if (partner == null) 0 else partner!!.offerViewModels.size
  }

  fun getOfferImpressionForAnalytics(position: Int): OfferItem? {
    var offersInfo: OfferItem? = null
    // Positions outside 0 until size give null instead of throwing.
    if (partner != null && isValidPosition(position, partner!!.offerViewModels)) {
      val offerVM: OfferCardViewModel = partner!!.offerViewModels[position]
      offersInfo = offerVM.offerAnalyticsTag
    }
    return offersInfo
  }

  override fun onDestroy() {
    if (partner != null) {
      for (offerVM in partner!!.offerViewModels) {
        offerVM.onStop()
      }
    }
  }

  fun saveOffers(offers: List<OfferCardViewModel>) {
    if (partner != null) {
      // The count is read before adding so the announced range starts at the first new row: with 4
      // rows and 3 offers added, 3 rows are announced from position 4.
      val amount: Int = itemCount
      partner!!.offerViewModels.addAll(offers)
      notifyItemRangeInserted(amount, itemCount - amount)
    }
  }

  fun setPositionSeen(position: Int, resources: Resources) {
    if (partner != null && isValidPosition(position, partner!!.offerViewModels)) {
      val offerVM: OfferCardViewModel = partner!!.offerViewModels[position]
      // This local shadows the field: the offer's own partner gives the name, id and codes, while
      // this.partner gives the impression's label.
      val partner: Partner = offerVM.partner

      val impression = OfferImpression(
        resources.getString(
          R.string.paramValue_interaction_partner, this.partner!!.partnerNameOrIdAnalytics
        )
      )
      impression.setOffer(offerVM.offer)
      impression.setPartnerName(partner.partnerName)
      impression.setPartnerId(partner.partnerId)
      impression.setPartnerCodes(partner.sponsorCodes)
      impression.setPosition(position)

      AnalyticsProvider.getAnalyticsManager().saveOfferImpression(impression)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
    val binding: OfferMechanismBinding = DataBindingUtil.inflate(
      LayoutInflater.from(parent.context), R.layout.offers_list_row, parent, false
    )
    return BindingViewHolder(binding)
  }

  override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
    super.onBindViewHolder(holder, position)
    // Binding relies on the count, so with no presenter there are no rows to bind.
    if (partner != null) {
      holder.bindViewModel(partner!!.offerViewModels[position])
    }
  }

  private fun isValidPosition(position: Int, offers: List<OfferCardViewModel>): Boolean {
    return !offers.isEmpty() && position >= 0 && position < offers.size
  }

  fun setPartnerVM(partnerVM: PartnerCardPresenter) {
    partner = partnerVM
  }
}
