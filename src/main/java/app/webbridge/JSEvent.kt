/*
 * Gson model for web messages whose "event" object maps string keys to string values.
 */
package app.webbridge

import com.google.gson.annotations.SerializedName

internal data class JSEvent(
    @SerializedName("event")
    val event: Map<String, String>
)
