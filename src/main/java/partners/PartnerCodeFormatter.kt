package partners

/**
 * A partner's sponsor codes as one analytics value, joined with "|"; null without codes.
 */
object PartnerCodeFormatter {
    @JvmStatic
    fun formatPartnerCodes(partnerCodes: List<String>?): String? =
        partnerCodes?.takeIf { it.isNotEmpty() }?.joinToString("|")
}

fun formatPartnerCodes(partnerCodes: List<String>?): String? = PartnerCodeFormatter.formatPartnerCodes(partnerCodes)
