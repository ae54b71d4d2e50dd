/*
 * Mutable holder pairing an error-enabled flag with an Int error value.
 */
package com.fendatia.modules.enrollment.data.domain

data class EnrollmentErrorData(
    var isErrorEnabled: Boolean,
    var errorResInt: Int
)
