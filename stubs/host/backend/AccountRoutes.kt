// Local replacement of the app's backend ("BFF"): transaction history, missing-miles claims, FAQ and
// orders of new cards.
package backend

import com.google.gson.JsonObject
import java.time.Instant

internal object AccountRoutes {

    val routes = listOf(
        // TransactionsDaoResult: newest first, pages of data.transactionPageSize; no page means page 1.
        Route("GET", "v2/transactions") { c ->
            val member = c.member()
            val size = c.state.data.int("transactionPageSize") ?: 10
            val all = member.list("transactions").objects().sortedByDescending { Instant.parse(it.str("transactionDate")) }
            val page = c.intQuery("page", 1)
            val totalPages = (all.size + size - 1) / size
            ok(obj(
                "results" to all.page(page, size).map { transaction(c.state, it) },
                "currentPage" to page,
                "totalPages" to totalPages,
                "limit" to size,
                "total" to all.size,
                "nextPage" to (page + 1).takeIf { it <= totalPages }
            ))
        },

        // MelreVoRequest: name, emailAddress, melreVoAmount, isPromotion, purchaseDate, partnerName, promotionName.
        // Small claims are issued at once (AUTOMATED), the others wait for review (MANUAL).
        Route("POST", "v1/missing-miles") { c ->
            val member = c.member()
            val claim = c.json
            if (claim.str("name").isNullOrBlank()) badRequest("name is required")
            if (claim.str("emailAddress")?.contains('@') != true) badRequest("A valid emailAddress is required")
            val amount = claim.int("melreVoAmount") ?: badRequest("melreVoAmount is required")
            if (amount <= 0) badRequest("melreVoAmount must be positive")
            val automated = amount <= (c.state.data.int("missingMilesAutoLimit") ?: 100)
            val issuance = if (automated) "AUTOMATED" else "MANUAL"
            member.list("missingMiles").add(claim.deepCopy().apply {
                addProperty("id", c.state.nextId("MM-"))
                addProperty("submittedAt", c.state.now())
                addProperty("issuanceType", issuance)
            })
            if (automated) credit(c.state, member, amount, "Missing miles: " + (claim.str("partnerName") ?: claim.str("promotionName") ?: ""))
            ok(obj("issuanceType" to issuance))
        },

        Route("GET", "v1/faqs") { c -> ok(obj("faqs" to c.state.data.list("faqs"))) },

        // NewCardsRequest: numberOfCards, mailed to the profile's home address.
        Route("POST", "v1/orderNewCard") { c ->
            val member = c.member()
            val count = c.json.int("numberOfCards") ?: badRequest("numberOfCards is required")
            if (count !in 1..(c.state.data.int("maxCardsPerOrder") ?: 3)) badRequest("numberOfCards is out of range")
            val address = member.child("profile").objOrNull("homeAddress") ?: badRequest("The profile has no home address")
            member.list("cardOrders").add(obj("numberOfCards" to count, "orderedAt" to c.state.now(), "address" to address.deepCopy()))
            done()
        }
    )

    /** A stored transaction in the app's Transaction shape, its partner looked up by partnerId. */
    private fun transaction(state: BackendState, stored: JsonObject): JsonObject = stored.deepCopy().apply {
        remove("partnerId")?.takeIf { it.isJsonPrimitive }?.let { id ->
            state.data.list("partners").objects().firstOrNull { it.str("id") == id.asString }?.let { add("partner", it) }
        }
    }

    /** Adds dream miles to a member and records the transaction. */
    fun credit(state: BackendState, member: JsonObject, dreamMiles: Int, description: String, activityType: String = "ADJUSTMENT") {
        member.addProperty("dreamBalance", (member.int("dreamBalance") ?: 0) + dreamMiles)
        val now = state.now()
        member.list("transactions").add(obj(
            "id" to state.nextId("T-"), "description" to description, "transactionDate" to now, "processDate" to now,
            "cashMiles" to 0, "dreamMiles" to dreamMiles, "transactionValue" to dreamMiles, "activityType" to activityType, "sponsorCode" to "AMRP"
        ))
    }
}
