/*
 * Edits a user's personal details that arrive in the fragment arguments, through a view model that
 * the layout binds to. The companion builds the arguments, and onViewCreated reads them back to
 * create the view model and subscribe to its save state and birth date error streams; onDestroy
 * disposes those subscriptions. The save state drives the flow: a loading dialog while saving, a
 * token-expired step-up login or an error toast on failure, and finishing the activity with
 * RESULT_OK otherwise. Back and up navigation ask for confirmation when the data changed. A picked
 * birth date comes back through onActivityResult. The view model must be set in onViewCreated
 * before any back press, up click or activity result reaches this fragment, because it is
 * lateinit.
 */
package app.profile.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.databinding.ProfileEditPersonalFragmentBinding
import app.errordialog.ErrorToastContainer
import app.errors.ErrorCode
import app.manager.ManagerRegistry
import app.state.ViewState
import app.ui2.showAlertDialog
import account.repository.ProfileType
import base.BaseFragment2
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.PersonalDetails
import io.reactivex.disposables.CompositeDisposable
import callback.TaskCallback
import ui.dialog.AlertDialogContent
import ui.listener.BackPressHandler

/**
 * Implements BackPressHandler so the host can pass back presses here instead of closing the screen
 * directly.
 */
class EditPersonalDetailsFragment : BaseFragment2(), BackPressHandler {

    private lateinit var binding: ProfileEditPersonalFragmentBinding
    private lateinit var viewModel: PersonalDetailsViewModel
    /**
     * Holds the saveState, birthDateError and dialog button subscriptions, and disposes all of
     * them in onDestroy. Per RxJava, anything added after disposal is disposed at once.
     */
    private val disposables = CompositeDisposable()


    /**
     * Always returns true, so the press counts as consumed even when only the unsaved changes
     * dialog is shown.
     */
    override fun onBackPressed() : Boolean {
        handleBackNavigation()

        return true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needed for the up button to reach onOptionsItemSelected.
        setHasOptionsMenu(true)
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The binding is kept because the birth date error methods and onActivityResult change its
        // views later.
        binding = ProfileEditPersonalFragmentBinding.inflate(inflater)
        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()

        disposables.dispose()
    }


    /**
     * Returns true for every item, not just home, so any other menu item is also reported as
     * handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up button was clicked, do the same action as if the back button was pressed.
            handleBackNavigation()
            // Tagging runs after handleBackNavigation, even when that call has already started
            // finishing the activity.
            viewModel.tagBackButtonInternalLink()
        }

        return true
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // create the view model
        val personalDetails = arguments?.getParcelable<PersonalDetails>(PERSONAL_DETAILS_KEY) ?:
                                            PersonalDetails("")
        viewModel = PersonalDetailsViewModel(personalDetails)
        // Setting the binding variable lets the layout read and write the view model fields.
        binding.viewModel = viewModel

        // observe the save state and the birth date errors
        disposables.add(viewModel.saveState.subscribe { handleSaveResult(it) })

        disposables.add(viewModel.birthDateError.subscribe{ showBirthDateError(it)})
    }

    override fun onResume() {
        super.onResume()

        viewModel.onResume()
    }

    /**
     * Handles the given save state result.
     */
    private fun handleSaveResult(state: ViewState<Unit>) {
        // Any status other than LOADING or ERROR is treated as a successful save.
        when (state.state) {
            ViewState.Status.LOADING -> showLoadingDialog()
            ViewState.Status.ERROR -> handleSaveError(state.exception?.errorCode)
            else -> {
                // apply the result and exit
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }

    /**
     * Handles the given error on data save.
     */
    private fun handleSaveError(errorCode: ErrorCode?) {
        // Only the two token codes start step-up login; a null code and all other codes lead to
        // the save error toast.
        if (errorCode == ErrorCode.TOKEN_EXPIRED || errorCode == ErrorCode.TOKEN_INVALID) {
            // handle the token expired error
            val sessionManager = ManagerRegistry.getSessionManager()
            sessionManager.logInStepUpAuth0(
                requireActivity(),
                ProfileType.PROFILE,
                object : TaskCallback<Unit> {
                    override fun onTaskFailed(exception: FendatiaException) {
                        // A failed login shows the generic error text, not the save error text.
                        onToastListener?.showErrorToast(ErrorToastContainer(resources.getString(R.string.error_label_generic_text), true))
                    }

                    override fun onTaskSuccess(result: Unit) {
                        viewModel.savePersonalDetails()
                    }
                }
            )
            // The loading dialog is hidden right after login starts, before either callback runs.
            hideLoadingDialog()
        } else {
            // handle the other error
            hideLoadingDialog()
            showSaveError()
        }
    }


    /**
     * Handles the navigation back button.
     */
    private fun handleBackNavigation() {
        // With changes present, the activity stays open until the dialog's positive button is
        // clicked.
        if (viewModel.hasDataChanged) {
            showUnsavedChangesDialog()
        } else {
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }
    }

    /**
     * Shows the given birth date error on the date of birth field.
     */
    private fun showBirthDateError(errorMessage: Int) {
        // The emitted value is a string resource id. The error look sets four things, and
        // clearBirthDateError resets each of them.
        binding.inputLayout.error = getString(errorMessage)
        binding.inputLayout.isErrorEnabled = true
        binding.secondLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.functional_red))
        binding.firstLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.core_calendar_error, 0)
    }

    /**
     * Restores the date of birth field to its normal, error free look.
     */
    private fun clearBirthDateError() {
        binding.inputLayout.error = null
        binding.inputLayout.isErrorEnabled = false
        binding.secondLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.base_grey))
        binding.firstLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.core_calendar_blue, 0)

    }

    /**
     * Shows the unsaved changes dialog.
     */
    private fun showUnsavedChangesDialog() {
        // create the dialog
        val title = getString(R.string.unsave_exit_Title)
        val messageRes = getString(R.string.unsave_content_text)
        val positiveBtnRes = getString(R.string.unsave_button_exit)
        val negativeBtnTes = getString(R.string.unsave_btn_stayHere)

        val content = AlertDialogContent.Builder()
                                            .title(title)
                                            .message(messageRes)
                                            .positiveButtonText(positiveBtnRes)
                                            .negativeButtonText(negativeBtnTes)
                                            .build()

        // Only the positive button is observed, so the negative button just leaves the user on
        // this screen.
        val alertDialog = requireActivity().showAlertDialog(content)

        // add a listener for the positive dialog button click
        disposables.add(alertDialog.positiveButtonClicked.subscribe {
            requireActivity().apply {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        })
    }

    /**
     * Shows a toast indicating the profile could not be saved.
     */
    private fun showSaveError() {
        // The isAdded check avoids resolving resources when the fragment is not attached.
        if (isAdded)
            onToastListener?.showErrorToast(ErrorToastContainer(getString(R.string.error_label_saveProfileError), true))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results with request code 123, RESULT_OK and non-null data are handled; all others
        // are ignored.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK && data != null) {
            val year = data.getIntExtra("year", 0)
            // The month extra is lowered by one before it is passed on; for example, 3 becomes 2.
            // A missing extra defaults to 0, which gives -1 here.
            val month = data.getIntExtra("month", 0) - 1
            val day = data.getIntExtra("day", 0)

            viewModel.updateDateOfBirth(year, month, day)
            // The label is refreshed from the view model's formatted text after the update.
            binding.firstLabel.text =  viewModel.dateOfBirthText
            clearBirthDateError()
        }
    }

    companion object {
        private const val PERSONAL_DETAILS_KEY = "personal_details"

        /**
         * Creates a personal details fragment parameters.
         */
        fun createFragmentParams(personalDetails: PersonalDetails?): Bundle = Bundle().apply {
            // A null value is stored as is, which later leads to the empty fallback in
            // onViewCreated.
            putParcelable(PERSONAL_DETAILS_KEY, personalDetails)
        }

        /**
         * Creates a new instance of the personal details fragment.
         */
        fun newInstance(fragmentArgs: Bundle?): Fragment = EditPersonalDetailsFragment().apply {
            // Null arguments are allowed and also lead to the fallback in onViewCreated.
            arguments = fragmentArgs
        }

    }
}
