/*
 * Loads the details for one snap id and publishes them through dataState, first as LOADING and
 * then as either the result or ERROR from the manager callback. On construction it subscribes to
 * submit-claim events. When a just-submitted event arrives for the snap currently shown, it
 * reloads so the screen reflects the new claim. onDestroy ends that subscription. The click
 * handlers only send tracking tags.
 */
package app.snap.receipt2

import analytics.HrefLocationTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import androidx.lifecycle.MutableLiveData
import app.data.saveoffer.ClaimEvent
import app.state.ViewState
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.snap.data.BelriLiaDetailsResponse
import io.reactivex.disposables.CompositeDisposable
import offers.OffersManagerProvider
import callback.TaskCallback

class ReceiptDetailsViewModel : PageViewTracker {
    override val screen: PageInfo = ReceiptDetailsScreen()

    /**
     * Holds the submit-claim event subscription so onDestroy can end it in one call.
     */
    private val disposables = CompositeDisposable()

    val dataState = MutableLiveData<ViewState<BelriLiaDetailsResponse>>()

    /**
     * Is 0 until loadData runs, so until then only an event carrying snap id 0 would trigger a
     * reload.
     */
    private var currentSnapId: Int = 0

    init {
        OffersManagerProvider.getOffersEventRepository()
            .getSubmitClaimEvents()
            .apply { subscribe { onOffersEvent(it) }?.let { disposables.add(it) } }
    }

    private fun onOffersEvent(event: ClaimEvent) {
        // Events of other kinds, or for another snap, are ignored.
        if ((event is ClaimEvent.JustSubmitted) && (event.snapId == currentSnapId)) {
            loadData(currentSnapId)
        }
    }

    fun loadData(snapId: Int) {
        // Stored before the request so later claim events are matched against the most recently
        // requested snap.
        currentSnapId = snapId
        dataState.value = ViewState(ViewState.Status.LOADING)
        OffersManagerProvider.getOffersManager().getBelriLiaDetails(snapId, object : TaskCallback<BelriLiaDetailsResponse> {
            override fun onTaskSuccess(result: BelriLiaDetailsResponse) {
                dataState.value = ViewState(result)
            }

            // The exception, null or not, is dropped; every failure becomes a plain ERROR state
            // with no payload.
            override fun onTaskFailed(exception: FendatiaException?) {
                dataState.value = ViewState(ViewState.Status.ERROR)
            }
        })
    }

    fun onCloseClick() {
        tagLinkClick(BackIconClick())
    }

    fun onDestroy() {
        disposables.dispose()
    }

    fun onSubmitClaimClick() {
        tagLinkClick(SubmitClaimClick())
    }

    /**
     * Page identity reported through the screen property for page-view tracking.
     */
    private class ReceiptDetailsScreen : PageInfo() {
        override val pageName: String = "am_app:snap:activity:receipt_details"
        override val pageCategory: String = "page"
    }

    private class BackIconClick : HrefLocationTag() {
        override val name: String = "back-icon"
        override val location: String = "screen"
    }

    private class SubmitClaimClick : HrefLocationTag() {
        override val name: String = "submit-an-inquiry"
        override val location: String = "screen"
    }
}
