/*
 * Wraps a Gson-mapped response body: the list of offers under the key offers and a MetaData object
 * under metaData.
 */
package com.fendatia.modules.offers.data.dao.request.NewOffers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OffersResponse {

    @Expose
    @SerializedName("metaData")
    private MetaData metaData;
    @Expose
    @SerializedName("offers")
    private List<Offer> offers = null;

    /**
     * Stores both arguments by reference; either may be null, and no copy of the list is made.
     */
    public OffersResponse(List<Offer> mOffers, MetaData metaData) {
        offers = mOffers;
        this.metaData = metaData;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }

    public void setOffers(List<Offer> offers) {
        this.offers = offers;
    }
}
