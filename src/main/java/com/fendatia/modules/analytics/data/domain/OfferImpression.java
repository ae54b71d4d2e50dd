/*
 * Records one offer being shown on a screen. The screen context is fixed in the constructor, while
 * the offer, partner details and position are filled in through setters. equals and hashCode use
 * only position, offer id, screen context and partner id, so two impressions of the same offer at
 * the same position on the same screen for the same partner count as one, for example in a
 * HashSet, whatever their partner name or code. The offer and partner id must be set before either
 * method is called.
 */
package com.fendatia.modules.analytics.data.domain;

import android.text.TextUtils;

import com.fendatia.modules.offers.data.dao.request.NewOffers.Offer;

import java.util.List;

public class OfferImpression {

    private static final String SEPARATOR = ",";

    private Offer offer;
    private String screenContext;
    private String partnerId;
    private String partnerName;
    private String partnerCode;
    private int position;

    public OfferImpression(final String screenContext) {
        this.screenContext = screenContext;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // The cheap int comparison on position comes first, before the three content comparisons.
        return position == ((OfferImpression) o).position
                && offer.getId().contentEquals(((OfferImpression) o).offer.getId())
                && screenContext.contentEquals(((OfferImpression) o).screenContext)
                && partnerId.contentEquals(((OfferImpression) o).partnerId);
    }

    @Override
    public int hashCode() {
        // Combines the same four values that equals compares, using the usual 31 multiplier, so
        // equal impressions always hash alike; for example, position 2 starts result at 33.
        int result = 31 + position;
        result = 31 * result + offer.getId().hashCode();
        result = 31 * result + screenContext.hashCode();
        result = 31 * result + partnerId.hashCode();
        return result;
    }

    /**
     * Joins codes with commas, so ["A", "B"] gives "A,B"; a null list gives "", and so does an
     * empty one.
     */
    private String formatPartnerCode(final List<String> partnerCodes) {
        return partnerCodes != null ? TextUtils.join(SEPARATOR, partnerCodes) : "";
    }

    public Offer getOffer() {
        return offer;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public int getPosition() {
        return position;
    }

    public String getScreenContext() {
        return screenContext;
    }

    public void setOffer(final Offer offer) {
        this.offer = offer;
    }

    /**
     * Only the joined string is kept; the list itself is not stored.
     */
    public void setPartnerCodes(List<String> partnerCodes) {
        partnerCode = formatPartnerCode(partnerCodes);
    }

    public void setPartnerId(final String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPartnerName(final String partnerName) {
        this.partnerName = partnerName;
    }

    public void setPosition(final int position) {
        this.position = position;
    }
}
