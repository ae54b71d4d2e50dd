package app.offers.observers;

import com.fendatia.modules.offers.data.dao.request.NewOffers.Offer;

/**
 * Told when an offer is being saved to or removed from the card, when that is done, and when it fails.
 */
public interface OfferUpdateObserver {
    void onSaveOfferToCardUpdate(Offer offer);

    void onSaveOfferToCardError(Offer offer, Boolean isSave);

    void onOptinOfferSavedForFirstTimeUpdate(Offer offer);
}
