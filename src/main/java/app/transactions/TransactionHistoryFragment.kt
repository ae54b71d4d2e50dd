/*
 * Shows the transaction history as a paged RecyclerView whose single MergeAdapter stacks a
 * missing-email widget, the transaction rows and a paging footer, in that order. onViewCreated
 * builds all of these, and it must run before the other lifecycle and load methods because it sets
 * the lateinit fields they use. Each load goes from a TransactionHistoryViewModel observable
 * through loadTransactions into onTransactionsLoaded or onLoadError. A request type picks between
 * first load, pull to refresh and load more. A province change sets regionChanged, which holds the
 * first-page reload until the screen is visible and resumed, and each subscription is kept in one
 * CompositeDisposable that onDestroy disposes.
 */
package app.transactions

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.accessibility.AccessibilityHelper
import app.databinding.BaseFragmentBinding
import app.ui.dialog.IconTextModel
import app.errordialog.ErrorDialogModel
import app.errordialog.ErrorToastContainer
import app.errors.ErrorCode
import app.manager.ManagerRegistry
import app.paging.MergeAdapter
import app.paging.PagingAdapter
import app.profile.ContactEditViewModel
import app.profile.EmailStatus
import app.scroll.NavigationUIListener
import app.scroll.ScrollableScreen
import app.state.DataResult
import app.ui2.showInfoDialog
import app.profile.details.PersonalDetailsViewModel
import ui.dialog.InfoDialogContent
import base.LoadMoreFragment

import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.ContactDetails
import com.fendatia.modules.account.data.dao.result.PersonalDetails
import com.fendatia.modules.account.data.dao.result.Profile
import com.fendatia.modules.account.melrevo.ui.MelreVoActivity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import analytics.AnalyticsProvider

import survey.QualtricsSurveyHelper

import services.AppServices

import app.resources.AppResources

class TransactionHistoryFragment : LoadMoreFragment(), SwipeRefreshLayout.OnRefreshListener, ScrollableScreen {

    /**
     * Set at most once, by setNavigationUIListener; while it is null, error toasts are dropped.
     */
    private var navigationUIListener: NavigationUIListener? = null

    companion object {
        fun newInstance(): TransactionHistoryFragment {
            return TransactionHistoryFragment()
        }
    }

    /**
     * True while a province change is waiting for its first-page reload; it also picks the error
     * reason passed to that load.
     */
    private var regionChanged = false

    private lateinit var transactionsVM: TransactionHistoryViewModel
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Holds the screen's Rx subscriptions; onViewCreated replaces it and onDestroy disposes it.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    // subAdapters for the mergeAdapter
    private lateinit var mergeAdapter: MergeAdapter<MergeAdapter.BaseAdapter<*>>
    private lateinit var transactionsSubAdapter: TransactionsAdapter
    private lateinit var pagingSubAdapter: PagingAdapter

    private lateinit var binding: BaseFragmentBinding

    /**
     * Shared by the widget adapter and updateEmailMissingState, so the missing-email flag set here
     * reaches the widget.
     */
    private val missingEmailVM = MelreVoWidgetVM()

    /**
     * Keeps the current explore-button subscription so that a later profile result can drop it
     * before subscribing again.
     */
    private var exploreClickDisposable: Disposable? = null

    /**
     * An error from the contact-details load is handled as a null profile, so the widget still
     * gets a missing-email state.
     */
    private fun observeContactDetails() {
        disposables.add(transactionsVM.loadContactDetails()
            .subscribe(::updateEmailMissingState) { updateEmailMissingState(null) }
        )
    }

    private fun updateEmailMissingState(profile: Profile?) {
        // A null profile falls back to a default ContactDetails, so the checks below still run.
        val contactDetails = profile?.contactDetails ?: ContactDetails()
        val contactDetailsVM = ContactEditViewModel(contactDetails)
        // The email counts as missing when it is empty or when its status is anything but
        // VERIFIED; a null email with VERIFIED status counts as present.
        val isEmailMissing = contactDetailsVM.contactDetails.email?.isEmpty() == true
            || contactDetailsVM.contactDetails.emailStatus != EmailStatus.VERIFIED
        missingEmailVM.emailMissingForTheUser = isEmailMissing
        // CompositeDisposable.remove also disposes the old subscription, so one click does not
        // fire once for each earlier profile result, with stale data.
        exploreClickDisposable?.let { disposables.remove(it) }
        disposables.add(missingEmailVM.onExploreButtonClick
            .subscribe {
                // True shows a warning dialog. False opens MelreVoActivity with the email,
                // name and collector number, falling back to empty values when the profile is
                // null.
                isMissingEmailForAccount ->
                if (isMissingEmailForAccount) {
                    val warningModalBuilder = InfoDialogContent.Builder()
                        .dialogImage(R.drawable.warning_white_error)
                        .contentText(
                            AppResources.resourcesProvider.getString(
                                R.string.missing_miles_no_email_for_collector_message
                            )
                        )
                        .buttonText(AppResources.resourcesProvider.getString(R.string.core_button_ok))
                        .contentGravity(Gravity.CENTER_HORIZONTAL)
                        .build()
                    // The dialog's done and displayed events are forwarded to missingEmailVM
                    // through the handlers at the end of the class.
                    val dialogResp = requireActivity().showInfoDialog(warningModalBuilder)
                    disposables.add(dialogResp.doneButtonClicked.subscribe(::onMissingEmailAlertDismissed))
                    disposables.add(dialogResp.dialogDisplayed.subscribe(::onMissingEmailAlertDisplayed))
                } else {
                    val collectorNum = ManagerRegistry.getSessionManager().collectorNumber
                    val personalDetails = profile?.personalDetails ?: PersonalDetails("")
                    val personalDetailsViewModel = PersonalDetailsViewModel(personalDetails)
                    val name = personalDetailsViewModel.fullName
                    val email = contactDetailsVM.email ?: ""
                    // Without an attached context no activity is started and the click is ignored.
                    context?.let { context ->
                        context.startActivity(MelreVoActivity.getStartIntent(context, email, name, collectorNum))
                    }
                }
            }.also { exploreClickDisposable = it }
        )
    }

    private fun showErrorToast(errorInfo: ErrorDialogModel) {
        // A toast only appears while the fragment is added, visible and resumed; otherwise it is
        // dropped, not queued.
        if (isAdded && isVisible && isResumed) {
            navigationUIListener?.showErrorToast(
                ErrorToastContainer(
                    errorInfo.message, true, errorInfo.errorCode,
                    R.string.paramValue_interaction_transactionHistory
                )
            )
        }
    }

    // requestType: 0 = load more, 1 = pull to refresh, anything else = first page load
    private fun loadTransactions(requestType: Int) {
        // For example, refreshIfVisible sets regionChanged before doRequest, so its load asks for
        // the first page with the region-changed reason; the initial load from onViewCreated uses
        // the initial-load reason.
        val observable = when (requestType) {
            1 -> transactionsVM.refreshFirstTransactionsPage()
            0 -> transactionsVM.loadMoreTransactions()
            else -> transactionsVM.loadFirstTransactionsPage(
                if (regionChanged) {
                    R.string.paramValue_errorReasonRegionChanged
                } else R.string.paramValue_errorReasonInitialLoad
            )
        }
        // The loading state starts before subscribing, so the end calls made in the callbacks
        // close a load that has already started.
        startLoadingRequest(requestType)
        disposables.add(observable
            .subscribe(
                { onTransactionsLoaded(requestType, it) },
                { onLoadError(requestType, it) }
            )
        )
    }

    private fun onLoadError(requestType: Int, it: Throwable) {
        if (it is FendatiaException) {
            endLoadingFailure(ErrorDialogModel(it), requestType)
        } else {
            // Any error that is not an FendatiaException is shown as GENERIC_ERROR, so the error
            // dialog always gets an error code.
            endLoadingFailure(ErrorDialogModel(FendatiaException(ErrorCode.GENERIC_ERROR)), requestType)
        }
    }

    private fun onTransactionsLoaded(
        requestType: Int,
        newTransactions: ArrayList<TransactionGroup>
    ) {
        // Results that arrive after the fragment is detached are dropped, and the adapters stay as
        // they were.
        if (!isAdded) return

        // An empty result ends loading with the empty header and leaves the current rows
        // untouched, for any request type.
        if (newTransactions.size == 0) {
            endLoadingEmptyHeader(requestType)
        } else {
            endLoadingSuccess()
            when (requestType) {
                0 -> {
                    // For example, with itemCount 20 and 10 new groups, the range starting at 20
                    // with length 10 is reported as inserted, so only those rows are bound.
                    val currentLength = transactionsSubAdapter.itemCount
                    transactionsSubAdapter.addLoadMoreTransactions(newTransactions)
                    transactionsSubAdapter.notifyItemRangeInserted(currentLength, newTransactions.size)
                }
                1 -> {
                    transactionsSubAdapter.setTransactions(newTransactions)
                    // Notifying the merge adapter rather than the sub-adapter refreshes every
                    // section at once.
                    mergeAdapter.notifyDataSetChanged()
                }
                2 -> {
                    // Without a context, the first-page result is dropped before the adapter is
                    // updated.
                    val context = context ?: return
                    // The groups that the view model marks as new are left out of the first render
                    // and are added 1200 ms later by animateNewTransactions, so they appear after
                    // the rest of the list.
                    val newTransactionsByDateVM =
                        transactionsVM.getNewTransactionsToAnimate(newTransactions, context)
                    newTransactions.removeAll(newTransactionsByDateVM)
                    transactionsSubAdapter.setTransactions(newTransactions)
                    mergeAdapter.notifyDataSetChanged()

                    binding.transactionsList.handler.postDelayed(
                        {
                            animateNewTransactions(newTransactionsByDateVM)
                        }, 1200
                    )
                }
            }

            // After the rows change, the last item may already be on screen, so load more is
            // checked without waiting for a scroll.
            layoutManager.let {
                checkLastItemVisibilityAndTriggerLoadMore(it)
            }

            // The description is built from the visible transaction count, so 5 gives "Listview
            // showing 5 items".
            AccessibilityHelper.setAccessibilityDescription(
                binding.transactionsList,
                accessibilityDescription(transactionsSubAdapter.visibleTransactions()))
        }
    }

    private fun animateNewTransactions(newTransactionsByDateVM: ArrayList<TransactionGroup>) {
        transactionsSubAdapter.addSeenAndNewTransactions(newTransactionsByDateVM)
        // Scrolling to position 0 brings the top of the list into view after the delayed insert.
        binding.transactionsList.scrollToPosition(0)
    }

    private fun refreshIfVisible() {
        regionChanged = true
        // A load runs at once only when the screen is shown and resumed. Otherwise the flag stays
        // set, and the reload waits for onHiddenChanged(false) or onResume.
        if (isVisible && isResumed) {
            doRequest()
            regionChanged = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without a parent, and the lateinit binding is set here before
        // onViewCreated reads it.
        binding = BaseFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        mergeAdapter.onDestroy()
        // Disposing here ends every subscription, including those added after the view was
        // recreated, so no callback reaches the fragment after destroy.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The view model is told about every hide and show before the fragment reacts.
        transactionsVM.onHiddenChanged(hidden)
        // Hiding stores the last-seen point and rebinds every row against it.
        if (hidden) {
            context?.let {
                transactionsVM.saveTransactionsLastSeen(it)
                mergeAdapter.notifyDataSetChanged()
            } ?: return
        } else {
            // A reload held back by a province change runs now that the screen is shown.
            if (regionChanged) {
                doRequest()
                regionChanged = false
            }

            AnalyticsProvider.analyticsManager.fireAnalyticsTag(R.string.paramValue_type_screenView,
                R.string.paramValue_category_accountManagement,
                R.string.paramValue_interaction_transactionHistory)

            QualtricsSurveyHelper.displayQualtricsSurvey(requireActivity())
        }
    }

    override fun onLoadMore() {
        // The view model decides whether another page may load; when it returns false, nothing is
        // requested.
        if (transactionsVM.onLoadMore()) {
            loadTransactions(0)
        }
    }

    override fun onPause() {
        // The last-seen point is saved on pause only while the screen is visible.
        if (isVisible) {
            context?.let {
                transactionsVM.saveTransactionsLastSeen(it)
                mergeAdapter.notifyDataSetChanged()
            } ?: return
        }

        super.onPause()
    }

    override fun onRefresh() {
        // Last-seen is saved before the refresh request starts; without a context, neither
        // happens.
        context?.let {
            transactionsVM.saveTransactionsLastSeen(it)
            loadTransactions(1)
        } ?: return
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment still resumes with its host, so the held-back reload, the survey and
        // the view-model call run only when the fragment is shown.
        if (isVisible) {
            if (regionChanged) {
                doRequest()
                regionChanged = false
            }
            QualtricsSurveyHelper.displayQualtricsSurvey(requireActivity())
            transactionsVM.onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUseStates(
            R.id.transactions_contentState,
            IconTextModel(R.string.transactions_content_emptyState,
                R.drawable.ic_discover_transactions_empty_59_white),
            R.id.transactions_swipe_refresh)
        // The previous container is disposed and a fresh one is created, since a disposed one
        // disposes anything added to it.
        disposables.dispose()
        disposables = CompositeDisposable()
        transactionsVM = TransactionHistoryViewModel()

        // The order in which adapters are added sets the section order: the widget first, then the
        // transactions, then the paging footer.
        mergeAdapter = MergeAdapter<MergeAdapter.BaseAdapter<*>>()
        transactionsSubAdapter = TransactionsAdapter()
        pagingSubAdapter = PagingAdapter(transactionsVM.pagingVM)
        mergeAdapter.addAdapter(MelreVoWidgetAdapter(view.context, missingEmailVM))
        // Subscribing right after the widget adapter is added lets the first profile result set
        // the widget's flag.
        observeContactDetails()
        mergeAdapter.addAdapter(transactionsSubAdapter)
        mergeAdapter.addAdapter(pagingSubAdapter)

        binding.swipeRefresh.setOnRefreshListener(this)
        binding.swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(view.context, R.color.fendatia_brand_blue))
        layoutManager = LinearLayoutManager(activity)
        binding.transactionsList.layoutManager = layoutManager
        binding.transactionsList.adapter = mergeAdapter

        binding.transactionsList.addItemDecoration(
            BottomSpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.offers_list_divider)))

        binding.transactionsList.addOnScrollListener(getOnScrollListener(layoutManager))

        binding.transactionsList.itemAnimator = RandomFadeItemAnimator()

        // Province changes, view-model error toasts and paging retries all lead back into this
        // fragment; a retry runs a load-more request again.
        disposables.add(AppServices.locationManager.getProvinceChanged().subscribe(::onProvinceChanged))
        disposables.add(transactionsVM.errorToast.subscribe(::onErrorToastReceived))
        disposables.add(transactionsVM.pagingVM.onRetry.subscribe(::onRetryRequested))

        // The first page loads on every view creation, whatever regionChanged holds.
        doRequest()
    }

    override fun scrollToTopOfPage() {
        // Both guards keep calls that arrive before onCreateView, or after detach, away from the
        // list.
        if (isAdded && ::binding.isInitialized) {
            binding.transactionsList.smoothScrollToPosition(0)
        }
    }

    fun setNavigationUIListener(navigationUIListener: NavigationUIListener) {
        // Later calls are ignored, so the first listener that is set stays for the life of the
        // fragment.
        if (this.navigationUIListener == null) {
            this.navigationUIListener = navigationUIListener
        }
    }

    override fun stopScroll() {
        if (isAdded && ::binding.isInitialized) {
            binding.transactionsList.stopScroll()
        }
    }

    private fun onErrorToastReceived(errorInfo: ErrorDialogModel) {
        showErrorToast(errorInfo)
    }

    private fun onRetryRequested(unit: Unit) {
        loadTransactions(0)
    }

    private fun accessibilityDescription(count: Int?): String {
        return "Listview showing " + count + " items"
    }
    /**
     * The Boolean is ignored, so any done click counts as a dismissal.
     */
    private fun onMissingEmailAlertDismissed(dismissed: Boolean?) {
        missingEmailVM.validEmailMissingAlertDismissed()
    }
    private fun onMissingEmailAlertDisplayed(u: Unit) {
        missingEmailVM.validEmailMissingAlertDisplayed()
    }
    /**
     * The province result itself is ignored; any emission marks the region as changed.
     */
    private fun onProvinceChanged(b: DataResult<*>) {
        refreshIfVisible()
    }

    /**
     * doRequest always means a first-page load, with request type 2.
     */
    override fun doRequest() {
        loadTransactions(2)
    }
}
