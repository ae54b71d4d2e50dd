/*
 * Carries a nullable email and verification code; Parcelize generates its Parcelable
 * implementation.
 */
package com.fendatia.modules.enrollment.data.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnrollmentVerifyEmailDetails(
    var email: String? = null,
    var verificationCode: String? = null
) : Parcelable
