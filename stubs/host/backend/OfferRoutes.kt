// Local replacement of the app's backend ("BFF"): offers search (by region, partner, ids, saved
// state, filters, sort and pages), the home mini-feed, saving offers to the card and the on-card count.
package backend

import com.google.gson.JsonObject
import java.time.Instant

internal object OfferRoutes {

    val routes = listOf(
        // Body: {filters: {ids, partners, states: [{save: SAVED}], region, latitude, longitude, <filter key>: [...]},
        //        pagination: {sortedBy, offersPerPartner | offersPerPage, partnersPerPage, page | offerLimit, limit, offset}}
        Route("POST", "offers") { c -> ok(search(c, c.json)) },

        Route("POST", "v1/offers/mini-feed") { c ->
            val member = c.memberOrNull()
            val region = c.json.objOrNull("filters")?.str("region") ?: c.region
            val offers = liveOffers(c.state).filter { inRegion(it, region) && member?.let { m -> !isSaved(m, it) } != false }
                .sortedBy { it.str("endDate") }.take(c.state.data.int("miniFeedSize") ?: 5)
            ok(response(c.state, member, offers, offers, null, null))
        },

        // OfferUpdateRequest: stateChanges [{offerId, states [{name: SAVE|OPT_IN, value: SAVED|UNSAVED|OPTED_IN}]}].
        Route("PUT", "offers/update") { c ->
            val member = c.member()
            val changes = c.json.list("stateChanges").objects()
            if (changes.isEmpty()) badRequest("stateChanges is required")
            for (change in changes) {
                val offer = offer(c.state, change.str("offerId")) ?: fail(404, "OfferNotFound", "No offer ${change.str("offerId")}")
                if (Instant.parse(offer.str("startDate")).isAfter(Instant.now())) fail(400, "OfferNotLive", "The offer has not started yet")
                if (Instant.parse(offer.str("endDate")).isBefore(Instant.now())) fail(400, "OfferExpired", "The offer has expired")
                val target = offer.strings("targetedTiers")
                if (target.isNotEmpty() && member.str("tier") !in target) fail(403, "UserNotTargetedForOffer", "The offer is not available to this member")
            }
            for (change in changes) {
                val states = member.child("offerStates").child(change.str("offerId")!!)
                change.list("states").objects().forEach { s -> states.addProperty(s.str("name") ?: badRequest("state name is required"), s.str("value")) }
            }
            done()
        },

        Route("GET", "v1/card/count") { c ->
            val member = c.member()
            ok(obj("onCardCount" to liveOffers(c.state).count { isSaved(member, it) }))
        }
    )

    private val reservedFilters = setOf("ids", "partners", "states", "region", "latitude", "longitude")

    private fun search(c: Call, body: JsonObject): JsonObject {
        val filters = body.objOrNull("filters") ?: JsonObject()
        val pagination = body.objOrNull("pagination") ?: JsonObject()
        val ids = filters.strings("ids")
        val saved = filters.list("states").objects().any { it.str("save") == "SAVED" }
        val member = if (saved) c.member() else c.memberOrNull()
        val region = filters.str("region") ?: c.region
        // Filter and sort choices are offered over the region's offers, before the member's own filters.
        val inRegion = (if (ids.isNotEmpty()) c.state.data.list("offers").objects() else liveOffers(c.state)).filter { inRegion(it, region) }
        var offers = inRegion
        if (ids.isNotEmpty()) offers = offers.filter { it.str("id") in ids }
        // A look-up of given offers that finds none of them (unknown id, or outside the region) is an error.
        if (ids.isNotEmpty() && offers.isEmpty()) fail(404, "OfferNotFound", "No offer ${ids.joinToString()}")
        // A partner asked for by id that the programme does not have is an error, as a look-up of given offers is.
        filters.strings("partners").firstOrNull { PartnerRoutes.partner(c.state, it) == null }?.let { fail(404, "PartnerNotFound", "No partner $it") }
        filters.strings("partners").takeIf { it.isNotEmpty() }?.let { partners -> offers = offers.filter { it.str("partnerId") in partners } }
        if (saved) offers = offers.filter { isSaved(member!!, it) }
        for (key in filters.keySet() - reservedFilters) {
            val wanted = filters.strings(key).takeIf { it.isNotEmpty() } ?: continue
            offers = offers.filter { o -> (o.strings(key) + listOfNotNull(o.str(key))).any { it in wanted } }
        }
        offers = when (pagination.str("sortedBy")) {
            "endDate" -> offers.sortedBy { it.str("endDate") }
            "startDate" -> offers.sortedByDescending { it.str("startDate") }
            else -> offers
        }
        val byPartner = offers.groupBy { it.str("partnerId") }
        val perPartner = pagination.int(if (saved) "limit" else "offersPerPartner")
        val page: List<JsonObject>
        val partnerIds: List<String?>
        if (perPartner != null) {
            partnerIds = if (saved) byPartner.keys.toList().window(pagination.int("offset") ?: 0, pagination.int("offerLimit") ?: Int.MAX_VALUE)
            else pagination.int("partnersPerPage")?.let { byPartner.keys.toList().page(pagination.int("page") ?: 1, it) } ?: byPartner.keys.toList()
            page = partnerIds.flatMap { byPartner.getValue(it).take(perPartner) }
        } else {
            page = pagination.int("offersPerPage")?.let { offers.page(pagination.int("page") ?: 1, it) } ?: offers
            // A partner asked for by id is described even when none of its offers match the filters.
            partnerIds = filters.strings("partners").takeIf { it.isNotEmpty() } ?: page.map { it.str("partnerId") }.distinct()
        }
        return response(c.state, member, offers, page, filters, partnerIds).apply {
            getAsJsonObject("metaData").add("filters", json(filterChoices(c.state, inRegion)))
        }
    }

    /** OffersResponse: metaData {partners, totals, sort} and the page's offers with the member's states. */
    private fun response(state: BackendState, member: JsonObject?, matching: List<JsonObject>, page: List<JsonObject>,
                         filters: JsonObject?, partnerIds: List<String?>?): JsonObject {
        val counts = matching.groupingBy { it.str("partnerId") }.eachCount()
        val lat = filters?.double("latitude")
        val lon = filters?.double("longitude")
        val partners = (partnerIds ?: page.map { it.str("partnerId") }.distinct()).mapNotNull { id ->
            PartnerRoutes.partner(state, id)?.let { p ->
                obj(
                    "PartnerId" to p.str("id"), "PartnerName" to p.str("name"), "NumberOfOffers" to (counts[id] ?: 0),
                    "sponsorCodes" to p.list("sponsorCodes"), "baseEarnRate" to p.str("baseEarnRate"), "type" to p.list("type"),
                    "maxCashMiles" to p.str("maxCashMiles"), "terms" to p.str("terms"),
                    "fullLogo" to p.list("fullLogo").objects().map { obj("file" to it.objOrNull("file"), "title" to p.str("name")) },
                    "ClosestLocation" to if (lat != null && lon != null) PartnerRoutes.closestLocation(p, lat, lon) else null
                )
            }
        }
        return obj(
            "metaData" to obj(
                "partners" to partners, "totalOffers" to matching.size, "totalPartners" to counts.size,
                "sort" to obj("name" to "Sort by", "key" to "sortedBy", "options" to listOf(
                    obj("name" to "Recommended", "key" to "default"), obj("name" to "Ending soon", "key" to "endDate"),
                    obj("name" to "Newest", "key" to "startDate")))
            ),
            "offers" to page.map { withStates(member, it) }
        )
    }

    private fun filterChoices(state: BackendState, offers: List<JsonObject>): List<JsonObject> {
        val partners = offers.groupingBy { it.str("partnerId") }.eachCount().map { (id, n) ->
            obj("name" to PartnerRoutes.partner(state, id)?.str("name"), "key" to id, "totalOffers" to n)
        }
        val categories = offers.flatMap { it.strings("categories") }.groupingBy { it }.eachCount().map { (key, n) ->
            obj("name" to key.replaceFirstChar { it.uppercase() }, "key" to key, "totalOffers" to n)
        }
        return listOf(
            obj("name" to "Partners", "key" to "partners", "options" to partners),
            obj("name" to "Categories", "key" to "categories", "options" to categories)
        )
    }

    private fun withStates(member: JsonObject?, offer: JsonObject): JsonObject = offer.deepCopy().apply {
        remove("regions")
        remove("targetedTiers")
        val states = member?.objOrNull("offerStates")?.objOrNull(offer.str("id")) ?: return@apply
        add("states", json(states.entrySet().map { (name, value) -> obj("name" to name, "value" to value) }))
    }

    fun offer(state: BackendState, id: String?): JsonObject? = state.data.list("offers").objects().firstOrNull { it.str("id") == id }

    fun liveOffers(state: BackendState): List<JsonObject> {
        val now = Instant.now()
        return state.data.list("offers").objects().filter {
            !Instant.parse(it.str("startDate")).isAfter(now) && !Instant.parse(it.str("endDate")).isBefore(now)
        }
    }

    fun inRegion(offer: JsonObject, region: String?) = region == null || offer.strings("regions").let { it.isEmpty() || region in it }

    private fun isSaved(member: JsonObject, offer: JsonObject) =
        member.objOrNull("offerStates")?.objOrNull(offer.str("id"))?.str("SAVE") == "SAVED"
}
