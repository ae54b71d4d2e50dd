/*
 * Wraps the opt-in details in one required, reassignable field.
 */
package com.fendatia.modules.enrollment.data.domain

import annotations.RequiredField

data class EnrollmentOptInRequest(
    @RequiredField var optInDetails: EnrollmentOptIn
)
