/*
 * Mutable company address whose fields all default to null, so a no-argument instance is allowed.
 */
package com.fendatia.modules.account.data.dao.result

data class CompanyAddress(
    var city: String? = null,
    var line1: String? = null,
    var line2: String? = null,
    var line3: String? = null,
    var postalCode: String? = null,
    var province: String? = null
)
