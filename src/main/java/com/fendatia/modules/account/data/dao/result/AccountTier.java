/*
 * Membership tier that Gson maps from the JSON strings "Blue", "Gold" and "Onyx" through
 * SerializedName.
 */
package com.fendatia.modules.account.data.dao.result;

import com.google.gson.annotations.SerializedName;

public enum AccountTier {
    @SerializedName("Blue")
    BLUE,

    @SerializedName("Gold")
    GOLD,

    @SerializedName("Onyx")
    ONYX;

    /**
     * Returns the same string used in serialization, so getValue and the JSON form stay aligned.
     */
    public String getValue() {
        switch (this) {
            case GOLD:
                return "Gold";

            case ONYX:
                return "Onyx";

            case BLUE:
            default:
                return "Blue";
        }
    }
}
