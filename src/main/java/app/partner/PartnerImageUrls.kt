package app.partner

import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner as OfferPartner
import com.fendatia.modules.partners.data.dao.result.Partner

/**
 * The address of a partner's logo: the file of its first full logo, or "" without one.
 */
object PartnerImageUrls {

    @JvmStatic
    fun getPartnerImageUrl(partner: OfferPartner?): String =
        partner?.fullLogo?.firstOrNull()?.file?.url.orEmpty()

    @JvmStatic
    fun getPartnerImageUrl(partner: Partner?): String =
        partner?.fullLogo?.firstOrNull()?.file?.url.orEmpty()
}
