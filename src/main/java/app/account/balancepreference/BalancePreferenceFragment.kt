/*
 * Hosts the balance preference screen. It builds a BalancePreferenceViewModel from the two integer
 * percentages in its arguments, binds it to the layout, and turns the view model's save states and
 * tooltip events into loading, error and info dialogs. All Rx subscriptions, including those on
 * dialog buttons, go into one CompositeDisposable that is disposed in onDestroy. Leaving the
 * screen finishes the host activity with RESULT_OK after a confirmed successful save, and with
 * RESULT_CANCELED otherwise. When the user has moved the slider, a confirmation dialog comes
 * first.
 */
package app.account.balancepreference

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.resources.AppResources
import app.databinding.BalanceFragmentBaseBinding
import app.errordialog.ErrorDialogModel
import app.errordialog.ErrorToastContainer
import app.state.ViewState
import app.ui2.showAlertDialog
import app.ui2.showInfoDialog
import base.BaseFragment2
import com.fendatia.R
import io.reactivex.disposables.CompositeDisposable
import ui.dialog.AlertDialogContent
import ui.dialog.InfoDialogContent
import ui.listener.BackPressHandler

class BalancePreferenceFragment : BaseFragment2(), BackPressHandler {
    private lateinit var balancePreferenceVM: BalancePreferenceViewModel
    private lateinit var binding: BalanceFragmentBaseBinding
    /**
     * Collects subscriptions to view model subjects and dialog button streams; they are released
     * together only in onDestroy.
     */
    private val disposables = CompositeDisposable()

    companion object {
        private const val EXTRA_CASH_BALANCE = "CASH_BALANCE"
        private const val EXTRA_DREAM_BALANCE = "DREAM_BALANCE"

        // Pass the result to newInstance so onViewCreated can read both values back; a key that is
        // absent reads back as 0 through Bundle.getInt.
        fun createFragmentParams(cashBalance: Int, dreamBalance: Int): Bundle {
            return Bundle().also {
                it.putInt(EXTRA_CASH_BALANCE, cashBalance)
                it.putInt(EXTRA_DREAM_BALANCE, dreamBalance)
            }
        }

        fun newInstance(args: Bundle): BalancePreferenceFragment {
            return BalancePreferenceFragment().also {
                it.arguments = args
            }
        }
    }

    /**
     * Hides the dialog shown for the LOADING state before reporting the failure, so the spinner
     * does not stay over the toast.
     */
    private fun onLoadFailed(error: ErrorDialogModel) {
        hideLoadingDialog()
        showErrorToast(error)
    }

    /**
     * LOADING shows the spinner and ERROR reports the carried exception. Every other status, such
     * as CONTENT, is treated as a successful save.
     */
    private fun handleSaveState(state: ViewState<Unit>) {
        when (state.state) {
            ViewState.Status.LOADING -> {
                showLoadingDialog()
            }
            ViewState.Status.ERROR -> {
                state.exception?.let {
                    onLoadFailed(ErrorDialogModel(it))
                }
            }
            else -> {
                hideLoadingDialog()
                showCongratulationsDialog()
            }
        }
    }

    private fun showCongratulationsDialog() {
        val content = InfoDialogContent.Builder()
            .contentText("${AppResources.getResourcesProvider().getString(R.string.balance_tooltip_congratulations)}\n \n${AppResources.getResourcesProvider().getString(R.string.balance_tooltip_content)}")
            .buttonText(AppResources.getResourcesProvider().getString(R.string.balance_tooltip_backToAccount))
            .dialogImage(2131231350)
            .contentGravity(Gravity.CENTER_HORIZONTAL)
            .build()
        // Only the done button is observed; tapping it finishes the activity with RESULT_OK.
        val dialog = requireActivity().showInfoDialog(content)
        disposables.add(dialog.doneButtonClicked.subscribe(::closeOnDone))
    }

    private fun closeOnDone(@Suppress("UNUSED_PARAMETER") clicked: Boolean) {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    private fun showUnsavedChangesDialog() {
        val content = AlertDialogContent.Builder()
            .title(getString(R.string.unsave_exit_Title))
            .message(getString(R.string.unsave_content_text))
            .positiveButtonText(getString(R.string.unsave_button_exit))
            .negativeButtonText(getString(R.string.unsave_btn_stayHere))
            .build()
        // Only the positive (exit) button is subscribed, so the negative button simply closes the
        // dialog and keeps the user's edits on screen.
        val dialog = requireActivity().showAlertDialog(content)
        disposables.add(dialog.positiveButtonClicked.subscribe(::exitWithoutSaving))
    }

    private fun exitWithoutSaving(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        requireActivity().setResult(Activity.RESULT_CANCELED)
        requireActivity().finish()
    }

    /**
     * Always returns true so the host treats the back press as consumed; handleBackPress decides
     * whether to finish now or ask first.
     */
    override fun onBackPressed(): Boolean {
        handleBackPress()
        return true
    }

    /**
     * hasAnyFieldBeenUpdated turns true on the first user slider move and is never cleared. Once
     * the user has dragged, every exit goes through the dialog, even after sliding back to the
     * starting value.
     */
    private fun handleBackPress() {
        if (balancePreferenceVM.hasAnyFieldBeenUpdated) {
            showUnsavedChangesDialog()
        } else {
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }
    }

    /**
     * Does nothing once the fragment is no longer added. With no error model it falls back to a
     * generic failure message; otherwise it carries the model's message and error code.
     */
    private fun showErrorToast(error: ErrorDialogModel?) {
        if (isAdded) {
            if (error == null) {
                onToastListener?.showErrorToast(ErrorToastContainer(getString(R.string.account_error_failUpdatingBalancePreference), true))
            } else {
                onToastListener?.showErrorToast(ErrorToastContainer(error.message, true, error.errorCode))
            }
        }
    }

    private fun showHowItWorksDialog() {
        val content = InfoDialogContent.Builder()
            .contentText(AppResources.getResourcesProvider().getString(R.string.balance_tooltip_content_howItWortks))
            .buttonText(AppResources.getResourcesProvider().getString(R.string.core_button_close))
            .build()
        requireActivity().showInfoDialog(content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for onOptionsItemSelected to receive the toolbar home item.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BalanceFragmentBaseBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * The home (up) item is tagged for analytics and then handled like back. Every item returns
     * true, which marks it as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            balancePreferenceVM.tagBackButtonInternalLink()
            handleBackPress()
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Forwards the call so the view model fires its screen-view tag on each resume, not only
        // the first.
        balancePreferenceVM.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUseStates(R.id.content_balance_preference_contentstate)
        // The view model is created only when arguments exist, and every later use of
        // balancePreferenceVM depends on this, so the fragment must be built through newInstance.
        arguments?.let {
            val cashBalance = it.getInt(EXTRA_CASH_BALANCE)
            val dreamBalance = it.getInt(EXTRA_DREAM_BALANCE)
            balancePreferenceVM = BalancePreferenceViewModel(cashBalance, dreamBalance)
            binding.viewModel = balancePreferenceVM

            // The view model's subjects are PublishSubjects, which do not replay, so only events
            // emitted after these subscriptions reach the fragment.
            disposables.add(balancePreferenceVM.saveState.subscribe(::onSaveStateChanged))
            disposables.add(balancePreferenceVM.onCancelConfirmationPrompt.subscribe(::onCancelPromptShown))
            disposables.add(balancePreferenceVM.onToolTipClicked.subscribe(::onTooltipClicked))
        }
    }

    private fun onSaveStateChanged(state: ViewState<Unit>) {
        handleSaveState(state)
    }

    private fun onCancelPromptShown(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        showUnsavedChangesDialog()
    }

    private fun onTooltipClicked(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        showHowItWorksDialog()
    }
}
