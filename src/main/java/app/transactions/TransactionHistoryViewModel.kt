/*
 * Drives a paged transaction history screen. Pages come from the transactions manager through a
 * callback wrapped in an RxJava Single, and each page is grouped into per-day TransactionGroup
 * objects, while paging state lives in nextTransactionPage, loading, pagination and pagingVM.
 * First loads and refreshes may first wait up to two seconds for the user's location, which only
 * decides whether a location error toast follows the page. Failures go to errorToast and
 * analytics. It also loads the user's profile, stores when transactions were last seen and picks
 * the leading unseen groups to animate.
 */
package app.transactions

import android.content.Context
import analytics.AnalyticsItem
import analytics.AnalyticsTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import app.errordialog.ErrorDialogModel
import app.errors.ErrorCode
import app.manager.ManagerRegistry
import app.network.Pagination
import app.state.DataResult
import app.preferences2.AccountPrefs
import app.resources.AppResources
import io.reactivex.Single
import io.reactivex.SingleEmitter
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.Profile
import com.fendatia.modules.account.data.dao.result.ProfileResult
import com.fendatia.modules.account.data.dao.result.Transaction
import com.fendatia.modules.account.data.dao.result.TransactionsDaoResult
import com.fendatia.modules.location.data.domain.UserLocation
import io.reactivex.android.schedulers.AndroidSchedulers
import greeting.AnalyticsDateFormatter
import callback.TaskCallback
import analytics.AnalyticsProvider
import loading.LoadingViewModel
import services.AppServices
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Page size given to each new Pagination this view model creates.
 */
private const val HISTORY_PAGE_SIZE: Int = 10

internal class TransactionHistoryViewModel : PageViewTracker {

    /**
     * The next transactions page to request.
     *
     * Null requests the first page; after a load, null means there are no more pages.
     */
    var nextTransactionPage: Int? = null

    /**
     * Whether or not transactions are currently loading.
     */
    var loading: Boolean = false

    /**
     * Records the paging lifecycle (first load, loading, success, failure, finish); its failed
     * state makes canLoadMore false.
     */
    val pagingVM = LoadingViewModel()

    /** The pagination state of loaded pages. */
    var pagination: Pagination = Pagination(HISTORY_PAGE_SIZE)
        /**
         * Replaced only by loadFirstTransactionsPage; a successful page updates its total in
         * place.
         */
        private set

    /** A subject of an exception to be shown as error toast. */
    val errorToast: PublishSubject<ErrorDialogModel> = PublishSubject.create()

    /**
     * Fixed page name and category reported through PageViewTracker.
     */
    override val screen: PageInfo = TransactionsPageInfo()

    private fun trackPullToRefresh() {
        val res = AppResources.getResourcesProvider()
        AnalyticsProvider.getAnalyticsManager()
            .fireAnalyticsTag(
                res.getString(R.string.paramValue_type_screenInteraction),
                res.getString(R.string.paramValue_category_accountManagement),
                res.getString(R.string.paramValue_interaction_transactionHistoryPullToRefresh),
                res.getString(R.string.paramValue_interaction_transactionHistory)
            )
    }

    private fun fetchContactDetails(emitter: SingleEmitter<Profile>) {
        ManagerRegistry.getProfileInformationManager().getProfile(ProfileCallback(emitter))
    }

    /**
     * Returns whether or not there are more results that can be loaded.
     */
    private fun hasNextPage(): Boolean {
        return nextTransactionPage != null
    }

    /**
     * Returns whether or not we can load more data.
     */
    private fun canLoadMore(): Boolean {
        // A further page may be requested only when no load is running, pagingVM has not failed
        // and a next page is known.
        return !loading && !pagingVM.hasFailed() && hasNextPage()
    }

    /**
     * Returns an empty list for null input. Groups keep the order in which each day first appears,
     * and items within a group keep input order.
     */
    fun convertToTransactionsByDate(transactionsResult: ArrayList<Transaction>?): ArrayList<TransactionGroup> {
        val list: ArrayList<TransactionGroup> = ArrayList()
        transactionsResult?.forEach { transaction ->
            groupTransactionByDate(list, transaction)
        }
        return list
    }

    /**
     * Each transaction scans the existing groups linearly and joins the first one on the same day,
     * by isSameDay on epoch millis. A group's date comes from its first transaction. For example,
     * transactions on Monday 9:00, Tuesday and Monday 18:00 give [Monday: 2 items, Tuesday: 1
     * item].
     */
    private fun groupTransactionByDate(list: ArrayList<TransactionGroup>, transaction: Transaction) {
        for (transactionByDateVM in list) {
            if (AnalyticsDateFormatter.isSameDay(transaction.transactionDate.time, transactionByDateVM.date.time)) {
                transactionByDateVM.transactions.add(TransactionItem(transaction))
                return
            }
        }

        val transactionsByDate = TransactionGroup(transaction.transactionDate)
        transactionsByDate.transactions.add(TransactionItem(transaction))
        list.add(transactionsByDate)
    }

    private fun loadTransactionsWithLocation(locationResult: DataResult<UserLocation>?): Single<ArrayList<TransactionGroup>> {
        // Set when the Single is built, before anyone subscribes; only the callback in
        // fetchTransactionsPage clears it.
        loading = true
        // Each subscription sends a new request for whatever nextTransactionPage holds at that
        // moment.
        return Single.create { emitter ->

            fetchTransactionsPage(locationResult, emitter)
        }
    }

    private fun fetchTransactionsPage(locationResult: DataResult<UserLocation>?, emitter: SingleEmitter<ArrayList<TransactionGroup>>) {

        ManagerRegistry.getTransactionsManager()
            .getTransactionHistory(nextTransactionPage, object : TaskCallback<TransactionsDaoResult> {

                override fun onTaskSuccess(result: TransactionsDaoResult?) {

                    // A null result leaves the list empty and keeps nextTransactionPage and
                    // pagination unchanged. Otherwise nextPage replaces the cursor, so a null
                    // nextPage ends paging, and a null total becomes 0.
                    var list = ArrayList<TransactionGroup>()
                    result?.run {
                        list = convertToTransactionsByDate(results)
                        nextTransactionPage = nextPage
                        pagination.total = total ?: 0
                    }

                    // Any empty page is tagged as empty history, whether it is the first page or a
                    // later one, and so is a null result.
                    if (list.size == 0) {
                        trackEmptyTransactionHistory()
                    }

                    // Cleared before onSuccess, so subscribers that react to the list already see
                    // loading as false.
                    loading = false
                    emitter.onSuccess(list)

                    // The location error is only considered after a successful page, so a failed
                    // page never shows it.
                    showLocationErrorToast(locationResult?.exception)
                }

                override fun onTaskFailed(e: FendatiaException) {
                    loading = false
                    // tryOnError delivers the error only if the emitter can still accept it, so a
                    // failure after disposal is dropped.
                    if (!emitter.isDisposed) emitter.tryOnError(e)
                }
            })
    }

    private fun showLoadError(e: FendatiaException) {
        // Keeps the exception but replaces the shown text with the generic loading-failed message.
        val errorDialog = ErrorDialogModel(e).apply {
            message = AppResources.getResourcesProvider().getString(R.string.error_label_loadingDataFailed)
        }
        errorToast.onNext(errorDialog)
    }

    private fun showLocationErrorToast(e: FendatiaException?) {
        // A null exception means no location was requested or it arrived without error, so nothing
        // is shown. Otherwise the location manager decides.
        if (e != null && AppServices.getLocationManager().canShowLocationErrorToast(e)) {
            errorToast.onNext(ErrorDialogModel(e))
        }
    }

    private fun showRefreshError(e: FendatiaException) {
        // Keeps the exception but replaces the shown text with the refresh-failed message.
        val errorDialog = ErrorDialogModel(e).apply {
            message = AppResources.getResourcesProvider().getString(R.string.error_label_refreshFailed)
        }
        errorToast.onNext(errorDialog)
    }

    private fun trackEmptyTransactionHistory() {
        val res = AppResources.getResourcesProvider()
        AnalyticsProvider.getAnalyticsManager()
            .fireAnalyticsTag(
                res.getString(R.string.paramValue_type_screenInteraction),
                res.getString(R.string.paramValue_category_accountManagement),
                res.getString(R.string.paramValue_interaction_transactionHistoryEmpty),
                res.getString(R.string.paramValue_interaction_transactionHistory)
            )
    }

    private fun trackLoadMore() {
        val res = AppResources.getResourcesProvider()
        AnalyticsProvider.getAnalyticsManager()
            .fireAnalyticsTag(
                res.getString(R.string.paramValue_type_screenInteraction),
                res.getString(R.string.paramValue_category_accountManagement),
                res.getString(R.string.paramValue_interaction_transactionHistoryLoadMore),
                res.getString(R.string.paramValue_interaction_transactionHistory)
            )
    }

    /**
     * The reason string from errorMsgId is formatted into paramValue_errorTransactions; a failed
     * load-more, for example, passes paramValue_errorReasonLoadMore.
     */
    private fun trackError(errorMsgId: Int) {
        val res = AppResources.getResourcesProvider()
        val data = AnalyticsProvider.getAnalyticsManager().analyticsDefaultData
        data.type = res.getString(R.string.paramValue_type_screenInteraction)
        data.category = res.getString(R.string.paramValue_category_accountManagement)
        data.interaction = res.getString(R.string.paramValue_interaction_errorMessage)
        data.errorMessage = res.getString(R.string.paramValue_errorTransactions, res.getString(errorMsgId))
        data.screenName = res.getString(R.string.paramValue_interaction_transactionHistory)
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(data)
    }

    /**
     * Retrieves the leading transaction groups that contain no seen transaction.
     *
     * @param transactionsByDateVM the ordered list of grouped transactions by date.
     * @param context              the context.
     *
     * @return The groups before the first group that contains a seen transaction.
     */
    fun getNewTransactionsToAnimate(
        transactionsByDateVM: List<TransactionGroup>,
        context: Context
    ): ArrayList<TransactionGroup> {

        // Groups are walked in order, and the walk stops at the first group holding any seen
        // transaction, which excludes that group and every later one, even unseen ones. For
        // example, [A unseen, B with one seen, C unseen] returns [A], and a seen item in the first
        // group returns an empty list.
        val transactionsVMToBeAnimated = ArrayList<TransactionGroup>()

        for (transactionByDateVM: TransactionGroup in transactionsByDateVM) {

            var shouldClearList = false

            for (transactionVM: TransactionItem in transactionByDateVM.transactions) {

                if (transactionVM.isSeen(context)) {
                    shouldClearList = true
                    break
                }
            }

            if (shouldClearList) {
                break
            }

            transactionsVMToBeAnimated.add(transactionByDateVM)
        }

        return transactionsVMToBeAnimated
    }

    /**
     * Loads the first transactions page.
     *
     * @param analyticsLoadReasonResId the res ID of the load reason reported to analytics on error.
     *
     * @return a single which contains a list of grouped transactions by date.
     */
    fun loadFirstTransactionsPage(analyticsLoadReasonResId: Int): Single<ArrayList<TransactionGroup>> {

        // The cursor and pagination are reset before the Single is built, so the request always
        // asks for the first page.
        pagingVM.onFirstPageLoad()

        // Reset default loading state.
        pagination = Pagination(HISTORY_PAGE_SIZE)
        nextTransactionPage = null

        // If location may be used, it gets two seconds. A timeout or error becomes a DataResult
        // carrying LOCATION_TIME_OUT, so the page still loads and only the toast check differs.
        // Errors on this path are only tagged; no error toast is emitted.
        return if (AppServices.getLocationManager().canUseMyLocation()) {
            // observeOn moves the flatMap, and so the transactions request, onto the main thread.
            AppServices.getLocationManager().location
                .timeout(LOCATION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturnItem(DataResult(FendatiaException(ErrorCode.LOCATION_TIME_OUT)))
                .flatMap { locationResult ->

                    loadTransactionsWithLocation(locationResult)
                }
        } else {

            loadTransactionsWithLocation(null)
        }
            .doOnError { e ->

                trackError(analyticsLoadReasonResId)
            }
    }

    /**
     * Loads the next transactions page.
     *
     * @return a single which contains a list of grouped transactions by date.
     */
    fun loadMoreTransactions(): Single<ArrayList<TransactionGroup>> {

        // Tagging and pagingVM.startLoading run when the Single is built, not when it is
        // subscribed.
        trackLoadMore()

        pagingVM.startLoading()

        // Load-more never waits for location, so it never raises a location toast. On success
        // pagingVM receives hasNextPage() after the callback has already stored the new cursor.
        return loadTransactionsWithLocation(null)
            .doOnError { e ->

                showLoadError(e as FendatiaException)
                trackError(R.string.paramValue_errorReasonLoadMore)

                // After this, canLoadMore stays false for as long as pagingVM reports the failure.
                pagingVM.onFail()
            }
            .doOnSuccess { list ->

                pagingVM.onSuccess(hasNextPage())
            }
    }

    /**
     * Checks if the VM can load the next page of data.
     *
     * @return whether or not there is another page of data to be loaded.
     */
    fun onLoadMore(): Boolean {
        // A null cursor also holds before any page has loaded, so calling this then marks paging
        // finished as well.
        return if (!hasNextPage()) {
            pagingVM.onFinish()
            false
        } else {
            // With a next page known, the answer still depends on loading and pagingVM's failed
            // state.
            canLoadMore()
        }
    }

    override fun onResume() {

        // The PageViewTracker default runs first, then a separate screen-view tag is fired with
        // three values.
        super<PageViewTracker>.onResume()

        val res = AppResources.getResourcesProvider()
        AnalyticsProvider.getAnalyticsManager().fireAnalyticsTag(
            res.getString(R.string.paramValue_type_screenView),
            res.getString(R.string.paramValue_category_accountManagement),
            res.getString(R.string.paramValue_interaction_transactionHistory)
        )
    }

    /**
     * Reloads the first page (pull to refresh).
     *
     * @return a single which contains a list of grouped transactions by date.
     */
    fun refreshFirstTransactionsPage(): Single<ArrayList<TransactionGroup>> {

        // Unlike the first load, refresh keeps the current pagination object and resets only the
        // cursor; a non-null result then overwrites its total.
        pagingVM.onFirstPageLoad()

        nextTransactionPage = null

        // Tagged when the Single is built, so building it without subscribing still counts as a
        // refresh.
        trackPullToRefresh()

        return when {
            // Uses the same two-second location wait as the first load, but errors here also push
            // a refresh-failed toast.
            AppServices.getLocationManager().canUseMyLocation() -> {
                AppServices.getLocationManager().location
                    .timeout(LOCATION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturnItem(DataResult(FendatiaException(ErrorCode.LOCATION_TIME_OUT)))
                    .flatMap { locationResult ->

                        loadTransactionsWithLocation(locationResult)
                    }
            }
            else -> {
                loadTransactionsWithLocation(null)
            }
        }
            .doOnError { e ->

                showRefreshError(e as FendatiaException)
                trackError(R.string.paramValue_errorReasonPullToRefresh)
            }
    }

    /**
     * Saves the current time as the date the transactions were last seen.
     *
     * @param context the context used to store the date.
     */
    fun saveTransactionsLastSeen(context: Context) {
        // Stored as epoch millis; the Calendar's locale does not change timeInMillis.
        AccountPrefs.saveTransactionsLastSeenDate(context, Calendar.getInstance(Locale.getDefault()).timeInMillis)
    }

    override fun tagLinkClick(link: AnalyticsTag) {
        super<PageViewTracker>.tagLinkClick(link)
    }

    override fun tagScreenView(item: AnalyticsItem?) {
        super<PageViewTracker>.tagScreenView(item)
    }

    fun loadContactDetails():Single<Profile> {
        // Each subscription asks the profile manager once; ProfileCallback then emits the profile
        // or an error.
        return Single.create { emitter ->

            fetchContactDetails(emitter)
        }
    }
    companion object {
        /**
         * Caps the wait for a location, after which transactions load without it.
         */
        private const val LOCATION_TIMEOUT_SECONDS: Long = 2
    }

    private class TransactionsPageInfo : PageInfo() {
        override val pageName: String = "am_app:account:transactions"
        override val pageCategory: String = "account"
    }

    /**
     * Bridges the profile callback to a Single emitter.
     */
    private class ProfileCallback(private val emitter: SingleEmitter<Profile>) : TaskCallback<ProfileResult> {
        override fun onTaskFailed(e: FendatiaException) {
            if (!emitter.isDisposed) {
                emitter.tryOnError(e)
            }
        }

        override fun onTaskSuccess(result: ProfileResult?) {
            // A null result and a result without a profile both become GENERIC_ERROR and go
            // through onTaskFailed, so the disposed check applies to them too.
            if (result == null) {
                onTaskFailed(FendatiaException(ErrorCode.GENERIC_ERROR))
            } else {
                val profile = result.profile
                if (profile != null) {
                    emitter.onSuccess(profile)
                } else {
                    onTaskFailed(FendatiaException(ErrorCode.GENERIC_ERROR))
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super<PageViewTracker>.onHiddenChanged(hidden)
    }
}
