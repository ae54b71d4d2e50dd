/*
 * Groups a list of per-offer state changes into one update request.
 */
package com.fendatia.modules.offers.data.dao.request

data class OfferUpdateRequest(
    val stateChanges: List<StateChangeObject>
)
