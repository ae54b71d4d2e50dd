/*
 * Parcels a named, keyed sort with its list of options by writing the name, the key, the option
 * count and then each option. createFromParcel reads these back in exactly that order.
 */
package com.fendatia.modules.offers.data.dao.request

import android.os.Parcel
import android.os.Parcelable

data class Sort(
    val name: String,
    val key: String,
    val options: List<SortOption>,
               ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(key)
        // The list is non-nullable, so no presence marker is written. The count alone tells the
        // reader how many SortOption records follow.
        out.writeInt(options.size)
        for (option in options) {
            option.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Sort> {
        override fun createFromParcel(parcel: Parcel): Sort {
            val name = parcel.readString()
            val key = parcel.readString()
            val size = parcel.readInt()
            val options = ArrayList<SortOption>(size)
            for (i in 0 until size) {
                options.add(SortOption.CREATOR.createFromParcel(parcel))
            }
            return Sort(
                name!!,
                key!!,
                options
                       )
        }

        override fun newArray(size: Int): Array<Sort?> {
            return arrayOfNulls(size)
        }
    }
}
