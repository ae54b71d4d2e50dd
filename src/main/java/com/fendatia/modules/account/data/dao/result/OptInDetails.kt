/*
 * Contact-preference flags, each nullable and null by default, with Parcelable support generated
 * by @Parcelize from the constructor properties.
 */
package com.fendatia.modules.account.data.dao.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OptInDetails(
    var directMail: Boolean? = null,
    var email: Boolean? = null,
    var noContact: Boolean? = null,
    var phoneCall: Boolean? = null,
    var sms: Boolean? = null,
    var bmoPreApproval: Boolean? = null
) : Parcelable
