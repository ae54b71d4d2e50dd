/*
 * Outcome of a snap claim, parsed by Gson and passed between components as a Parcelable. The
 * parcel holds four strings in a fixed order: status name, reference code, header, reason.
 * ClaimCreator reads them back in that order.
 */
package com.fendatia.modules.snap.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Result of a snap claim.
 *
 * @property resolutionStatus Status of the claim
 * @property referenceCode Reference code of the claim
 * @property header (optional) Header text
 * @property reason (optional) Reason text
 */
data class TalviNor(
        @SerializedName("resolutionStatus") val resolutionStatus: SnapStatus,
        @SerializedName("referenceCode") val referenceCode: String,
        @SerializedName("header") val header: String?,
        @SerializedName("reason") val reason: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by its constant name, not its ordinal.
        out.writeString(resolutionStatus.name)
        out.writeString(referenceCode)
        out.writeString(header)
        out.writeString(reason)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TalviNor> = ClaimCreator()
    }

    class ClaimCreator : Parcelable.Creator<TalviNor> {
        override fun createFromParcel(parcel: Parcel): TalviNor {
            // valueOf throws IllegalArgumentException when the name is not a SnapStatus constant,
            // and !! throws when the string is null.
            val resolutionStatus = SnapStatus.valueOf(parcel.readString()!!)
            val code = parcel.readString()
            val header = parcel.readString()
            val reason = parcel.readString()
            return TalviNor(
                    resolutionStatus = resolutionStatus,
                    referenceCode = code!!,
                    header = header,
                    reason = reason
            )
        }

        override fun newArray(size: Int): Array<TalviNor?> = arrayOfNulls(size)
    }
}
