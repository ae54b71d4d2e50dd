/*
 * Holds one submitted receipt's details, filled by Gson from the JSON keys named in each
 * SerializedName, and lets them travel between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel share one byte layout: fields go in the same fixed order both ways,
 * and each nullable non-string field is preceded by an int flag, 0 for null and 1 for a value that
 * follows. Nested matched offers and the claim are written by their own writeToParcel and read by
 * their own CREATOR, so their layouts must stay in step with this one. Adding or reordering a
 * field means changing both methods identically.
 */
package com.fendatia.modules.snap.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Date

data class BelriLiaDetailsResponse(
    @SerializedName("id")
    val id: Int,

    @SerializedName("submissionDate")
    val submissionDate: Date,

    @SerializedName("receiptImageUrl")
    val receiptImageUrl: String?,

    @SerializedName("totalMiles")
    val totalMiles: Int?,

    @SerializedName("state")
    val state: ReceiptState,

    @SerializedName("storeAddress")
    val storeAddress: String?,

    @SerializedName("storeName")
    val storeName: String?,

    @SerializedName("dateOfPurchase")
    val dateOfPurchase: Date?,

    @SerializedName("receiptTotal")
    val receiptTotal: Double?,

    @SerializedName("matchedOffers")
    val matchedOffers: List<SnapMatchingOffer>?,

    @SerializedName("isClaimAllowed")
    val claimAllowed: Boolean,

    @SerializedName("referenceCode")
    val referenceCode: String,

    @SerializedName("claim")
    val claim: TalviNor?
) : Parcelable {
    /**
     * Strings and the Date fields get no flag of their own because writeString and
     * writeSerializable already record null themselves.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeSerializable(submissionDate)
        parcel.writeString(receiptImageUrl)
        // For totalMiles = 250 this writes 1 then 250; for null it writes only 0, so the reader
        // must skip the second readInt.
        totalMiles.let {
            if(it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // The state is stored by enum constant name and rebuilt with valueOf, so both sides must
        // agree on ReceiptState's constant names.
        parcel.writeString(state.name)
        parcel.writeString(storeAddress)
        parcel.writeString(storeName)
        parcel.writeSerializable(dateOfPurchase)
        receiptTotal.let {
            if(it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        // The layout is flag, count, then each offer inline: two offers write 1, 2, offer, offer.
        // An empty list writes 1, 0 and reads back as an empty list, not null.
        matchedOffers.let {
            if(it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeInt(if(claimAllowed) 1 else 0)
        parcel.writeString(referenceCode)
        claim.let {
            if(it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField val CREATOR: Parcelable.Creator<BelriLiaDetailsResponse> = object : Parcelable.Creator<BelriLiaDetailsResponse> {
            override fun createFromParcel(source: Parcel): BelriLiaDetailsResponse {
                val id = source.readInt()
                val submissionDate = source.readSerializable() as Date
                val receiptImageUrl = source.readString()
                val totalMiles: Int? = source.readInt().let {
                    if(it == 0) {
                        null
                    } else {
                        source.readInt()
                    }
                }
                // The writer always stores a name here, so the non-null assertion holds for
                // parcels made by writeToParcel.
                val state = ReceiptState.valueOf(source.readString()!!)
                val storeAddress = source.readString()
                val storeName = source.readString()
                val dateOfPurchase = source.readSerializable() as Date?
                val receiptTotal: Double? = source.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        source.readDouble()
                    }
                }
                val matchedOffers: ArrayList<SnapMatchingOffer>? = source.readInt().let {
                    if(it == 0) {
                        null
                    } else {
                        val size = source.readInt()
                        // Presized to the written count; each createFromParcel call consumes
                        // exactly one offer's bytes, in the order they were written.
                        val arrayList: ArrayList<SnapMatchingOffer> = ArrayList(size)
                        (0 until size).forEach {
                            arrayList.add(SnapMatchingOffer.CREATOR.createFromParcel(source))
                        }
                        arrayList
                    }
                }
                val claimAllowed = source.readInt() != 0
                val referenceCode = source.readString()!!
                val claim: TalviNor? = source.readInt().let {
                    if(it != 0) {
                        TalviNor.CREATOR.createFromParcel(source)
                    } else {
                        null
                    }
                }
                return BelriLiaDetailsResponse(id, submissionDate, receiptImageUrl, totalMiles, state, storeAddress, storeName, dateOfPurchase, receiptTotal, matchedOffers, claimAllowed, referenceCode, claim)
            }

            override fun newArray(size: Int): Array<BelriLiaDetailsResponse?> {
                return arrayOfNulls(size)
            }

        }
    }
}
