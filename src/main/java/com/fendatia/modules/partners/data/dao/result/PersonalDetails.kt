package com.fendatia.modules.partners.data.dao.result

import androidx.annotation.Keep

/**
 * Personal Details Object
 */
@Keep
data class PersonalDetails(
    var firstName: String,
    var lastName: String
)
