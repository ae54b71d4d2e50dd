/*
 * Wraps ghost login credentials in one required, reassignable field.
 */
package com.fendatia.modules.enrollment.data.domain

import annotations.RequiredField

data class EnrollmentGhostLoginRequest(
    @RequiredField var credentials: EnrollmentGhostLoginCredentials
)
