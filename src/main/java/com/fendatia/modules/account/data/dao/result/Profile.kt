/*
 * Holds an account profile as optional sections that stay null until set, so a partly filled
 * record is still valid.
 */
package com.fendatia.modules.account.data.dao.result

/**
 * Only isConverted is non-null and read-only, defaulting to false; the other fields are vars, so
 * reassigning them changes equals and hashCode.
 */
data class Profile(
    var additionalDetails: AdditionalDetails? = null,
    var cardNumber: Long? = null,
    val isConverted: Boolean = false,
    var companyAddress: CompanyAddress? = null,
    var companyContact: CompanyContact? = null,
    var companyDetails: CompanyDetails? = null,
    var contactDetails: ContactDetails? = null,
    var enrollmentDate: String? = null,
    var homeAddress: HomeAddress? = null,
    var membershipStatus: String? = null,
    var membershipType: String? = null,
    var optInDetails: OptInDetails? = null,
    var personalDetails: PersonalDetails? = null,
    var preferenceDetails: PreferenceDetails? = null,
    var tier: String? = null
)
