/*
 * Holds two counts, one for orders and one for evouchers.
 */
package com.fendatia.modules.partners.data.dao.result

data class MyDranotoCountResult(
    val ordersCount: Int,
    val evouchersCount: Int,
)
