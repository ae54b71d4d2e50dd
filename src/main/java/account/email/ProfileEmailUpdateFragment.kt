/*
 * Screen where the user edits the email address, built around a ProfileEmailViewModel created in
 * onViewCreated from the argument bundle. Focused typing in the email field feeds the view model
 * through a text watcher and marks the data as changed, while the view model reports back through
 * three streams: save state, a data-changed flag that ends the flow, and email error resource ids.
 * A successful save publishes the new contact details as a fragment result, sets the activity
 * result to OK and moves the flow to the next step. Failed saves show a toast, and an expired or
 * invalid token starts a step-up login followed by a retry.
 */
package account.email

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.databinding.ProfileEmailUpdateFragmentBinding
import app.errordialog.ErrorToastContainer
import app.errors.ErrorCode
import app.manager.ManagerRegistry
import app.state.ViewState
import callback.TaskCallback
import app.ui.UiHelper
import account.repository.ProfileType
import base.BaseFragment
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.ContactDetails
import com.fendatia.modules.account.data.dao.result.OptInDetails
import com.google.android.material.textfield.TextInputEditText
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ProfileEmailUpdateFragment : BaseFragment() {

    /**
     * Set in onCreateView; clearErrors and showEmailError use it, so they must not run before the
     * view exists.
     */
    private lateinit var binding: ProfileEmailUpdateFragmentBinding
    /**
     * Public and lateinit so the text watcher can set hasDataChanged; assigned in onViewCreated,
     * before onResume or any tag method uses it.
     */
    lateinit var viewModel: ProfileEmailViewModel
    /**
     * Holds the three view model subscriptions; disposed only in onDestroy.
     */
    private val disposables = CompositeDisposable()

    interface TextChangedListener {
        fun onTextChanged(text: String)
    }

    /**
     * Clears any shown error before each edit and, only while the field has focus, forwards the
     * new text and marks data changed; text set from code while the field is unfocused is not
     * counted as an edit.
     */
    private class EmailTextWatcher(
        val textInput: TextInputEditText,
        val listener: TextChangedListener,
        val fragment: ProfileEmailUpdateFragment,
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            fragment.clearErrors()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            if (textInput.hasFocus()) {
                listener.onTextChanged(editable.toString())
                fragment.viewModel.hasDataChanged = true
            }
        }
    }

    /**
     * Bounds are set to the intrinsic size because setError with an icon draws it using the
     * drawable's existing bounds; returns null if the resource cannot be loaded.
     */
    private fun loadErrorIcon(): Drawable? = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_alert)?.apply {
        setBounds(Rect(0, 0, intrinsicWidth, intrinsicHeight))
    }

    /**
     * A null exception, or one with a null or empty message, gives the generic save-error text;
     * otherwise the exception's own message is shown.
     */
    private fun resolveErrorMessage(error: FendatiaException?): String {
        val msg = error?.message
        return if (msg.isNullOrEmpty().not() && error != null) {
            error.message ?: getString(R.string.error_label_saveProfileError)
        } else {
            getString(R.string.error_label_saveProfileError)
        }
    }

    /**
     * Resets both the layout error text and the error icon that showEmailError puts on the edit
     * text.
     */
    fun clearErrors() {
        binding.emailLayout.error = null
        binding.emailLayout.isErrorEnabled = false
        binding.editTextProfileEmail.setError(null, null)
    }

    /**
     * A null exception has a null error code and falls into the generic branch.
     */
    private fun handleSaveError(exception: FendatiaException?) {
        when (exception?.errorCode) {
            ErrorCode.TOKEN_EXPIRED, ErrorCode.TOKEN_INVALID -> {
                // Session token no longer valid: re-authenticate, then retry the save
                ManagerRegistry.getSessionManager().logInStepUpAuth0(
                    requireActivity(),
                    ProfileType.PROFILE,
                    object : TaskCallback<Unit> {
                        override fun onTaskSuccess(result: Unit) {
                            // Retries the save with the view model's current emailContactDetails
                            // and melvaVikDetails.
                            viewModel.saveContactAndOptinDetails(
                                viewModel.emailContactDetails,
                                viewModel.melvaVikDetails,
                            )
                        }

                        override fun onTaskFailed(e: FendatiaException) {
                            // A failed re-login shows a generic toast and does not retry the save.
                            onToastListener?.showErrorToast(ErrorToastContainer(resources.getString(R.string.error_label_generic_text), true))
                        }
                    },
                )
                // Runs right after the login call returns, without waiting for either callback.
                hideLoadingDialog()
            }
            ErrorCode.DUPLICATE_EMAIL -> {
                hideLoadingDialog()
                showErrorToast(getString(R.string.duplicate_email_error_message))
            }
            else -> {
                hideLoadingDialog()
                showErrorToast(resolveErrorMessage(exception))
            }
        }
    }

    /**
     * Any status other than LOADING or ERROR is treated as a successful save.
     */
    private fun handleSaveState(viewState: ViewState<Unit>) {
        when (viewState.state) {
            ViewState.Status.LOADING -> {
                clearEmailFocus()
                showLoadingDialog()
            }
            ViewState.Status.ERROR -> {
                handleSaveError(viewState.exception)
            }
            else -> {
                hideLoadingDialog()
                // Listeners registered for email_address_request_key receive the updated contact
                // details under contact_details_key.
                setFragmentResult(
                    "email_address_request_key",
                    bundleOf(
                        "contact_details_key" to viewModel.emailContactDetails,
                    ),
                )
                activity?.setResult(Activity.RESULT_OK)
                // Advances the flow past this step, identified by this fragment's tag.
                flowFragmentsHandler?.showNextFragment(tag)
            }
        }
    }

    /**
     * Puts the message on the layout and only the icon on the edit text by passing null text, then
     * hides the keyboard.
     */
    private fun showEmailError(errorResId: Int) {
        binding.emailLayout.error = getString(errorResId)
        binding.emailLayout.isErrorEnabled = true
        binding.editTextProfileEmail.setError(null, loadErrorIcon())
        context.let {
            UiHelper.hideSoftKeyboard(binding.editTextProfileEmail, it)
        }
    }

    private fun showErrorToast(message: String) {
        // Does nothing once the fragment is no longer added, for example when a save result
        // arrives after the screen has been left.
        if (isAdded) {
            onToastListener?.showErrorToast(ErrorToastContainer(message, true))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ProfileEmailUpdateFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to empty details, so the view model always receives non-null
        // values.
        val optInDetails = arguments?.getParcelable<OptInDetails>("extra_opt_in_details") ?: OptInDetails()
        val contactDetails = arguments?.getParcelable<ContactDetails>("extra_contact_details") ?: ContactDetails()
        // A new view model is built on each view creation, so values held by an earlier one are
        // not carried over.
        viewModel = ProfileEmailViewModel(contactDetails, optInDetails)
        binding.viewModel = viewModel
        disposables.add(
            viewModel.saveState.subscribe { state ->
                handleSaveState(state)
            },
        )
        // Each emission ends the whole flow; a true value first sets the activity result to OK.
        disposables.add(
            viewModel.dataChanged.subscribe { dataUpdated ->
                if (dataUpdated) {
                    activity?.setResult(Activity.RESULT_OK)
                }
                flowFragmentsHandler?.completeFlow()
            },
        )
        observeEmailError()
        observeEmailInput()
    }

    /**
     * This method and the three after it let the base class run first, then forward the same event
     * to the view model.
     */
    override fun tagBackButtonClick() {
        super.tagBackButtonClick()
        viewModel.tagBackButtonInternalLink()
    }

    override fun tagCloseButtonClick() {
        super.tagCloseButtonClick()
        viewModel.tagCloseButton()
    }

    override fun tagConfirmDialogNegativeButtonClick() {
        super.tagConfirmDialogNegativeButtonClick()
        viewModel.tagConfirmDialogNegativeButtonClick()
    }

    override fun tagConfirmDialogPositiveButtonClick() {
        super.tagConfirmDialogPositiveButtonClick()
        viewModel.tagConfirmDialogPositiveButtonClick()
    }

    private fun observeEmailError() {
        disposables.add(
            viewModel.emailError.subscribe {
                showEmailError(it)
            },
        )
    }

    private fun addTextWatcher(textInput: TextInputEditText, listener: TextChangedListener) {
        textInput.addTextChangedListener(EmailTextWatcher(textInput, listener, this@ProfileEmailUpdateFragment))
    }

    private fun observeEmailInput() {
        // Copies each focused edit into viewModel.newEmail.
        addTextWatcher(binding.editTextProfileEmail, object : TextChangedListener {
            override fun onTextChanged(text: String) {
                viewModel.newEmail = text
            }
        })
    }

    /**
     * Called when saving starts, so the field loses focus and any later text change is not counted
     * as a user edit by the watcher.
     */
    private fun clearEmailFocus() {
        binding.editTextProfileEmail.clearFocus()
    }

    override fun progressVisibility() = View.VISIBLE

    override fun getProgressTitle(): String? {
        return null
    }

    override fun getScreenTitle(): CharSequence {
        return getString(R.string.update_email_screen_title)
    }

    companion object ProfileEmailUpdateFragmentFactory {
        /**
         * Uses the same argument keys that onViewCreated reads; null values are stored as null and
         * later replaced with empty details.
         */
        fun newInstance(optInDetails: OptInDetails?, contactDetails: ContactDetails?): BaseFragment =
            ProfileEmailUpdateFragment().apply {
                arguments = Bundle(2).apply {
                    putParcelable("extra_opt_in_details", optInDetails)
                    putParcelable("extra_contact_details", contactDetails)
                }
            }
    }
}
