/*
 * Lets an Image holding an optional File travel in a Parcel. The File is written as one nested
 * parcelable and read back with File's class loader.
 */
package com.fendatia.modules.partners.data.dao.result

import android.os.Parcel
import android.os.Parcelable

class Image(
    var file: File? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(File::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null File is also written here, so an Image with no file survives the round trip.
        parcel.writeParcelable(file, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(parcel)
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
