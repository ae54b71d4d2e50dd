/*
 * Seven nullable string fields for an address, with no defaults, so each must be passed.
 */
package com.fendatia.modules.account.data.dao.result

data class Address(
    val line1: String?,
    val line2: String?,
    val line3: String?,
    val city: String?,
    val province: String?,
    val postalCode: String?,
    val language: String?
)
