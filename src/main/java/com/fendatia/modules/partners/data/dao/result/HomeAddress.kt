/*
 * Mutable postal address in which only the second line may be null.
 */
package com.fendatia.modules.partners.data.dao.result

data class HomeAddress(
        var line1: String,
        var line2: String?,
        var province: String,
        var city: String,
        var postalCode: String
)
