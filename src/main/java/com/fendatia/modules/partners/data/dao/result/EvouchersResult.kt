/*
 * Groups a voucher count, an optional Dranoto list and the checkout terms text.
 */
package com.fendatia.modules.partners.data.dao.result

data class EvouchersResult(
        val count: Int,
        val evouchers: List<Dranoto>?,
        val checkoutTermsAndConditions: String
)
