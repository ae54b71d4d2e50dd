/*
 * Runs the email-verification step of a multi-step flow. The view model exposes subjects for
 * button clicks and server responses, and the fragment subscribes to them in onViewCreated. Each
 * ViewState it receives becomes a loading dialog, an error or success toast, or, once a token
 * arrives, a hand-off to the next fragment through flowFragmentsHandler. On each resume it asks
 * the enrollment manager whether a verification token is waiting and, if so, starts the server
 * call. Subscriptions live in a CompositeDisposable that is cleared when the view is destroyed,
 * and they are added again for every new view.
 */
package emailverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import app.databinding.ButtonPairBinding
import app.errordialog.ErrorDialogModel
import app.errordialog.ErrorToastContainer
import app.errordialog.SuccessToastContainer
import app.errors.ErrorCode
import app.state.ViewState
import base.BaseFragment
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.ContactDetails
import io.reactivex.disposables.CompositeDisposable
import app.enrollment.EnrollmentInformationProvider

class EmailVerificationFragment : BaseFragment() {

    private lateinit var binding: ButtonPairBinding
    /**
     * A plain object built with the fragment, so its email is read when this fragment instance is
     * created and it lives exactly as long as the fragment.
     */
    private val viewModel = EmailVerificationViewModel()
    /**
     * clear() in onDestroyView keeps this container usable, so a recreated view can add new
     * subscriptions here.
     */
    private val disposables = CompositeDisposable()

    companion object {
        fun newInstance() = EmailVerificationFragment()
    }

    /**
     * The subjects are PublishSubjects and replay nothing, so these subscriptions must exist
     * before onResume can start callServerWithToken; onViewCreated runs first, so states from that
     * call are not lost.
     */
    private fun observeEvents() {
        disposables.apply {
            add(viewModel.getOnResendEmailClick()
                    .subscribe { resendVerificationEmail() })

            add(viewModel.getOnErrorClick()
                    .subscribe { showVerificationError(FendatiaException(ErrorCode.GENERIC_ERROR)) })

            add(viewModel.getOnSuccessClick()
                    .subscribe { onEmailVerified("TestToken") })

            add(viewModel.getOnServerResponse()
                    .subscribe { handleTokenState(it) })

            add(viewModel.getOnResendEmailResponse()
                    .subscribe {
                        handleVerificationState(it)
                    })
        }
    }

    /**
     * LOADING shows the dialog, ERROR shows a toast, and every other status counts as success and
     * passes viewState.data on, even when it is null.
     */
    private fun handleTokenState(viewState: ViewState<String>) {
        when (viewState.state) {
            ViewState.Status.LOADING -> showLoadingDialog()
            ViewState.Status.ERROR -> {
                hideLoadingDialog()
                showVerificationError(viewState.exception)
            }
            else -> {
                hideLoadingDialog()
                onEmailVerified(viewState.data)
            }
        }
    }

    /**
     * Same pattern as handleTokenState, for the resend call: any status other than LOADING or
     * ERROR counts as a successful resend.
     */
    private fun handleVerificationState(viewState: ViewState<Unit>) {
        when (viewState.state) {
            ViewState.Status.LOADING -> {
                showLoadingDialog()
            }
            ViewState.Status.ERROR -> {
                hideLoadingDialog()
                showResendError(viewState.exception)
            }
            else -> {
                hideLoadingDialog()
                showResendSuccess()
            }
        }
    }

    private fun resendVerificationEmail() {
        viewModel.tagResendEmailClicked()
        viewModel.callResendVerificationEmail("88888888888")
    }

    private fun showResendSuccess() {
        onToastListener?.showSuccessToast(SuccessToastContainer(getString(R.string.joinNow_email_resend_success_message), true))
    }

    /**
     * A null exception shows nothing. EMAIL_IN_USE and GENERIC_ERROR get local strings, and every
     * other code shows the message carried by the error model.
     */
    private fun showResendError(fendatiaException: FendatiaException?) {
        fendatiaException?.let {
            val error = ErrorDialogModel(it)
            // The return is inside an inline let, so it leaves the whole method; getString needs
            // the fragment to be attached.
            if (!isAdded) {
                return
            }

            when (error.errorCode) {
                ErrorCode.EMAIL_IN_USE -> {
                    val message = getString(R.string.joinNow_profile_error_email_in_use_message)
                    onToastListener?.showErrorToast(ErrorToastContainer(message, true, error.errorCode))
                }
                ErrorCode.GENERIC_ERROR -> {
                    val message = getString(R.string.error_label_fallback)
                    onToastListener?.showErrorToast(ErrorToastContainer(message, true, error.errorCode))
                }
                else -> {
                    onToastListener?.showErrorToast(ErrorToastContainer(error.message, true, error.errorCode))
                }
            }
        }
    }

    /**
     * Maps the two verification codes to their own strings, and any other code falls back to the
     * error model's message.
     */
    private fun showVerificationError(fendatiaException: FendatiaException?) {
        fendatiaException?.let {
            val error = ErrorDialogModel(it)
            if (!isAdded) {
                return
            }

            when (error.errorCode) {
                ErrorCode.EMAIL_VERIFICATION_FAILED -> {
                    val message = getString(R.string.joinNow_email_error_verification_failed)
                    onToastListener?.showErrorToast(ErrorToastContainer(message, true, error.errorCode))
                }
                ErrorCode.EMAIL_VERIFICATION_CODE_EXPIRED -> {
                    val message = getString(R.string.joinNow_email_verification_error_token_expired)
                    onToastListener?.showErrorToast(ErrorToastContainer(message, true, error.errorCode))
                }
                else -> {
                    onToastListener?.showErrorToast(ErrorToastContainer(error.message, true, error.errorCode))
                }
            }
        }
    }

    /**
     * The token is put under "token" even when it is null, and this fragment's tag tells the
     * handler which step is finishing.
     */
    private fun onEmailVerified(token: String?) {
        onToastListener?.showSuccessToast(SuccessToastContainer(getString(R.string.joinNow_email_verification_success), true))
        val data = Bundle().apply {
            putString("token", token)
        }
        flowFragmentsHandler?.showNextFragment(tag, data)
    }

    override fun progressVisibility(): Int = View.VISIBLE

    override fun getProgressTitle(): String = getString(R.string.joinNow_email_verification_progress_title)

    /**
     * binding is lateinit and first set here, so onViewCreated and later callbacks depend on this
     * having run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.join_now_email_verification_fragment, container, false)
        return binding.root
    }

    /**
     * Clearing the subscriptions stops responses that arrive after the view is gone from touching
     * dialogs or toasts.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onToastListener?.dismissToast()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // The screen-view tag is sent only while the fragment is attached and visible, and it is
        // sent on every resume that meets those checks.
        if (isAdded && !isHidden) {
            viewModel.tagWaitingEmailVerificationScreenView()
        }
        val enrollmentProvider = EnrollmentInformationProvider
        // The manager is checked on every resume, so a token that becomes available while the
        // screen is in the background is processed when the user comes back.
        if (enrollmentProvider.enrollmentInformationManager.shouldProcessEmailVerificationToken()) {
            viewModel.callServerWithToken()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        observeEvents()
        // In the profile's flow, the e-mail form (ProfileEmailUpdateFragment) hands on the address it saved.
        setFragmentResultListener("email_address_request_key") { _, result ->
            viewModel.email = result.getParcelable<ContactDetails>("contact_details_key")?.email
            // The email setter does not notify data binding, so a full invalidate is needed for
            // the layout to show the new address.
            binding.invalidateAll()
        }
    }
}
