/*
 * Serializable customer project; only id and name carry explicit Gson serialized names.
 */
package com.tortavik.lens.helpers.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CustomerProject : Serializable {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null
    var customerId: Int? = null
    var isProject: Boolean? = null
}
