/*
 * Declares partner lookups that report through a TaskCallback, a direct conversion of result
 * partners into the offers module's Partner type, and a flag read by shouldCardViewUpdated and set
 * by setCardViewUpdated.
 */
package datasource

import app.network.Pagination
import callback.TaskCallback
import com.fendatia.modules.location.data.domain.UserLocation
import com.fendatia.modules.offers.data.dao.request.NewOffers.OffersResponse
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner as NewPartner
import com.fendatia.modules.partners.data.dao.result.Partner
import com.fendatia.modules.partners.data.dao.result.PartnersResult

/**
 * Partner lookups, and the flag that tells the card screen its offers changed elsewhere.
 */
interface PartnerDataSource {
    /**
     * Returns the list at once instead of through a callback; Partner here is the result type and
     * NewPartner the imported alias for the offers type.
     */
    fun convertPartnerList(results: List<Partner>): List<NewPartner>
    fun shouldCardViewUpdated(): Boolean
    fun setCardViewUpdated()
    fun getPartners(userLocation: UserLocation, isFeature: Boolean, resultHandler: TaskCallback<PartnersResult>)
    fun getFeaturedPartners(location: UserLocation?, resultHandler: TaskCallback<List<NewPartner>>)
    fun getPartnerDetails(partnerId: String, location: UserLocation?, pagination: Pagination, resultHandler: TaskCallback<OffersResponse>)
    fun getPartnerDetailsOffers(partnerId: String, location: UserLocation?, pagination: Pagination, fetchSavedOffers: Boolean, resultHandler: TaskCallback<OffersResponse>)
}
