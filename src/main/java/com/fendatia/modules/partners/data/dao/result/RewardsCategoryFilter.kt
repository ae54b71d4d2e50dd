/*
 * Describes one filter, a type and a name with its options, and parcels it by hand. writeToParcel
 * writes the type, the name, the option count and then each option, and Creator reads them back in
 * that same order.
 */
package com.fendatia.modules.partners.data.dao.result

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class RewardsCategoryFilter(
        val type: String,
        val name: String,
        val options: List<RewardsFilterOption>): Parcelable
{
    class Creator : Parcelable.Creator<RewardsCategoryFilter> {
        override fun createFromParcel(parcel: Parcel): RewardsCategoryFilter {
            // The !! would throw on a null string, but type and name are non-null, so
            // writeToParcel never writes null here.
            val type = parcel.readString()!!
            val name = parcel.readString()!!
            // The count sets how many options are read. With 0, the list stays empty and no option
            // data is consumed.
            val size = parcel.readInt()
            val options = ArrayList<RewardsFilterOption>(size)
            repeat(size) {
                options.add(RewardsFilterOption.CREATOR.createFromParcel(parcel))
            }
            return RewardsCategoryFilter(type, name, options)
        }
        override fun newArray(size: Int): Array<RewardsCategoryFilter?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(name)
        out.writeInt(options.size)
        for (option in options) {
            option.writeToParcel(out, flags)
        }
    }
    // @JvmField exposes CREATOR as a static field, which the Parcelable framework looks up.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardsCategoryFilter> = Creator()
    }
}
