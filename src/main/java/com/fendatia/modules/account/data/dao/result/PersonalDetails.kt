/*
 * Holds a person's name, birth date, gender and title, and makes them Parcelable so Android can
 * pass them between components. writeToParcel writes the six fields as strings in constructor
 * order, and the nested Creator reads them back in that same order, so the two methods must change
 * together. lastName carries RequiredField and four other fields carry SkipSerialization.
 */
package com.fendatia.modules.account.data.dao.result

import annotations.RequiredField
import annotations.SkipSerialization
import android.os.Parcel
import android.os.Parcelable

data class PersonalDetails(
        @field:RequiredField
        var lastName: String,
        @field:SkipSerialization
        var firstName: String? = null,
        var dateOfBirth: String? = null,
        @field:SkipSerialization
        var gender: String? = null,
        @field:SkipSerialization
        var middleName: String? = null,
        @field:SkipSerialization
        var title: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(lastName)
            writeString(firstName)
            writeString(dateOfBirth)
            writeString(gender)
            writeString(middleName)
            writeString(title)
        }
    }

    class Creator : Parcelable.Creator<PersonalDetails> {
        override fun createFromParcel(parcel: Parcel): PersonalDetails {
            // lastName is non-null, so a null read here throws NullPointerException instead of
            // building an object with a missing last name.
            return PersonalDetails(parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PersonalDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalDetails> = Creator()
    }
}
