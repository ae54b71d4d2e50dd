/*
 * Carries one order's display data through a Parcel: its type, price, ids, barcode, pin and link
 * values, partner details and text sections. writeToParcel writes the fields in declaration order,
 * and createFromParcel reads them back by position with no field markers. Adding, removing or
 * reordering a field therefore means changing both lists the same way.
 */
package com.fendatia.modules.partners.data.dao.result

import android.os.Parcel
import android.os.Parcelable

data class OrderResponseDranoto(
    val type: DranotoType,
    val priceInCurrency: Int,
    val id: String,
    val productId: Int,
    val barcodeValue: String?,
    val barcodeAltText: String? = null,
    val pinValue: String?,
    val linkValue: String?,
    val partnerLogo: String?,
    val partnerName: String,
    val overview: String?,
    val howToUse: String?,
    val region: String?,
    val exclusions: String?,
    val termsAndConditions: String?,
    val packageName: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored as its name and restored with valueOf, which throws if the name
        // matches no DranotoType constant.
        out.writeString(type.name)
        out.writeInt(priceInCurrency)
        out.writeString(id)
        out.writeInt(productId)
        out.writeString(barcodeValue)
        // barcodeAltText is written even when it keeps its null default, so every later field
        // keeps its position.
        out.writeString(barcodeAltText)
        out.writeString(pinValue)
        out.writeString(linkValue)
        out.writeString(partnerLogo)
        out.writeString(partnerName)
        out.writeString(overview)
        out.writeString(howToUse)
        out.writeString(region)
        out.writeString(exclusions)
        out.writeString(termsAndConditions)
        out.writeString(packageName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderResponseDranoto> {
        override fun createFromParcel(parcel: Parcel): OrderResponseDranoto {
            // The !! reads line up with the non-null properties type, id and partnerName; if any
            // of these reads returns null, unparcelling throws.
            return OrderResponseDranoto(
                DranotoType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderResponseDranoto?> {
            return arrayOfNulls(size)
        }
    }
}
