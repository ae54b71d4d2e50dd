/*
 * Pairs one page of category products, which may be null, with its pagination.
 */
package com.fendatia.modules.partners.data.dao.result

data class RewardsCategoryProducts(val products: List<RewardsProduct>?,
                                   val pagination: ProductPagination)
