/*
 * Lists a partner's offers under one header row for a MergeAdapter section: position 0 is the
 * header, and positions 1 through n map to offerViewModels[position - 1] of the
 * PartnerCardPresenter given to setPartnerVM. Offers are appended through saveOffers, which
 * announces the inserted range. Each offer position can yield an analytics tag or record an
 * impression. Binding, analytics and impressions share the same position mapping and bounds check,
 * and onDestroy stops every offer view model.
 */
package app.rewards.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FinancialPartnerBinding
import app.databinding.OfferMechanismBinding
import app.offer.OfferCardViewModel
import app.paging.MergeAdapter
import app.screens.PartnerCardPresenter
import app.viewholder.BindingViewHolder
import analytics.OfferItem
import com.fendatia.R
import com.fendatia.modules.analytics.data.domain.OfferImpression
import analytics.AnalyticsProvider

class PartnerOffersAdapter : MergeAdapter.BaseAdapter<BindingViewHolder>() {
    /**
     * This is null until setPartnerVM is called; while it is null, only the header row is counted
     * and no offer is bound or reported.
     */
    private var partnerVM: PartnerCardPresenter? = null

    override fun getItemCount(): Int { return 1 + (partnerVM?.let { it.offerViewModels.size } ?: 0) }

    override fun getItemViewType(position: Int): Int { return if (position == 0) 0 else 1 }

    fun getOfferImpressionForAnalytics(position: Int) : OfferItem? {
        if(getItemViewType(position) == 1)
            partnerVM?.let {
                if (isOfferPosition(position, it.offerViewModels))
                    return it.offerViewModels[position - 1].offerAnalyticsTag
            }
        return null
    }

    override fun onDestroy()
    {
        partnerVM?.let {pm -> pm.offerViewModels.forEach { om -> om.onStop() } }
    }

    fun saveOffers(offers : List<OfferCardViewModel>)
    {
        partnerVM?.let {
            // The count is taken before appending, so the inserted range starts after the last
            // existing row: with 3 offers itemCount is 4, and adding 2 makes 6, so rows 4 and 5
            // are announced.
            val previousCount = itemCount
            it.offerViewModels.addAll(offers)
            notifyItemRangeInserted(previousCount, itemCount - previousCount)
        }
    }

    fun setPositionSeen(i: Int, resources: Resources)
    {
        if(getItemViewType(i) == 1)
            partnerVM?.let {
                if (isOfferPosition(i, it.offerViewModels)) {
                    val itemViewModel = it.offerViewModels[i - 1]
                    val partner = itemViewModel.partner

                    OfferImpression(resources.getString(R.string.paramValue_interaction_partner, it.partnerNameOrIdAnalytics))
                            .apply {
                                offer = itemViewModel.offer
                                partnerName = partner.partnerName
                                partnerId = partner.partnerId
                                setPartnerCodes(partner.sponsorCodes)
                                // The position is stored zero-based among the offers, so adapter
                                // position 1 is reported as position 0.
                                position = i - 1
                                AnalyticsProvider.analyticsManager.saveOfferImpression(this)
                            }
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        if (viewType == 1) {
            val binding: OfferMechanismBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.offers_list_row, parent, false
            )

            return BindingViewHolder(binding)
        }
        else {
            val binding: FinancialPartnerBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.partner_details_title_divider_row, parent, false
            )

            // The header's financial-partner flag is read when the header view is created, not on
            // bind.
            partnerVM?.let { binding.setIsFinancialPartner(it.isFinancialPartner) }

            return BindingViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        partnerVM?.apply {
            // The header row (type 0) gets no view model here; each offer row gets the view model
            // one step behind its position.
            if(getItemViewType(position)==1)
                holder.bindViewModel(offerViewModels[position - 1])
        }
    }

    // Adapter position 0 is the header, offers occupy positions 1..offers.size
    private fun isOfferPosition(position: Int, offers: List<OfferCardViewModel>) : Boolean {
        return offers.isNotEmpty() && position > 0 && position <= offers.size
    }

    fun setPartnerVM(partnerVM: PartnerCardPresenter) {
        this.partnerVM = partnerVM
    }
}
