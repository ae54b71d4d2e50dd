/*
 * Models one home feed entry as a type tag plus a raw data string whose meaning depends on that
 * tag.
 */
package com.fendatia.modules.home.data.dao.result

import annotations.RequiredField
import com.google.gson.annotations.SerializedName

class HomeFeedComponent {
    enum class Type {
        /**
         * Gson matches these serialized names, not the constant names, so "goToGetMilesButton"
         * becomes GET_MILES_CONTAINER and "fendatiaShops" becomes AM_SHOPS.
         */
        @SerializedName("balance")
        BALANCE,
        @SerializedName("updatesHeader")
        UPDATES_HEADER,
        @SerializedName("featureOffers")
        FEATURE_OFFERS,
        @SerializedName("goToGetMilesButton")
        GET_MILES_CONTAINER,
        @SerializedName("fendatiaShops")
        AM_SHOPS,
        @SerializedName("mbox")
        MBOX,
        @SerializedName("aemPath")
        AEM_PATH

    }
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var data: String
    @field:RequiredField
    lateinit var type: Type


}
