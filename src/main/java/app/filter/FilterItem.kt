/*
 * Parcelable filter entry that adds display text, original names, checked state, a count of
 * checked children, an enabled flag and nested sub-options to the base type and key.
 */
package app.filter

import android.os.Parcel
import android.os.Parcelable

class FilterItem(
    val text: String?,
    type: Int,
    key: String?,
    val originalNames: String?
) : BaseFilterItem(type, key) {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Sub-options are rebuilt
     * recursively through CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
        isChecked = parcel.readByte() != 0.toByte()
        checkedItems = parcel.readInt()
        isEnabled = parcel.readByte() != 0.toByte()
        subFilterOption = parcel.createTypedArrayList(FilterItem)
        parentObjId = parcel.readString()
    }

    var isChecked: Boolean = false
    var checkedItems: Int = 0
    var isEnabled: Boolean = true
    var subFilterOption: ArrayList<FilterItem>? =null
    var parentTitle: String? = null
    var parentObjId: String? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * parentTitle is not written, so it is null on an item read back from a parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeInt(itemType)
        dest.writeString(itemKey)
        dest.writeString(originalNames)
        // Booleans are written as single bytes, 1 for true and 0 for false. Reading treats any
        // nonzero byte as true.
        dest.writeByte(if(isChecked) 1.toByte() else 0.toByte())
        dest.writeInt(checkedItems)
        dest.writeByte(if(isEnabled) 1.toByte() else 0.toByte())
        dest.writeTypedList(subFilterOption)
        dest.writeString(parentObjId)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable lookup expects. It is also what createTypedArrayList(FilterItem) above uses.
     */
    companion object CREATOR : Parcelable.Creator<FilterItem> {
        override fun createFromParcel(parcel: Parcel): FilterItem {
            return FilterItem(parcel)
        }

        override fun newArray(size: Int): Array<FilterItem?> {
            return arrayOfNulls(size)
        }
    }
}
