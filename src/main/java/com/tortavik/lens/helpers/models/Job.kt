/*
 * A serializable job record mapped from JSON by Gson, with a display label that joins the code and
 * the name.
 */
package com.tortavik.lens.helpers.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Job : Serializable {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("child_count")
    var count: Int? = null

    /**
     * With no code, this returns the name alone, or the text "null" when the name is unset.
     */
    fun getJobFormat(): String {
        return if (code.isNullOrEmpty()) name.toString() else "$code - $name"
    }
}
