/*
 * Holds one integer amCashRatio, tagged on its backing field with RequiredField.
 */
package com.fendatia.modules.account.data.dao.result

import annotations.RequiredField

data class BalancePreference(
    @field:RequiredField
    var amCashRatio: Int
)
