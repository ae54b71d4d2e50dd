/*
 * Drives the snap offers screen. It fetches a lens API config, combines it with two remote-config
 * flags, pages through offers, and batches analytics tags for the offers shown. refresh leads to
 * fetchVerifyConfig, which also starts a location lookup. The config is decrypted and passed to
 * applyRemoteConfig, then onFlagsLoaded publishes verifyApiConfigState and calls loadOffers with a
 * reset. loadOffers pages through pagination and uses loadGeneration to drop answers from
 * superseded requests. For analytics, onCurrentlyVisible and a ten-second timer feed flushTags,
 * which sends at most ten unsent tags at a time while batchInFlight keeps batches from
 * overlapping.
 */
package app.snap

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.location.data.domain.UserLocation
import com.fendatia.modules.snap.data.KeyCipher
import com.fendatia.modules.snap.data.TortavikLensApiConfigRequest
import com.fendatia.modules.snap.data.VerifyLensApiConfigResponse
import com.fendatia.modules.snap.data.VerifyLensConfigData
import com.fendatia.modules.snap.data.RsaKeyCipher
import com.fendatia.modules.snap.data.SnapOfferItem
import com.fendatia.modules.snap.data.SnapOfferResponse
import com.fendatia.modules.snap.data.mapResponseToDomain
import com.fendatia.modules.snap.data.toAnalyticsTag
import com.fendatia.modules.snap.details.SnapOfferDetailsActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import analytics.AnalyticsItem
import analytics.HrefLocationTag
import analytics.ItemLinkTag
import analytics.OfferItem
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import app.network.Pagination
import app.state.DataResult
import app.state.ViewState
import app.state.ViewState.Status
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import offers.OffersManagerProvider
import callback.TaskCallback
import java.util.concurrent.TimeUnit
import kotlin.concurrent.timer
import services.AppServices
import remoteconfig.RemoteConfigRepository
import remoteconfig.RemoteConfigRepositoryImpl

class SnapOffersViewModel(
    private val remoteConfigRepository: RemoteConfigRepository = RemoteConfigRepositoryImpl(),
    private val decryptor: KeyCipher = RsaKeyCipher()
) : PageViewTracker {

    /**
     * Holds LOADING, an error, or the whole list joined so far, never a single page.
     */
    val dataState = MutableLiveData<ViewState<List<SnapOfferItem>>>()
    val verifyApiConfigState = MutableLiveData<ViewState<VerifyLensConfigData>>()
    /**
     * offset counts pages from 1 and rises by one per full page. The literal 10 used as the page
     * size in loadOffers matches this limit.
     */
    var pagination: Pagination = Pagination(limit = 10, offset = 1)
        private set

    private val userLocation = MutableLiveData<UserLocation>()
    /**
     * True from the start of a tag batch until its callback marks the items sent.
     */
    private var batchInFlight = false
    /**
     * Bumped on every load so callbacks from older requests can tell they are stale.
     */
    private var loadGeneration = 0
    /**
     * The last list loaded without error, kept because dataState loses the list while LOADING or
     * in an error state.
     */
    private var loadedOffers: List<SnapOfferItem> = emptyList()

    private var trackedOffers = hashSetOf<OfferItem>()
    override val screen: PageInfo = SnapOffersScreen()

    // Sends pending analytics tags every 10 seconds
    private val refreshTimer = timer(initialDelay = 0L, period = 10000L) {
        // The timer runs on its own background thread and fires at once when the ViewModel is
        // built. scheduleDirect moves the check onto the main thread, where onCurrentlyVisible and
        // the tag callback also change batchInFlight.
        AndroidSchedulers.mainThread().scheduleDirect {
            if (!batchInFlight) flushTags()
        }
    }

    /**
     * The two-second timeout and any other error become a DataResult that carries the exception,
     * so onLocationResult receives a value whether or not the lookup succeeds.
     */
    private fun loadLocation() {
        AppServices.locationManager.getLocation()
            .timeout(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { toLocationResult(it) }
            .subscribe(::onLocationResult)
    }

    private fun toLocationResult(throwable: Throwable): DataResult<UserLocation> {
        return DataResult(FendatiaException(throwable))
    }

    /**
     * When there is no location data, the fallback uses coordinates 0.0, 0.0 with the province the
     * location manager already knows.
     */
    private fun onLocationResult(locationResult: DataResult<UserLocation>) {
        if (locationResult.data != null) {
            userLocation.value = locationResult.data
        } else {
            userLocation.value = UserLocation(
                0.0,
                0.0,
                AppServices.locationManager.knownProvince
            )
        }
    }

    /**
     * Runs in parallel with the config fetch, so the first page can be requested with this
     * fallback if the location arrives after the config.
     */
    private fun getCurrentLocation(): UserLocation {
        return userLocation.value
            ?: UserLocation(0.0, 0.0, AppServices.locationManager.knownProvince)
    }

    /**
     * zipWith waits for both flags, then passes them with the decrypted config to onFlagsLoaded.
     */
    private fun applyRemoteConfig(result: VerifyLensApiConfigResponse) {
        remoteConfigRepository.fetchBoostMode()
            .zipWith(
                remoteConfigRepository.fetchDecoupledMode()
            ) { boostMode, decoupledMode ->
                onFlagsLoaded(result, boostMode, decoupledMode)
            }
            .subscribe()
    }

    private fun onFlagsLoaded(
        result: VerifyLensApiConfigResponse,
        boostMode: Boolean,
        decoupledMode: Boolean
    ) {
        // The config is published before offers start loading, so observers see it first.
        verifyApiConfigState.value =
            ViewState(result.mapResponseToDomain(boostMode, decoupledMode))

        loadOffers(isReset = true)
    }

    private fun fetchVerifyConfig() {
        verifyApiConfigState.value = ViewState(ViewState.Status.LOADING)

        loadLocation()
        // Sends decryptor's public key. On success each of the four returned fields goes through
        // decryptor.decrypt before the config moves on to the remote-config step.
        OffersManagerProvider.getOffersManager()
            .getVerifyLensApiConfig(TortavikLensApiConfigRequest(decryptor.publicKey),
                object : TaskCallback<VerifyLensApiConfigResponse> {
                    override fun onTaskFailed(e: FendatiaException) {
                        FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Load snap config failed: ${e.errorCode} ${e.message} ${e.throwable}"))
                        verifyApiConfigState.value = ViewState(e)
                    }

                    override fun onTaskSuccess(result: VerifyLensApiConfigResponse) {
                        applyRemoteConfig(
                            VerifyLensApiConfigResponse(
                                lensClientId = decryptor.decrypt(result.lensClientId),
                                lensAuthUsername = decryptor.decrypt(result.lensAuthUsername),
                                lensAuthApiKey = decryptor.decrypt(result.lensAuthApiKey),
                                lensUrl = decryptor.decrypt(result.lensUrl)
                            ),
                        )
                    }
                })
    }

    /**
     * HashSet order is unspecified, so which unsent tags make up a batch is arbitrary. Example: 23
     * unsent tags send 10 now, and the other 13 wait for a later timer tick or visibility call.
     */
    private fun flushTags() {
        val dirtyItems = trackedOffers.filter { !it.sentToAnalytics }
        val validOffers = dirtyItems.take(10).toHashSet()

        if (validOffers.isNotEmpty()) {
            // Stops onCurrentlyVisible and the timer from starting another batch.
            batchInFlight = true
            tagItemBatching(validOffers) {
                onTagsBatched(validOffers, it)
            }
        }
    }

    /**
     * Until this callback runs, batchInFlight stays true and neither the timer nor
     * onCurrentlyVisible starts another batch.
     */
    private fun onTagsBatched(validOffers: HashSet<OfferItem>, ignore: Any?) {
        validOffers.forEach {
            it.sentToAnalytics = true
        }
        batchInFlight = false
    }

    /**
     * A load runs only when no load is in progress and the last page has not been seen, unless
     * isReset forces it. Example: with total 24 from a short page, scroll calls do nothing until a
     * reset.
     */
    fun loadOffers(isReset: Boolean = false) {
        if ((!isLoading() && !hasKnownTotal()) || isReset) {
            // Taken from the last successful load, as LOADING and error states carry no list.
            val currentList = loadedOffers
            // Both callbacks compare this value to loadGeneration and return without effect if a
            // newer load has started since.
            val generation = ++loadGeneration

            if (isReset) {
                // Going back to offset 1 and total 0 makes hasKnownTotal false again, so paging
                // can resume.
                pagination.offset = 1
                pagination.total = 0
                // A reset starts the list again, so a later page never joins the old one.
                loadedOffers = emptyList()

                trackedOffers.clear()
            }

            dataState.value = ViewState(Status.LOADING)
            OffersManagerProvider.getOffersManager()
                .geSnapOffers(pagination,
                    getCurrentLocation(),
                    object : TaskCallback<SnapOfferResponse> {
                        override fun onTaskFailed(e: FendatiaException) {
                            if (generation != loadGeneration) return
                            FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Load offers failed: ${e.errorCode} ${e.message} ${e.throwable}"))
                            dataState.value = ViewState(e)
                        }

                        override fun onTaskSuccess(result: SnapOfferResponse) {
                            if (generation != loadGeneration) return
                            // A full page of 10 moves on to the next page. A shorter page marks
                            // the end and fixes total. Example: 20 loaded and a page of 4 give
                            // total 24.
                            if (result.offers.size == 10) {
                                pagination.offset++
                            } else {
                                pagination.total = currentList.size + result.offers.size
                            }

                            // currentList was captured before the reset cleared loadedOffers, so
                            // on a reset it still holds the old list and is left out here.
                            val joinedList =
                                if (isReset) result.offers
                                else currentList + result.offers

                            loadedOffers = joinedList
                            dataState.value = ViewState(joinedList)
                        }
                    })
        }
    }

    /**
     * endIndex is inclusive, so the range must satisfy 0 ≤ startIndex ≤ endIndex + 1 ≤ list size
     * or subList throws. Example: 4 to 6 adds tags for items 4, 5 and 6 at positions 4, 5 and 6.
     */
    fun onCurrentlyVisible(startIndex: Int, endIndex: Int) {
        dataState.value?.data?.let {
            val visibleChunk = it.subList(startIndex, endIndex + 1)

            trackedOffers.addAll(visibleChunk.mapIndexed { index, item ->
                item.toAnalyticsTag(startIndex + index)
            })

            val dirtyItems =
                trackedOffers.filter { offer -> !offer.sentToAnalytics }

            // trigger a batch send once the unsent items reach the batch size
            if (dirtyItems.size >= 10 && !batchInFlight) flushTags()
        }
    }

    /**
     * Opens the details screen first, then tags the click with the offer's list position.
     */
    fun onOfferSelected(context: Context, offer: SnapOfferItem, index: Int) {
        context.startActivity(SnapOfferDetailsActivity.getStartIntent(context, offer))
        val offerItem = offer.toAnalyticsTag(index)
        val myTag = OfferDetailClickTag(offerItem)
        tagCTALinkClick(myTag)
    }

    /**
     * Sends one last batch if none is in flight, then stops the timer. Clearing trackedOffers does
     * not touch a batch already sent, which keeps its own set.
     */
    fun onStop() {
        flushTags()
        refreshTimer.cancel()
        trackedOffers.clear()
    }

    /**
     * When a config is already loaded only the offers reload; otherwise the full config path runs
     * and ends in a reset load.
     */
    fun refresh() {
        if (verifyApiConfigState.value?.state == Status.CONTENT) {
            loadOffers(isReset = true)
        } else {
            fetchVerifyConfig()
        }
    }

    private fun hasKnownTotal(): Boolean {
        return pagination.total > 0
    }

    private fun isLoading(): Boolean {
        return dataState.value?.state == Status.LOADING
    }

    private class OfferDetailClickTag(
        item: OfferItem
    ) :
        ItemLinkTag<AnalyticsItem>(item = item) {
        /**
         * These fixed strings name the click in analytics and the tile it came from.
         */
        override val name = "snap-offer-detail"
        override val location = "snap-offer-tile"
    }

    private class SnapOffersScreen : PageInfo() {
        /**
         * The page name and category identify this screen for PageViewTracker.
         */
        override val pageName = "am_app:snap:offers"
        override val pageCategory = "catalogue"
    }

    private class CloseIconLinkTag : HrefLocationTag() {

        override val name = "close-icon"
        override val location = "header"
    }

    fun onCloseClick() {
        tagLinkClick(CloseIconLinkTag())
    }
}
