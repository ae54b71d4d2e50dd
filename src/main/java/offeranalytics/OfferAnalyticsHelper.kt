/*
 * Fills an analytics tag's offer and partner fields from an offer, its optional partner and a
 * context label. The overload with a position does the same and then adds the position.
 */
package offeranalytics

import com.fendatia.modules.analytics.data.dao.request.AnalyticsData
import com.fendatia.modules.offers.data.dao.request.NewOffers.Offer
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner
import partners.PartnerCodeFormatter

/**
 * Copies an offer and its partner into an analytics tag.
 */
object OfferAnalyticsHelper {

    @JvmStatic
    fun populateOfferData(analyticsData: AnalyticsData, offer: Offer, partner: Partner?, offerContext: String?) {
        analyticsData.offerID = offer.id
        analyticsData.offerType = offer.offerType
        analyticsData.awardType = offer.awardType
        analyticsData.offerDescription = offer.awardShort
        // Sent as text; a null value stays null.
        analyticsData.massOffer = offer.massOffer?.toString()
        // Surrounding whitespace is removed, e.g. " New " becomes "New"; a null label stays null.
        analyticsData.promotionLabel = offer.promotionLabel?.trim()
        analyticsData.offerContext = offerContext
        // Without a partner, the partner id, name and code are all left null.
        analyticsData.partnerID = partner?.partnerId
        analyticsData.partnerName = partner?.partnerName
        // Codes are joined with "|", e.g. ["A", "B"] gives "A|B"; null or empty codes give null.
        analyticsData.partnerCode = PartnerCodeFormatter.formatPartnerCodes(partner?.sponsorCodes)
    }

    @JvmStatic
    fun populateOfferData(analyticsData: AnalyticsData, offer: Offer, partner: Partner?, offerPosition: Int, offerContext: String?) {
        populateOfferData(analyticsData, offer, partner, offerContext)
        // Stored as decimal text after the other fields, e.g. 3 becomes "3".
        analyticsData.offerPosition = offerPosition.toString()
    }
}
