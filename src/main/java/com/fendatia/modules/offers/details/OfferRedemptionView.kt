/*
 * Fills this LinearLayout with one data-bound row per offer tier, and each row gets a
 * TierTextWrapper around its Tier as view model.
 */
package com.fendatia.modules.offers.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.fendatia.R
import com.fendatia.modules.offers.data.dao.request.NewOffers.Tier
import app.databinding.ModelOnlyBinding
import app.binding.mechanism.TierTextWrapper

class OfferRedemptionView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    fun setRedemptionList(tierList: List<Tier>) {
        // An empty list returns at once and leaves any rows from an earlier call on screen, so old
        // rows are cleared only when a non-empty list arrives.
        if (tierList.isNotEmpty()) {
            // Remove previous Views
            if (childCount > 0) {
                removeAllViews()
            }
            for (tier in tierList) {
                // attachToRoot is false, so each row is added to the layout only by the addView
                // call below.
                val binding: ModelOnlyBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.offer_details_redemption,
                    this,
                    false
                )
                binding.viewModel = TierTextWrapper(tier)
                addView(binding.root)
            }
        }
    }
}
