/*
 * Holds a member's balances, card number, id, name, tier and cash-to-mile values; the two balances
 * are read from JSON under explicit serialized names, and the class is passed between Android
 * components as a Parcelable whose field order is written and read by hand.
 */
package com.fendatia.modules.account.data.dao.result

import annotations.RequiredField
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import parcel.ParcelUtils

data class MemberInfo(
    @RequiredField
    @SerializedName("cashBalance")
    private val _cashBalance: Int?,
    @RequiredField
    @SerializedName("dreamBalance")
    private val _dreamBalance: Int?,
    var cardNumber: String? = null,
    var memberId: String? = null,
    var firstName: String? = null,
    var tier: AccountTier? = null,
    var cashToMileRatio: Int = 0,
    var cashToMileAmount: Int = 0,
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side alone
     * shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        ParcelUtils.readEnum(parcel, AccountTier::class.java),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Both getters throw when the balance is null, and writeToParcel reads through them, so a
     * member missing either balance cannot be parceled.
     */
    val cashBalance: Int get() = _cashBalance!!
    val dreamBalance: Int get() = _dreamBalance!!

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(cashBalance)
        writeInt(dreamBalance)
        writeString(cardNumber)
        writeString(memberId)
        writeString(firstName)
        ParcelUtils.writeEnum(dest, tier)
        writeInt(cashToMileRatio.toInt())
        writeInt(cashToMileAmount)
    }

    companion object CREATOR : Parcelable.Creator<MemberInfo> {
        override fun createFromParcel(parcel: Parcel): MemberInfo = MemberInfo(parcel)
        override fun newArray(size: Int): Array<MemberInfo?> = arrayOfNulls(size)
    }
}
