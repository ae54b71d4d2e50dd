package app.offers.observers;

/**
 * Told when the count of offers saved on the card changes (the offers-on-card badge).
 */
public interface LoadMoreListener {
    void onOffersOnCardBadgeUpdated();
}
