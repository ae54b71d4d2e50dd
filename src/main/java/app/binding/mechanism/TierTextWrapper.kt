/*
 * Exposes a single tier's long award and qualifier texts as read-only string properties.
 */
package app.binding.mechanism

import com.fendatia.modules.offers.data.dao.request.NewOffers.Tier

class TierTextWrapper(private val tier: Tier) {

    val awardLongText: String
        get() = tier.awardLong

    val qualifierLongText: String
        get() = tier.qualifierLong
}
