package detail

/**
 * The entrypoint arguments of the Flutter offer detail page, sent as Gson JSON.
 */
data class OfferDetailRequest(val params: OfferDetailParams)

data class OfferDetailParams(
    val offer_id: String,
    val screen_name: String?,
    val partner_id: String? = null,
    val offer_position: String? = null
)
