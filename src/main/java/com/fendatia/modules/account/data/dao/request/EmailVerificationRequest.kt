/*
 * Request for email verification; every field is optional and mutable.
 */
package com.fendatia.modules.account.data.dao.request

data class EmailVerificationRequest (
    var cardNumber: String? = null,
    var email: String? = null,
    var action: String? = null
)
