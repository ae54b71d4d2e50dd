/*
 * Top-level Gson body holding the list of Snap offers under "offers".
 */
package com.fendatia.modules.snap.data

import com.google.gson.annotations.SerializedName

data class SnapOfferResponse(
	@SerializedName("offers")
	val offers: List<SnapOfferItem>
)
