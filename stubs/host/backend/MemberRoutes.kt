// Local replacement of the app's backend ("BFF"): member info, Google Pay card token, cash lock,
// profile (read, updates, balance preference, email verification) and address look-up.
package backend

import com.google.gson.JsonObject
import java.time.Instant

internal object MemberRoutes {

    private val profileSections = setOf("contactDetails", "optInDetails", "personalDetails", "homeAddress", "preferenceDetails")

    val routes = listOf(
        Route("GET", "v1/members") { c -> ok(memberInfo(c.enrolledOr())) },

        Route("GET", "v1/members/android-pay") { c ->
            val member = c.member()
            ok(obj("token" to walletToken(obj(
                "id" to "loyalty." + member.str("cardNumber"), "accountId" to member.str("cardNumber"),
                "accountName" to member.str("firstName"), "barcode" to obj("type" to "CODE_128", "value" to member.str("cardNumber"))
            ))))
        },

        Route("GET", "v1/members/cash-lock") { c ->
            ok(obj("cashRedemptionLocked" to (c.member().bool("cashRedemptionLocked") ?: false)))
        },

        // CashAccountLocked: cashRedemptionLocked; answers the stored state.
        Route("PUT", "v1/members/cash-lock") { c ->
            val member = c.member()
            val locked = c.json.bool("cashRedemptionLocked") ?: badRequest("cashRedemptionLocked is required")
            member.addProperty("cashRedemptionLocked", locked)
            ok(obj("cashRedemptionLocked" to locked))
        },

        Route("GET", "v1/profile") { c -> ok(obj("profile" to profileOf(c.member()))) },

        // Every profile update request (contact, opt-in, personal details, address, language) is one
        // or more profile sections; they need the step-up token (AuthInterceptor's privileged token),
        // but for the enrolment's own opt-in (EnrollmentOptInRequest), which the app sends with none.
        Route("PUT", "v1/profile") { c ->
            val member = if (c.json.keySet() == setOf("optInDetails")) c.enrolledOr("profile:write") else c.member("profile:write")
            val body = c.json
            body.keySet().firstOrNull { it !in profileSections }?.let { badRequest("Unknown profile section: $it") }
            val profile = member.child("profile")
            body.objOrNull("contactDetails")?.let { contact ->
                val email = contact.str("email")
                if (email != null && !email.equals(c.state.emailOf(member), ignoreCase = true)) {
                    checkNewEmail(c.state, member, email)
                    contact.addProperty("emailStatus", "NOT_VERIFIED")
                }
            }
            body.objOrNull("homeAddress")?.let { address ->
                listOf("line1", "city", "province", "postalCode").firstOrNull { address.str(it).isNullOrBlank() }
                    ?.let { badRequest("homeAddress.$it is required") }
            }
            body.objOrNull("personalDetails")?.let { if (it.has("lastName") && it.str("lastName").isNullOrBlank()) badRequest("lastName is required") }
            val emailAfter = body.objOrNull("contactDetails")?.str("email") ?: c.state.emailOf(member)
            if (body.objOrNull("optInDetails")?.bool("email") == true && emailAfter.isNullOrBlank()) {
                fail(400, "MelvaVikMissingEmail", "An email address is needed to receive emails")
            }
            val emailBefore = c.state.emailOf(member)
            deepMerge(profile, body)
            c.state.emailOf(member)?.takeIf { !it.equals(emailBefore, ignoreCase = true) }?.let { c.state.sendVerificationCode(member, it) }
            profile.objOrNull("personalDetails")?.str("firstName")?.let { member.addProperty("firstName", it) }
            done()
        },

        // BalancePreference: amCashRatio, the percentage of new miles that go to the cash balance.
        Route("PUT", "v1/profile/balance-preference") { c ->
            val member = c.member()
            val ratio = c.json.int("amCashRatio") ?: badRequest("amCashRatio is required")
            if (ratio !in 0..100) badRequest("amCashRatio must be between 0 and 100")
            if (c.state.emailOf(member).isNullOrBlank()) fail(400, "BalancePreferenceMissingEmail", "An email address is needed first")
            member.child("profile").child("preferenceDetails").addProperty("amCashRatio", ratio)
            done()
        },

        // EmailVerificationRequest: cardNumber, email, action. The mailed code (v2/verify-email) confirms the new address.
        Route("POST", "v1/email-verification/send") { c ->
            val member = c.member()
            val email = c.json.str("email") ?: badRequest("email is required")
            checkNewEmail(c.state, member, email)
            val contact = member.child("profile").child("contactDetails")
            contact.addProperty("pendingEmail", email)
            contact.addProperty("emailStatus", "PENDING")
            c.state.sendVerificationCode(member, email)
            done()
        },

        Route("POST", "v1/email-verification/resend") { c ->
            val member = c.member()
            val contact = member.child("profile").child("contactDetails")
            val email = contact.str("pendingEmail") ?: c.json.str("email") ?: badRequest("No email is waiting for verification")
            c.state.sendVerificationCode(member, email)
            done()
        },

        // AddressSuggestionsResult for a search term, or for the addresses inside one "Find" suggestion (lastId).
        Route("GET", "v1/address/look-up") { c ->
            val addresses = c.state.data.list("addresses").objects()
            val lastId = c.query("lastId")
            val results = if (lastId != null) {
                addresses.filter { groupId(it) == lastId }.map { suggestion(it) }
            } else {
                val term = c.query("searchTerm")?.lowercase() ?: badRequest("searchTerm is required")
                addresses.filter { a -> listOf("line1", "line2", "city", "province", "postalCode").any { a.str(it)?.lowercase()?.contains(term) == true } }
                    .groupBy { groupId(it) }.values.map { group ->
                        if (group.size == 1) suggestion(group[0])
                        else obj("id" to groupId(group[0]), "text" to group[0].str("line1"),
                            "description" to "${place(group[0])} - ${group.size} Addresses", "next" to "Find")
                    }.take(10)
            }
            ok(obj("results" to results))
        },

        Route("GET", "v1/address/{id}") { c ->
            val address = c.state.data.list("addresses").objects().firstOrNull { it.str("id") == c.param("id") }
                ?: fail(404, "GenericError", "Unknown address")
            ok(obj("address" to address.deepCopy().apply { remove("id") }))
        }
    )

    fun memberInfo(member: JsonObject): JsonObject = obj(
        "cashBalance" to member.int("cashBalance"),
        "dreamBalance" to member.int("dreamBalance"),
        "cardNumber" to member.str("cardNumber"),
        "memberId" to member.str("memberId"),
        "firstName" to member.str("firstName"),
        "tier" to member.str("tier"),
        "cashToMileRatio" to (member.int("cashToMileRatio") ?: 0),
        "cashToMileAmount" to (member.int("cashToMileAmount") ?: 0)
    )

    private fun profileOf(member: JsonObject): JsonObject = member.child("profile").deepCopy().apply {
        addProperty("cardNumber", member.str("cardNumber")!!.toLong())
        addProperty("tier", member.str("tier"))
    }

    private fun checkNewEmail(state: BackendState, member: JsonObject, email: String) {
        if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) badRequest("The email address is not valid")
        val owner = state.memberByEmail(email)
        if (owner != null && owner !== member) fail(409, "DuplicateEmail", "This email is already used by another member")
    }

    private fun groupId(address: JsonObject) = "C|" + address.str("line1") + "|" + address.str("postalCode")

    private fun place(address: JsonObject) = "${address.str("city")}, ${address.str("province")} ${address.str("postalCode")}"

    private fun suggestion(address: JsonObject) = obj(
        "id" to address.str("id"),
        "text" to listOfNotNull(address.str("line2"), address.str("line1")).joinToString(" - "),
        "description" to place(address),
        "next" to "Retrieve"
    )

    /** A "save to wallet" JWT for Google Pay, signed with the server's key. */
    fun walletToken(loyaltyObject: JsonObject): String = Jwt.sign(obj(
        "iss" to "backend-stub", "aud" to "google", "typ" to "savetowallet", "iat" to Instant.now().epochSecond,
        "payload" to obj("loyaltyObjects" to listOf(loyaltyObject))
    ))
}
