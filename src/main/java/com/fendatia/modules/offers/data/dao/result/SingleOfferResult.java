/*
 * Result holding one Offer together with one Partner.
 */
package com.fendatia.modules.offers.data.dao.result;

import com.fendatia.modules.partners.data.dao.result.Partner;

public class SingleOfferResult {

    public Partner partner;
    public Offer offer;

}
