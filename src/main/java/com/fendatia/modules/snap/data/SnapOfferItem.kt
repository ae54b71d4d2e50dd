/*
 * Snap offer that Gson parses from JSON and Android carries between components as a Parcelable;
 * isRedeemed checks it for full redemption. Writing and reading must keep the same field order.
 * The nullable enum and count fields carry a 0/1 presence flag ahead of the value.
 */
package com.fendatia.modules.snap.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

data class SnapOfferItem(

    @SerializedName("id")
    val id: Int,

    @SerializedName("rewardMiles")
    val rewardMiles: Int,

    @SerializedName("imageUrl")
    val imageUrl: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("termsAndConditions")
    val termsAndConditions: String,

    @SerializedName("retailers")
    val retailers: List<String>?,

    @SerializedName("startDate")
    val startDate: Date?,

    @SerializedName("expirationDate")
    val expirationDate: Date?,

    @SerializedName("submitReceiptToDate")
    val submitReceiptToDate: Date?,

    @SerializedName("productNames")
    val productNames: List<String>?,

    @SerializedName("type")
    val offerType : OfferType?,

    @SerializedName("redeemedCount")
    val redeemedCount: Int?,

    @SerializedName("maxRedeemCount")
    val maxRedeemCount: Int?

) : Parcelable {
    /**
     * True only when both counts are present and the cap is positive and reached. Max 3 with
     * redeemed 3 gives true; max 0 or a null count gives false.
     */
    fun isRedeemed(): Boolean = redeemedCount != null &&
        maxRedeemCount != null && maxRedeemCount > 0 && maxRedeemCount <= redeemedCount

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(rewardMiles)
        dest.writeString(imageUrl)
        dest.writeString(description)
        dest.writeString(termsAndConditions)
        // A null list is written as a marker that createStringArrayList turns back into null.
        dest.writeStringList(retailers)
        // Dates go through Java serialization, and a null date reads back as null.
        dest.writeSerializable(startDate)
        dest.writeSerializable(expirationDate)
        dest.writeSerializable(submitReceiptToDate)
        dest.writeStringList(productNames)
        // The enum is stored by its constant name and restored with valueOf, which throws if the
        // name is no longer an OfferType constant.
        if (offerType == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(offerType.name)
        }
        if (redeemedCount == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(redeemedCount)
        }
        if (maxRedeemCount == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(maxRedeemCount)
        }
    }

    class OfferItemCreator : Parcelable.Creator<SnapOfferItem> {
        override fun createFromParcel(source: Parcel): SnapOfferItem {
            // Must read in exactly the order writeToParcel writes; any mismatch shifts every field
            // after it.
            return SnapOfferItem(
                source.readInt(),
                source.readInt(),
                source.readString() as String,
                source.readString() as String,
                source.readString() as String,
                source.createStringArrayList(),
                source.readSerializable() as Date?,
                source.readSerializable() as Date?,
                source.readSerializable() as Date?,
                source.createStringArrayList(),
                if (source.readInt() == 0) null else OfferType.valueOf(source.readString()!!),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt()
            )
        }

        override fun newArray(size: Int): Array<SnapOfferItem?> {
            return kotlin.arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SnapOfferItem> = OfferItemCreator()
    }

}
