/*
 * Holds a partner entry and its products, and flattens it into an Android Parcel and rebuilds it
 * from one. writeToParcel and Creator.createFromParcel must handle the fields in the same order,
 * so any field added, removed or reordered has to change both. Products are nested by calling
 * DranotoProduct's own parcel methods.
 */
package com.fendatia.modules.partners.data.dao.result

import android.os.Parcel
import android.os.Parcelable

data class Dranoto (
        val id: String,
        val logo: String?,
        val partnerName: String,
        val partnerDistance: Int?,
        val createdAt: String,
        val products: List<DranotoProduct>) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dranoto> = Creator()
    }

    class Creator : Parcelable.Creator<Dranoto> {
        override fun createFromParcel(source: Parcel): Dranoto {
            // The !! means a null read for a required string throws a NullPointerException instead
            // of building a partial object.
            val id = source.readString()!!
            val logo = source.readString()
            val partnerName = source.readString()!!
            // a 0 marker means no distance was written
            val partnerDistance = if (source.readInt() == 0) null else source.readInt()
            val createdAt = source.readString()!!
            // Products are prefixed by their count, and DranotoProduct's creator must consume
            // exactly what its writeToParcel wrote.
            val products = source.readInt().let { length -> ArrayList<DranotoProduct>(length).apply { repeat(length) { add(DranotoProduct.CREATOR.createFromParcel(source)) } } }
            return Dranoto(id, logo, partnerName, partnerDistance, createdAt, products)
        }

        override fun newArray(size: Int): Array<Dranoto?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
        writeString(id)
        writeString(logo)
        writeString(partnerName)
        // A 0 or 1 flag comes before the distance, so a null distance can be told apart from a
        // real distance of 0.
        if (partnerDistance == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(partnerDistance)
        }
        writeString(createdAt)
        // The count goes first so the read loop knows how many items follow. For example, three
        // products write 3 and then three product blocks.
        writeInt(products.size)
        products.forEach { product -> product.writeToParcel(this, flags) }
    }
}
