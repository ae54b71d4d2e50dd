/*
 * Holds a postal home address and moves it through an Android Parcel. Both writeToParcel and
 * Creator.createFromParcel handle six strings in declaration order, so they must change together.
 * city, line1, postalCode and province are non-nullable and marked RequiredField, while only line2
 * and line3 may be null.
 */
package com.fendatia.modules.account.data.dao.result

import annotations.RequiredField
import android.os.Parcel
import android.os.Parcelable

data class HomeAddress(
    @field:RequiredField
    var city: String,

    @field:RequiredField
    var line1: String,
    var line2: String? = null,
    var line3: String? = null,

    @field:RequiredField
    var postalCode: String,

    @field:RequiredField
    var province: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(city)
        out.writeString(line1)
        out.writeString(line2)
        out.writeString(line3)
        out.writeString(postalCode)
        out.writeString(province)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HomeAddress> {
        override fun createFromParcel(parcel: Parcel): HomeAddress {
            // The !! reads expect the four required fields to have been written non-null; a null
            // there throws NullPointerException while unparcelling.
            return HomeAddress(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HomeAddress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HomeAddress> = Creator()
    }


}
