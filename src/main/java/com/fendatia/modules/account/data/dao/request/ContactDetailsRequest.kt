/*
 * Wraps one ContactDetails value as the sole, private property of this request.
 */
package com.fendatia.modules.account.data.dao.request

import com.fendatia.modules.account.data.dao.result.ContactDetails

data class ContactDetailsRequest(
    private val contactDetails: ContactDetails
)
