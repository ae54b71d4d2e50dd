/*
 * Shows snap offers in a RecyclerView using two row layouts: a participation row for items whose
 * offerType is PARTICIPATION, and a banner card row for every other type. getItemViewType picks an
 * integer type. onCreateViewHolder inflates the binding for that type, and onBindViewHolder casts
 * the holder back to its class by the same type, so all three must agree on the companion
 * constants. Both holders pass taps to the constructor's onClick with the item and the holder's
 * position at click time. Validity text in both rows is built as a spanned string with a bold
 * label followed by plain dates.
 */
package app.snap

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SnapItemParticipationBinding
import app.databinding.SnapItemOfferBinding
import com.fendatia.R
import com.fendatia.modules.snap.data.OfferType
import com.fendatia.modules.snap.data.BelriLiaDiffCallback
import com.fendatia.modules.snap.data.SnapOfferItem
import com.fendatia.modules.snap.data.loadUrlAuthorized
import com.bumptech.glide.Glide
import greeting.AnalyticsDateFormatter

/**
 * Shows snap offers in two row layouts chosen by offerType. List updates are diffed with
 * BelriLiaDiffCallback.
 */
class SnapOffersAdapter(
    private val onClick: (SnapOfferItem, Int) -> Unit,
) :
    ListAdapter<SnapOfferItem, RecyclerView.ViewHolder>(BelriLiaDiffCallback) {

    /**
     * Every offerType other than PARTICIPATION, including null if the type allows it, falls
     * through to the offer card layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).offerType) {
            OfferType.PARTICIPATION -> ParticipationTViewType
            else -> OfferTViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // The cast holds only because onCreateViewHolder built the holder class from the same
            // view type, so a new type needs a branch in all three overrides.
            ParticipationTViewType -> (holder as ParticipationViewHolder).bind(getItem(position))
            OfferTViewType -> (holder as OfferViewHolder).bind(getItem(position))
            else -> throw IllegalArgumentException("${getItemViewType(position)} viewType not supported")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ParticipationTViewType -> ParticipationViewHolder(
                SnapItemParticipationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            OfferTViewType -> OfferViewHolder(
                SnapItemOfferBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            else -> throw IllegalArgumentException("$viewType viewType not supported")
        }
    }

    inner class ParticipationViewHolder(private val binding: SnapItemParticipationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * requireNotNull throws IllegalArgumentException when redeemedCount is null, so
         * participation items must always carry it. A count above zero picks the awarded look;
         * zero or less picks the validity-period text.
         */
        fun bind(item: SnapOfferItem) {
            binding.root.setOnClickListener {
                onParticipationClicked(item, it)
            }

            binding.titleText.text =
                binding.statusText.resources.getString(
                    R.string.snap_participation_offer_title,
                    item.rewardMiles.toString()
                )

            // statusText stays hidden without an expiry date, even though the awarded branch below
            // still sets its text.
            binding.statusText.isVisible = item.expirationDate != null

            // Example: redeemedCount 1 shows the rewarded icon, the awarded title and gradient
            // colours; redeemedCount 0 shows the plain title and the "valid" line.
            if (requireNotNull(item.redeemedCount) > 0) {
                binding.icon.setImageResource(R.drawable.ic_participation_offer_rewarded)
                binding.statusText.setText(R.string.snap_participation_offer_awarded)

                binding.titleText.text =
                    binding.statusText.resources.getString(
                        R.string.snap_participation_offer_title_awarded,
                        item.rewardMiles.toString()
                    )

                binding.root.setBackgroundResource(R.drawable.background_gradient)
                val textColor = binding.statusText.resources.getColor(R.color.star_sky_900, null)
                binding.statusText.setTextColor(textColor)
                binding.titleText.setTextColor(textColor)
                // The drawable is mutated before tinting so the tint stays on this copy and does
                // not reach other views sharing the same ic_arrow_right resource state.
                binding.arrowText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    binding.statusText.resources.getDrawable(R.drawable.ic_arrow_right, null)
                        .mutate().apply {
                            setTint(textColor)
                        },
                    null
                )
                binding.arrowText.setTextColor(textColor)
            } else {
                binding.titleText.text = binding.statusText.resources.getString(
                    R.string.snap_participation_offer_title,
                    item.rewardMiles.toString()
                )

                // The bold span runs from startIndex 0, because the builder is empty, to the end
                // of the "valid" label. SPAN_INCLUSIVE_EXCLUSIVE keeps text appended after it, the
                // space and the dates, out of the bold.
                binding.statusText.text = SpannedString(SpannableStringBuilder().apply {
                    val sb =
                        StyleSpan(Typeface.BOLD)
                    val startIndex = length
                    append(
                        binding.statusText.resources.getString(
                            R.string.snap_offer_valid
                        )
                    )

                    setSpan(
                        sb,
                        startIndex,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    append(" ")

                    item.expirationDate?.let {
                        append(
                            if (item.startDate != null) {
                                AnalyticsDateFormatter.formatSnapDateShort(item.startDate)
                                    .toString() + " - " +
                                        AnalyticsDateFormatter.formatSnapDateShort(it)
                            } else {
                                binding.statusText.resources.getString(
                                    R.string.snap_offer_ends, AnalyticsDateFormatter.formatSnapDate(
                                        item.expirationDate
                                    )
                                )
                            }
                        )
                    }
                })
            }
            // Set after the branch so both the awarded and the unredeemed rows show the miles
            // count.
            binding.milesText.text = item.rewardMiles.toString()
        }

        private fun onParticipationClicked(
            offerItem: SnapOfferItem,
            view: View
        ) {
            // adapterPosition is read when the tap happens, not when the row was bound, so it
            // follows moves made since binding.
            onClick(offerItem, adapterPosition)
        }
    }

    inner class OfferViewHolder(private val binding: SnapItemOfferBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The visibility rules split into two groups. An unredeemed item shows priceText only with
         * an expiry date and subtitleText only with a maxRedeemCount. A redeemed item hides both
         * and shows the logo and title instead.
         */
        fun bind(item: SnapOfferItem) {
            binding.card.setOnClickListener {
                onOfferClicked(item, it)
            }

            // Glide ties the request to imageBanner, so a recycled row that binds a new item
            // replaces the previous load into that view.
            Glide.with(binding.imageBanner)
                .loadUrlAuthorized(item.imageUrl)
                .into(binding.imageBanner)

            // rewardMiles is passed to the format string as it is, unlike the participation row,
            // which converts it with toString.
            binding.detailText.text =
                binding.detailText.resources.getString(R.string.snap_bonus_miles, item.rewardMiles)

            binding.priceText.isVisible = item.expirationDate != null && !item.isRedeemed()
            binding.subtitleText.isVisible = item.maxRedeemCount != null && !item.isRedeemed()
            binding.imageLogo.isVisible = item.isRedeemed()
            binding.titleText.isVisible = item.isRedeemed()

            binding.subtitleText.text = SpannedString(SpannableStringBuilder().apply {
                val sb =
                    StyleSpan(Typeface.BOLD)
                val startIndex = length
                // Example: redeemedCount 3 and maxRedeemCount 5 give a bold "3 / 5", then a space
                // and the claimed text.
                append("${item.redeemedCount} / ${item.maxRedeemCount}")

                setSpan(
                    sb,
                    startIndex,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                append(" ")

                append(binding.subtitleText.resources.getString(R.string.snap_redeem_count_claimed))
            })

            binding.priceText.text = SpannedString(SpannableStringBuilder().apply {
                val sb =
                    StyleSpan(Typeface.BOLD)
                val startIndex = length

                append(
                    binding.priceText.resources.getString(
                        R.string.snap_offer_valid
                    )
                )

                setSpan(
                    sb,
                    startIndex,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                append(" ")

                // Unlike the participation row, an expiry-only item shows just its short end date,
                // with no "ends" wording.
                item.expirationDate?.let {

                    append(
                        if (item.startDate != null) {
                            AnalyticsDateFormatter.formatSnapDateShort(item.startDate)
                                .toString() + " - " +
                                    AnalyticsDateFormatter.formatSnapDateShort(it)
                        } else {
                            AnalyticsDateFormatter.formatSnapDateShort(it)
                        }
                    )
                }
            })

            // Newlines are removed so a multi-line description shows as one run of text.
            binding.oldPriceText.text = item.description.replace("\n", "")
        }

        private fun onOfferClicked(
            offerItem: SnapOfferItem,
            view: View
        ) {
            onClick(offerItem, adapterPosition)
        }
    }

    companion object {
        /**
         * Only the distinctness of the two values matters; they are compared, never used as
         * indexes.
         */
        private const val OfferTViewType = 2
        private const val ParticipationTViewType = 1
    }
}
