/*
 * Gson-read receipt result with total miles, state and nullable matched offers; Parcelize lets it
 * travel in Intents and Bundles.
 */
package com.fendatia.modules.snap.data

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class SnapReceiptStateResponse(
    @SerializedName("totalMiles") val totalMiles: Int,
    @SerializedName("state") val state: ReceiptState,
    @SerializedName("matchedOffers") val matchedOffers: List<SnapMatchingOffer>?
) : Parcelable
