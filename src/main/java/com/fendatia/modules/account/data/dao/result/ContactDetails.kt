/*
 * Holds optional, mutable email, phone and email-status values and moves them through an Android
 * Parcel. writeToParcel and Creator.createFromParcel must agree on order: six strings in
 * declaration order, then an int flag and, only when the flag is 1, the status name. The platform
 * uses the CREATOR field to rebuild instances, so changing a field means changing both methods
 * together.
 */
package com.fendatia.modules.account.data.dao.result

import android.os.Parcel
import android.os.Parcelable
import app.profile.EmailStatus

data class ContactDetails(
    var email: String? = null,
    var pendingEmail: String? = null,
    var homePhone: String? = null,
    var mobilePrimary: String? = null,
    var workPhone: String? = null,
    var workPhoneExt: String? = null,
    var emailStatus: EmailStatus? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(pendingEmail)
        out.writeString(homePhone)
        out.writeString(mobilePrimary)
        out.writeString(workPhone)
        out.writeString(workPhoneExt)
        // The enum is sent by name, so a leading int tells the reader whether a name follows: 0
        // for a null status, 1 then the name.
        if (emailStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(emailStatus!!.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ContactDetails> {
        override fun createFromParcel(parcel: Parcel): ContactDetails {
            // Reads back in exactly the written order; a stored name that matches no EmailStatus
            // constant makes valueOf throw.
            return ContactDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else EmailStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ContactDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ContactDetails> = Creator()
    }


}
