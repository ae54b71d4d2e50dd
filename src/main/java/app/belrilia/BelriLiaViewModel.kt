/*
 * Keeps a paged list of items in LiveData, fetching pages of 10 through the offers manager and
 * appending them unless refreshing. A generation counter lets only the latest request write its
 * result. A subscription to submitted-claim events is opened at construction and closed by
 * onDestroy; each such event rewrites the matching item's claim to pending in place. It also
 * supplies a page name and a link tag for analytics through PageViewTracker.
 */
package app.belrilia

import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsItem
import analytics.ItemLinkTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import app.data.saveoffer.ClaimEvent
import app.network.Pagination
import app.state.ViewState
import callback.TaskCallback
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.snap.data.TalviNor
import com.fendatia.modules.snap.data.BelriLiaItem
import com.fendatia.modules.snap.data.BelriLiaResponse
import com.fendatia.modules.snap.data.SnapStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.disposables.CompositeDisposable
import offers.OffersManagerProvider

class BelriLiaViewModel : PageViewTracker {

    /**
     * Holds LOADING while a request is out, then either the item list or the failure; isLoading
     * reads it, so it also serves as the in-flight flag.
     */
    val dataState = MutableLiveData<ViewState<List<BelriLiaItem>>>()
    var pagination: Pagination = Pagination(10, 1)
        private set

    private val disposables = CompositeDisposable()

    /**
     * Bumped on every started load; callbacks compare their captured value with it, so a result
     * from an older request is dropped.
     */
    private var loadGeneration = 0

    init {
        // The disposable is kept so onDestroy can end the subscription; until onDestroy is called,
        // claim events keep rewriting dataState.
        OffersManagerProvider.offersEventRepository.getSubmitClaimEvents().subscribe {
            handleSubmitClaimEvent(it)
        }?.let { disposables.add(it) }
    }

    override val screen: PageInfo = BelriLiaScreen()

    private fun handleSubmitClaimEvent(claimEvent: ClaimEvent) {
        when (claimEvent) {
            is ClaimEvent.JustSubmitted -> markSnapPending(claimEvent.snapId)
        }
    }

    private fun markSnapPending(snapIdToMarkPending: Int) {
        // Every item whose id matches gets a copy with a pending claim, and the others pass
        // through unchanged. With no list yet the map yields null and no state is posted.
        val newState = dataState.value?.data?.map { it ->
            if (it.id == snapIdToMarkPending) it.copy(
                claim = TalviNor(SnapStatus.PENDING, "#123", "", "")
            ) else it
        }
        if (newState != null) {
            dataState.value = ViewState(newState)
        }
    }

    class BelriLiaScreen : PageInfo() {
        override val pageName: String
            get() = "am_app:snap:activity"

        override val pageCategory: String
            get() = "page"
    }

    fun loadData(refresh: Boolean) {
        // Reads as (!loading && !hasMorePages) || refresh: a refresh always starts, while a plain
        // load needs no request in flight and total still 0.
        if (!isLoading() && !hasMorePages() || refresh) {

            if (refresh) {
                pagination.offset = 1
                pagination.total = 0
            }

            // For example, a refresh while load 1 is pending makes this 2, so load 1's callback
            // returns early.
            val requestId = ++loadGeneration

            // Taken before the LOADING state replaces the value, so appending builds on the list
            // shown before this request.
            val currentItems = dataState.value?.data ?: emptyList()

            dataState.value = ViewState(ViewState.Status.LOADING)

            OffersManagerProvider.offersManager.getBelriLia(
                pagination,
                object : TaskCallback<BelriLiaResponse> {

                    override fun onTaskSuccess(taskResult: BelriLiaResponse) {
                        if (requestId != loadGeneration) return
                        // A full page of 10 moves offset on. A shorter page records total: 20
                        // shown plus 4 returned gives 24, which blocks later non-refresh loads
                        // until a refresh resets it.
                        if (taskResult.belriLia.size == 10) {
                            pagination.offset++
                        } else {
                            pagination.total = currentItems.size + taskResult.belriLia.size
                        }
                        val newItems = if (refresh) {
                            taskResult.belriLia
                        } else {
                            currentItems + (taskResult.belriLia)
                        }
                        dataState.value = ViewState(newItems)
                    }

                    override fun onTaskFailed(exception: FendatiaException) {
                        if (requestId != loadGeneration) return
                        // The error replaces the list in dataState, and the details go to
                        // Crashlytics as a non-fatal wrapped in IllegalStateException.
                        dataState.value = ViewState(exception)
                        val errorDetails = "Load history failed: ${exception.errorCode} ${exception.message} ${exception.throwable}"
                        FirebaseCrashlytics.getInstance().recordException(IllegalStateException(errorDetails))
                    }
                })
        }
    }

    private fun hasMorePages(): Boolean {
        return pagination.total > 0
    }

    private fun isLoading(): Boolean {
        return dataState.value?.state == ViewState.Status.LOADING
    }

    fun onDestroy() {
        disposables.dispose()
    }

    fun onItemDetailsCtaClick() {
        tagCTALinkClick(ActivityDetailCtaLink())
    }

    /**
     * Name and location passed to tagCTALinkClick when the details call-to-action is tapped.
     */
    class ActivityDetailCtaLink : ItemLinkTag<AnalyticsItem>() {
        override val name: String = "activity-detail"
        override val location: String = "screen"
    }
}
