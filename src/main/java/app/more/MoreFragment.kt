/*
 * Builds the More screen as one vertical list made of several section adapters, each fed by one of
 * three view models that onViewCreated creates. Clicks and state changes come back from those view
 * models as subscriptions kept in disposableBag. They open other activities, switch tabs, show
 * error toasts or start the sign-out flow. The balance preference and order cards activities
 * report back through onActivityResult, matched by request codes 51 and 55, and either reload the
 * profile or scroll up and highlight the account lock. The view models are lateinit, so lifecycle
 * callbacks that use them assume onViewCreated has already run.
 */
package app.more

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.accountlock.AccountLockViewModel
import app.binding2.DisplayUtils
import app.consent2.ConsentManager
import app.databinding.MoreFragmentBinding
import app.errordialog.ErrorDialogModel
import app.errordialog.ErrorToastContainer
import app.errors.ErrorAction
import app.manager.ManagerRegistry
import app.paging.MergeAdapter
import app.scroll.ScrollableScreen
import app.state.DataResult
import app.state.ViewState
import app.preferences2.AccountPrefs
import app.ui.startSingleTopActivityForResult
import app.ui2.showAlertDialog
import app.ui2.showErrorDialog
import base.BaseLoadingFragment
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.balance.BalancePreferenceActivity
import com.fendatia.modules.account.order.OrderCardsActivity
import com.fendatia.modules.location.data.domain.UserLocation
import com.fendatia.modules.preference.settings.PreferenceSettingsActivity
import com.fendatia.modules.welcome.launcher.MainLauncherActivity
import callback.TaskCallback
import ui.dialog.AlertDialogContent
import ui.dialog.ErrorDialogContent

class MoreFragment :
    BaseLoadingFragment(),
    ScrollableScreen {

    private lateinit var binding: MoreFragmentBinding
    /**
     * All three view models are built anew in onViewCreated, so their state does not outlive a
     * rebuilt view.
     */
    private lateinit var moreBalancePreferenceVM: BalancePreferenceViewModel
    private lateinit var moreVM: MoreViewModel
    private lateinit var cashAccountLockVM: AccountLockViewModel
    /**
     * Written by updateLoadState and read only when highlighting the account lock, where it is
     * passed as isBalancePreferenceErrorShown.
     */
    private var loadFailed = false

    /**
     * Handle the balance preference click event
     *
     * @param balance
     *  Balance object
     */
    private fun openBalancePreference(balance: Balance) {
        activity?.apply {
            // Inside apply, this is the activity and is used to build the intent, while
            // this@MoreFragment receives the result. Request code 51 must match the
            // onActivityResult branch that reloads the profile.
            startSingleTopActivityForResult(
                this@MoreFragment,
                BalancePreferenceActivity.getStartIntent(
                    this,
                    balance.cashBalance,
                    balance.dreamBalance
                ),
                51
            )
        }
    }

    /**
     * Open cash account order cards activity
     */
    private fun openOrderCards() {
        activity?.apply {
            // Request code 55 pairs with the onActivityResult branch that reads the lock highlight
            // extra.
            startSingleTopActivityForResult(
                this@MoreFragment,
                OrderCardsActivity.getStartIntent(this),
                55
            )
        }
    }

    /**
     * Display sign out confirmation dialog
     */
    private fun showSignOutDialog() {
        val alertDialogViewModel = AlertDialogContent.Builder()
            .title(getString(R.string.core_dialog_signOutConfirmationTitle))
            .message(getString(R.string.core_dialog_signOutConfirmationText))
            .positiveButtonText(getString(R.string.core_button_signOut))
            .negativeButtonText(getString(R.string.core_button_cancel))
            .build()
        val alertDialog = requireActivity().showAlertDialog(alertDialogViewModel)
        // Only the positive button leads to signOut; cancelling triggers nothing here.
        disposableBag.add(alertDialog.positiveButtonClicked.subscribe { signOut() })
    }

    /**
     * Displays the error dialog for a sign out failure
     */
    private fun showErrorDialog(content: ErrorDialogContent) {
        val alertDialog = requireActivity().showErrorDialog(content)
        disposableBag.add(
            alertDialog.actionButtonClicked.subscribe {
                // Only RETRY runs signOut again, which reopens the loading dialog and calls logOut
                // once more; other actions are ignored.
                if (it == ErrorAction.RETRY) {
                    signOut()
                }
            }
        )
    }

    /**
     * sign out action
     */
    private fun signOut() {
        showLoadingDialog()
        // Read before logOut is called, so the value tagged on success is the one from before
        // signing out.
        val collectorNumber = ManagerRegistry.getSessionManager().collectorNumber
        ManagerRegistry.getSessionManager().logOut(
            resultHandler = object : TaskCallback<String> {
                override fun onTaskSuccess(result: String?) {
                    // The callback can arrive after the fragment is detached; isAdded stops it
                    // from touching the dialog, the view model or the activity in that case.
                    if (isAdded) {
                        hideLoadingDialog()
                        moreVM.tagUserSignedOut(collectorNumber)

                        val b = Bundle()
                        b.putBoolean("EXTRA_USER_LOG_OUT", true)
                        startActivity(MainLauncherActivity.getStartIntent(activity, b))
                    }
                }

                override fun onTaskFailed(exception: FendatiaException?) {
                    if (isAdded) {
                        hideLoadingDialog()
                        // A null exception hides the loading dialog but shows no error dialog.
                        if (exception != null) {
                            showErrorDialog(exception.toErrorDialogContent())
                        }
                    }
                }
            }
        )
    }

    /**
     * The suppression keeps static analysis from flagging the empty body.
     */
    @Suppress("EmptyFunctionBlock")
    override fun onRegionUpdated(result: DataResult<UserLocation>) {
    }

    /**
     * Reloads the profile when the balance preference screen returns OK, and highlights the
     * cash account lock when the order cards screen asks for it
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            51 -> {
                if (resultCode == Activity.RESULT_OK) {
                    moreBalancePreferenceVM.loadProfile()
                }
                return
            }

            55 ->
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // A missing extra defaults to false, so no highlight happens unless the
                        // order cards screen sets it.
                        val hasCashAccountBeenLocked =
                            data.getBooleanExtra("EXTRA_LOCK_CASH_ACCOUNT_HIGHLIGHT", false)
                        if (hasCashAccountBeenLocked) {
                            // Expand app bar
                            navigationUIListener?.expandAppBar(true)
                            // Position 0 works because the balance preference and account lock
                            // sections are the first two adapters added in onViewCreated.
                            binding.recyclerView.scrollToPosition(0)

                            // Highlight the cash account lock after a short delay
                            Handler().postDelayed(
                                {
                                    // The runnable runs 250 ms later, so it checks again that the
                                    // fragment is still added and shown before using activity and
                                    // the view model.
                                    if (isAdded && isVisible) {
                                        cashAccountLockVM.highLight(
                                            activity = activity,
                                            isBalancePreferenceErrorShown = loadFailed
                                        )
                                    }
                                },
                                250
                            )
                        }
                    }
                }
        }
    }

    /**
     * inflates the layout
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before onViewCreated reads binding.recyclerView.
        binding = MoreFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // moreVM hears about every hide and show, but only showing triggers the reload, the lock
        // refresh and a screen-view tag.
        moreVM.onHiddenChanged(hidden)
        if (!hidden) {
            // Reload profile and refresh the cash account lock state
            moreBalancePreferenceVM.loadProfile()
            cashAccountLockVM.refreshAccountLock()
            moreVM.tagMoreScreenView()
        }
    }

    override fun onResume() {
        super.onResume()
        // isVisible is false while the fragment is hidden, so a resume in that state tags nothing;
        // onHiddenChanged tags the view once it is shown.
        if (isVisible) {
            moreVM.onResume()
            moreVM.tagMoreScreenView()
        }
        // This check runs whether or not the fragment is visible; it starts the launcher with no
        // extras, unlike signOut, which passes EXTRA_USER_LOG_OUT.
        if (!ManagerRegistry.getSessionManager().isLoggedIn) { // user is logged out
            startActivity(MainLauncherActivity.getStartIntent(context, null))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One dip converted to pixels, used as the lock section's top margin.
        val displayUtils = DisplayUtils.convertDipToPixels(1)

        cashAccountLockVM = AccountLockViewModel(topMargin = displayUtils)
        moreBalancePreferenceVM = BalancePreferenceViewModel()
        // Read once per view creation and passed to MoreViewModel's constructor; the preferences
        // section below is added only when isPreferenceSettingsVisible returns true.
        val shouldShowPreferenceCenter = ConsentManager.shouldShowPreferenceCenter(requireActivity())
        moreVM = MoreViewModel(shouldShowPreferenceCenter)
        // Concatenating adapter
        val adapter = MergeAdapter<MergeAdapter.BaseAdapter<*>>()
        // With no item animator, section updates redraw without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter

        // The order of the addAdapter calls is the on-screen order of the sections; the scroll to
        // position 0 in onActivityResult depends on these first two.
        adapter.addAdapter(BalancePreferenceAdapter(moreBalancePreferenceVM))
        adapter.addAdapter(AccountLockAdapter(cashAccountLockVM))
        // Converted collectors get no MoreProfileAuth0Adapter section, so the sections after it
        // move up.
        if (!ManagerRegistry.getSessionManager().isConvertedCollector()) {
            adapter.addAdapter(MoreProfileAuth0Adapter(moreVM))
        }
        adapter.addAdapter(ProfileInfoAdapter(moreVM))
        // changeRegionVM is not declared in this class; its current value is captured once and
        // handed to ChangeRegionAdapter.
        val changeRegionVM = changeRegionVM
        adapter.addAdapter(ChangeRegionAdapter(changeRegionVM))
        adapter.addAdapter(MoreOrderNewCardAdapter(moreVM))
        adapter.addAdapter(MoreMelreVoAdapter(moreVM))
        adapter.addAdapter(MoreItemAdapter(moreVM))
        adapter.addAdapter(SignOutAdapter(moreVM))
        adapter.addAdapter(MoreVersionAdapter(moreVM))

        if (moreVM.isPreferenceSettingsVisible()) {
            adapter.addAdapter(MorePreferencesAdapter(moreVM))
        }

        disposableBag.add(
            moreBalancePreferenceVM.onBalancePreferenceClick.subscribe {
                openBalancePreference(it)
            }
        )
        disposableBag.add(
            moreVM.onOrderNewCardClick.subscribe {
                openOrderCards()
            }
        )
        disposableBag.add(
            moreVM.onReportMelreVoClick.subscribe {
                switchToTabThree()
            }
        )
        disposableBag.add(
            moreBalancePreferenceVM.errorToast.subscribe { error -> this.showErrorToast(error) }
        )
        // The data state only updates loadFailed.
        disposableBag.add(
            moreBalancePreferenceVM.dataState.subscribe { this.updateLoadState(it) }
        )
        // A null hasEmail is passed to AccountPrefs unchanged.
        disposableBag.add(
            moreBalancePreferenceVM.emailState.subscribe { hasEmail -> this.saveEmailState(hasEmail) }
        )
        disposableBag.add(
            cashAccountLockVM.errorToast.subscribe { error -> this.showErrorToast(error) }
        )
        disposableBag.add(
            moreVM.onSignOutClick.subscribe {
                showSignOutDialog()
            }
        )
        disposableBag.add(
            moreVM.onPreferenceSettingsClick.subscribe {
                openPreferenceSettings()
            }
        )
        // First load; later reloads come from onHiddenChanged and from a RESULT_OK on request 51.
        moreBalancePreferenceVM.loadProfile()
        cashAccountLockVM.refreshAccountLock()

        doRequest()
    }

    /**
     * Both scroll hooks do nothing when the fragment is detached or the binding was never created,
     * so early calls cannot throw.
     */
    override fun scrollToTopOfPage() {
        if (isAdded) {
            if (::binding.isInitialized) binding.recyclerView.smoothScrollToPosition(0)
        }
    }

    override fun stopScroll() {
        if (isAdded) {
            if (::binding.isInitialized) binding.recyclerView.stopScroll()
        }
    }

    private fun updateLoadState(state: ViewState<BalancePreferenceViewModel>) {
        // Any exception marks the load as failed, and a later state without one clears the flag.
        loadFailed = state.exception != null
    }

    private fun saveEmailState(hasEmail: Boolean?) {
        AccountPrefs.saveHasEmail(context, hasEmail)
    }

    private fun switchToTabThree() {
        // Nothing happens when no navigation listener is set.
        navigationUIListener?.switchTab(3)
    }

    private fun openPreferenceSettings() {
        // Started without a request code, so no result reaches onActivityResult.
        val intent = Intent(activity, PreferenceSettingsActivity::class.java)
        startActivity(intent)
    }

    /**
     * INVISIBLE keeps the progress view's layout space, unlike GONE.
     */
    override fun progressVisibility(): Int = View.INVISIBLE

    override fun showErrorToast(errorInfo: ErrorDialogModel) {
        // Toasts from either view model are dropped while the fragment is hidden or detached.
        if (isVisible) {
            navigationUIListener?.showErrorToast(
                ErrorToastContainer(
                    message = errorInfo.message,
                    autoDismiss = true,
                    errorCode = errorInfo.errorCode,
                    interaction = R.string.paramValue_interaction_moreScreen
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        /**
         * Creates instance of this fragment
         */
        fun newInstance(): MoreFragment {
            return MoreFragment()
        }
    }
}
