/*
 * Holds the tokens from an auth response, with Gson mapping snake_case JSON keys such as id_token
 * and expires_at onto these properties.
 */
package auth.model

import com.google.gson.annotations.SerializedName
import java.util.Date

open class AuthTokens(@SerializedName("id_token") val idToken: String, @SerializedName("access_token") val accessToken: String,
    @SerializedName("token_type") val type: String, @SerializedName("refresh_token") val refreshToken: String?, @SerializedName("expires_at") private val expiresAt: Date,
    @SerializedName("scope") private val scope: String?
) {

    @SerializedName("recovery_code")
    var recoveryCode: String? = null
        /**
         * Only code in the same module can assign the recovery code, while any caller can read it.
         */
        internal set
}
