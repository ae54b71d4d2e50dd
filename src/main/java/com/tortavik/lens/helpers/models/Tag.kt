/*
 * A tag record deserialized by Gson from JSON fields.
 */
package com.tortavik.lens.helpers.models

import com.google.gson.annotations.SerializedName

class Tag {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    /**
     * Reads as 0 when the JSON omitted the count or sent it as null.
     */
    @SerializedName("receipts_count")
    var receiptsCount: Int? = null
        get() = field ?: 0

    @SerializedName("status")
    val status: String? = null
}
