package detail

/**
 * The entrypoint arguments of the Flutter partner detail page, sent as Gson JSON.
 */
data class PartnerDetailRequest(val params: PartnerDetailParams)

data class PartnerDetailParams(
    val partner_id: String,
    val screen_name: String?,
    val partner_position: String? = null
)
