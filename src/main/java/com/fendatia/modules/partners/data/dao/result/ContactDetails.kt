/*
 * Pairs a required email with an optional home phone number.
 */
package com.fendatia.modules.partners.data.dao.result

data class ContactDetails(
        var email: String,
        var homePhone: String?
)
