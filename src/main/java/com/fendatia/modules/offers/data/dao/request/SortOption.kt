/*
 * Parcels a single sort choice as two strings, name then key, and rebuilds it by reading them back
 * in that same order.
 */
package com.fendatia.modules.offers.data.dao.request

import android.os.Parcel
import android.os.Parcelable

data class SortOption(
    val name: String,
    val key: String,
                     ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(key)
    }

    companion object CREATOR : Parcelable.Creator<SortOption> {
        override fun createFromParcel(parcel: Parcel): SortOption {
            val name = parcel.readString()
            val key = parcel.readString()
            // Both reads must return non-null, or !! throws NullPointerException. A parcel read
            // out of order would fail here.
            return SortOption(
                name!!,
                key!!
                             )
        }

        override fun newArray(size: Int): Array<SortOption?> {
            return arrayOfNulls(size)
        }
    }
}
