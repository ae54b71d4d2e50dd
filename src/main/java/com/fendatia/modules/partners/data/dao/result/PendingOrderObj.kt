package com.fendatia.modules.partners.data.dao.result

/**
 * Summary of a pending order: its id, timestamp and dranoto count
 */
data class PendingOrderObj(val orderId: String, val timeStamp: String, val dranotoCount: Int)
