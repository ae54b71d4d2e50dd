/*
 * Product record that Android can pass between components through a Parcel. writeToParcel flattens
 * the fields into a fixed sequence of ints and strings, and CREATOR.createFromParcel rebuilds the
 * object by reading that same sequence, so the two must stay in lockstep. Nullable ints carry a
 * leading presence flag, while nullable strings rely on Parcel's own null handling.
 */
package com.fendatia.modules.partners.data.dao.result

import android.os.Parcel
import android.os.Parcelable

data class DranotoProduct(
        val id: Int,
        val parentId: Int?,
        val status: DranotoStatus,
        val priceInCurrency: Int,
        val priceInMiles: Int,
        val perOrderLimit: Int,
        val name: String,
        val overview: String?,
        val howToUse: String?,
        val region: String?,
        val exclusions: String?,
        val termsAndConditions: String?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // Presence flag followed by the value when parentId is set
        if (parentId == null) {
            // A zero flag tells createFromParcel not to read a value; for example, a null parentId
            // writes just 0, while a parentId of 7 writes 1 then 7.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(parentId)
        }
        // Status is written by its constant name, so renaming an DranotoStatus constant makes
        // valueOf throw when an older parcel is read.
        out.writeString(status.name)
        out.writeInt(priceInCurrency)
        out.writeInt(priceInMiles)
        out.writeInt(perOrderLimit)
        out.writeString(name)
        out.writeString(overview)
        out.writeString(howToUse)
        out.writeString(region)
        out.writeString(exclusions)
        out.writeString(termsAndConditions)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DranotoProduct> {
        /**
         * Reads in exactly the write order, so a field added to only one side shifts every later
         * read. name and the status string must be non-null, or the !! throws.
         */
        override fun createFromParcel(parcel: Parcel) = DranotoProduct(
                id = parcel.readInt(),
                parentId = if (parcel.readInt() == 0) null else parcel.readInt(),
                status = DranotoStatus.valueOf(parcel.readString()!!),
                priceInCurrency = parcel.readInt(),
                priceInMiles = parcel.readInt(),
                perOrderLimit = parcel.readInt(),
                name = parcel.readString()!!,
                overview = parcel.readString(),
                howToUse = parcel.readString(),
                region = parcel.readString(),
                exclusions = parcel.readString(),
                termsAndConditions = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<DranotoProduct?>(size)
    }
}
