/*
 * Profile enrollment result holding a card number that may be null.
 */
package com.fendatia.modules.enrollment.data.domain

data class EnrollmentProfileResult(
    val cardNumber: String?
)
