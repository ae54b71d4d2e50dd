/*
 * Holds one rewards filter choice and flattens it to an Android Parcel. The nested Creator
 * rebuilds it by reading the fields back in the order they were written, and CREATOR exposes that
 * Creator to the framework.
 */
package com.fendatia.modules.partners.data.dao.result

import android.os.Parcel
import android.os.Parcelable

data class RewardsFilterOption(
    val id: String? = null,
    val name: String,
    val key: String?,
    val filterDefinition: String,
    val count: Int
) : Parcelable {

    /**
     * Field order here must match the reads in createFromParcel exactly, since a parcel carries no
     * field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(key)
        out.writeString(filterDefinition)
        out.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RewardsFilterOption> {
        override fun createFromParcel(parcel: Parcel): RewardsFilterOption {
            return RewardsFilterOption(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RewardsFilterOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardsFilterOption> = Creator()
    }
}
