/*
 * Runs one receipt-snap flow and publishes its progress through receiptState and snapState.
 * onProcessingStarted sets receiptState to LOADING, requests the location and arms a timeout.
 * submitSnap, or uploadDocumentDecoupled followed by submitDecoupledSnap, then sends the receipt
 * with the best-known location. A successful submit polls the receipt state once a second on the
 * shared Timer until a non-pending state arrives or the run leaves LOADING. The timeout, submit
 * and poll failures, and onClose all cancel that Timer, which ends the run; later schedule calls
 * on it throw IllegalStateException, which is caught where they occur.
 */
package app.snap.receipt

import android.app.Activity
import analytics.AnalyticsItem
import analytics.HrefLocationTag
import analytics.ItemLinkTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import androidx.lifecycle.MutableLiveData
import app.state.DataResult
import app.state.ViewState
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.location.data.domain.UserLocation
import com.fendatia.modules.snap.data.ReceiptState
import com.fendatia.modules.snap.data.SnapDecoupledRequest
import com.fendatia.modules.snap.data.SnapErrorType
import com.fendatia.modules.snap.data.SnapOfferItem
import com.fendatia.modules.snap.data.SnapReceiptResponse
import com.fendatia.modules.snap.data.SnapReceiptStateResponse
import com.fendatia.modules.snap.data.toAnalyticsTag
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonElement
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import offers.OffersManagerProvider
import callback.TaskCallback
import analytics.AnalyticsProvider
import java.io.File
import java.io.FileInputStream
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.json.JSONObject
import services.AppServices
import remoteconfig.RemoteConfigRepository
import remoteconfig.RemoteConfigRepositoryImpl

/**
 * The Timer runs both the timeout task and the poll retries; a java.util.Timer cannot be scheduled
 * again once cancelled, so one instance supports a single processing run per Timer it is given.
 */
class SnapReceiptViewModel(
    private val timer: Timer = Timer(),
    private val remoteConfigRepository: RemoteConfigRepository = RemoteConfigRepositoryImpl(),
    private val scannerWrapper: CameraLauncher = DefaultCameraLauncher()
) : PageViewTracker {

    /**
     * Stays null until the location stream emits or fails; getCurrentLocation falls back while it
     * is null.
     */
    private val userLocation: MutableLiveData<UserLocation> = MutableLiveData()

    /**
     * The submit, retry and timeout guards all go through isLoading() on this value.
     */
    val receiptState: MutableLiveData<ViewState<SnapReceiptStateResponse>> = MutableLiveData()
    val snapState: MutableLiveData<ViewState<SnapReceiptResponse>> = MutableLiveData()

    /**
     * Set when a submit starts and cleared on its final failure; timeoutAction reads it to tell a
     * slow response from a submit that never began.
     */
    private var isSubmitting = false

    private fun requestLocation() {
        // Errors, including no emission within 2 seconds, become a DataResult carrying the
        // exception, so the subscriber sets a value in either case.
        AppServices.locationManager.location
            .timeout(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn {
                DataResult(FendatiaException(it))
            }
            .subscribe { locationResult ->
                locationResult.data?.let {
                    userLocation.value = it
                } ?: run {
                    // Without a fix, the coordinates are 0.0, 0.0 with the province the location
                    // manager already knows.
                    userLocation.value = UserLocation(0.0, 0.0, AppServices.locationManager.knownProvince)
                }
            }
    }

    /**
     * If no location has arrived yet, for example when a submit comes 1 s after
     * onProcessingStarted, the same 0.0, 0.0 fallback is sent.
     */
    private fun getCurrentLocation() = userLocation.value ?: UserLocation(0.0, 0.0, AppServices.locationManager.knownProvince)

    /**
     * Either reschedules itself through ReceiptRetryTask or publishes the state; each retry calls
     * this again from the Timer thread.
     */
    internal fun pollSnapState(dataRequestId: Int) {
        OffersManagerProvider.offersManager.getSnapReceiptState(
            dataRequestId,
            object : TaskCallback<SnapReceiptStateResponse> {
                override fun onTaskSuccess(result: SnapReceiptStateResponse) {
                    // NEW and MATCHING_SUCCESSFUL keep polling, but only while receiptState is
                    // still LOADING; otherwise the result is dropped and polling stops.
                    if (isPendingState(result.state)) {
                        if (isLoading()) {
                            try {
                                // Retries after 1000 ms; if the Timer was already cancelled,
                                // schedule throws IllegalStateException and the pending result is
                                // published as it is.
                                timer.schedule(ReceiptRetryTask(this@SnapReceiptViewModel, dataRequestId), 1000)
                            } catch (e: IllegalStateException) {
                                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Snap timed out with result = ${result.state}"))
                                receiptState.value = ViewState(result)
                            }
                        }
                    } else {
                        receiptState.value = ViewState(result)
                        if (result.state != ReceiptState.MATCHING_SUCCESSFUL) {
                            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Snap processing ended with result = ${result.state}"))
                        }
                    }
                }

                override fun onTaskFailed(exception: FendatiaException) {
                    // An earlier failure already published an error, so a repeated failure is
                    // neither published nor recorded again.
                    if (receiptState.value?.state == ViewState.Status.ERROR) return
                    timer.cancel()
                    receiptState.value = ViewState(exception)
                    FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Snap state request failed: ${exception.errorCode} ${exception.message} ${exception.throwable}"))
                }
            }
        )
    }

    // States for which the receipt state keeps being polled
    private fun isPendingState(state: ReceiptState): Boolean =
        listOf(
            ReceiptState.NEW,
            ReceiptState.MATCHING_SUCCESSFUL
        ).contains(state)

    /*
     * Send Snap receipt to Shift api for decoupled ocr.
     */
    private fun submitDecoupledSnap(dataRequestId: Int, requestId: String, forceToSubmit: Boolean = false) {
        val snapRequest = SnapDecoupledRequest(
            requestId,
            dataRequestId
        )
        // Skips the submit once the run has left LOADING, unless this is the forced SSL resend.
        if (!isLoading() && !forceToSubmit) return
        isSubmitting = true
        OffersManagerProvider.offersManager.submitSnapReceiptDecoupled(
            snapRequest,
            getCurrentLocation(),
            object : TaskCallback<SnapReceiptResponse> {
                override fun onTaskSuccess(result: SnapReceiptResponse) {
                    snapState.value = ViewState(result)
                    if (isLoading()) {
                        // Polling uses the id from the submit response, not dataRequestId.
                        pollSnapState(result.id)
                    }
                }

                override fun onTaskFailed(exception: FendatiaException) {
                    // Example: the first call fails with SSLException while forceToSubmit is
                    // false, so one forced resend follows; if that also fails, forceToSubmit is
                    // true and the error path below runs.
                    if (exception.throwable is SSLException && !forceToSubmit) {
                        // On a first SSL failure submit once more, forced even when no longer loading
                        return submitDecoupledSnap(dataRequestId, requestId, true)
                    }
                    isSubmitting = false
                    // Cancelling also drops the pending timeout task, so the published exception
                    // stays the run's final state.
                    timer.cancel()
                    receiptState.value = ViewState(exception)
                    FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Snap decoupled submit request failed: ${exception.errorCode} ${exception.message} ${exception.throwable}"))
                }
            }
        )
    }

    /**
     * Must come before any submit, since unforced submits and polls are skipped unless
     * receiptState is LOADING.
     */
    fun onProcessingStarted() {
        requestLocation()
        receiptState.value = ViewState(ViewState.Status.LOADING)
        // The timeout is armed only once the remote wait period arrives, so until then no timeout
        // exists.
        remoteConfigRepository.fetchScanningWaitPeriod().subscribe { waitTime -> scheduleTimeoutCheck(waitTime) }
    }

    private fun scheduleTimeoutCheck(waitTime: Int) {
        // The remote value is in seconds; for example, 30 becomes 30000 ms.
        val waitTimeMillis = waitTime.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
        try {
            timer.schedule(
                object : TimerTask() {
                    override fun run() {
                        // Runs on the Timer thread, which is why timeoutAction uses postValue.
                        timeoutAction()
                    }
                },
                waitTimeMillis
            )
        } catch (e: IllegalStateException) {
            // The timer was already cancelled, so this processing run has ended.
        }
    }

    /**
     * Fires the receipt error event with the SnapErrorType ordinal as text plus its name.
     */
    fun onReceiptErrorShown(error: SnapErrorType) {
        tagScreenView()

        AnalyticsProvider.adobeAnalyticsManager.fireAnalyticsEvent(
            AnalyticsProvider.adobeAnalyticsFactory.getSnapReceiptErrorEvent(
                error.ordinal.toString(),
                error.name
            )
        )
    }

    fun showCamera(offer: SnapOfferItem?, activity: Activity) {
        scannerWrapper.openCamera(activity)
        // A null offer gives an empty tag list through listOfNotNull.
        AnalyticsProvider.adobeAnalyticsManager.fireAnalyticsEvent(
            AnalyticsProvider.adobeAnalyticsFactory.getSnapReceiptStartEvent(listOfNotNull(offer?.toAnalyticsTag(0)))
        )
    }

    fun submitSnap(data: JsonElement, forceToSubmit: Boolean = false) {
        if (!isLoading() && !forceToSubmit) return
        isSubmitting = true
        OffersManagerProvider.offersManager.submitSnapReceipt(
            data,
            getCurrentLocation(),
            object : TaskCallback<SnapReceiptResponse> {

                override fun onTaskSuccess(result: SnapReceiptResponse) {
                    snapState.value = ViewState(result)
                    if (isLoading()) {
                        pollSnapState(result.id)
                    }
                }

                override fun onTaskFailed(exception: FendatiaException) {
                    if (exception.throwable is SSLException && !forceToSubmit) {
                        // On a first SSL failure submit once more, forced even when no longer loading
                        return submitSnap(data, true)
                    }
                    isSubmitting = false
                    timer.cancel()
                    receiptState.value = ViewState(exception)
                    FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Snap submit request failed: ${exception.errorCode} ${exception.message} ${exception.throwable}"))
                }
            }
        )
    }

    /**
     * Sends the image to the OCR client as async work tagged with a fresh UUID as external_id; on
     * success, the numeric id from the response and that UUID go to submitDecoupledSnap.
     */
    fun uploadDocumentDecoupled(imagePath: String) {
        val requestId = UUID.randomUUID().toString()
        TortavikManager.ocrClient.processDocument(
            filePath = FileInputStream(File(imagePath)),
            fileName = "image.jpg",
            categories = emptyList(),
            boostMode = false,
            externalId = JSONObject().apply {
                put("async", true)
                put("external_id", requestId)
            },
            onSuccess = { jsonString ->
                val jsonObject = JSONObject(jsonString)
                submitDecoupledSnap(jsonObject.getInt("id"), requestId)
            },
            onFailure = ProcessingErrorHandler
        )
    }

    /**
     * On OCR failure, only the message is recorded and receiptState is left unchanged, so LOADING
     * lasts until the timeout check runs.
     */
    private object ProcessingErrorHandler : (String) -> Unit {
        override fun invoke(errorMessage: String) {
            FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Snap processing failed: $errorMessage"))
        }
    }

    /**
     * A null receiptState counts as not loading.
     */
    private fun isLoading(): Boolean {
        return receiptState.value?.state == ViewState.Status.LOADING
    }

    /**
     * Example: if the wait period elapses while a submit is in flight, a NEW state with id 0 is
     * posted; if no submit started, ERROR is posted and a TimeoutException is recorded. Outside
     * LOADING, nothing is posted.
     */
    private fun timeoutAction() {
        if (isLoading()) {
            if (isSubmitting) {
                // submit started but response didn't arrive in time
                receiptState.postValue(ViewState(SnapReceiptStateResponse(0, ReceiptState.NEW, null)))
            } else {
                // submit didn't even started
                receiptState.postValue(ViewState(ViewState.Status.ERROR))
                FirebaseCrashlytics.getInstance().recordException(TimeoutException("Snap Timer timed out."))
            }
        }
        // Cancels in every case, which also stops further poll retries.
        timer.cancel()
    }

    fun onClose() {
        // Stops the timeout and any retries; a poll response arriving later finds the Timer
        // cancelled.
        timer.cancel()
    }

    private class ReceiptErrorPage : PageInfo() {
        override val pageName = "am_app:snap:scan_receipt:error"
        override val pageCategory = "page"
    }

    override val screen: PageInfo = ReceiptErrorPage()

    fun onRetakeSnapCtaClick() = tagCTALinkClick(RetakeSnapCta())
    fun onSnapAnotherReceiptCtaClick() = tagCTALinkClick(SnapAnotherReceiptCta())
    fun onViewActivityDetailsCtaClick() = tagCTALinkClick(ViewActivityDetailsCta())
    fun onViewSnapFaqClick() = tagLinkClick(ViewSnapFaqLink())

    private class SnapAnotherReceiptCta : ItemLinkTag<AnalyticsItem>() {
        override val name: String = "snap-another-receipt-btn"
        override val location: String = "screen"
    }

    private class RetakeSnapCta : ItemLinkTag<AnalyticsItem>() {
        override val name: String = "retake-snap-btn"
        override val location: String = "screen"
    }

    private class ViewActivityDetailsCta : ItemLinkTag<AnalyticsItem>() {
        override val name: String = "view-activity-details-btn"
        override val location: String = "screen"
    }

    private class ViewSnapFaqLink : HrefLocationTag() {
        override val name: String = "view-snap-faq"
        override val location: String = "screen"
    }

    /**
     * Each retry needs a new TimerTask instance, since a TimerTask cannot be scheduled twice.
     */
    private class ReceiptRetryTask(
        val viewModel: SnapReceiptViewModel,
        val dataRequestId: Int
    ) : TimerTask() {
        override fun run() {
            viewModel.pollSnapState(dataRequestId)
        }
    }
}
