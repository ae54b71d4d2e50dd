/*
 * Holds a single required Boolean for the email opt-in choice.
 */
package com.fendatia.modules.enrollment.data.domain

import annotations.RequiredField

data class EnrollmentOptIn(
    @RequiredField var email: Boolean
)
