/*
 * Pairs an action kind with a string value, such as an offer id or a URL, for a content card.
 */
package com.fendatia.modules.messaging.data.dao.result;

import annotations.RequiredField;

import com.google.gson.annotations.SerializedName;

public class ContentContainerAction {
    @RequiredField
    public ActionType type;

    public String value;

    /**
     * SerializedName binds JSON strings to constants, e.g. "roverExperienceId" reads as
     * EXPERIENCE_ID and "urlInWebview" as URL_IN_WEBVIEW.
     */
    public enum ActionType {
        @SerializedName("offerId")
        OFFER_ID,

        @SerializedName("url")
        URL,

        @SerializedName("partnerId")
        PARTNER_ID,

        @SerializedName("roverExperienceId")
        EXPERIENCE_ID,

        @SerializedName("none")
        NONE,

        @SerializedName("urlInWebview")
        URL_IN_WEBVIEW
    }

}
