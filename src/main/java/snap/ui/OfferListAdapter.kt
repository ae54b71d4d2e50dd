/*
 * Displays matched offers in a RecyclerView, one row per offer. Each row shows reward miles, a
 * description, an optional bold redeemed/max count and an image loaded through Glide. submitList
 * replaces the backing list and tells the view that every row was inserted. getItemViewType,
 * onCreateViewHolder and onBindViewHolder then use the same view type to pick and fill the offer
 * holder or the footer holder.
 */
package snap.ui

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SnapResultFooterBinding
import app.databinding.SnapResultItemBinding
import com.fendatia.R
import com.fendatia.modules.snap.data.SnapMatchingOffer
import com.fendatia.modules.snap.data.loadUrlAuthorized
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * When withStatusMessage is true, each bound offer row makes its status text visible.
 */
class OfferListAdapter(private val withStatusMessage: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_ACTION = 1
        private const val TYPE_OFFER = 2
    }

    private var offers = emptyList<SnapMatchingOffer>()

    /**
     * A null list is treated as empty. All rows are reported as inserted starting at position 0,
     * so a 3-item list notifies positions 0 to 2.
     */
    fun submitList(list: List<SnapMatchingOffer>?) {
        offers = list ?: emptyList()
        notifyItemRangeInserted(0, offers.size)
    }

    override fun getItemCount() = offers.size

    /**
     * Positions below offers.size map to the offer type, and any other position maps to the footer
     * type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < offers.size) {
            TYPE_OFFER
        } else {
            TYPE_ACTION
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ACTION) {
            ActionViewHolder(SnapResultFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            OfferViewHolder(SnapResultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is recomputed from the position, so each cast matches the holder type that
        // onCreateViewHolder created for that type.
        when (getItemViewType(position)) {
            TYPE_ACTION -> (holder as ActionViewHolder).bind()
            TYPE_OFFER -> (holder as OfferViewHolder).bind(offers[position])
        }
    }

    inner class OfferViewHolder(private val binding: SnapResultItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SnapMatchingOffer) {
            if (withStatusMessage) {
                binding.statusText.visibility = View.VISIBLE
            }

            // The claimed subtitle appears only when the offer has a maximum redeem count;
            // otherwise GONE removes it from the layout.
            if (item.maxRedeemCount != null) {
                binding.subtitleText.visibility = View.VISIBLE
                val spannableBuilder = SpannableStringBuilder()
                val bold = StyleSpan(Typeface.BOLD)

                spannableBuilder.apply {
                    // start records the builder length before the count is appended, so the bold
                    // span covers only the count. For example, "2 / 5" is bold from 0 to 5, and
                    // the space and claimed label stay regular.
                    var start = length
                    append("${item.redeemedCount} / ${item.maxRedeemCount}")
                    setSpan(bold, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(" ")
                    append(binding.subtitleText.resources.getString(R.string.snap_redeem_count_claimed))
                }

                // SpannedString takes an immutable snapshot of the builder's text and spans.
                binding.subtitleText.text = SpannedString(spannableBuilder)
            } else {
                binding.subtitleText.visibility = View.GONE
            }

            binding.actionButton.text = item.name
            binding.pointsText.text = item.description
            // Reward miles get a leading plus, so 150 is shown as "+150".
            binding.titleText.text = "+${item.rewardMiles}"

            // Glide ties this request to the image view's lifecycle and cross-fades the loaded
            // image into it.
            Glide.with(binding.ivMatchingOffer)
                .loadUrlAuthorized(item.imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivMatchingOffer)
        }
    }

    inner class ActionViewHolder(private val binding: SnapResultFooterBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // The footer becomes clickable each time it is bound, with clicks routed to
            // onItemClicked.
            binding.root.setOnClickListener { onItemClicked(it) }
        }

        private fun onItemClicked(view: View) {
            // Clicks on the footer are consumed without any action
        }
    }
}
