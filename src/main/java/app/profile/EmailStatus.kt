/*
 * Email verification states read by Gson; the last two have no annotation, so Gson matches them by
 * constant name.
 */
package app.profile

import com.google.gson.annotations.SerializedName

enum class EmailStatus {
    @SerializedName("VERIFIED") VERIFIED,
    @SerializedName("PENDING") PENDING,
    @SerializedName("INVALID") INVALID,
    @SerializedName("NOT_VERIFIED") NOT_VERIFIED,
    @SerializedName("DUPLICATE") DUPLICATE,
    MISSING_EMAIL,
    NO_EMAIL_STATUS,
}
