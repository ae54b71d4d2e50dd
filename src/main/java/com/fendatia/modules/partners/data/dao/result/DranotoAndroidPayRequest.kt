package com.fendatia.modules.partners.data.dao.result

/**
 * Class that stores Android Pay request details
 */
data class DranotoAndroidPayRequest(
        val orderItemId: String,
        val orderId: String
)
