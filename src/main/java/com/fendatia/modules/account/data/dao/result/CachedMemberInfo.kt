/*
 * Holds read-only account figures (balances, tier, name, date and cash-to-miles values); as a
 * plain class, instances compare by identity.
 */
package com.fendatia.modules.account.data.dao.result

class CachedMemberInfo(
    val cashBalance: Int,
    val dreamBalance: Int,
    val tier: AccountTier,
    val date: Long,
    val name: String,
    val cashToMilesRatio: Int,
    val cashToMilesAmount: Int
)
