/*
 * Four household fields, all nullable and defaulting to null, so an instance can be built with no
 * arguments.
 */
package com.fendatia.modules.account.data.dao.result

data class AdditionalDetails(
    var householdIncome: Int? = null,
    var maritalStatus: String? = null,
    var numberOfAdults: Int? = null,
    var totalMembers: Int? = null
)
