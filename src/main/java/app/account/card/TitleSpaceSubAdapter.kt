package app.account.card

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.paging.MergeAdapter
import com.fendatia.R
import offers.OffersManagerProvider

/**
 * The title row above the offers on the card: how many offers are saved on it. Screens refresh the
 * row when an offer leaves the card.
 */
class TitleSpaceSubAdapter : MergeAdapter.BaseAdapter<MergeAdapter.BaseAdapter.BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.loyaltycard_title_space, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val count = OffersManagerProvider.getOffersManager().getCurrentCountOffersOnCard().coerceAtLeast(0)
        holder.itemView.findViewById<TextView>(R.id.title_loyaltycard_savedOffers)!!.text =
            holder.itemView.context.getString(R.string.offer_label_savedOffers, count)
    }

    override fun getItemCount(): Int = 1
}
