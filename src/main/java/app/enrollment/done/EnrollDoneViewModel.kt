/*
 * Backs the enrollment-done layout through data binding. It fetches member info through the member
 * manager, keeps the two balances, and calls notifyChange so that bound getters are read again.
 * The outcome of each fetch is also pushed as a ViewState through loadingBalanceSubject, and
 * get-started clicks go through getStartedSubject; both subjects are meant for an observer such as
 * the fragment. Analytics tags are fired for the screen view, the click and a load failure. Titles
 * and details are read from resources once, at construction, and joined into texts whose titles
 * are bold.
 */
package app.enrollment.done

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.analytics.AnalyticsTracker
import app.manager.ManagerRegistry
import app.state.ViewState
import analytics.AnalyticsDataFactory
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.MemberInfo
import com.fendatia.modules.analytics.data.dao.request.AnalyticsData
import callback.TaskCallback
import analytics.AnalyticsProvider
import io.reactivex.subjects.PublishSubject
import app.resources.AppResources

class EnrollDoneViewModel : BaseObservable() {

    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

    /**
     * A PublishSubject only delivers events sent after a subscriber attaches, so anything emitted
     * before subscription is lost.
     */
    private val getStartedSubject: PublishSubject<Unit> = PublishSubject.create()
    private val loadingBalanceSubject: PublishSubject<ViewState<Unit>> = PublishSubject.create()

    private val assistantName = "Jordan"
    private val cashMilesTitle: String? = AppResources.getResourcesProvider().getString(R.string.joinNow_success_cash_miles_title)
    private val dreamMilesTitle: String? = AppResources.getResourcesProvider().getString(R.string.joinNow_success_dream_miles_title)
    private val cashMilesDetail: String? = AppResources.getResourcesProvider().getString(R.string.joinNow_success_cash_miles_detail)
    private val dreamMilesDetail: String? = AppResources.getResourcesProvider().getString(R.string.joinNow_success_dream_miles_detail)

    private var cashBalance: Int? = null
    private var dreamBalance: Int? = null
    private var loadingComplete: Boolean = false

    fun getOnGetStarted(): PublishSubject<Unit> = getStartedSubject
    fun getLoadingBalanceState(): PublishSubject<ViewState<Unit>> = loadingBalanceSubject

    /**
     * Both callbacks set loadingComplete. On failure, the error state is emitted and the load
     * error is tagged with the exception's title, or with the generic error string when the title
     * is null. A success with a null result only sets loadingComplete.
     */
    fun fetchBalance() {
        ManagerRegistry.getMemberManager().getMemberInfo(object : TaskCallback<MemberInfo> {
            override fun onTaskFailed(e: FendatiaException) {
                loadingComplete = true
                loadingBalanceSubject.onNext(ViewState(e))
                tagLoadingDataError(
                    e.title ?: AppResources.getResourcesProvider().resources.getString(R.string.joinNow_error_message)
                )
                // notifyChange on a BaseObservable tells bindings that every property may have
                // changed, so the balance texts and the loading flag are read again.
                notifyChange()
            }

            override fun onTaskSuccess(result: MemberInfo?) {
                loadingComplete = true
                if (result != null) {
                    // The CONTENT state is emitted before the balances are stored, but views only
                    // pick up the new values at the notifyChange that follows.
                    loadingBalanceSubject.onNext(ViewState(ViewState.Status.CONTENT))
                    cashBalance = result.cashBalance
                    dreamBalance = result.dreamBalance
                    notifyChange()
                }
            }
        }, true)
    }

    fun getTitle(): String = assistantName

    fun getCashMilesDetailText(): Spanned {
        // A Kotlin string template writes a null value as the text "null". The bold span is
        // applied only when the title is non-null.
        val spannable = SpannableStringBuilder("$cashMilesTitle $cashMilesDetail")
        if (cashMilesTitle != null) {
            // The span covers indices 0 up to the title length, meaning the title but not the
            // following space. For example, with title "Cash" and detail "x" the text is "Cash x"
            // and characters 0–3 are bold. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
            // edge from turning bold.
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                cashMilesTitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    fun getDreamMilesDetailText(): Spanned {
        val spannable = SpannableStringBuilder("$dreamMilesTitle $dreamMilesDetail")
        if (dreamMilesTitle != null) {
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                dreamMilesTitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    /**
     * Example: a balance of 42 gives "42%". A null balance, as before any successful fetch, gives
     * a dash.
     */
    @Bindable
    fun getFormattedCashBalance(): String =
        cashBalance?.toString()?.plus("%") ?: "—"

    @Bindable
    fun getFormattedDreamBalance(): String =
        dreamBalance?.toString()?.plus("%") ?: "—"

    /**
     * These setters do not call notifyChange, so bound views show the new values only after the
     * next notifyChange.
     */
    fun isLoadingComplete(): Boolean = loadingComplete

    fun setLoadingComplete(loadingComplete: Boolean) {
        this.loadingComplete = loadingComplete
    }

    fun setCashBalance(cashBalance: Int?) {
        this.cashBalance = cashBalance
    }

    fun setDreamBalance(dreamBalance: Int?) {
        this.dreamBalance = dreamBalance
    }

    /**
     * The click is tagged before the event is emitted, so the tag is fired even though the
     * subscriber then leaves the screen.
     */
    fun getStartedClick() {
        tagGetStartedClick()
        getStartedSubject.onNext(Unit)
    }

    fun tagGetStartedClick() {
        val clickData: AnalyticsData = analyticsFactory.getEnrollDoneGetStartedClickData()
        analyticsManager.fireAnalyticsTag(clickData)
    }

    fun tagLoadingDataError(errorMsg: String) {
        val loadingErrorData: AnalyticsData =
            analyticsFactory.getEnrollDoneSubmitLoadingErrorData(errorMsg)
        analyticsManager.fireAnalyticsTag(loadingErrorData)
    }

    fun tagScreenView() {
        val viewData: AnalyticsData = analyticsFactory.getEnrollDoneScreenViewData()
        analyticsManager.fireAnalyticsTag(viewData)
    }
}
