/*
 * Bundles contact details with opt-in preferences into one request; only the opt-in part can be
 * reassigned.
 */
package com.fendatia.modules.account.data.dao.request

import com.fendatia.modules.account.data.dao.result.ContactDetails
import com.fendatia.modules.account.data.dao.result.OptInPreference

data class ContactAndOptInRequest (
        private val contactDetails: ContactDetails,
        var optInDetails: OptInPreference
)
