/*
 * Retailer data that Gson fills from the JSON fields id, name and logoUrl, and that can travel in
 * a Parcel. id and logoUrl are private, so only name can be read from outside.
 */
package com.fendatia.modules.snap.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Retailer entity.
 *
 * @property id ID of retailer
 * @property name Name of retailer
 * @property logoUrl URL to retailer image
 */
data class SnapRetailer(
        @SerializedName("id") private val id: Int,
        @SerializedName("name") val name: String?,
        @SerializedName("logoUrl") private val logoUrl: String?
) : Parcelable {

    /**
     * Writes id, name, logoUrl in that order. createFromParcel must read them in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(logoUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SnapRetailer> = RetailerCreator()
    }

    class RetailerCreator : Parcelable.Creator<SnapRetailer> {
        override fun newArray(size: Int): Array<SnapRetailer?> = arrayOfNulls(size)
        /**
         * A null name or logoUrl comes back as null. Only id is a plain int.
         */
        override fun createFromParcel(parcel: Parcel): SnapRetailer {
            val id = parcel.readInt()
            val name = parcel.readString()
            val logoUrl = parcel.readString()
            return SnapRetailer(id, name, logoUrl)
        }
    }
}
