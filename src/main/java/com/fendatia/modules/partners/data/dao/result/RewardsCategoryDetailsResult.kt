/*
 * Wraps category details, which may be null, as the single result.
 */
package com.fendatia.modules.partners.data.dao.result

data class RewardsCategoryDetailsResult(
        val result: RewardsCategoryDetails?)
