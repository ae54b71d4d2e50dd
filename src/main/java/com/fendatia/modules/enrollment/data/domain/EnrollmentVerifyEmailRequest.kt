/*
 * Wraps a single EnrollmentVerifyEmailDetails in a field marked as required.
 */
package com.fendatia.modules.enrollment.data.domain

import annotations.RequiredField

data class EnrollmentVerifyEmailRequest(
    @field:RequiredField
    var enrollmentVerifyEmailDetails: EnrollmentVerifyEmailDetails
)
