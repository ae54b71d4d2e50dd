/*
 * Mutable contact record in which every field, including both flags, is nullable and defaults to
 * null.
 */
package com.fendatia.modules.account.data.dao.result

data class CompanyContact(
    var email: String? = null,
    var fax: String? = null,
    var phone: String? = null,
    var secureFlag: Boolean? = null,
    var validateFlag: Boolean? = null
)
