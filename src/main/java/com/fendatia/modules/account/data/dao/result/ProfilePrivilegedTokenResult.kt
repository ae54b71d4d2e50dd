/*
 * Pairs a required access token with its required token type.
 */
package com.fendatia.modules.account.data.dao.result

data class ProfilePrivilegedTokenResult(
    val accessToken: String,
    val tokenType: String
)
