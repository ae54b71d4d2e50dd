package com.fendatia.modules.account.data.dao.request

/**
 * Body of POST v2/token/refresh: the stored refresh token exchanged for a new access token.
 */
data class RefreshTokenRequest(private val refreshToken: String, private val clientId: String, private val grantType: String)
