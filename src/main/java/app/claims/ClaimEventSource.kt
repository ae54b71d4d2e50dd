/*
 * Relays claim submissions. Each onClaimJustSubmitted call emits a JustSubmitted event through a
 * PublishSubject, and only observers already subscribed receive it.
 */
package app.claims

import app.data.saveoffer.ClaimEvent
import app.offers.api.OfferClaimListener
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ClaimEventSource : OfferClaimListener {
    private val claimSubject: PublishSubject<ClaimEvent> = PublishSubject.create()

    override fun getSubmitClaimEvents(): Observable<ClaimEvent> = claimSubject

    /**
     * Call this whenever a claim has just been submitted
     */
    override fun onClaimJustSubmitted(snapId: Int) {
        claimSubject.onNext(ClaimEvent.JustSubmitted(snapId))
    }
}
