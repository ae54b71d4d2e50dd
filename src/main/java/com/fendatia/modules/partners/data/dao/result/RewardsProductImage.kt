/*
 * Describes a product image that can hold further images of the same type as alternative sizes. It
 * round-trips through an Android Parcel in a fixed field order.
 */
package com.fendatia.modules.partners.data.dao.result

import android.os.Parcel
import android.os.Parcelable

data class RewardsProductImage(
    val name: String?,
    val url: String?,
    val alternativeSizes: List<RewardsProductImage>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(RewardsProductImage)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
        // The nested images are written recursively through this same class, and a null list is
        // written as a marker that createTypedArrayList turns back into null.
        parcel.writeTypedList(alternativeSizes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardsProductImage> {
        override fun createFromParcel(parcel: Parcel): RewardsProductImage {
            return RewardsProductImage(parcel)
        }

        override fun newArray(size: Int): Array<RewardsProductImage?> {
            return arrayOfNulls(size)
        }
    }
}
