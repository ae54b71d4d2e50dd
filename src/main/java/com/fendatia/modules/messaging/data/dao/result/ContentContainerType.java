/*
 * Kinds of content container, each bound to its JSON string by SerializedName, e.g.
 * "promotions_gaming" maps to PROMOTIONS_GAMING.
 */
package com.fendatia.modules.messaging.data.dao.result;

import com.google.gson.annotations.SerializedName;

public enum  ContentContainerType {

    @SerializedName("psa")
    PSA,

    @SerializedName("amrp")
    AMRP,

    @SerializedName("partner")
    PARTNER,

    @SerializedName("promotions_gaming")
    PROMOTIONS_GAMING,

    @SerializedName("snap")
    SNAP
}
