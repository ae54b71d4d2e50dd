/*
 * Holds a login outcome; only accessToken is non-nullable, and every other value may be null, with
 * tier defaulting to null.
 */
package com.fendatia.modules.account.data.dao.result

import annotations.RequiredField

data class LoginResult(
    @field:RequiredField
    val accessToken: String,
    val refreshToken: String?,
    val firstName: String?,
    val tokenType: String?,
    val memberId: String?,
    val tier: AccountTier? = null
)
