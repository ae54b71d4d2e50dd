/*
 * Carries a customer's preference settings as nullable values and makes them Parcelable.
 * writeToParcel writes each nullable Int or Boolean as a presence flag followed by the value, and
 * writes strings directly. The Creator reads the same sequence back, so field order and flag
 * layout must stay in step across both methods.
 */
package com.fendatia.modules.account.data.dao.result

import android.os.Parcel
import android.os.Parcelable

data class PreferenceDetails(
        var amCashRatio: Int? = null,
        var balanceSuppression: Boolean? = null,
        var instantRedemptionSuppression: Boolean? = null,
        var languagePreference: String? = null,
        var preferredAddressForCommunication: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Nullable values are written as a presence flag followed by the value
            if (amCashRatio == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(amCashRatio!!)
            }
            if (balanceSuppression == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Booleans are stored as 1 or 0. For example, balanceSuppression = false writes 1
                // then 0, and reading back gives flag 1 and then 0 != 0, which is false.
                writeInt(if (balanceSuppression!!) 1 else 0)
            }
            if (instantRedemptionSuppression == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (instantRedemptionSuppression!!) 1 else 0)
            }
            // writeString records null itself, so the string fields need no separate presence
            // flag.
            writeString(languagePreference)
            writeString(preferredAddressForCommunication)
        }
    }

    class Creator : Parcelable.Creator<PreferenceDetails> {
        override fun createFromParcel(parcel: Parcel): PreferenceDetails {
            // Arguments are evaluated left to right. Each flag is read first, and the value is
            // read only when the flag is nonzero, so a null amCashRatio uses one int and a set one
            // uses two.
            return PreferenceDetails(if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PreferenceDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreferenceDetails> = Creator()
    }
}
