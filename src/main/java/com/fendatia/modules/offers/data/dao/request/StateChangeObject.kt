/*
 * Pairs one offer ID with its list of offer states.
 */
package com.fendatia.modules.offers.data.dao.request

import com.fendatia.modules.offers.data.dao.request.NewOffers.State

data class StateChangeObject(
    val offerId: String,
    val states: List<State>
)
