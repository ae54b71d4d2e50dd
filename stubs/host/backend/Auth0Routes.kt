// Local replacement of the app's backend ("BFF"): a plain stand-in of the Auth0 sign-in service the
// Auth0 SDK talks to (served over HTTPS at BackendServer.auth0Domain): the login page of the browser
// step, the token endpoint (authorization code with PKCE, refresh token) and the signing keys.
package backend

import com.google.gson.JsonObject
import java.net.URLEncoder
import java.time.Instant
import java.util.UUID

/**
 * Serves the browser login page, turns a correct card number and PIN into a one-time authorization
 * code returned in a redirect to the app's callback URL, and exchanges that code (after the PKCE
 * check) or a refresh token for tokens. Codes live in BackendState.authCodes, and Jwt signs the
 * tokens.
 */
internal object Auth0Routes {

    val routes = listOf(
        Route("GET", "authorize") { c -> html(200, loginPage(c.query, null)) },

        // The login page's form: the authorize parameters plus username (card number) and password (PIN).
        Route("POST", "authorize") { c ->
            val fields = c.fields
            try {
                redirect(callbackUrl(c.state, fields, c.state.signIn(fields["username"], fields["password"])))
            } catch (e: ApiError) {
                html(401, loginPage(fields, e.message))
            }
        },

        Route("POST", "oauth/token") { c -> token(c.state, c.fields) },

        Route("GET", ".well-known/jwks.json") { ok(Jwt.jwks()) }
    )

    /** Issues an authorization code for the signed-in member and answers the app's callback URL. */
    fun callbackUrl(state: BackendState, params: Map<String, String>, member: JsonObject): String {
        val redirectUri = params["redirect_uri"] ?: badRequest("redirect_uri is required")
        val code = UUID.randomUUID().toString().replace("-", "")
        state.authCodes[code] = obj(
            "memberId" to member.str("memberId"),
            "clientId" to params["client_id"],
            "redirectUri" to redirectUri,
            "challenge" to params["code_challenge"],
            "nonce" to params["nonce"],
            "scope" to params["scope"],
            "audience" to params["audience"]
        )
        val separator = if (redirectUri.contains('?')) "&" else "?"
        return redirectUri + separator + "code=" + encode(code) + (params["state"]?.let { "&state=" + encode(it) } ?: "")
    }

    private fun token(state: BackendState, fields: Map<String, String>): Reply {
        when (fields["grant_type"]) {
            "authorization_code" -> {
                // Codes here never lapse with time, only when used, whereas Auth0's authorization
                // codes also expire after a short lifetime.
                val grant = state.authCodes.remove(fields["code"]) ?: return refuse("Invalid authorization code")
                if (grant.str("clientId") != fields["client_id"]) return refuse("The client does not match the code")
                if (grant.str("redirectUri") != fields["redirect_uri"]) return refuse("The redirect_uri does not match the code")
                val verifier = fields["code_verifier"] ?: return refuse("code_verifier is required")
                if (grant.str("challenge") != Jwt.challengeOf(verifier)) return refuse("Failed to verify code verifier")
                val member = state.memberById(grant.str("memberId")) ?: return refuse("Unknown user")
                return ok(tokens(state, member, grant.str("scope"), grant.str("audience"), grant.str("clientId"), grant.str("nonce"), true))
            }
            "refresh_token" -> {
                val grant = state.refreshGrant(fields["refresh_token"]) ?: return refuse("Unknown or invalid refresh token.")
                val member = state.memberById(grant.str("memberId")) ?: return refuse("Unknown user")
                // The refresh grant's clientId is not compared with the request's client_id here,
                // whereas Auth0 refuses a refresh token sent by another client.
                return ok(tokens(state, member, grant.str("scope"), grant.str("audience"), fields["client_id"], null, false))
            }
            else -> return Reply(400, obj("error" to "unsupported_grant_type", "error_description" to "Unsupported grant type").toString())
        }
    }

    /** Auth0's token response: access token for the API audience, ID token for the app, refresh token with offline_access. */
    private fun tokens(state: BackendState, member: JsonObject, scope: String?, audience: String?, clientId: String?, nonce: String?, newRefresh: Boolean): JsonObject {
        val now = Instant.now().epochSecond
        val idClaims = obj(
            "iss" to state.issuer, "sub" to member.str("memberId"), "aud" to clientId, "iat" to now, "exp" to now + 36000,
            "auth_time" to now, "name" to member.str("firstName"), BackendState.CONNECTION_CLAIM to member.str("connection")
        )
        if (nonce != null) idClaims.addProperty("nonce", nonce)
        val result = obj(
            "access_token" to state.accessToken(member, scope, audience, clientId),
            "id_token" to Jwt.sign(idClaims),
            "token_type" to "Bearer",
            "expires_in" to state.accessTokenSeconds,
            "scope" to scope
        )
        if (newRefresh && (scope ?: "").split(' ').contains("offline_access")) {
            result.addProperty("refresh_token", state.refreshToken(member, scope, audience, clientId))
        }
        return result
    }

    private fun refuse(description: String) = Reply(403, obj("error" to "invalid_grant", "error_description" to description).toString())

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")

    private fun escape(value: String) = value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")

    private fun loginPage(params: Map<String, String>, error: String?): String {
        val hidden = params.filterKeys { it != "username" && it != "password" }
            .entries.joinToString("") { (k, v) -> "<input type=\"hidden\" name=\"${escape(k)}\" value=\"${escape(v)}\">" }
        return "<html><body><h1>Sign in</h1>" + (error?.let { "<p id=\"error\">${escape(it)}</p>" } ?: "") +
            "<form method=\"post\" action=\"/authorize\">$hidden" +
            "<input name=\"username\" placeholder=\"Card number\"><input name=\"password\" type=\"password\" placeholder=\"PIN\">" +
            "<button type=\"submit\">Sign in</button></form></body></html>"
    }
}
