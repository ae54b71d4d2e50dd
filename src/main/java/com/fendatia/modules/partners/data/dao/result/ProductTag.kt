/*
 * Moves a product tag's six optional display strings between Android components as a Parcel. The
 * Parcel constructor reads them back in the same sequence writeToParcel writes them, and CREATOR
 * only delegates to that constructor.
 */
package com.fendatia.modules.partners.data.dao.result

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Product tag object
 */
@Keep
data class ProductTag(
    val key: String?,
    val name: String?,
    val color: String?,
    val textColor: String?,
    val borderColor: String?,
    val icon: String?
) : Parcelable {
    /**
     * Reads are positional (key, name, color, textColor, borderColor, icon), and nulls pass
     * through because every field is nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * All fields are strings, so reordering these writes without the constructor would swap values
     * with no error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(color)
        parcel.writeString(textColor)
        parcel.writeString(borderColor)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductTag> {
        override fun createFromParcel(parcel: Parcel): ProductTag {
            return ProductTag(parcel)
        }

        override fun newArray(size: Int): Array<ProductTag?> {
            return arrayOfNulls(size)
        }
    }
}
