/*
 * Holds one rewards category with its products and a product total, and sends it through a Parcel
 * with the products left out. writeToParcel and the Parcel constructor must keep the same field
 * order: id, name, list size, total.
 */
package com.fendatia.modules.partners.data.dao.result

import android.os.Parcel
import android.os.Parcelable

data class RewardsCategory(val id: String?, val name: String?,
                           val products: List<RewardsProduct>?, val totalNumberProducts: Int) : RewardsComponentData(), Parcelable{

    /**
     * Reads the fields back in the order they were written. A restored category therefore always
     * has an empty products list, while totalNumberProducts keeps the value that was sent.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            // products are not restored; skip the size of the empty list written by writeToParcel
            emptyList<RewardsProduct>().also { parcel.readInt() },
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // products are not parcelled, only an empty list
        parcel.writeTypedList(emptyList<RewardsProduct>())
        parcel.writeInt(totalNumberProducts)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework can find it when rebuilding categories from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RewardsCategory> {
        override fun createFromParcel(parcel: Parcel): RewardsCategory {
            return RewardsCategory(parcel)
        }

        override fun newArray(size: Int): Array<RewardsCategory?> {
            return arrayOfNulls(size)
        }
    }
}
