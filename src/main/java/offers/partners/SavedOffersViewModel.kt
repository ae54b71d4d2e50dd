/*
 * Loads the user's saved offers through the shared offers manager and publishes them to the screen
 * as view states on dataState. loadSavedOffers remembers the location and emits a loading state
 * before fetching, while refreshSavedOffers fetches without one. fetchOffers wraps the manager's
 * callback in a Single, which always succeeds with a DataResult holding either Unit or the
 * exception. isLoading is set when fetchOffers is called and cleared in either callback.
 */
package offers.partners

import callback.TaskCallback
import io.reactivex.disposables.CompositeDisposable
import offers.OffersManagerProvider
import app.network.Pagination
import app.offer.OfferCardViewModel
import app.region.CategoryTitleViewModel
import app.resources.AppResources
import kotlin.Unit
import io.reactivex.Single
import app.state.DataResult
import app.state.ViewState
import io.reactivex.subjects.PublishSubject
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.location.data.domain.UserLocation
import com.fendatia.modules.offers.data.dao.request.NewOffers.OffersResponse

class SavedOffersViewModel(

) {

    private val disposables = CompositeDisposable()
    private var userLocation: UserLocation? = null
    private var isLoading = false

    /**
     * A PublishSubject replays nothing, so a subscriber sees only the states emitted after it
     * subscribes.
     */
    val dataState = PublishSubject.create<ViewState<SavedOffersState>>()
    val categoryTitleVM = CategoryTitleViewModel(
        AppResources.resourcesProvider.getString(R.string.offers_your_saved_offers)
    )

    private fun fetchOffers(location: UserLocation?): Single<DataResult<Unit>> {
        // This is set when the Single is built; the manager call itself runs only when something
        // subscribes.
        isLoading = true
        return Single.create<DataResult<Unit>> { emitter ->
            OffersManagerProvider.offersManager.getOffersOnCard(
                8,
                location,
                Pagination(8),
                object : TaskCallback<OffersResponse> {
                    override fun onTaskSuccess(result: OffersResponse) {
                        val offerItems = buildOfferItems(result)
                        val state = SavedOffersState(
                            offerItems,
                            OffersManagerProvider.offersManager.getCurrentCountOffersOnCard()
                        )
                        isLoading = false
                        // The data state is emitted before the Single succeeds, so dataState
                        // observers get the cards first.
                        dataState.onNext(ViewState(state))
                        emitter.onSuccess(DataResult(Unit))
                    }

                    override fun onTaskFailed(exception: FendatiaException) {
                        isLoading = false
                        // Failure goes out through onSuccess, so callers must check the DataResult
                        // rather than rely on onError.
                        emitter.onSuccess(DataResult(exception))
                    }
                }
            )
        }
    }

    fun loadSavedOffers(location: UserLocation?): Single<DataResult<Unit>> {
        this.userLocation = location
        dataState.onNext(ViewState(ViewState.Status.LOADING))
        return fetchOffers(location)
    }

    fun refreshSavedOffers(
        location: UserLocation? = this.userLocation
    ): Single<DataResult<Unit>> {
        return fetchOffers(location)
    }

    fun onStop() {
        disposables.dispose()
    }

    private fun buildOfferItems(featureOffersList: OffersResponse?): List<OfferCardViewModel> {
        val offerVMs = mutableListOf<OfferCardViewModel>()
        // With duplicate partnerIds, associateBy keeps the last partner.
        val partners = featureOffersList?.metaData?.partners?.associateBy { it.partnerId }
        // Offers with no matching partner are skipped, but index still counts them: if offer 1 is
        // dropped, the next card gets index 2.
        featureOffersList?.offers?.forEachIndexed { index, offer ->
            partners?.get(offer.partnerId)?.let { partner ->
                featureOffersList.metaData?.let {
                    // This writes the metadata names into the response's own offer objects.
                    offer.experienceName = it.experienceName
                    offer.activityName = it.activityName
                }
                offerVMs += OfferCardViewModel(
                    partner,
                    offer,
                    AppResources.resourcesProvider.getString(R.string.paramValue_interaction_homeScreen),
                    index
                )
            }
        }
        // Only the first 8 offers are shown
        return offerVMs.subList(0, if (offerVMs.size > 8) 8 else offerVMs.size)
    }

    fun showErrorState(exception: FendatiaException) {
        dataState.onNext(ViewState(exception))
    }

    companion object
}
