/*
 * Holds a card number, marked required, and a PIN for ghost login.
 */
package com.fendatia.modules.enrollment.data.domain

import annotations.RequiredField

data class EnrollmentGhostLoginCredentials(
    @RequiredField val cardNumber: String,
    val pin: String
)
