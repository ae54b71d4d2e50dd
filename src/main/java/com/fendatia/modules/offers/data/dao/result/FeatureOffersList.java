/*
 * Result type wrapping a list of Partner objects under partnerOffers.
 */
package com.fendatia.modules.offers.data.dao.result;

import com.fendatia.modules.partners.data.dao.result.Partner;

import java.util.List;

public class FeatureOffersList {

    public List<Partner> partnerOffers;

}
