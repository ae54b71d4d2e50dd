/*
 * Wraps a single order identifier, kept as a string.
 */
package com.fendatia.modules.partners.data.dao.result

data class EvouchersOrderResult(
        val orderId: String
)
