/*
 * Fetches partners, featured partners and partner offers from the BFF service, and converts old
 * Partner results into the offers module's Partner type through the shared offers manager. Each
 * fetch enqueues an ApiCallback and returns at once. Only featured partners go through a private
 * adapter, which caps the list at FEATURED_PARTNERS_LIMIT and converts it before handing it back.
 * The partner offer lookups build their query parameters with the offers manager and differ only
 * in the state filter. A separate one-shot flag lets one caller mark the card view as changed and
 * another caller consume that mark once.
 */
package partners

import app.resources.AppResources

import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.location.data.domain.UserLocation
import com.fendatia.modules.offers.data.dao.request.NewOffers.OffersResponse
import com.fendatia.modules.offers.data.dao.request.NewOffers.State
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner as NewPartner
import com.fendatia.modules.partners.data.dao.result.Partner
import com.fendatia.modules.partners.data.dao.result.PartnersResult

import offers.OffersManagerProvider
import callback.TaskCallback
import app.network.ApiCallback
import app.network.Pagination
import datasource.PartnerDataSource

import java.util.Locale

public class PartnerRepository : PartnerDataSource {
    /**
     * Holds the repository so that its convertPartnerList can be reused on the response.
     */
    private class FeaturedPartnersCallback constructor(resultHandler: TaskCallback<kotlin.collections.List<NewPartner>>, repository: PartnerRepository) : TaskCallback<PartnersResult> {
        private val resultHandler: TaskCallback<kotlin.collections.List<NewPartner>>

        private val repository: PartnerRepository

        init {
            this.resultHandler = resultHandler
            this.repository = repository
        }

        override fun onTaskFailed(e: FendatiaException) {
            resultHandler.onTaskFailed(e)
        }

        /**
         * Trims and converts the response: with 5 partners only indices 0 to 2 are converted, and
         * with 3 or fewer all of them are. A null body or null results yields an empty list as a
         * success, not a failure.
         */
        override fun onTaskSuccess(partnersResult: PartnersResult?) {
            val partnerList = partnersResult?.results
            if (partnerList != null) {
                if (partnerList.size <= FEATURED_PARTNERS_LIMIT) {
                    resultHandler.onTaskSuccess(repository.convertPartnerList(partnerList))
                } else {
                    val featuredPartners = kotlin.collections.ArrayList<Partner>()
                    // subList is a view of the response list, so its items are copied into a new
                    // list before conversion.
                    featuredPartners.addAll(partnerList.subList(0, FEATURED_PARTNERS_LIMIT))
                    resultHandler.onTaskSuccess(repository.convertPartnerList(featuredPartners))
                }
            } else {
                resultHandler.onTaskSuccess(kotlin.collections.ArrayList())
            }
        }
    }

    /**
     * Starts false, so shouldCardViewUpdated returns false until setCardViewUpdated has been
     * called.
     */
    private var cardViewPending: Boolean = false

    override fun convertPartnerList(results: kotlin.collections.List<Partner>): kotlin.collections.List<NewPartner> {
        val newPartnerList = kotlin.collections.ArrayList<NewPartner>()
        for (partner in results) {
            // Each entry maps one-to-one and in order, so the output has the same size as the
            // input; an empty input gives an empty list.
            newPartnerList.add(OffersManagerProvider.getOffersManager().mapOldPartnerToNew(partner))
        }
        return newPartnerList
    }

    // Returns true once after setCardViewUpdated(), then clears the flag.
    override fun shouldCardViewUpdated(): Boolean {
        return if (cardViewPending) {
            cardViewPending = false
            true
        } else {
            false
        }
    }

    override fun setCardViewUpdated() {
        cardViewPending = true
    }

    override fun getPartners(userLocation: UserLocation, isFeature: Boolean, resultHandler: TaskCallback<PartnersResult>) {
        // Coupon types are sent as one comma-separated string: "in-store" normally, and
        // "in-store,cash" when isFeature is true.
        val couponTypes = StringBuilder("in-store")
        if (isFeature) {
            couponTypes.append(",").append("cash")
        }
        val apiService = AppResources.getHttpBFFConnectionService(true)
        // Sends the province enum constant's name, lowercased in the device's default locale.
        val provinceName = userLocation.provinceCode.name.lowercase(Locale.getDefault())
        val coupons = couponTypes.toString()
        val latitude = userLocation.latitude
        val longitude = userLocation.longitude
        val partnersCall = apiService.getPartners(provinceName, coupons, latitude, longitude)
        val callback = ApiCallback(resultHandler)
        partnersCall.enqueue(callback)
    }

    override fun getFeaturedPartners(location: UserLocation?, resultHandler: TaskCallback<kotlin.collections.List<NewPartner>>) {
        val fetchedFeaturedPartners = FeaturedPartnersCallback(resultHandler, this)
        // The limit is also sent to the service, and FeaturedPartnersCallback still trims the
        // response to the same limit.
        AppResources.getHttpBFFConnectionService(true).getFeaturedPartners(
            "in-store",
            location?.latitude,
            location?.longitude,
            FEATURED_PARTNERS_LIMIT
        ).enqueue(ApiCallback(fetchedFeaturedPartners))
    }

    override fun getPartnerDetails(partnerId: String, location: UserLocation?, pagination: Pagination, resultHandler: TaskCallback<OffersResponse>) {
        val apiService = AppResources.getHttpBFFConnectionService(true)
        val offersManager = OffersManagerProvider.getOffersManager()
        // A null state means offers are not restricted to saved ones; pagination.limit is passed
        // alongside the pagination object itself.
        val params = offersManager.makeOffersAPIParams(partnerId, null, location?.latitude, location?.longitude, pagination, pagination.limit)
        apiService.getOffers(params).enqueue(ApiCallback(resultHandler))
    }

    override fun getPartnerDetailsOffers(partnerId: String, location: UserLocation?, pagination: Pagination, fetchSavedOffers: Boolean, resultHandler: TaskCallback<OffersResponse>) {
        // The two branches differ only in the state argument: SAVED's enum name when
        // fetchSavedOffers is true, and null otherwise, which matches getPartnerDetails.
        if (fetchSavedOffers) {
            val apiService = AppResources.getHttpBFFConnectionService(true)
            val offersManager = OffersManagerProvider.getOffersManager()
            val params =
                offersManager.makeOffersAPIParams(partnerId, State.StateValueEnum.SAVED.name, location?.latitude, location?.longitude, pagination, pagination.limit)
            apiService.getOffers(params).enqueue(ApiCallback(resultHandler))
        } else {
            val apiService = AppResources.getHttpBFFConnectionService(true)
            val offersManager = OffersManagerProvider.getOffersManager()
            val params = offersManager.makeOffersAPIParams(partnerId, null, location?.latitude, location?.longitude, pagination, pagination.limit)
            apiService.getOffers(params).enqueue(ApiCallback(resultHandler))
        }
    }

    public companion object {
        /**
         * Used both for the request limit and for the trim in FeaturedPartnersCallback.
         */
        private const val FEATURED_PARTNERS_LIMIT: Int = 3
    }
}
