/*
 * Wraps one PersonalDetails value as the sole, private property of this request.
 */
package com.fendatia.modules.account.data.dao.request

import com.fendatia.modules.account.data.dao.result.PersonalDetails

data class PersonalDetailsRequest(
    private val personalDetails: PersonalDetails
)
