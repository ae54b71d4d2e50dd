/*
 * Hosts the preferred-contact-language screen. It reads PreferenceDetails from the fragment
 * arguments, builds a LanguagePreferenceViewModel around them, and reacts to the view model's
 * saveState stream. A successful save finishes the activity with RESULT_OK. An expired or invalid
 * token triggers step-up login and then retries the save, and other errors show a toast. Back and
 * home both go through exitOrConfirm, which asks for confirmation only when the view model reports
 * changed data.
 */
package app.profile.language

import account.repository.ProfileType
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.PreferredContactLanguageFragmentBinding
import app.errordialog.ErrorToastContainer
import app.errors.ErrorCode
import app.manager.ManagerRegistry
import app.state.ViewState
import app.ui2.showAlertDialog
import base.BaseFragment2
import callback.TaskCallback
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.PreferenceDetails
import io.reactivex.disposables.CompositeDisposable
import ui.dialog.AlertDialogContent
import ui.listener.BackPressHandler

class PreferredContactLanguageFragment : BaseFragment2(), BackPressHandler {
    companion object {
        private const val PREFERRED_CONTACT_LANGUAGE_EXTRA = "extra_preferred_contact_language"

        /**
         * A null preferenceDetails is stored as a null parcelable, and onViewCreated then falls
         * back to a default PreferenceDetails.
         */
        fun createFragmentParams(preferenceDetails: PreferenceDetails?): Bundle {
            return Bundle().apply {
                putParcelable(PREFERRED_CONTACT_LANGUAGE_EXTRA, preferenceDetails)
            }
        }

        /**
         * Pair with createFragmentParams so the arguments carry the extra under the key
         * onViewCreated reads.
         */
        fun newInstance(args: Bundle?): Fragment {
            return PreferredContactLanguageFragment().apply {
                arguments = args
            }
        }
    }

    private lateinit var binding: PreferredContactLanguageFragmentBinding
    /**
     * Assigned in onViewCreated, which the lifecycle runs before onResume, so onResume and menu
     * handling can use it.
     */
    private lateinit var viewModel: LanguagePreferenceViewModel
    /**
     * Holds the saveState subscription and the exit-dialog button subscriptions until onDestroy
     * disposes them together.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required so that onOptionsItemSelected receives the toolbar home/up item.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PreferredContactLanguageFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            viewModel.tagBackButtonInternalLink()
            exitOrConfirm()
        }
        // Returns true for every item, so all menu selections are consumed here.
        return true
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val extra = arguments?.getParcelable<PreferenceDetails>(PREFERRED_CONTACT_LANGUAGE_EXTRA) ?: PreferenceDetails()
        viewModel = LanguagePreferenceViewModel(extra)
        binding.viewModel = viewModel
        // The state handler drives loading, error and completion, so subscribing after the view
        // model exists is what lets the save outcome reach the screen.
        disposables.add(viewModel.saveState.subscribe { handleState(it) })
    }

    private fun handleState(viewState: ViewState<Unit>) {
        when (viewState.state) {
            ViewState.Status.LOADING -> showLoadingDialog()
            ViewState.Status.ERROR -> {
                when (viewState.exception?.errorCode) {
                    ErrorCode.TOKEN_EXPIRED, ErrorCode.TOKEN_INVALID -> {
                        // On successful re-authentication the save is retried through the view
                        // model with the current view. The retry is skipped if the view is already
                        // gone.
                        ManagerRegistry.getSessionManager().logInStepUpAuth0(requireActivity(), ProfileType.PROFILE, object : TaskCallback<Unit> {
                            override fun onTaskFailed(exception: FendatiaException) {
                                onToastListener?.showErrorToast(ErrorToastContainer(resources.getString(R.string.error_label_generic_text), true))
                            }

                            override fun onTaskSuccess(result: Unit) {
                                view?.let { viewModel.onSaveClick(it) }
                            }

                        })
                        // The loading dialog is hidden as soon as step-up login starts, without
                        // waiting for its callback.
                        hideLoadingDialog()
                    }

                    else -> {
                        hideLoadingDialog()
                        showLanguageChangeError()
                    }
                }
            }
            else -> {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }

    private fun showExitConfirmDialog() {
        val alertDialogContent = AlertDialogContent.Builder()
            .title(getString(R.string.unsave_exit_Title))
            .message(getString(R.string.unsave_content_text))
            .positiveButtonText(getString(R.string.unsave_button_exit))
            .negativeButtonText(getString(R.string.unsave_btn_stayHere))
            .build()

        val dialog = requireActivity().showAlertDialog(alertDialogContent)
        // Both subscriptions go into disposables, so they are released with the fragment.
        disposables.add(dialog.positiveButtonClicked.subscribe { onExitDialogConfirmed(it) })
        disposables.add(dialog.negativeButtonClicked.subscribe { onContinueEditingClick(it) })
    }

    private fun onExitDialogConfirmed(unit: Unit) {
        viewModel.tagConfirmDialogExitButtonClick()
        // RESULT_CANCELED tells the caller that the change was abandoned.
        requireActivity().setResult(Activity.RESULT_CANCELED)
        requireActivity().finish()
    }

    private fun onContinueEditingClick(unit: Unit) {
        viewModel.tagConfirmDialogContinueEditingButtonClick()
    }

    /**
     * Always returns true, so the back press is consumed and exitOrConfirm decides whether to
     * leave.
     */
    override fun onBackPressed(): Boolean {
        exitOrConfirm()
        return true
    }

    private fun exitOrConfirm() {
        when {
            viewModel.hasDataChanged -> showExitConfirmDialog()
            else -> {
                activity?.setResult(Activity.RESULT_CANCELED)
                activity?.finish()
            }
        }
    }

    private fun showLanguageChangeError() {
        // The guard is needed because getString requires an attached context and would throw once
        // the fragment is detached.
        if (isAdded) {
            onToastListener?.showErrorToast(ErrorToastContainer(getString(R.string.language_error_languageChange), true))
        }
    }
}
