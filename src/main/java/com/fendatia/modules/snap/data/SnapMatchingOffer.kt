/*
 * Matching offer that Gson parses from JSON and Android passes between components as a Parcelable.
 * writeToParcel and MatchingOfferCreator must handle the same fields in the same order. Each
 * nullable count is preceded by a 0/1 presence flag.
 */
package com.fendatia.modules.snap.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SnapMatchingOffer(

    @SerializedName("imageUrl")
    val imageUrl: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("rewardMiles")
    val rewardMiles: Int,

    @SerializedName("redeemedCount")
    val redeemedCount: Int?,

    @SerializedName("maxRedeemCount")
    val maxRedeemCount: Int?

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeInt(rewardMiles)
        // A null count is written as a 0 flag; otherwise a 1 flag is written, then the value, so a
        // count of 0 stays distinct from null.
        if (redeemedCount == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(redeemedCount)
        }
        if (maxRedeemCount == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(maxRedeemCount)
        }
    }

    class MatchingOfferCreator : Parcelable.Creator<SnapMatchingOffer> {

        override fun createFromParcel(source: Parcel): SnapMatchingOffer {
            // Reads fields in write order, reading each flag first and the value only when the
            // flag is 1; for example 1,5 gives 5 and 0 gives null.
            return SnapMatchingOffer(
                source.readString() as String,
                source.readString() as String,
                source.readString() as String,
                source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt()
            )
        }

        override fun newArray(size: Int): Array<SnapMatchingOffer?> {
            return kotlin.arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SnapMatchingOffer> = MatchingOfferCreator()
    }

}
