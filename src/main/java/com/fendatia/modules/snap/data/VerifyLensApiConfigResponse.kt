/*
 * Gson model of the lens configuration response: client id, auth username, auth API key and URL,
 * each declared a non-null String.
 */
package com.fendatia.modules.snap.data

import com.google.gson.annotations.SerializedName

data class VerifyLensApiConfigResponse(
        @SerializedName("lensClientId")
        val lensClientId: String,
        @SerializedName("lensAuthUsername")
        val lensAuthUsername: String,
        @SerializedName("lensAuthApiKey")
        val lensAuthApiKey: String,
        @SerializedName("lensUrl")
        val lensUrl: String
)
