// Local replacement of the app's backend ("BFF"): sign-in with card number and PIN, token refresh
// and enrollment (enroll-new, verify-email, resend-email, set-pin, enroll-ghost).
package backend

import com.google.gson.JsonObject
import java.time.Instant
import java.util.UUID

/**
 * Maps sign-in, token refresh and enrollment requests onto the shared BackendState. Each route
 * reads its JSON body through Call and looks a member up by card, id, email or verification code.
 * It then changes that member's record in place and answers with ok, done or a failure. Enrollment
 * runs in order: enroll-new creates an INCOMPLETE member and sends a code, verify-email trades
 * that code for a set-PIN token kept in pinTokens, and set-pin accepts four digits that are not
 * one repeated digit or a run stepping by one, then marks the member ACTIVE and drops the token.
 * The device-id header ties the installation to the member it enrolls.
 */
internal object SessionRoutes {

    val routes = listOf(
        // LogInRequest: username (card number), password (the PIN, a string), device, scope, clientId, grantType, audience.
        Route("POST", "v2/token") { c ->
            val body = c.json
            val member = c.state.signIn(body.str("username"), pinOf(body))
            ok(c.state.loginResult(member, body.str("scope"), body.str("audience"), body.str("clientId")))
        },

        // RefreshTokenRequest: the refresh token, clientId and grant type.
        Route("POST", "v2/token/refresh") { c ->
            val grant = c.state.refreshGrant(c.json.str("refreshToken") ?: c.json.str("refresh_token"))
                ?: fail(401, "TokenInvalid", "Unknown refresh token")
            val member = c.state.memberById(grant.str("memberId")) ?: fail(401, "TokenInvalid", "Unknown member")
            val result = c.state.loginResult(member, grant.str("scope"), grant.str("audience"), grant.str("clientId"))
            result.remove("refreshToken")
            ok(result)
        },

        // EnrollmentProfileRequest: enrollmentProfileDetails {email, dateOfBirth, homeAddress, lastName}.
        Route("POST", "v2/enroll-new") { c ->
            val details = c.json.objOrNull("enrollmentProfileDetails") ?: badRequest("enrollmentProfileDetails is required")
            val email = details.str("email")?.takeIf { it.contains('@') } ?: badRequest("A valid email is required")
            if (details.str("lastName").isNullOrBlank()) badRequest("lastName is required")
            if (c.state.memberByEmail(email) != null) fail(409, "EmailInUse", "This email is already used by another member")
            val member = newMember(c.state, details)
            c.state.data.list("members").add(member)
            c.header("fendatia-device-id")?.let { c.state.enrolling[it] = member.str("memberId")!! }
            c.state.sendVerificationCode(member, email)
            ok(obj("cardNumber" to member.str("cardNumber")))
        },

        // EnrollmentResendVerificationEmail: cardNumber, which the app fills with a fixed number; the waiting
        // verification is the signed-in member's (a profile e-mail change), else that of the member this installation enrolls.
        Route("POST", "v2/resend-email") { c ->
            val member = c.memberOrNull() ?: c.state.memberById(c.state.enrolling[c.header("fendatia-device-id")])
                ?: c.state.memberByCard(c.json.str("cardNumber")) ?: fail(404, "GenericError", "Unknown card number")
            val email = member.objOrNull("profile")?.objOrNull("contactDetails")?.str("pendingEmail") ?: c.state.emailOf(member)
            c.state.sendVerificationCode(member, email ?: badRequest("The member has no email"))
            done()
        },

        // EnrollmentVerifyEmailRequest: enrollmentVerifyEmailDetails {email, verificationCode}; answers the set-PIN token.
        Route("POST", "v2/verify-email") { c ->
            val details = c.json.objOrNull("enrollmentVerifyEmailDetails") ?: badRequest("enrollmentVerifyEmailDetails is required")
            val code = details.str("verificationCode")
            val member = c.state.members.firstOrNull { code != null && it.str("verificationCode") == code }
                ?: fail(400, "EmailVerificationFailed", "The verification code is not valid")
            if (Instant.parse(member.str("verificationExpires")).isBefore(Instant.now())) {
                fail(400, "EmailVerificationCodeExpired", "The verification code has expired")
            }
            member.remove("verificationCode")
            val contact = member.child("profile").child("contactDetails")
            contact.remove("pendingEmail")?.let { contact.add("email", it) }
            contact.addProperty("emailStatus", "VERIFIED")
            val token = UUID.randomUUID().toString()
            c.state.pinTokens[token] = member.str("memberId")!!
            ok(obj("token" to token))
        },

        // EnrollmentSetPinRequest: setPin {pin, token}.
        Route("POST", "v2/set-pin") { c ->
            val setPin = c.json.objOrNull("setPin") ?: badRequest("setPin is required")
            val member = c.state.memberById(c.state.pinTokens[setPin.str("token")])
                ?: fail(401, "TokenInvalid", "The set-PIN token is not valid")
            val pin = setPin.str("pin") ?: badRequest("pin is required")
            if (!pin.matches(Regex("\\d{4}"))) badRequest("The PIN must have 4 digits")
            if (isWeak(pin)) fail(400, "PinNotStrongEnough", "Choose a PIN that is not a repeated or sequential number")
            member.addProperty("pin", pin)
            member.addProperty("status", "ACTIVE")
            c.state.pinTokens.remove(setPin.str("token"))
            // The app finishes the enrolment (opt-in, balances) before the member signs in: this installation may.
            c.header("fendatia-device-id")?.let { c.state.enrolments[it] = member.str("memberId")!! }
            done()
        },

        // EnrollmentGhostLoginRequest: credentials {cardNumber, pin} of a card from a kit.
        Route("POST", "v2/enroll-ghost") { c ->
            val credentials = c.json.objOrNull("credentials") ?: badRequest("credentials is required")
            val member = c.state.memberByCard(credentials.str("cardNumber"))
            if (member == null || member.str("pin") != credentials.str("pin")) {
                fail(401, "InvalidCredentials", "Card number or PIN is incorrect")
            }
            ok(obj("cardNumber" to member.str("cardNumber")))
        }
    )

    /** The PIN of a LogInRequest: Gson writes the char[] as a string (GsonParser) or as an array of characters. */
    private fun pinOf(body: JsonObject): String? {
        val password = body.get("password") ?: return null
        return if (password.isJsonArray) password.asJsonArray.joinToString("") { it.asString } else password.asString
    }

    private fun isWeak(pin: String): Boolean {
        val steps = pin.zipWithNext { a, b -> b - a }.toSet()
        return steps == setOf(0) || steps == setOf(1) || steps == setOf(-1)
    }

    private fun newMember(state: BackendState, details: JsonObject): JsonObject {
        val card = ((state.members.mapNotNull { it.str("cardNumber")?.toLongOrNull() }.maxOrNull() ?: 80000000000L) + 1).toString()
        val profile = obj(
            "cardNumber" to card.toLong(),
            "isConverted" to false,
            "personalDetails" to obj("firstName" to details.str("firstName"), "lastName" to details.str("lastName"), "dateOfBirth" to details.str("dateOfBirth")),
            "contactDetails" to obj("email" to details.str("email"), "emailStatus" to "NOT_VERIFIED"),
            "homeAddress" to details.objOrNull("homeAddress"),
            "optInDetails" to obj("email" to false, "bmoPreApproval" to false),
            "preferenceDetails" to obj("amCashRatio" to 0, "languagePreference" to "ENGLISH"),
            "enrollmentDate" to Instant.now().toString().substring(0, 10),
            "membershipStatus" to "ACTIVE",
            "tier" to "Blue"
        )
        return obj(
            "memberId" to UUID.randomUUID().toString(),
            "cardNumber" to card,
            "status" to "INCOMPLETE",
            "connection" to "member-pin-idp",
            "firstName" to details.str("firstName"),
            "tier" to "Blue",
            "cashBalance" to 0,
            "dreamBalance" to 0,
            "cashToMileRatio" to 0,
            "cashToMileAmount" to 0,
            "profile" to profile
        )
    }
}
