/*
 * Lets the user edit the home, mobile and work phone numbers of a ContactDetails passed in the
 * fragment arguments, and reports the outcome to the host activity through its result code.
 * onViewCreated builds the ContactEditViewModel and subscribes to its save-state and per-field
 * error streams. It then attaches one PhoneTextWatcher per field, which masks what is typed and
 * writes it back into the view model. Back and Up both go through handleExit, which asks for
 * confirmation once hasDataChanged is set. Every Rx subscription, including those of the exit
 * dialog, lives in one CompositeDisposable that is disposed in onDestroy.
 */
package app.profile.contactdetails

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.ContactDetails
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.databinding.ProfileEditPhonesFragmentBinding
import app.errors.ErrorCode
import app.manager.ManagerRegistry
import app.profile.ContactEditViewModel
import app.state.ViewState
import app.ui.UiHelper
import app.ui.toast.ToastController
import app.errordialog.ErrorToastContainer
import app.ui2.showAlertDialog
import account.repository.ProfileType
import ui.dialog.AlertDialogContent
import ui.listener.BackPressHandler
import base.BaseFragment2
import callback.TaskCallback
import io.reactivex.disposables.CompositeDisposable

/**
 * Returns RESULT_OK after a finished save and RESULT_CANCELED on every exit path that skips
 * saving.
 */
class ContactDetailsFragment : BaseFragment2(), BackPressHandler {

    /**
     * Holds the view-model and dialog subscriptions until onDestroy; it is never cleared earlier,
     * so each showing of the exit dialog adds two more entries.
     */
    private val disposables = CompositeDisposable()

    /**
     * Assigned in onViewCreated; the watchers and save handlers read it, so none of them may run
     * before that point.
     */
    private lateinit var contactDetailsVM: ContactEditViewModel
    private lateinit var binding: ProfileEditPhonesFragmentBinding

    /**
     * Leaves without a prompt only while hasDataChanged is false; otherwise the dialog's buttons
     * decide the outcome.
     */
    private fun handleExit() {
        if (contactDetailsVM.hasDataChanged) {
            showUnsavedChangesDialog()
        } else {
            activity?.run {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    private fun onExitConfirmed(ignored: Unit) {
        contactDetailsVM.tagConfirmDialogExitButtonClick()
        requireActivity().setResult(Activity.RESULT_CANCELED)
        requireActivity().finish()
    }

    private fun onContinueEditingClicked(ignored: Unit) {
        contactDetailsVM.tagConfirmDialogContinueEditingButtonClick()
    }

    /**
     * Skipped when the fragment is not attached, since the toast listener and resources come from
     * the host.
     */
    private fun showToast(numberInvalidError: String) {
        if (isAdded) {
            onToastListener?.showErrorToast(
                ErrorToastContainer(
                    numberInvalidError,
                    true
                )
            )
        }
    }

    /**
     * Hides the country-code label only for an unfocused, empty field; a focused empty field or
     * any field with text keeps it visible.
     */
    private fun updateCountryCodeVisibility(hasFocus: Boolean, editText: TextInputEditText, textView: TextView?) {
        if (!hasFocus && (editText.text == null || editText.text!!.isEmpty())) {
            textView?.visibility = View.GONE
        } else {
            textView?.visibility = View.VISIBLE
        }
    }

    /**
     * Each stream emits a string resource id, which is then shown on the matching field.
     */
    private fun observePhoneErrors() {
        disposables.add(contactDetailsVM.homePhoneError.subscribe({ showHomePhoneError(it) }))
        disposables.add(contactDetailsVM.mobilePhoneError.subscribe({ showMobilePhoneError(it) }))
        disposables.add(contactDetailsVM.workPhoneError.subscribe({ showWorkPhoneError(it) }))
    }

    private fun showFieldError(
        errorMessageRes: Int,
        inputLayout: TextInputLayout,
        editText: TextInputEditText,
        textView: TextView
    ) {
        inputLayout.error = getString(errorMessageRes)
        inputLayout.isErrorEnabled = true
        // Passing a null message with an icon shows only the icon on the EditText, because the
        // text is already shown by the TextInputLayout.
        editText.setError(null, getErrorIcon())
        // Closes the keyboard so the error below the field is not covered.
        UiHelper.hideSoftKeyboard(editText, context)
        // Centred while an error shows; clearFieldError puts it back to BOTTOM.
        textView.gravity = Gravity.CENTER_VERTICAL
    }

    private fun showHomePhoneError(errorMessageRes: Int) {
        showFieldError(
            errorMessageRes,
            binding.inputLayoutProfileHomePhone,
            binding.editTextProfileHomePhone,
            binding.labelHomePhoneCountryCode
        )
    }

    private fun showMobilePhoneError(errorMessageRes: Int) {
        showFieldError(
            errorMessageRes,
            binding.inputLayoutProfileMobilePhone,
            binding.editTextProfileMobilePhone,
            binding.labelMobilePhoneCountryCode
        )
    }

    private fun showWorkPhoneError(errorMessageRes: Int) {
        showFieldError(
            errorMessageRes,
            binding.inputLayoutProfileWorkPhone,
            binding.editTextProfileWorkPhone,
            binding.labelWorkPhoneCountryCode
        )
    }

    private fun onFocusChanged(
        editText: TextInputEditText,
        textView: TextView?,
        view: View?,
        hasFocus: Boolean
    ) {
        updateCountryCodeVisibility(hasFocus, editText, textView)
    }

    /**
     * Visibility is set once here for the initial text, and the watcher and focus listener keep it
     * current afterwards.
     */
    private fun bindPhoneField(
        inputLayout: TextInputLayout,
        editText: TextInputEditText,
        textView: TextView?,
        updateViewModel: OnTextChangedListener
    ) {
        editText.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus -> onFocusChanged(editText, textView, view, hasFocus) }

        updateCountryCodeVisibility(false, editText, textView)

        editText.addTextChangedListener(
            PhoneTextWatcher(
                editText,
                this,
                updateViewModel,
                textView,
                inputLayout
            )
        )
    }

    /**
     * Each anonymous listener writes one field's masked text into the matching view-model
     * property.
     */
    private fun bindPhoneFields() {
        bindPhoneField(
            binding.inputLayoutProfileHomePhone,
            binding.editTextProfileHomePhone,
            binding.labelHomePhoneCountryCode,
            object : OnTextChangedListener {
                override fun onTextChanged(text: String) {
                    contactDetailsVM.homePhone = text
                }
            }
        )
        bindPhoneField(
            binding.inputLayoutProfileMobilePhone,
            binding.editTextProfileMobilePhone,
            binding.labelMobilePhoneCountryCode,
            object : OnTextChangedListener {
                override fun onTextChanged(text: String) {
                    contactDetailsVM.mobilePhone = text
                }
            }
        )
        bindPhoneField(
            binding.inputLayoutProfileWorkPhone,
            binding.editTextProfileWorkPhone,
            binding.labelWorkPhoneCountryCode,
            object : OnTextChangedListener {
                override fun onTextChanged(text: String) {
                    contactDetailsVM.workPhone = text
                }
            }
        )
    }

    /**
     * Called before the loading dialog so that no field keeps focus while the save runs.
     */
    private fun clearFieldFocus() {
        binding.editTextProfileHomePhone.clearFocus()
        binding.editTextProfileMobilePhone.clearFocus()
        binding.editTextProfileWorkPhone.clearFocus()
    }

    private fun getErrorIcon(): Drawable? {
        val icon = AppCompatResources.getDrawable(requireContext(), R.drawable.error_icon)
        // TextView.setError with a Drawable requires the bounds to be set already, so they are
        // taken from the drawable's intrinsic size.
        icon?.setBounds(Rect(0, 0, icon.intrinsicWidth, icon.intrinsicHeight))
        return icon
    }

    /**
     * Undoes every step of showFieldError, including the label gravity.
     */
    internal fun clearFieldError(
        inputLayout: TextInputLayout,
        editText: TextInputEditText,
        textView: TextView
    ) {
        inputLayout.error = null
        inputLayout.isErrorEnabled = false
        editText.setError(null, null)
        textView.gravity = Gravity.BOTTOM
    }

    private fun handleSaveStateLoading() {
        clearFieldFocus()
        showLoadingDialog()
    }

    /**
     * Runs for any status other than LOADING or ERROR, so every such state counts as a successful
     * save.
     */
    private fun handleSaveStateDone() {
        activity?.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * A null exception has no error code and a null message, so it falls into the generic
     * save-error branch.
     */
    private fun handleSaveError(result: FendatiaException?) {
        when {
            // For an expired or invalid token, the session manager's step-up login is started; if
            // it succeeds, the save is retried with getPhonesContactDetails, and if it fails, a
            // generic error toast is shown.
            result?.errorCode == ErrorCode.TOKEN_EXPIRED || result?.errorCode == ErrorCode.TOKEN_INVALID -> {
                ManagerRegistry.getSessionManager().logInStepUpAuth0(requireActivity(), ProfileType.PROFILE, object :
                    TaskCallback<Unit> {
                    override fun onTaskSuccess(result: Unit) {
                        contactDetailsVM.saveContactDetails(contactDetailsVM.getPhonesContactDetails())
                    }

                    override fun onTaskFailed(e: FendatiaException) {
                        onToastListener?.showErrorToast(ErrorToastContainer(resources.getString(R.string.error_label_generic_text), true))
                    }
                })
                // Hidden right away rather than after the login finishes; a retried save shows the
                // dialog again through the LOADING state.
                hideLoadingDialog()
            }
            result?.message.isNullOrEmpty() -> {
                hideLoadingDialog()
                showToast(getString(R.string.error_label_saveProfileError))
            }
            else -> {
                hideLoadingDialog()
                // The earlier branch has already caught null or empty messages, so this message is
                // known to be non-empty here.
                showToast(result?.message!!)
            }
        }
    }

    private fun handleSaveState(saveState: ViewState<Unit>) {
        when (saveState.state) {
            ViewState.Status.LOADING -> handleSaveStateLoading()
            ViewState.Status.ERROR -> handleSaveError(saveState.exception)
            else -> handleSaveStateDone()
        }
    }

    private fun onSaveStateChanged(saveState: ViewState<Unit>) {
        handleSaveState(saveState)
    }

    /**
     * The toast controller is taken from the host activity only if the activity implements it;
     * otherwise no error toasts appear.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToastController) {
            onToastListener = context
        }
    }

    /**
     * Positive means leave without saving and negative means keep editing.
     */
    private fun showUnsavedChangesDialog() {
        val dialogContent = AlertDialogContent.Builder()
            .title(getString(R.string.unsave_exit_Title))
            .message(getString(R.string.unsave_content_text))
            .positiveButtonText(getString(R.string.unsave_button_exit))
            .negativeButtonText(getString(R.string.unsave_btn_stayHere))
            .build()
        val alertDialog = requireActivity().showAlertDialog(dialogContent)

        disposables.add(alertDialog.positiveButtonClicked.subscribe { onExitConfirmed(it) })
        disposables.add(alertDialog.negativeButtonClicked.subscribe { onContinueEditingClicked(it) })
    }

    /**
     * Always consumes the back press, so the activity never handles it by default.
     */
    override fun onBackPressed(): Boolean {
        handleExit()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfileEditPhonesFragmentBinding.inflate(inflater)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        disposables.dispose()
    }

    override fun onDetach() {
        super.onDetach()
        onToastListener = null
    }

    /**
     * Only Up (android.R.id.home) does anything, yet true is returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                contactDetailsVM.tagBackButtonInternalLink()
                handleExit()
            }
        }

        return true
    }

    override fun onResume() {
        super.onResume()
        contactDetailsVM.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses a default ContactDetails when no arguments or no parcel are present.
        val contactDetails: ContactDetails = arguments?.getParcelable(
            PHONES_DETAILS
        ) ?: ContactDetails("")

        contactDetailsVM = ContactEditViewModel(contactDetails)

        // Gives the data-binding layout the view model to bind against.
        binding.viewModel = contactDetailsVM

        // Subscribed before the fields are bound, so save-state changes are handled from the
        // start.
        disposables.add(contactDetailsVM.saveState.subscribe { onSaveStateChanged(it) })

        observePhoneErrors()
        bindPhoneFields()
    }

    companion object {

        private const val PHONES_DETAILS = "phones_details"

        /**
         * Pair with newInstance; the key must match the one read in onViewCreated.
         */
        fun createFragmentParams(phonesDetails: ContactDetails?): Bundle {
            val args = Bundle()
            args.putParcelable(PHONES_DETAILS, phonesDetails)
            return args
        }

        fun newInstance(args: Bundle?): Fragment {
            return ContactDetailsFragment().apply { arguments = args }
        }
    }

    /**
     * Lets each field's watcher update its own view-model property without knowing which property
     * it is.
     */
    interface OnTextChangedListener {
        fun onTextChanged(text: String)
    }

    /**
     * A text watcher that enables the logic for editing different
     * types of phone number to be reused for the different EditText
     * fields that display and accept phone numbers.
     *
     * It also clears the field's error as the user is typing.
     */
    private class PhoneTextWatcher(
        private val editText: TextInputEditText,
        private val fragment: ContactDetailsFragment,
        private val updateVm: OnTextChangedListener,
        private val textView: TextView?,
        private val textInputLayout: TextInputLayout
    ) : TextWatcher {

        /**
         * Set in onTextChanged and read in afterTextChanged to choose where the cursor goes after
         * masking.
         */
        private var isDeleting = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Clears the field's error before every edit the user makes; the watcher detaches
            // itself around its own setText, so masking does not trigger this again.
            fragment.clearFieldError(textInputLayout, editText, textView!!)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // count is the number of characters inserted, so a pure deletion gives 0. For example,
            // backspace over one digit gives start=3, before=1, count=0, so isDeleting becomes
            // true.
            isDeleting = count == 0
        }

        override fun afterTextChanged(s: Editable?) {
            // An unfocused field is only changed by code, not by typing, so it gets no masking, no
            // view-model update and no change flag.
            if (editText.hasFocus()) {
                s?.let {
                    // Read before setText, because setText moves the selection.
                    val cursorPosition: Int = editText.selectionEnd
                    // Removed so that the setText below does not re-enter afterTextChanged and
                    // mask again without end; it is re-added right after.
                    editText.removeTextChangedListener(this)
                    val phone = fragment.contactDetailsVM.applyPhoneNumberMask(s.toString())
                    editText.setText(phone)
                    if (isDeleting) {
                        // Keeps the cursor where the deletion left it, limited to the new length.
                        // For example, with the cursor at 3 and a masked text 7 long, it stays at
                        // 3; with the cursor at 9 and a masked text 7 long, it moves to 7.
                        val newLocation: Int = Math.min(cursorPosition, phone.length)
                        editText.setSelection(newLocation)
                    } else {
                        // While typing, the cursor goes to the end, because the mask can insert
                        // characters before it.
                        editText.setSelection(phone.length)
                    }
                    editText.addTextChangedListener(this)
                    // The view model receives the masked text, not the raw input.
                    updateVm.onTextChanged(phone)
                }
                // Set on any focused edit, even one that ends with the same text, which makes
                // handleExit ask before leaving.
                fragment.contactDetailsVM.hasDataChanged = true
            } else {
                // Text set by code while unfocused can change whether the field is empty, so the
                // label visibility is checked again.
                fragment.updateCountryCodeVisibility(false, editText, textView)
            }
        }
    }
}
