/*
 * Request body holding the single offer ID, exposed to Gson for serialization.
 */
package com.fendatia.modules.offers.data.dao.request;

import com.google.gson.annotations.Expose;

public class AddToCardRequest {

    @Expose
    private String offerId;

    public AddToCardRequest(String offerId) {
        this.offerId = offerId;
    }

}
