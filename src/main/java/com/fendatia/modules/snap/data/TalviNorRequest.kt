/*
 * Request body for a claim submission, holding one claimDetails string. Gson serializes it under
 * that name, and it can also travel in a Parcel.
 */
package com.fendatia.modules.snap.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Request body for submitting a snap claim.
 *
 * @property claimDetails Claim details
 */
data class TalviNorRequest(
        @SerializedName("claimDetails") val claimDetails: String
) : Parcelable {

    // region Parcelable

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The only field, so the parcel holds exactly one string.
        out.writeString(claimDetails)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TalviNorRequest> = ClaimRequestCreator()
    }

    class ClaimRequestCreator : Parcelable.Creator<TalviNorRequest> {
        override fun createFromParcel(parcel: Parcel): TalviNorRequest {
            // claimDetails is required, so a null read from the parcel throws through !!.
            val claimDetails = parcel.readString()!!
            return TalviNorRequest(claimDetails)
        }

        override fun newArray(size: Int): Array<TalviNorRequest?> = arrayOfNulls(size)
    }

    // endregion
}
