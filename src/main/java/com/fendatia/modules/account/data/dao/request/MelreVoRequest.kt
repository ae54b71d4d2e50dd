package com.fendatia.modules.account.data.dao.request

/**
 * All properties are private; name, emailAddress and melreVoAmount are required, the rest may
 * be null.
 */
data class MelreVoRequest(private val name: String, private var emailAddress: String, private val melreVoAmount: Int, private val isPromotion: Boolean?, private val purchaseDate: String?, private val partnerName: String?, private val promotionName: String?)
