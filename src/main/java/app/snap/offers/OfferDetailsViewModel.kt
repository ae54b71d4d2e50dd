/*
 * Exposes one snap offer as LiveData, fetches its full details from the offers manager, and
 * reports page views and clicks to analytics. offerData starts with the offer passed in and is
 * replaced by the fetched item on success. A failed fetch is recorded to Crashlytics. When the
 * failure's cause is an SSLException, the fetch is also retried once per run of failures, and
 * sslRetried carries that state between callback invocations.
 */
package app.snap.offers

import analytics.AnalyticsItem
import analytics.ItemLinkTag
import analytics.LocationTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import androidx.lifecycle.MutableLiveData
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.snap.data.SnapOfferItem
import com.fendatia.modules.snap.data.toAnalyticsTag
import com.google.firebase.crashlytics.FirebaseCrashlytics
import offers.OffersManagerProvider
import callback.TaskCallback
import javax.net.ssl.SSLException

class OfferDetailsViewModel(private val offer: SnapOfferItem) : PageViewTracker {
    /**
     * Page info reported on screen view; pageName and pageCategory are fixed strings.
     */
    class OfferDetailsScreenTag : PageInfo() {
        override val pageName: String
            get() = "am_app:snap:offers:offer_details"
        override val pageCategory: String
            get() = "product"
    }

    override val screen: PageInfo = OfferDetailsScreenTag()

    val offerData = MutableLiveData(offer)

    /**
     * Reset on success and on any failure that is not retried, so each later loadDetails call
     * starts with one SSL retry available. For example, an SSL failure sets it true and retries; a
     * second SSL failure takes the else branch, resets it and stops.
     */
    private var sslRetried = false

    fun loadDetails() {
        OffersManagerProvider.offersManager.geSnapOfferDetails(
            offerId = offer.id,
            callback = object : TaskCallback<SnapOfferItem> {
                override fun onTaskSuccess(result: SnapOfferItem) {
                    sslRetried = false
                    offerData.value = result
                }

                override fun onTaskFailed(exception: FendatiaException) {
                    // Retry on ssl error
                    if (exception.throwable is SSLException && !sslRetried) {
                        // An SSLException sends the same request again once. The failure is still
                        // recorded below for every attempt.
                        sslRetried = true
                        loadDetails()
                    } else {
                        sslRetried = false
                    }

                    FirebaseCrashlytics.getInstance().recordException(
                        IllegalStateException("Load offer details failed: ${exception.errorCode} ${exception.message} ${exception.throwable}")
                    )
                }

            }
        )
    }

    override fun onResume() {
        // The analytics tag is built from the constructor offer, not from offerData, with 0 passed
        // to toAnalyticsTag.
        tagScreenView(offer.toAnalyticsTag(0))
    }

    fun onSnapClick() {
        tagCTALinkClick(SnapYourReceiptTag())
    }

    fun onViewMoreClick() {
        tagLinkClick(ViewMoreLocationsTag())
    }

    /**
     * Analytics tag for the snap-your-receipt call to action, with a fixed name and location.
     */
    class SnapYourReceiptTag : ItemLinkTag<AnalyticsItem>() {
        override val name: String
            get() = "snap-your-receipt"
        override val location: String
            get() = "snap-offer-tile"
    }

    class ViewMoreLocationsTag : LocationTag() {
        override val name: String
            get() = "view-more-locations"
        override val location: String
            get() = "valid-in-store-at-these-retailers"
    }
}
