package app.offers.api

import app.data.saveoffer.ClaimEvent
import io.reactivex.Observable

/**
 * Callback for offer claims: the position of the item just submitted, plus a stream of claim
 * events.
 */
interface OfferClaimListener {
    fun onClaimJustSubmitted(position: Int)
    fun getSubmitClaimEvents(): Observable<ClaimEvent>
}
