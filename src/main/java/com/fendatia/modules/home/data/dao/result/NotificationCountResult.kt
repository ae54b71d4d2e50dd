/*
 * Parcelable holder for an unread-notification count, written and read by hand as a single int.
 */
package com.fendatia.modules.home.data.dao.result

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds the count of how many unread notifications there are.
 */

data class NotificationCountResult(val numberOfUnreadNotifications: Int): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads back exactly one int, so any added field must be written and read
        // in the same order.
        parcel.writeInt(numberOfUnreadNotifications)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationCountResult> {
        override fun createFromParcel(parcel: Parcel): NotificationCountResult {
            return NotificationCountResult(parcel.readInt())
        }

        override fun newArray(size: Int): Array<NotificationCountResult?> {
            return arrayOfNulls(size)
        }
    }
}
