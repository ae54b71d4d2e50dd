package app.offers.api

import app.data.saveoffer.ClaimEvent
import io.reactivex.Observable

/**
 * Callback for offer claims: the snap id of the claim just submitted, plus a stream of claim
 * events.
 */
interface OfferClaimListener {
    fun onClaimJustSubmitted(snapId: Int)
    fun getSubmitClaimEvents(): Observable<ClaimEvent>
}
