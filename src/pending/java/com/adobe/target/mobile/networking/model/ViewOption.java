/*
 * Holds one view option: its event token, the offers it delivers, a map of response tokens and an
 * option type from ViewConstants.
 */
package com.adobe.target.mobile.networking.model;

import androidx.annotation.Keep;

import com.adobe.target.mobile.core.ViewConstants;
import com.adobe.target.mobile.model.Offer;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
@Keep
public class ViewOption {

    private String eventToken;

    /**
     * Gson reads and writes this list under the JSON key content, not offers, so renaming the
     * field does not change the JSON form.
     */
    @SerializedName("content")
    private List<Offer> offers;
    /**
     * Values are typed Object, so callers must check each value's kind before using it.
     */
    private Map<String, Object> responseTokens;
    private ViewConstants.OptionType type;

    public String getEventToken() {
        return eventToken;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    public Map<String, Object> getResponseTokens() {
        return responseTokens;
    }

    public ViewConstants.OptionType getType() {
        return type;
    }

    public void setEventToken(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setOffers(List<Offer> offers) {
        this.offers = offers;
    }

    public void setResponseTokens(Map<String, Object> responseTokens) {
        this.responseTokens = responseTokens;
    }

    public void setType(ViewConstants.OptionType type) {
        this.type = type;
    }
}
