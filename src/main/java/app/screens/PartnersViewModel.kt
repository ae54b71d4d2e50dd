/*
 * getCurrentLocationThenFetchPartners first resolves a location. fetchPartners then asks the
 * partners manager for that location's partners and turns each one into a PartnerCardPresenter
 * carrying analytics info, and the result is delivered on the main thread. The chosen sort is kept
 * in sortType, and changing it calls notifyChange so the bound views redraw. Clicks on the sort
 * row go out through sortByClick for the hosting screen to handle. The tag methods send analytics
 * tags that use location to say where on the page the event happened.
 */
package app.screens

import android.view.View
import analytics.AnalyticsProvider
import analytics.HrefLocationTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import androidx.databinding.BaseObservable
import app.errordialog.ErrorDialogModel
import app.errors.ErrorCode
import app.resources.AppResources
import app.state.DataResult
import callback.TaskCallback
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.location.data.domain.UserLocation
import com.fendatia.modules.partners.data.dao.result.PartnersResult
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import app.partners.PartnersManagerProvider
import services.AppServices
import java.util.concurrent.TimeUnit

/**
 * The partners grid shared by the cash (in-store) partners and the e-voucher partners screens: the
 * region row, the sort row (e-voucher partners only) and the partners of the current region.
 * location names where on the page its links sit, for analytics.
 */
class PartnersViewModel(private val sortingEnabled: Boolean, private val location: String) : BaseObservable(), PageViewTracker {

    /**
     * Fetched once when the view model is built and reused by every look-up below.
     */
    private val resources = AppResources.getResourcesProvider()
    private val errorToast = PublishSubject.create<ErrorDialogModel>()
    val sortByClick: PublishSubject<Unit> = PublishSubject.create()

    override val screen = object : PageInfo() {
        // Chooses the page name from sortingEnabled, because only the e-voucher partners screen
        // turns sorting on.
        override val pageName: String = if (sortingEnabled) "am_app:dream_rewards:evoucher_partners" else "am_app:cash_rewards:in_store_cash_partners"
        override val pageCategory: String = "catalogue"
    }

    /**
     * Holds the sort as its displayed label, starting at the featured label. setSortingOption
     * compares new choices against this value.
     */
    private var sortType: String = resources.getString(R.string.rewards_label_sortBy_featured)

    /**
     * The sort row is hidden completely (GONE, not INVISIBLE) unless sorting is enabled.
     */
    val showSorting: Int
        get() = if (sortingEnabled) View.VISIBLE else View.GONE

    val showRegion: Int = View.VISIBLE

    val sortByTitle: String = resources.getString(R.string.rewards_label_sortBy_title)

    fun getErrorToast(): PublishSubject<ErrorDialogModel> = errorToast

    fun getSortType(): String = sortType

    /** A null selection keeps the current sort. */
    fun setSortingOption(option: String?) {
        // Choosing the option that is already active does nothing, so the views are not redrawn
        // without a change.
        if (option != null && option != sortType) {
            sortType = option
            // Signals that every bound property changed, so the sort label redraws.
            notifyChange()
        }
    }

    fun onSortByClicked(view: View) {
        // Only emits the click; opening the sort choices is up to whoever subscribes.
        sortByClick.onNext(Unit)
    }

    /**
     * The current region's location, then its partners (in-store, plus cash partners when
     * cashPartnersOnly), each tagged with the screen's analytics category and interaction.
     * Failures arrive as FendatiaException.
     */
    fun getCurrentLocationThenFetchPartners(cashPartnersOnly: Boolean, categoryParam: Int, interactionParam: Int): Single<List<PartnerCardPresenter>> {
        // The device's location only when the member uses it (up to 2 s, then the known province),
        // otherwise the chosen province, as the e-voucher partners do.
        val locationManager = AppServices.getLocationManager()
        // Built as a lambda so the known province is read when the fallback is used, not when this
        // method is called.
        val knownProvince = { DataResult(UserLocation(null, null, locationManager.knownProvince)) }
        // onErrorReturn turns any location error, timeouts included, into the known province.
        // Location trouble therefore never fails this chain.
        val location = if (locationManager.canUseMyLocation()) locationManager.location.timeout(2, TimeUnit.SECONDS).onErrorReturn { knownProvince() }
            else Single.fromCallable(knownProvince)
        // observeOn puts both the presenters and any error on the main thread. The callbacks
        // before it run on whatever thread the partners manager uses.
        return location
            .flatMap { result -> fetchPartners(result, cashPartnersOnly, categoryParam, interactionParam) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun fetchPartners(result: DataResult<UserLocation>, cashPartnersOnly: Boolean, categoryParam: Int, interactionParam: Int): Single<List<PartnerCardPresenter>> =
        Single.create { emitter ->
            val userLocation = result.data
            // A result with no location fails with that result's exception, or with GENERIC_ERROR
            // if it has none. getPartners is then never called.
            if (userLocation == null) {
                emitter.tryOnError(result.exception ?: FendatiaException(ErrorCode.GENERIC_ERROR))
                return@create
            }
            val manager = PartnersManagerProvider.partnersManager
            manager.getPartners(userLocation, cashPartnersOnly, object : TaskCallback<PartnersResult> {
                override fun onTaskSuccess(partnersResult: PartnersResult?) {
                    // A null result or null results list becomes an empty list, which completes
                    // with no partners instead of failing.
                    val partners = manager.convertPartnerList(partnersResult?.results ?: emptyList())
                    emitter.onSuccess(partners.map { partner ->
                        PartnerCardPresenter(partner, ArrayList(), null, 0).apply {
                            // Every presenter gets the same category and interaction strings,
                            // taken from the resource ids passed in.
                            setAnalyticsInfo(resources.getString(categoryParam), resources.getString(interactionParam))
                        }
                    })
                }

                override fun onTaskFailed(exception: FendatiaException) {
                    // tryOnError drops the error quietly if the subscriber has already disposed,
                    // instead of sending it to RxJava's global error handler.
                    emitter.tryOnError(exception)
                }
            })
        }

    fun tagScreenView(regionText: String?) {
        val data = AnalyticsProvider.analyticsFactory.getAnalyticsDefaultData()
        data.type = resources.getString(R.string.paramValue_type_screenView)
        data.category = resources.getString(R.string.paramValue_category_partners)
        // Prefixed with the location; for example, "cash-rewards" gives "partners-cash-rewards".
        // The same value is also used as the screen name.
        data.interaction = "partners-$location"
        data.screenName = data.interaction
        // The region text shown on screen, which may be null.
        data.userSelection = regionText
        AnalyticsProvider.analyticsManager.fireAnalyticsTag(data)
    }

    fun tagCloseButtonInternalLink() {
        tagLinkClick(object : HrefLocationTag() {
            override val name = "close-icon"
            override val location = "header"
        })
    }

    fun tagPartnerScreenLoadError(message: String?) {
        val data = AnalyticsProvider.analyticsFactory.getAnalyticsDefaultData()
        data.type = resources.getString(R.string.paramValue_type_screenInteraction)
        data.category = resources.getString(R.string.paramValue_category_partners)
        data.interaction = resources.getString(R.string.paramValue_interaction_errorMessage)
        data.errorMessage = message
        AnalyticsProvider.analyticsManager.fireAnalyticsTag(data)
    }

    fun tagPartnerSelectionClicked(partnerName: String?, partnerId: String?) {
        tagLinkClick(object : HrefLocationTag() {
            // Uses the partner id when the name is null; for example, a null name with id "42"
            // gives "partner-logo-42".
            override val name = "partner-logo-${partnerName ?: partnerId}"
            // Qualified with this@PartnersViewModel because inside this anonymous tag a plain
            // location would refer to the tag's own property.
            override val location = this@PartnersViewModel.location
        })
    }
}
