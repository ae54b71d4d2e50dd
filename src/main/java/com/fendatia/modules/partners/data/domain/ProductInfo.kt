package com.fendatia.modules.partners.data.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One text section of a reward product (description, specifications or terms), handed to the
 * product info screen with the product it belongs to.
 */
sealed class ProductInfo : Parcelable {
    abstract val productId: String?
    abstract val text: String
    abstract val productName: String?
    abstract val category: String?
    abstract val subCategory: String?

    @Parcelize
    data class Description(
        override val productId: String?, override val text: String, override val productName: String?,
        override val category: String?, override val subCategory: String?
    ) : ProductInfo()

    @Parcelize
    data class Specifications(
        override val productId: String?, override val text: String, override val productName: String?,
        override val category: String?, override val subCategory: String?
    ) : ProductInfo()

    @Parcelize
    data class TermsAndConditions(
        override val productId: String?, override val text: String, override val productName: String?,
        override val category: String?, override val subCategory: String?
    ) : ProductInfo()
}
