/*
 * Wraps a page of category products, which may be null, as the single result.
 */
package com.fendatia.modules.partners.data.dao.result

data class RewardsCategoryProductsResult(
        val result: RewardsCategoryProducts?)
