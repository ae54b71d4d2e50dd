/*
 * Carries only a nullable card number for resending a verification email.
 */
package com.fendatia.modules.enrollment.data.domain

data class EnrollmentResendVerificationEmail(
    val cardNumber: String?
)
