package com.fendatia.modules.partners.data.dao.result

import androidx.annotation.Keep

/**
 * DAO object for profile information
 */
@Keep
data class ProfileInfo(
    var cardNumber: String,
    var personalDetails: PersonalDetails,
    var contactDetails: ContactDetails,
    var homeAddress: HomeAddress
)
