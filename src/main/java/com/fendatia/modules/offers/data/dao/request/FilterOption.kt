/*
 * Moves a named, keyed filter choice across Android parcels, along with an optional offer count
 * and an optional tree of nested sub-options. writeToParcel and createFromParcel must handle
 * fields in the same fixed order. Each nullable field is preceded by a 0/1 presence marker, and
 * children are written depth-first by recursing into each option.
 */
package com.fendatia.modules.offers.data.dao.request

import android.os.Parcel
import android.os.Parcelable

data class FilterOption(
    val name: String,
    val key: String,
    val totalOffers: Int?,
    val options: List<FilterOption>?,
          ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(key)
        // A 0 marker means null. Otherwise 1 is followed by the count, so a count of 0 is written
        // as 1, 0 and reads back as 0, not null.
        if (totalOffers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(totalOffers)
        }
        if (options == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the children so the reader knows how many nested records to
            // consume.
            out.writeInt(options.size)
            for (option in options) {
                option.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<FilterOption> {
        override fun createFromParcel(parcel: Parcel): FilterOption {
            val name = parcel.readString()
            val key = parcel.readString()
            // The marker is read first, and the second readInt only runs when the marker is
            // nonzero.
            val total =
                if (parcel.readInt() == 0) null else parcel.readInt()
            val hasOptions = parcel.readInt()
            val options = if (hasOptions != 0) {
                val size = parcel.readInt()
                val data = ArrayList<FilterOption>(size)
                for (i in 0 until size) {
                    data.add(FilterOption.CREATOR.createFromParcel(parcel))
                }
                data
            } else {
                null
            }
            // If readString returns null for name or key, the !! throws NullPointerException.
            return FilterOption(
                name!!,
                key!!,
                total,
                options
                               )
        }

        override fun newArray(size: Int): Array<FilterOption?> {
            return arrayOfNulls(size)
        }
    }
}
