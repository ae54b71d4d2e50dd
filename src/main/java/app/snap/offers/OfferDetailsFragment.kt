/*
 * Shows one offer that arrives as a Parcelable in the fragment arguments. The view model turns it
 * into LiveData that drives the screen. onViewCreated reads the offer, builds the view model,
 * wires the click listeners and the disclaimer list, starts loading, and then observes offerData.
 * Each emitted offer goes to onOfferLoaded, which picks the participation or standard layout,
 * either animates the redeemed badges or hides them, and fills in dates, counts and the disclaimer
 * list. Every click handler reports to the view model before it navigates. offerVM is assigned
 * only in onViewCreated, and onResume and the adapter callback both depend on that having happened
 * first.
 */
package app.snap.offers

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.fendatia.R
import com.fendatia.modules.snap.data.OfferType
import com.fendatia.modules.snap.data.SnapOfferItem
import com.fendatia.modules.snap.data.loadUrlAuthorized
import com.fendatia.modules.snap.hub.SnapHubActivity
import com.fendatia.modules.snap.intro.RalviRixIntroActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import greeting.AnalyticsDateFormatter
import app.databinding.FragmentOfferDetailsBinding

class OfferDetailsFragment : Fragment() {

    /**
     * The lambda reads offerVM only when a view-more click arrives, so the adapter can be built
     * before offerVM exists as long as no click comes before onViewCreated.
     */
    private val offerAdapter: TextListAdapter = TextListAdapter {
        offerVM.onViewMoreClick()
    }

    /**
     * It is built directly with its constructor, so a new instance is made every time the view is
     * created.
     */
    private lateinit var offerVM: OfferDetailsViewModel
    private lateinit var binding: FragmentOfferDetailsBinding

    companion object {
        private const val OFFER_DETAILS = "offer_item"

        /**
         * Callers build the bundle with createArgs and pass it to newInstance; onViewCreated reads
         * the offer back under the same key.
         */
        fun createArgs(offer: SnapOfferItem) = Bundle().apply {
            putParcelable(OFFER_DETAILS, offer)
        }

        fun newInstance(args: Bundle?) = OfferDetailsFragment().apply {
            this.arguments = args
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without the container and replaced each time the view is
        // recreated.
        binding = FragmentOfferDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This relies on onViewCreated having already assigned offerVM.
        offerVM.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if there is no bundle, and requireNotNull throws if the bundle
        // has no offer under the key.
        val offerDetails: SnapOfferItem = requireNotNull(requireArguments().getParcelable<SnapOfferItem>(OFFER_DETAILS))
        offerVM = OfferDetailsViewModel(offerDetails)

        binding.snapButton.setOnClickListener { onSnapButtonClick(offerDetails, it) }
        binding.toolbar.setOnMenuItemClickListener(::onHubMenuItemClick)
        binding.disclaimerList.adapter = offerAdapter
        binding.toolbar.setNavigationOnClickListener(::onNavigateBack)

        // Loading starts before observing; LiveData hands the latest value to a new active
        // observer, so a value set during loadDetails is still delivered.
        offerVM.loadDetails()
        offerVM.offerData.observe(viewLifecycleOwner, Observer(::onOfferLoaded))
    }

    private fun onOfferLoaded(offerItem: SnapOfferItem) {
        // Only PARTICIPATION takes the participation binder; every other offer type is shown as a
        // standard offer.
        if (offerItem.offerType == OfferType.PARTICIPATION) {
            bindParticipationOffer(offerItem)
        } else {
            bindStandardOffer(offerItem)
        }
        // The offsets come from the views' measured size at the moment of the call. The timings
        // overlap: the right ribbon runs from 1000 to 2000 ms, both checkmark parts from 1100 to
        // 1700 ms, and the left ribbon from 1300 to 2300 ms.
        if (offerItem.isRedeemed()) {
            // Slide the checkmark parts in and drop the ribbons for a redeemed offer
            with(binding.checkmarkTop.animate()) {
                duration = 600L
                startDelay = 1100L
                interpolator = DecelerateInterpolator()
                translationXBy(binding.checkmarkLeft.width.toFloat())
                start()
            }

            with(binding.checkmarkLeft.animate()) {
                duration = 600L
                startDelay = 1100L
                interpolator = DecelerateInterpolator()
                translationXBy(binding.checkmarkLeft.width.toFloat())
                start()
            }

            with(binding.ribbonLeft.animate()) {
                duration = 1000L
                startDelay = 1300L
                interpolator = BounceInterpolator()
                translationYBy(binding.ribbonLeft.height.toFloat())
                start()
            }

            with(binding.ribbonRight.animate()) {
                duration = 1000L
                startDelay = 1000L
                interpolator = BounceInterpolator()
                translationYBy(binding.ribbonRight.height.toFloat())
                start()
            }
        } else {
            // For an offer that is not redeemed, the badge parts and the overlay are hidden; in
            // the redeemed branch their visibility is not changed.
            binding.checkmarkLeft.isVisible = false
            binding.checkmarkTop.isVisible = false
            binding.ribbonLeft.isVisible = false
            binding.ribbonRight.isVisible = false
            binding.redeemedOverlay.isVisible = false
        }
        binding.bonusMilesLabel.text = binding.bonusMilesLabel.resources.getString(R.string.snap_bonus_miles, offerItem.rewardMiles)
        // The validity line is shown only when an expiration date exists and the offer is not yet
        // redeemed.
        binding.validityDate.isVisible = offerItem.expirationDate != null && !offerItem.isRedeemed()
        binding.validityDate.text = SpannableStringBuilder().apply {
            val validPart = binding.validityDate.resources.getString(R.string.snap_offer_valid)
            append(validPart, StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append(" ")
            // With both dates the text is "start - end", each in the short format; with only an
            // expiration date it is that single date; with no expiration date nothing follows the
            // bold label, and the view is hidden anyway.
            append(offerItem.expirationDate?.let {
                if (offerItem.startDate != null) {
                    AnalyticsDateFormatter.formatSnapDateShort(offerItem.startDate) + " - " + AnalyticsDateFormatter.formatSnapDateShort(it)
                } else {
                    AnalyticsDateFormatter.formatSnapDateShort(it)
                }
            } ?: "")
        }.let { SpannedString(it) }
        // The claimed count appears only for non-participation offers that have a maximum and are
        // not redeemed.
        binding.redeemCount.isVisible = offerItem.maxRedeemCount != null
                && offerItem.offerType != OfferType.PARTICIPATION
                && !offerItem.isRedeemed()
        binding.redeemCount.text = SpannableStringBuilder().apply {
            // For example, redeemedCount 2 and maxRedeemCount 5 give a bold "2 / 5" followed by
            // the claimed text.
            append(offerItem.redeemedCount.toString() + " / " + offerItem.maxRedeemCount, StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append(" ")
            append(binding.redeemCount.resources.getString(R.string.snap_redeem_count_claimed))
        }.let { SpannedString(it) }
        // Only visibility depends on submitReceiptToDate; its text is not set here.
        binding.submitReceiptDate.isVisible = offerItem.submitReceiptToDate != null
        binding.description.text = offerItem.description
        binding.termsAndConditions.text = offerItem.termsAndConditions
        // When retailers is null, the adapter keeps whatever list it already had. Otherwise
        // retailers A and B become the list [disclaimer 1, A, B, qualifying details or disclaimer
        // 2, disclaimer 3].
        offerItem.retailers?.let { retailers ->
            offerAdapter.submitList(retailers.toMutableList().apply {
                add(0, resources.getString(R.string.snap_offer_disclaimer_1))
                add(resources.getString(if (offerItem.offerType == OfferType.PARTICIPATION) R.string.snap_participation_offer_qualifying_details else R.string.snap_offer_disclaimer_2))
                add(resources.getString(R.string.snap_offer_disclaimer_3))
            }.toList())
        }

    }

    /**
     * The offer counts as qualified when redeemedCount is above zero. A null redeemedCount throws
     * here.
     */
    private fun bindParticipationOffer(offer: SnapOfferItem) {
        binding.ivOffer.isVisible = false

        binding.rewardMilesText.text = offer.rewardMiles.toString()
        binding.bonusMilesText.text =
                resources.getString(R.string.snap_bonus_miles, offer.rewardMiles)
        binding.rewardMilesValue.text = offer.rewardMiles.toString()

        val transactionsCount = requireNotNull(offer.redeemedCount)
        val isQualifiedForReward = transactionsCount > 0

        // Once qualified, the placeholder and the snap button are hidden, because there is nothing
        // left to start.
        if (isQualifiedForReward) {
            binding.participationPlaceholder.isVisible = false
            binding.snapButton.isVisible = false
        }

        binding.participationTitle.text =
                if (isQualifiedForReward) {
                    resources.getString(
                            R.string.snap_participation_offer_awarded
                    )
                } else {
                    resources.getString(
                            R.string.snap_participation_offer_details_title,
                            offer.rewardMiles
                    )
                }

        binding.participationStatusIcon.setImageResource(
                if (isQualifiedForReward) {
                    R.drawable.iv_participation_offer_completed
                } else {
                    R.drawable.iv_participation_offer_started
                }
        )

        // The two format arguments give (3, 3) for a qualified offer with 3 transactions, and (0,
        // 1) for any offer that is not qualified.
        binding.participationSubtitle.text =
                resources.getString(
                        R.string.snap_participation_offer_details_subtitle,
                        if (isQualifiedForReward) transactionsCount else 0,
                        if (isQualifiedForReward) transactionsCount else 1
                )

        binding.participationIcon.setImageResource(
                if (isQualifiedForReward) {
                    R.drawable.ic_participation_offer_rewarded
                } else {
                    R.drawable.ic_participation_offer
                }
        )

        // The background is the gradient drawable when qualified and a plain color resource
        // otherwise.
        binding.offerBackground.setBackgroundResource(
                if (isQualifiedForReward) {
                    R.drawable.background_gradient
                } else {
                    R.color.fendatia_ice_white
                }
        )
    }

    /**
     * Hides every participation view and shows the offer image instead. The image loads through
     * loadUrlAuthorized and cross-fades in.
     */
    private fun bindStandardOffer(offer: SnapOfferItem) {
        binding.offerBackground.isVisible = false
        binding.participationIcon.isVisible = false

        binding.bonusMilesText.isVisible = false
        binding.rewardMilesText.isVisible = false

        binding.participationTitle.isVisible = false
        binding.participationSubtitle.isVisible = false
        binding.participationStatusIcon.isVisible = false
        binding.rewardMilesValue.isVisible = false

        binding.ivOffer.isVisible = true

        Glide.with(binding.ivOffer)
                .loadUrlAuthorized(offer.imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivOffer)
    }

    /**
     * The intro activity receives the offer from the arguments, not the latest value emitted by
     * offerData.
     */
    private fun onSnapButtonClick(offerDetails: SnapOfferItem, clickedView: View) {
        offerVM.onSnapClick()
        requireContext().startActivity(
                RalviRixIntroActivity.getStartIntent(requireContext(), offerDetails)
        )
    }

    /**
     * The handler returns true for every item, so any menu item opens the hub and counts as
     * handled.
     */
    private fun onHubMenuItemClick(item: MenuItem): Boolean {
        offerVM.tagBackButtonInternalLink()
        requireContext().startActivity(SnapHubActivity.getStartIntent(requireContext()))
        return true
    }

    private fun onNavigateBack(view: View) {
        // Back navigation is handed to the host activity's own back handling.
        requireActivity().onBackPressed()
    }
}
