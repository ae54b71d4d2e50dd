// Local replacement of the app's backend ("BFF"): partners by region and featured partners, the
// dream rewards catalogue (layout, categories, products with filters, sort and pages), e-vouchers,
// e-voucher orders (paid from the cash balance) and their Google Pay tokens.
package backend

import com.google.gson.JsonObject
import java.time.Instant
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

internal object PartnerRoutes {

    val routes = listOf(
        Route("GET", "v1/partners/region/{region}") { c ->
            // The app sends the province code in lower case ("on").
            ok(obj("results" to partners(c, c.param("region").uppercase()).sortedBy { it.str("name") }))
        },

        // The region comes from the app's region-code header.
        Route("GET", "v1/partners/featured") { c ->
            ok(obj("results" to partners(c, c.region).filter { it.bool("featured") == true }.take(c.intQuery("limit", Int.MAX_VALUE))))
        },

        Route("GET", "v1/rewards/dream/layout") { c ->
            val member = c.memberOrNull()
            val rewards = c.state.data.child("rewards")
            val layout = mutableListOf(obj("type" to "header", "data" to rewards.objOrNull("header")))
            if (member != null && member.list("orders").size() > 0) layout.add(obj("type" to "myOrders", "data" to rewards.objOrNull("myOrders")))
            val categories = rewards.list("categories").objects()
            if (categories.isEmpty()) layout.add(obj("type" to "noRewardCategories", "data" to null))
            for (category in categories) {
                val products = productsIn(c.state, category.str("id"))
                layout.add(obj("type" to "rewardCategory", "data" to obj(
                    "id" to category.str("id"), "name" to category.str("name"),
                    "products" to products.take(rewards.int("layoutProducts") ?: 6), "totalNumberProducts" to products.size)))
            }
            rewards.list("travel").forEach { layout.add(obj("type" to "travel", "data" to it)) }
            rewards.list("events").forEach { layout.add(obj("type" to "event", "data" to it)) }
            ok(obj("layout" to layout))
        },

        // RewardsCategoryDetailsResult: the category, its sub-categories, filters with counts and the first page.
        // A sub-category's screen asks by the sub-category's id: it gets its parent's filters and no sub-categories.
        Route("GET", "v1/rewards/categories/{categoryId}/products") { c ->
            val id = c.param("categoryId")
            val categories = c.state.data.child("rewards").list("categories").objects()
            val parent = categories.firstOrNull { it.str("id") == id }
                ?: categories.firstOrNull { p -> p.list("subCategories").objects().any { it.str("id") == id } }
                ?: fail(404, "GenericError", "Unknown reward category")
            val category = parent.list("subCategories").objects().firstOrNull { it.str("id") == id } ?: parent
            val all = productsIn(c.state, id)
            val (products, pagination) = productPage(c, all, 1)
            val filters = parent.list("filters").objects().map { f ->
                f.deepCopy().apply {
                    add("options", json(f.list("options").objects().map { o ->
                        o.deepCopy().apply { addProperty("count", all.count { o.str("filterDefinition") in it.strings("filterDefinitions") }) }
                    }))
                }
            }
            ok(obj("result" to obj("id" to category.str("id"), "name" to category.str("name"),
                "subCategories" to (if (category === parent) parent.list("subCategories") else null), "products" to products,
                "productPagination" to pagination, "filters" to filters)))
        },

        // RewardsCategoryProductsResult: one page of a category's or sub-category's products.
        Route("GET", "v1/rewards/products") { c ->
            val (products, pagination) = productPage(c, productsIn(c.state, c.query("categoryId")), c.intQuery("page", 1))
            ok(obj("result" to obj("products" to products, "pagination" to pagination)))
        },

        Route("GET", "v1/evouchers") { c ->
            val region = c.query("regionCode") ?: c.region
            val evouchers = c.state.data.list("evouchers").objects().filter { region == null || it.strings("regions").let { r -> r.isEmpty() || region in r } }
            ok(obj("count" to evouchers.size, "evouchers" to evouchers, "checkoutTermsAndConditions" to c.state.data.str("evoucherTerms")))
        },

        // DranotoOrderRequest: order {quantity, productId}, profile {cardNumber, personalDetails, contactDetails, homeAddress}.
        Route("POST", "v1/evouchers/orders") { c ->
            val member = c.member("evouchers:write")
            val order = c.json.objOrNull("order") ?: badRequest("order is required")
            val productId = order.int("productId")
            val dranoto = c.state.data.list("evouchers").objects().firstOrNull { d -> d.list("products").objects().any { it.int("id") == productId } }
                ?: fail(404, "CreateOrderFailed", "Unknown e-voucher product")
            val product = dranoto.list("products").objects().first { it.int("id") == productId }
            val quantity = order.int("quantity") ?: 0
            // perOrderLimit is the most an order may be worth, in dollars.
            if (quantity < 1 || quantity * (product.int("priceInCurrency") ?: 0) > (product.int("perOrderLimit") ?: 0)) fail(400, "CreateOrderFailed", "The quantity is not allowed")
            if (product.str("status") != "AVAILABLE") fail(400, "CreateOrderFailed", "This e-voucher is out of stock")
            if (member.str("status") != "ACTIVE") fail(403, "CreateOrderInactiveAccount", "The account is not active")
            val cost = (product.int("priceInMiles") ?: 0) * quantity
            if (cost > (member.int("cashBalance") ?: 0)) fail(400, "CreateOrderInsufficientBalance", "Not enough cash miles for this order")
            val orderId = c.state.nextId("ORD-")
            val type = dranoto.str("type") ?: "PIN"
            member.list("orders").add(obj(
                "id" to orderId, "createdAt" to c.state.now(), "status" to "COMPLETE",
                "evouchers" to (1..quantity).map { evoucher(c.state, type, dranoto, product) }
            ))
            member.addProperty("cashBalance", (member.int("cashBalance") ?: 0) - cost)
            member.list("transactions").add(obj(
                "id" to c.state.nextId("T-"), "description" to "E-voucher: " + product.str("name"), "transactionDate" to c.state.now(),
                "processDate" to c.state.now(), "cashMiles" to -cost, "dreamMiles" to 0, "transactionValue" to -cost,
                "activityType" to "REDEEM", "sponsorCode" to "AMRP"
            ))
            ok(obj("orderId" to orderId))
        },

        // RenriTraResult: the member's orders, newest first, by offset and limit.
        Route("GET", "v1/evouchers/orders") { c ->
            val orders = c.member().list("orders").objects().reversed()
            ok(obj("count" to orders.size, "orders" to orders.window(c.intQuery("offset", 0), c.intQuery("limit", orders.size))))
        },

        Route("GET", "v1/evouchers/orders/myEvouchers/count") { c ->
            val orders = c.member().list("orders").objects()
            ok(obj("ordersCount" to orders.size, "evouchersCount" to orders.sumOf { it.list("evouchers").size() }))
        },

        // DranotoAndroidPayRequest: orderItemId, orderId.
        Route("POST", "v1/evouchers/orders/orderItem/android-pay") { c ->
            val member = c.member()
            val item = member.list("orders").objects().firstOrNull { it.str("id") == c.json.str("orderId") }
                ?.list("evouchers")?.objects()?.firstOrNull { it.str("id") == c.json.str("orderItemId") }
                ?: fail(404, "GenericError", "Unknown order item")
            ok(obj("token" to MemberRoutes.walletToken(obj(
                "id" to "giftcard." + item.str("id"), "merchantName" to item.str("partnerName"),
                "cardNumber" to (item.str("pinValue") ?: item.str("barcodeValue") ?: item.str("linkValue"))
            ))))
        }
    )

    fun partner(state: BackendState, id: String?): JsonObject? = state.data.list("partners").objects().firstOrNull { it.str("id") == id }

    /** PartnerClosestLocation: the partner location nearest to the point, distance in km. */
    fun closestLocation(partner: JsonObject, lat: Double, lon: Double): JsonObject? {
        val (location, distance) = partner.list("locations").objects()
            .map { it to km(lat, lon, it.double("lat") ?: 0.0, it.double("lon") ?: 0.0) }.minByOrNull { it.second } ?: return null
        return obj("distance" to Math.round(distance * 10) / 10.0,
            "location" to obj("lat" to location.double("lat"), "lon" to location.double("lon")),
            "address" to obj("addressLine1" to location.str("addressLine1")))
    }

    private fun km(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
        return 2 * 6371 * asin(sqrt(a))
    }

    /** Partners of a region and of the asked type (CASH, DREAM), with their live offer count and closest location. */
    private fun partners(c: Call, region: String?): List<JsonObject> {
        val type = c.query("type")
        val lat = c.query("latitude")?.toDoubleOrNull()
        val lon = c.query("longitude")?.toDoubleOrNull()
        val offers = OfferRoutes.liveOffers(c.state).filter { OfferRoutes.inRegion(it, region) }
        return c.state.data.list("partners").objects()
            .filter { p -> (region == null || region in p.strings("regions")) && (type == null || type.split(',').all { t -> hasType(p, t.trim()) }) }
            .map { p ->
                p.deepCopy().apply {
                    addProperty("totalOffersCount", offers.count { it.str("partnerId") == p.str("id") })
                    if (lat != null && lon != null) add("closestLocation", json(closestLocation(p, lat, lon)))
                }
            }
    }

    /** The app asks for "in-store" partners (those with stores), optionally also of a partner type ("cash"). */
    private fun hasType(partner: JsonObject, type: String): Boolean =
        if (type.equals("in-store", true)) partner.list("locations").size() > 0 else partner.strings("type").any { it.equals(type, true) }

    private fun productsIn(state: BackendState, categoryId: String?): List<JsonObject> =
        state.data.child("rewards").list("products").objects().filter { it.str("categoryId") == categoryId || it.str("subCategoryId") == categoryId }

    /** Applies filter "(a|b)&(c)" (filter definitions), sortBy (created_date, updated_date, name, price) and order, then one page. */
    private fun productPage(c: Call, all: List<JsonObject>, page: Int): Pair<List<JsonObject>, JsonObject> {
        val groups = c.query("filter")?.split('&')?.map { g -> g.trim('(', ')').split('|').filter { it.isNotEmpty() } }?.filter { it.isNotEmpty() } ?: emptyList()
        var products = all.filter { p -> groups.all { g -> g.any { it in p.strings("filterDefinitions") } } }
        val key: (JsonObject) -> Comparable<*>? = when (c.query("sortBy")) {
            "name" -> { p -> p.str("name") }
            "price" -> { p -> p.objOrNull("pricing")?.let { it.int("salePrice") ?: it.int("regularPrice") } }
            "updated_date" -> { p -> p.str("updatedDate") }
            else -> { p -> p.str("createdDate") }
        }
        products = products.sortedWith(compareBy(key))
        if (c.query("order") != "asc") products = products.reversed()
        val size = c.state.data.child("rewards").int("pageSize") ?: 10
        val totalPages = (products.size + size - 1) / size
        return products.page(page, size) to obj(
            "nextPage" to (page + 1).takeIf { it <= totalPages }, "currentPage" to page, "limit" to size,
            "total" to products.size, "totalPages" to totalPages
        )
    }

    /** OrderResponseDranoto: one e-voucher of an order, with its code in the partner's asset type. */
    private fun evoucher(state: BackendState, type: String, dranoto: JsonObject, product: JsonObject): JsonObject {
        fun digits(n: Int) = (1..n).joinToString("") { ((Math.random() * 10).toInt()).toString() }
        return obj(
            "type" to type, "id" to state.nextId("EV-"), "productId" to product.int("id"),
            "priceInCurrency" to product.int("priceInCurrency"),
            "barcodeValue" to (if (type == "BARCODE" || type == "BARCODEPIN") digits(16) else null),
            "pinValue" to (if (type == "PIN" || type == "BARCODEPIN") digits(8) else null),
            "linkValue" to (if (type == "LINK") BackendServer.rootUrl + "evouchers/" + Instant.now().toEpochMilli() else null),
            "partnerLogo" to dranoto.str("logo"), "partnerName" to dranoto.str("partnerName"),
            "overview" to product.str("overview"), "howToUse" to product.str("howToUse"), "region" to product.str("region"),
            "exclusions" to product.str("exclusions"), "termsAndConditions" to product.str("termsAndConditions"),
            "packageName" to dranoto.str("packageName")
        )
    }
}
