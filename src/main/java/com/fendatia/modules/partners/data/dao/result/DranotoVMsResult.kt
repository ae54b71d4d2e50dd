/*
 * Parcelable pairing of a count with an optional list of DranotoViewModel. The list is flattened
 * as a presence flag, then its size, then each element as a nested Parcelable. For two items the
 * parcel holds count, 1, 2, item, item; for a null list it holds just count, 0.
 */
package com.fendatia.modules.partners.data.dao.result

import android.os.Parcel
import android.os.Parcelable
import app.screens.DranotoViewModel

/**
 * count is parcelled separately from the list, so it need not equal dranotoVMs.size.
 */
data class DranotoVMsResult(
        val count: Int,
        val dranotoVMs: List<DranotoViewModel>?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
        if (dranotoVMs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(dranotoVMs.size)
            dranotoVMs.forEach {
                out.writeParcelable(it, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DranotoVMsResult> {
        override fun createFromParcel(parcel: Parcel) = DranotoVMsResult(
                count = parcel.readInt(),
                dranotoVMs = if (parcel.readInt() == 0) null else
                    List(parcel.readInt()) {
                        // Uses this class's loader to resolve each element's class, and a null
                        // element makes the !! throw.
                        parcel.readParcelable<DranotoViewModel>(DranotoVMsResult::class.java.classLoader)!!
                    }
        )

        override fun newArray(size: Int) = arrayOfNulls<DranotoVMsResult?>(size)
    }
}
