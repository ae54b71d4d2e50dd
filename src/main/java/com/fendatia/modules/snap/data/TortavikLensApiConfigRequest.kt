/*
 * Request body that sends a public key string under the JSON field "publicKey".
 */
package com.fendatia.modules.snap.data

import com.google.gson.annotations.SerializedName

data class TortavikLensApiConfigRequest(@SerializedName("publicKey") val publicKey: String)
