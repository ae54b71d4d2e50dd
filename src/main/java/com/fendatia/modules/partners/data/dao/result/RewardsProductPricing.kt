package com.fendatia.modules.partners.data.dao.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A reward product's price in miles; salePrice is set while the product is discounted.
 */
@Parcelize
data class RewardsProductPricing(
    val regularPrice: Double?,
    val salePrice: Double?,
    val discountPercentage: Int?,
    val showDiscountPercentage: Boolean?
) : Parcelable
