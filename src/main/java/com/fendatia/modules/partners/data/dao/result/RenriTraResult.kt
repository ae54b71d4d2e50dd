/*
 * Pairs a list of OrderResponseOrder entries with a count that may stay null.
 */
package com.fendatia.modules.partners.data.dao.result

data class RenriTraResult(
    var count: Int? = null,
    val orders: List<OrderResponseOrder>,
)
