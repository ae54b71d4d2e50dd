/*
 * setDataState replaces the section's state and redraws it; the row count and row types are worked
 * out from that state on each call. Row 0 is always the title. With loading or error, row 1 is a
 * spinner or an error card. With content, row n shows the offer at index n - 1. Binding an offer
 * row reports it to the viewed listener, and the two analytics methods use the same mapping,
 * reporting the offer's zero-based position.
 */
package offers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import analytics.AnalyticsProvider
import analytics.OfferItem
import app.home.offers.OfferViewedListener
import app.offer.OfferCardViewModel
import app.paging.MergeAdapter
import app.region.CategoryTitleViewModel
import app.state.ViewState
import app.viewholder.BindingViewHolder
import com.fendatia.R
import com.fendatia.modules.analytics.data.domain.OfferImpression
import offers.partners.SavedOffersState

/**
 * Used by OffersFragment (offers tab): the saved-offers section, a title row then one row per
 * offer saved to the card, a loading row while it loads and an error row when it failed. With no
 * saved offers the section shows nothing.
 */
class SavedOffersComponentSubAdapter(
    private val titleVM: CategoryTitleViewModel,
    private val offerViewedListener: OfferViewedListener
) : MergeAdapter.BaseAdapter<MergeAdapter.BaseAdapter.BaseViewHolder>() {

    /**
     * The ordinal serves as the view type and is mapped back through values(), so getItemViewType
     * and onCreateViewHolder depend on this order.
     */
    private enum class RowType { TITLE, OFFER, LOADING, ERROR }

    /**
     * Null before the first setDataState, which gives zero rows.
     */
    private var state: ViewState<SavedOffersState>? = null

    /**
     * Offers exist only in the content state; in loading or error this is empty, so offer lookups
     * return null.
     */
    private val offers: List<OfferCardViewModel>
        get() = state?.takeIf { it.state == ViewState.Status.CONTENT }?.data?.offersVMs ?: emptyList()

    fun setDataState(dataState: ViewState<SavedOffersState>) {
        state = dataState
        // A full redraw is needed because the row count changes between states, e.g. from 2 while
        // loading to 0 or n + 1.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = when (state?.state) {
        // Title plus one status row.
        ViewState.Status.LOADING, ViewState.Status.ERROR -> 2
        // Three offers give 4 rows; no offers give 0, so even the title is hidden.
        ViewState.Status.CONTENT -> if (offers.isEmpty()) 0 else offers.size + 1
        else -> 0
    }

    override fun getItemViewType(position: Int): Int = when {
        // The title comes first in every state; any other row in the content state is an offer.
        position == 0 -> RowType.TITLE
        state?.state == ViewState.Status.LOADING -> RowType.LOADING
        state?.state == ViewState.Status.ERROR -> RowType.ERROR
        else -> RowType.OFFER
    }.ordinal

    fun getOfferImpressionForAnalytics(position: Int): OfferItem? = offerAt(position)?.let { vm ->
        vm.offerAnalyticsTag.apply {
            // Placement is zero-based, e.g. adapter position 1 becomes "0".
            productPlacement = (position - 1).toString()
        }
    }

    fun setPositionSeen(position: Int, screenName: String) {
        val vm = offerAt(position) ?: return
        val impression = OfferImpression(screenName)
        impression.setOffer(vm.offer)
        impression.setPartnerName(vm.partner.partnerName)
        impression.setPartnerId(vm.partner.partnerId)
        impression.setPartnerCodes(vm.partner.sponsorCodes)
        // Same zero-based position as the placement above, e.g. adapter position 2 gives 1.
        impression.setPosition(position - 1)
        AnalyticsProvider.analyticsManager.saveOfferImpression(impression)
    }

    /**
     * Null for the title, loading and error rows and for positions past the list.
     */
    private fun offerAt(position: Int): OfferCardViewModel? =
        if (getItemViewType(position) == RowType.OFFER.ordinal) offers.getOrNull(position - 1) else null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MergeAdapter.BaseAdapter.BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (RowType.values()[viewType]) {
            RowType.TITLE -> BindingViewHolder(DataBindingUtil.inflate(inflater, R.layout.core_title_divider, parent, false))
            RowType.OFFER -> BindingViewHolder(DataBindingUtil.inflate(inflater, R.layout.offers_list_row, parent, false))
            RowType.LOADING -> MergeAdapter.BaseAdapter.BaseViewHolder(
                inflater.inflate(R.layout.home_offers_row_loading, parent, false))
            RowType.ERROR -> MergeAdapter.BaseAdapter.BaseViewHolder(
                inflater.inflate(R.layout.offers_error_state_card, parent, false))
        }
    }

    override fun onBindViewHolder(holder: MergeAdapter.BaseAdapter.BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Loading and error rows are plain holders with nothing to bind.
        if (holder !is BindingViewHolder) return
        if (position == 0) {
            holder.bindViewModel(titleVM)
        } else {
            offerAt(position)?.let { vm ->
                holder.bindViewModel(vm)
                // Called on every bind, so a row bound again after scrolling is reported again.
                offerViewedListener.onOfferViewed(vm.offerAnalyticsTag)
            }
        }
    }
}
