// Local replacement of the app's backend ("BFF"): receipt snaps (submission, matching against the
// snap offers, state, history, details, claims), snap offers and the capture SDK's credentials.
package backend

import com.google.gson.JsonObject
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher

/**
 * Keeps receipt snaps on the signed-in member's record and reads snap offers from the shared data.
 * A submitted receipt is matched at once by lowercase substring against each offer's product
 * names, filtered by the region query. The matched offers' rewardMiles are summed and, when above
 * zero, credited through AccountRoutes.credit. The snap is stored as MATCHING_SUCCESSFUL or
 * NO_MATCHED_OFFERS, the submit answers with state NEW, and the first state poll of a successful
 * snap turns it into ISSUED. A claim is allowed once, and only for a receipt with zero miles. The
 * lens route RSA-encrypts each stored credential to the caller's public key.
 */
internal object SnapRoutes {

    val routes = listOf(
        // The capture SDK's receipt JSON: matched against the snap offers' product names at once.
        Route("POST", "v2/snaps/json") { c -> ok(submit(c, c.body)) },

        // SnapDecoupledRequest: requestId, webhookId (the images went to the capture service).
        Route("POST", "v2/snaps/short") { c ->
            if (c.json.str("requestId").isNullOrBlank()) badRequest("requestId is required")
            ok(submit(c, ""))
        },

        Route("GET", "v2/snaps/{snapId}/state") { c ->
            val snap = snap(c)
            val state = obj("totalMiles" to snap.int("totalMiles"), "state" to snap.str("state"), "matchedOffers" to snap.list("matchedOffers"))
            // A matched receipt's miles are issued once its matching has been reported.
            if (snap.str("state") == "MATCHING_SUCCESSFUL") snap.addProperty("state", "ISSUED")
            ok(state)
        },

        Route("GET", "v2/snaps/{snapId}/details") { c ->
            val snap = snap(c)
            ok(obj(
                "id" to snap.int("id"), "submissionDate" to snap.str("submissionDate"), "receiptImageUrl" to snap.str("receiptImageUrl"),
                "totalMiles" to snap.int("totalMiles"), "state" to snap.str("state"), "storeAddress" to snap.str("storeAddress"),
                "storeName" to snap.objOrNull("retailer")?.str("name"), "dateOfPurchase" to snap.str("dateOfPurchase"),
                "receiptTotal" to snap.get("receiptTotal"), "matchedOffers" to snap.list("matchedOffers"),
                "isClaimAllowed" to claimAllowed(snap), "referenceCode" to snap.str("referenceCode"), "claim" to snap.objOrNull("claim")
            ))
        },

        // BelriLiaResponse: the member's receipts, newest first, 1-based pages.
        Route("GET", "v2/snaps/history") { c ->
            val snaps = c.member().list("snaps").objects().sortedByDescending { it.str("submissionDate") }
            ok(obj("belriLia" to snaps.page(c.intQuery("page", 1), c.intQuery("size", 10)).map {
                obj("id" to it.int("id"), "state" to it.str("state"), "awardedMiles" to (it.int("totalMiles") ?: 0),
                    "isClaimAllowed" to claimAllowed(it), "isPending" to (it.str("state") == "NEW"), "retailer" to it.objOrNull("retailer"),
                    "submissionDate" to it.str("submissionDate"), "receiptTotal" to it.get("receiptTotal"), "claim" to it.objOrNull("claim"))
            }))
        },

        // TalviNorRequest: claimDetails; one claim per receipt that earned nothing.
        Route("POST", "v2/snaps/{snapId}/claims") { c ->
            val snap = snap(c)
            val details = c.json.str("claimDetails")?.takeIf { it.isNotBlank() } ?: badRequest("claimDetails is required")
            if (!claimAllowed(snap)) badRequest("This receipt can not be claimed")
            val claim = obj("resolutionStatus" to "PENDING", "referenceCode" to c.state.nextId("CLM-"),
                "header" to "We received your claim", "reason" to null)
            snap.add("claim", claim)
            snap.addProperty("claimDetails", details)
            ok(claim)
        },

        Route("GET", "v2/snap/offers") { c ->
            val types = c.query("types")?.split(',') ?: emptyList()
            val region = c.query("region")
            val offers = c.state.data.list("snapOffers").objects().filter { o ->
                (types.isEmpty() || o.str("type") in types) && (region == null || o.strings("regions").let { it.isEmpty() || region in it })
            }
            ok(obj("offers" to offers.page(c.intQuery("page", 1), c.intQuery("size", 10))))
        },

        Route("GET", "v2/snap/offers/details/{offerId}") { c ->
            ok(snapOffer(c.state, c.param("offerId")) ?: fail(404, "OfferNotFound", "Unknown snap offer"))
        },

        // LensApiConfigRequest: publicKey (PEM). Each credential comes back RSA-encrypted to that key.
        Route("POST", "v2/config/ocr/tortavik/lens") { c ->
            c.member()
            val pem = c.json.str("publicKey") ?: badRequest("publicKey is required")
            val key = try {
                KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getMimeDecoder().decode(
                    pem.replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "").trim())))
            } catch (e: Exception) {
                badRequest("publicKey is not an RSA public key")
            }
            val lens = c.state.data.child("lens")
            fun seal(text: String?) = Base64.getEncoder().encodeToString(
                Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, key) }.doFinal((text ?: "").toByteArray()))
            ok(obj("lensClientId" to seal(lens.str("clientId")), "lensAuthUsername" to seal(lens.str("username")),
                "lensAuthApiKey" to seal(lens.str("apiKey")), "lensUrl" to seal(BackendServer.lensUrl)))
        }
    )

    private fun snap(c: Call): JsonObject =
        c.member().list("snaps").objects().firstOrNull { it.str("id") == c.param("snapId") } ?: fail(404, "GenericError", "Unknown receipt")

    private fun snapOffer(state: BackendState, id: String?) = state.data.list("snapOffers").objects().firstOrNull { it.str("id") == id }

    private fun claimAllowed(snap: JsonObject) = snap.objOrNull("claim") == null && (snap.int("totalMiles") ?: 0) == 0

    /** Stores a receipt, matches it and credits the miles; answers SnapReceiptResponse {id, state: NEW}. */
    private fun submit(c: Call, receipt: String): JsonObject {
        val member = c.member()
        val text = receipt.lowercase()
        val matched = c.state.data.list("snapOffers").objects().filter { o ->
            (c.query("region") == null || o.strings("regions").let { it.isEmpty() || c.query("region") in it }) &&
                o.strings("productNames").any { text.contains(it.lowercase()) }
        }
        val miles = matched.sumOf { it.int("rewardMiles") ?: 0 }
        val retailer = c.state.data.list("snapRetailers").objects().firstOrNull { r -> r.str("name")?.lowercase()?.let { text.contains(it) } == true }
        val id = c.state.nextId("").toInt()
        member.list("snaps").add(obj(
            "id" to id, "submissionDate" to c.state.now(), "referenceCode" to "RC-$id",
            "state" to if (matched.isEmpty()) "NO_MATCHED_OFFERS" else "MATCHING_SUCCESSFUL", "totalMiles" to miles,
            "retailer" to retailer, "matchedOffers" to matched.map {
                obj("imageUrl" to it.str("imageUrl"), "name" to it.str("description"), "description" to it.str("description"),
                    "rewardMiles" to it.int("rewardMiles"), "redeemedCount" to 1, "maxRedeemCount" to it.int("maxRedeemCount"))
            }
        ))
        if (miles > 0) AccountRoutes.credit(c.state, member, miles, "Receipt snap", "SNAP")
        return obj("id" to id, "state" to "NEW")
    }
}
