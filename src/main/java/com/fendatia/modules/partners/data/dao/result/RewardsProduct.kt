/*
 * Carries a rewards product's details and flattens them to an Android Parcel, which the Parcel
 * constructor reads back field by field through the CREATOR companion. writeToParcel and that
 * constructor must stay in lockstep: each field is written and read at the same position, so
 * adding, removing or reordering a field means changing both.
 */
package com.fendatia.modules.partners.data.dao.result

import android.os.Parcel
import android.os.Parcelable

data class RewardsProduct(
    val id: String?,
    val name: String?,
    val pricing: RewardsProductPricing?,
    val status: String?,
    val url: String?,
    val fulfillmentInstructions: String?,
    val description: String? = null,
    val termsAndConditions: String? = null,
    val specifications: String? = null,
    val primaryImage: RewardsProductImage? = null,
    val images: List<RewardsProductImage>? = null,
    val tags: List<ProductTag>? = null,
    val bonusMilesAmount: Int? = null,
    val shouldShowTiersBanner: Boolean = true,
    val shouldShowTaxLabel: Boolean = true
) : Parcelable {
    /**
     * Nested images and tags are rebuilt through their own CREATOR companions, and a list written
     * as null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(RewardsProductPricing::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(RewardsProductImage::class.java.classLoader),
        parcel.createTypedArrayList(RewardsProductImage),
        parcel.createTypedArrayList(ProductTag),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeParcelable(pricing, flags)
        parcel.writeString(status)
        parcel.writeString(url)
        parcel.writeString(fulfillmentInstructions)
        parcel.writeString(description)
        parcel.writeString(termsAndConditions)
        parcel.writeString(specifications)
        parcel.writeParcelable(primaryImage, flags)
        parcel.writeTypedList(images)
        parcel.writeTypedList(tags)
        // writeValue tags the value with its type, so a null bonusMilesAmount reads back as null
        // rather than 0.
        parcel.writeValue(bonusMilesAmount)
        // Each boolean takes one byte, 1 for true and 0 for false, and the constructor treats any
        // nonzero byte as true.
        parcel.writeByte(if (shouldShowTiersBanner) 1 else 0)
        parcel.writeByte(if (shouldShowTaxLabel) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardsProduct> {
        override fun createFromParcel(parcel: Parcel): RewardsProduct {
            return RewardsProduct(parcel)
        }

        override fun newArray(size: Int): Array<RewardsProduct?> {
            return arrayOfNulls(size)
        }
    }
}
