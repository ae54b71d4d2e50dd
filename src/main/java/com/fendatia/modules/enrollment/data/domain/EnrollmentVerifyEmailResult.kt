/*
 * Holds a single nullable token, so callers must handle its absence.
 */
package com.fendatia.modules.enrollment.data.domain

data class EnrollmentVerifyEmailResult(
    val token: String?
)
