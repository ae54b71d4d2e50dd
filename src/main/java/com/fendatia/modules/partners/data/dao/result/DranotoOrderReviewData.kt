/*
 * Bundles a product with the miles figures and quantity for an order review, and flattens it into
 * a Parcel. The nested product is written first, then the three miles strings, the quantity, and
 * the two optional strings. The reader must follow that same order.
 */
package com.fendatia.modules.partners.data.dao.result

import android.os.Parcel
import android.os.Parcelable

data class DranotoOrderReviewData(
        val dranotoProduct: DranotoProduct,
        val totalCashMiles: String,
        val milesUsedOnOrder: String,
        val balanceAfterOrder: String,
        val quantity: Int,
        var partnerName: String? = null,
        var logo: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DranotoOrderReviewData> = Creator()
    }

    class Creator : Parcelable.Creator<DranotoOrderReviewData> {
        /**
         * Arguments are read in the order writeToParcel writes them. The three miles strings are
         * asserted non-null, but partnerName and logo may come back null.
         */
        override fun createFromParcel(source: Parcel) = DranotoOrderReviewData(
                DranotoProduct.CREATOR.createFromParcel(source),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString(),
                source.readString()
        )

        override fun newArray(size: Int): Array<DranotoOrderReviewData?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
        // Comes first, so the reader can hand the parcel straight to DranotoProduct's creator.
        dranotoProduct.writeToParcel(this, flags)
        writeString(totalCashMiles)
        writeString(milesUsedOnOrder)
        writeString(balanceAfterOrder)
        writeInt(quantity)
        writeString(partnerName)
        writeString(logo)
    }
}
