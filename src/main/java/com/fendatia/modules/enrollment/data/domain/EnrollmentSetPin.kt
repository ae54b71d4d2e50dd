/*
 * Holds the PIN to set, which is marked required, and an optional token.
 */
package com.fendatia.modules.enrollment.data.domain

import annotations.RequiredField

data class EnrollmentSetPin(
    @field:RequiredField
    val pin: String,
    val token: String?
)
