package app.claims

import app.data.saveoffer.ClaimEvent
import app.offers.api.OfferClaimListener
import observables.EventStream
import subjects.EventSubject

class ClaimEventSource : OfferClaimListener {
    private val claimSubject: EventSubject<ClaimEvent> = EventSubject.create()

    override val submitClaimEvents: EventStream<ClaimEvent>
        get() = claimSubject

    /**
     * Call this whenever a claim has just been submitted
     */
    override fun onClaimJustSubmitted(snapId: Int) {
        // Each call emits one JustSubmitted event carrying snapId on submitClaimEvents.
        claimSubject.onNext(ClaimEvent.JustSubmitted(snapId))
    }
}
