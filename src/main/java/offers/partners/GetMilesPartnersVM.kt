/*
 * Fetches the featured partners for a location through the partners manager. The view model keeps
 * the last successful list for position lookups and publishes view states on dataState.
 * loadPartners announces LOADING first, while refreshPartners does not. Both return a Single that
 * succeeds either way, carrying Unit or the exception. On failure the list and dataState are left
 * alone, and the caller shows the error through showErrorState.
 */
package offers.partners

import android.view.View
import app.partners.PartnersManagerProvider
import app.state.DataResult
import app.state.ViewState
import callback.TaskCallback
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.location.data.domain.UserLocation
import com.fendatia.modules.offers.data.dao.request.NewOffers.Partner
import com.fendatia.modules.partners.instore.PartnersActivity
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

/**
 * Written for its callers (OffersPresenter, GetMilesPartnersAdapter): the featured
 * partners row of the offers tab and its all-partners button.
 */
class GetMilesPartnersVM {
    /**
     * The subject keeps no last value, so only subscribers present at an emission see it.
     */
    val dataState: PublishSubject<ViewState<List<Partner>>> = PublishSubject.create()

    var partners: List<Partner> = emptyList()
        private set

    fun isEmpty() = partners.isEmpty()

    /**
     * Gives null for a position outside the list instead of throwing.
     */
    fun getPartner(position: Int): Partner? = partners.getOrNull(position)

    fun getPartnerName(position: Int): String? = getPartner(position)?.partnerName

    /**
     * Empties the list without publishing a state.
     */
    fun clearData() {
        partners = emptyList()
    }

    fun loadPartners(location: UserLocation?, analyticsLoadTypeResId: Int): Single<DataResult<Unit>> {
        dataState.onNext(ViewState(ViewState.Status.LOADING))
        return fetchPartners(location)
    }

    /**
     * Keeps the partners on show while the refresh runs; a failed refresh leaves them as they are.
     */
    fun refreshPartners(location: UserLocation?): Single<DataResult<Unit>> = fetchPartners(location)

    fun showErrorState(exception: FendatiaException) {
        dataState.onNext(ViewState(exception))
    }

    fun onAllPartnersClick(view: View) {
        view.context.startActivity(PartnersActivity.getStartIntent(view.context, false))
    }

    /**
     * Single.create starts the request only when subscribed, and each subscription runs its own
     * fetch.
     */
    private fun fetchPartners(location: UserLocation?): Single<DataResult<Unit>> = Single.create { emitter ->
        PartnersManagerProvider.partnersManager.getFeaturedPartners(location, object : TaskCallback<List<Partner>> {
            override fun onTaskSuccess(result: List<Partner>?) {
                // A null result becomes an empty list, which is still published as content.
                partners = result ?: emptyList()
                dataState.onNext(ViewState(partners))
                emitter.onSuccess(DataResult(Unit))
            }

            override fun onTaskFailed(exception: FendatiaException) {
                // A failure completes the Single with the exception as data, not as an Rx error.
                emitter.onSuccess(DataResult(exception))
            }
        })
    }
}
