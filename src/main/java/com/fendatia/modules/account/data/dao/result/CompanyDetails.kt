/*
 * Mutable company profile record in which every field is nullable and defaults to null, and
 * data-class equality compares all seven values.
 */
package com.fendatia.modules.account.data.dao.result

data class CompanyDetails(
    var companyName: String? = null,
    var numberOfEmployeesRange: Int? = null,
    var numberOfLocations: Int? = null,
    var primaryIndustryCode: Int? = null,
    var registrationNumber: String? = null,
    var salesRevenueRange: Int? = null,
    var yearEstablished: Int? = null
)
