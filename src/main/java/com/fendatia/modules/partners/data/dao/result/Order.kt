/*
 * Parcels a nullable quantity and product id by writing a presence flag before each value, so null
 * survives the round trip.
 */
package com.fendatia.modules.partners.data.dao.result

import android.os.Parcel
import android.os.Parcelable

data class Order(
    var quantity: Int?,
    var productId: Int?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each field takes one int when null (0) or two when set (1, then the value); for example,
        // quantity 3 with a null productId writes 1, 3, 0.
        if (quantity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(quantity!!)
        }

        if (productId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(productId!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            // Arguments are evaluated left to right, so quantity's flag and value are read before
            // productId's, matching the write order.
            return Order(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
