/*
 * Wraps the profile details in one required, reassignable field.
 */
package com.fendatia.modules.enrollment.data.domain

import annotations.RequiredField

data class EnrollmentProfileRequest(
    @RequiredField var enrollmentProfileDetails: EnrollmentProfileDetails
)
