/*
 * Parcelable holder of one nullable, mutable URL string, written and read back as a single Parcel
 * string.
 */
package com.fendatia.modules.partners.data.dao.result

import android.os.Parcel
import android.os.Parcelable

class File(var url: String?) : Parcelable {
    /**
     * Private, so callers build a File from a URL, and only CREATOR rebuilds one from a Parcel.
     */
    private constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<File> {
        override fun createFromParcel(parcel: Parcel) = File(parcel)
        override fun newArray(size: Int): Array<File?> = arrayOfNulls(size)
    }
}
