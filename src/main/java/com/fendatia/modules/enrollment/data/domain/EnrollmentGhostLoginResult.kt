/*
 * Ghost login result holding a card number that may be null.
 */
package com.fendatia.modules.enrollment.data.domain

data class EnrollmentGhostLoginResult(val cardNumber: String?)
