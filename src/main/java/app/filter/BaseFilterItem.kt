/*
 * Parcelable base for filter list entries that holds an item type and an optional key.
 */
package app.filter

import android.os.Parcel
import android.os.Parcelable

open class BaseFilterItem : Parcelable{
    val itemType: Int
    val itemKey: String?

    constructor(itemType: Int, key: String?) {
        this.itemType = itemType
        this.itemKey = key
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the type and then the key. CREATOR reads them back in the same order, so both must
     * change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(itemType)
        out.writeString(itemKey)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BaseFilterItem> {
            override fun createFromParcel(parcel: Parcel): BaseFilterItem {
                // Always rebuilds a plain BaseFilterItem, so a subclass needs its own CREATOR to
                // keep its type when parceled.
                return BaseFilterItem(parcel.readInt(), parcel.readString())
            }

            override fun newArray(size: Int): Array<BaseFilterItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
