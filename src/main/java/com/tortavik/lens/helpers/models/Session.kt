/*
 * A parcelable capture session that holds a list of file strings and a document type, which
 * defaults to receipt.
 */
package com.tortavik.lens.helpers.models

import android.os.Parcel
import android.os.Parcelable

class Session(val sessionId: String?) : Parcelable {
    var files: ArrayList<String> = ArrayList()
    var documentType: String = "receipt"

    /**
     * Fields are read in the order writeToParcel writes them: id, then document type, then the
     * file list. Reordering either side corrupts unparceling.
     */
    constructor(parcel: Parcel) : this(parcel.readString()) {
        // If the string read here is null, it becomes the literal text "null".
        documentType = parcel.readString().toString()
        parcel.readList(files, ArrayList::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        parcel.writeString(documentType)
        parcel.writeList(files)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getSessionSize(): Int {
        return files.size
    }

    companion object CREATOR : Parcelable.Creator<Session> {
        override fun createFromParcel(parcel: Parcel): Session {
            return Session(parcel)
        }

        override fun newArray(size: Int): Array<Session?> {
            return arrayOfNulls(size)
        }
    }
}
