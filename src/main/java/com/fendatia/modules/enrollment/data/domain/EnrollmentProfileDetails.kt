/*
 * Enrollment profile fields, of which only lastName is non-null, made Parcelable by hand.
 * writeToParcel and the nested Creator must handle the same five fields in the same order, with an
 * Int flag before the optional home address. firstName is written to the parcel even though it is
 * marked @SkipSerialization.
 */
package com.fendatia.modules.enrollment.data.domain

import android.os.Parcel
import android.os.Parcelable
import annotations.RequiredField
import annotations.SkipSerialization
import com.fendatia.modules.account.data.dao.result.HomeAddress

data class EnrollmentProfileDetails(
    var email: String? = null,
    var dateOfBirth: String? = null,
    var homeAddress: HomeAddress? = null,
    @RequiredField var lastName: String,
    @SkipSerialization var firstName: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(dateOfBirth)
        // Writes 0 for a missing address, or 1 followed by its fields, so the reader knows whether
        // to parse one.
        if (homeAddress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            homeAddress!!.writeToParcel(out, flags)
        }
        out.writeString(lastName)
        out.writeString(firstName)
    }

    class Creator : Parcelable.Creator<EnrollmentProfileDetails> {

        override fun createFromParcel(parcel: Parcel): EnrollmentProfileDetails {
            // Reads in write order. The !! on lastName only asserts what writeToParcel guarantees,
            // because lastName is never null.
            return EnrollmentProfileDetails(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else HomeAddress.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EnrollmentProfileDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentProfileDetails> = Creator()
    }
}
