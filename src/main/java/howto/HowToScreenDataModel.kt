/*
 * Holds one how-to step page as its number plus image and text resource ids, and implements
 * Parcelable so it can be put into a Bundle or Intent.
 */
package howto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class HowToScreenDataModel(
    val screenNumber: Int,
    @DrawableRes val imageRes: Int,
    @StringRes val stringRes: Int,
): Parcelable {
    /**
     * Reads the three ints in the same order writeToParcel writes them, so reordering one side
     * without the other swaps the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Zero means the contents contain no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(screenNumber);
        parcel.writeInt(imageRes);
        parcel.writeInt(stringRes);
    }

    companion object CREATOR : Parcelable.Creator<HowToScreenDataModel> {
        override fun createFromParcel(parcel: Parcel): HowToScreenDataModel {
            return HowToScreenDataModel(parcel)
        }

        override fun newArray(size: Int): Array<HowToScreenDataModel?> {
            return arrayOfNulls(size)
        }
    }


}
