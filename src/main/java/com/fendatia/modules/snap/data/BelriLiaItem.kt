/*
 * Summarises one submitted receipt for a list, read by Gson from the SerializedName keys and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle fields in the same order. Booleans travel as ints 1 or 0, the state by its enum
 * name, and retailer, receiptTotal and claim each behind a leading int flag, 0 for null and 1 when
 * the value follows. Retailer and claim delegate to their own parcel code, so those layouts are
 * part of this one.
 */
package com.fendatia.modules.snap.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class BelriLiaItem(

    @SerializedName("id")
    val id: Int,

    @SerializedName("state")
    val state: ReceiptState,

    @SerializedName("awardedMiles")
    val awardedMiles: Int,

    @SerializedName("isClaimAllowed")
    val claimAllowed: Boolean,

    @SerializedName("isPending")
    val pending: Boolean,

    @SerializedName("retailer")
    val retailer: SnapRetailer?,

    @SerializedName("submissionDate")
    val submissionDate: Date,

    @SerializedName("receiptTotal")
    val receiptTotal: Double?,

    @SerializedName("claim")
    val claim: TalviNor?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(state.name)
        parcel.writeInt(awardedMiles)
        parcel.writeInt(if(claimAllowed) 1 else 0)
        parcel.writeInt(if(pending) 1 else 0)
        // A present retailer writes 1 followed by its own fields; a missing one writes just 0,
        // which the reader checks before calling SnapRetailer.CREATOR.
        retailer.let {
            if(it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeSerializable(submissionDate)
        // A receiptTotal of 12.5 writes 1 then 12.5; null writes 0 alone.
        receiptTotal.let {
            if(it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        claim.let {
            if (it == null) {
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

        @JvmField val CREATOR: Parcelable.Creator<BelriLiaItem> = object : Parcelable.Creator<BelriLiaItem> {
            override fun createFromParcel(source: Parcel): BelriLiaItem {
                val id = source.readInt()
                // valueOf throws on a name that no ReceiptState constant has, so both sides need
                // the same enum.
                val state = ReceiptState.valueOf(source.readString()!!)
                val awardedMiles = source.readInt()
                val claimAllowed = source.readInt() != 0
                val pending = source.readInt() != 0
                val retailer = source.readInt().let {
                    if (it != 0) {
                        SnapRetailer.CREATOR.createFromParcel(source)
                    } else {
                        null
                    }
                }
                // submissionDate was written without a flag, so it is read directly at this
                // position, after the retailer block.
                val date = source.readSerializable() as Date
                val receiptTotal = source.readInt().let {
                    if(it == 0) {
                        null
                    } else {
                        source.readDouble()
                    }
                }
                val claim = source.readInt().let {
                    if (it != 0) {
                        TalviNor.CREATOR.createFromParcel(source)
                    } else {
                        null
                    }
                }
                return BelriLiaItem(id, state, awardedMiles, claimAllowed, pending, retailer, date, receiptTotal, claim)
            }

            override fun newArray(size: Int): Array<BelriLiaItem?> {
                return arrayOfNulls(size)
            }


        }
    }

}
