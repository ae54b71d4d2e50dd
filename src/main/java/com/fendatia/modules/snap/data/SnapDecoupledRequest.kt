/*
 * Gson body carrying a requestId string and an integer webhookId under those keys.
 */
package com.fendatia.modules.snap.data

import com.google.gson.annotations.SerializedName

data class SnapDecoupledRequest(
    @SerializedName("requestId")
    val requestId: String,

    @SerializedName("webhookId")
    val webhookId: Int
)
