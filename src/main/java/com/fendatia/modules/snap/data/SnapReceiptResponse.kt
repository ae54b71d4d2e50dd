/*
 * Gson fills id and state from JSON; state is kept private.
 */
package com.fendatia.modules.snap.data

import com.google.gson.annotations.SerializedName

data class SnapReceiptResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("state") private val state: ReceiptState
)
