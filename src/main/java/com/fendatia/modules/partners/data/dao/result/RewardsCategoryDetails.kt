/*
 * Carries one category's sub-categories, products, pagination and filters. Only id and name are
 * marked @RequiredField, and the three lists may be null.
 */
package com.fendatia.modules.partners.data.dao.result

import annotations.RequiredField

data class RewardsCategoryDetails(
        @field:RequiredField val id: String,
        @field:RequiredField val name: String,
        val subCategories: List<RewardsSubCategory>?,
        val products: List<RewardsProduct>?,
        val productPagination: ProductPagination,
        val filters: List<RewardsCategoryFilter>?
)
