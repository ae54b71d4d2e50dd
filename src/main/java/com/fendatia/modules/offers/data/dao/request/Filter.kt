/*
 * Makes a named filter parcelable, along with its optional options and an optional nested
 * sub-filter. writeToParcel and createFromParcel must follow the same order: name, key, an options
 * presence flag with count and items, then a sub-filter presence flag and the nested filter. A
 * sub-filter is written and read with this same layout through recursion.
 */
package com.fendatia.modules.offers.data.dao.request

import android.os.Parcel
import android.os.Parcelable

data class Filter(
    val name: String,
    val key: String,
    val options: List<FilterOption>?,
    val subFilter: Filter?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(key)

        // A 0 flag marks null options. An empty list writes 1 and then size 0, so it comes back
        // empty rather than null. Two options write 1, 2 and then two option records.
        if (options == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(options.size)

            options.forEach { option ->
                option.writeToParcel(out, flags)
            }
        }

        if (subFilter == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            // The nested filter is written inline, so a chain of sub-filters is rebuilt one level
            // per recursive CREATOR call.
            subFilter.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Filter> = object : Parcelable.Creator<Filter> {
            override fun createFromParcel(parcel: Parcel): Filter {
                val name = parcel.readString()
                val key = parcel.readString()

                val options = if (parcel.readInt() == 0) {
                    null
                }
                else {
                    val arraySize = parcel.readInt()
                    val options = ArrayList<FilterOption>(arraySize)

                    for (i in 0 until arraySize) {
                        options.add(FilterOption.CREATOR.createFromParcel(parcel))
                    }

                    options
                }

                val subFilter = if (parcel.readInt() == 0) {
                    null
                }
                else {
                    Filter.CREATOR.createFromParcel(parcel)
                }

                // A null name or key read from the parcel throws here, because both properties are
                // non-null.
                return Filter(name!!, key!!, options, subFilter)
            }

            override fun newArray(size: Int): Array<Filter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
