/*
 * Moves one order (id, creation time, status and its dranoto entries) between Android components
 * as a Parcel. CREATOR.createFromParcel reads fields back in exactly the sequence writeToParcel
 * writes them, and the nested list travels as a count followed by each entry's own parcel form.
 */
package com.fendatia.modules.partners.data.dao.result

import android.os.Parcel
import android.os.Parcelable

data class OrderResponseOrder(
    val id: String,
    val createdAt: String,
    val status: OrderStatus,
    val evouchers: List<OrderResponseDranoto>
): Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderResponseOrder> {
        override fun createFromParcel(parcel: Parcel): OrderResponseOrder {
            // Each string is asserted non-null, so a null read throws NullPointerException.
            val id = parcel.readString()!!
            val createdAt = parcel.readString()!!
            // Status travels as its enum name, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            val status = OrderStatus.valueOf(parcel.readString()!!)
            val dranotoCount = parcel.readInt()

            val evouchers: MutableList<OrderResponseDranoto> = ArrayList<OrderResponseDranoto>(dranotoCount)
            repeat(dranotoCount) {
                // Entries read from the same parcel in turn, so each must consume exactly what it
                // wrote.
                evouchers.add(OrderResponseDranoto.CREATOR.createFromParcel(parcel))
            }

            return OrderResponseOrder(id, createdAt, status, evouchers)
        }

        override fun newArray(size: Int): Array<OrderResponseOrder?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel: id, createdAt, status name, dranoto count,
     * then each dranoto.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(createdAt)
        out.writeString(status.name)
        out.writeInt(evouchers.size)
        evouchers.forEach {
            it.writeToParcel(out, flags)
        }
    }
}
