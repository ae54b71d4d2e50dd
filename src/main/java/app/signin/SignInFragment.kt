/*
 * Drives a sign-in screen: the fragment inflates a data-bound layout, gives its view model the
 * collector-number field, and subscribes to the view model's streams for server responses, clicks
 * and text changes. Sign-in states go through handleSignInResult. Loading sets a flag on the view
 * model, errors are sent by error code to a toast or an error dialog, and success plays a fade-out
 * before starting the main launcher activity. The camera button leads through a runtime permission
 * request to a scanner activity, whose result fills the collector-number field. Input error flags
 * and toast visibility are carried across recreation in the saved-instance bundle, and every
 * subscription shares one CompositeDisposable.
 */
package app.signin

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.resources.AppResources
import app.databinding.SignInFragmentBinding
import app.errordialog.ErrorToastContainer
import app.errors.ErrorAction
import app.errors.ErrorCode
import app.manager.ManagerRegistry
import app.preferences.PreferenceSettingsHolder
import app.state.ViewState
import app.ui.UiHelper
import app.ui.startSingleTopActivityForResult
import app.ui2.showErrorDialog
import base.BaseFragment2
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.scan.ScanCardActivity
import com.fendatia.modules.enrollment.join.JoinNowActivity
import com.fendatia.modules.preference.settings.PreferenceSettingsActivity
import com.fendatia.modules.welcome.launcher.MainLauncherActivity
import ui.dialog.ErrorDialogContent
import io.reactivex.disposables.CompositeDisposable

/**
 * Matched in onActivityResult to recognise the scanner's result, while PERMISSION_REQUEST_CAMERA
 * plays the same role in onRequestPermissionsResult.
 */
private const val BARCODE_SCANNER_ACTIVITY_REQUEST_CODE: Int = 901
private const val PERMISSION_REQUEST_CAMERA: Int = 101

/**
 * Bundle keys written in onSaveInstanceState and read in restoreState; if only one side is
 * renamed, the read falls back to false.
 */
private const val STATE_COLLECTOR_ERROR: String = "collector_error"
private const val STATE_PIN_ERROR: String = "pin_error"
private const val STATE_TOAST_ERROR: String = "toast_error"

/**
 * Fragment for handling sign-in functionality.
 */
class SignInFragment : BaseFragment2() {

    companion object {
        /**
         * Creates a new [SignInFragment] with the given arguments.
         */
        fun newInstance(args: Bundle?): SignInFragment {
            // Arguments are attached before the fragment is returned, so the framework can supply
            // them again when it recreates the fragment.
            val fragment = SignInFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * clear() in onDestroyView drops subscriptions but keeps the container usable for the next
     * view; dispose() in onDestroy makes it reject later additions.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * When true, the next PIN edit validates with true and resets the flag instead of disabling
     * the sign-in button; collectorError works the same way for the collector number.
     */
    private var pinError: Boolean = false
    private var collectorError: Boolean = false
    /**
     * Passed to the sign-in tagging calls; a typed collector-number change sets it true, a scan
     * result sets it false.
     */
    private var screenTagPending: Boolean = true
    /**
     * Created with the fragment instance, so it outlives view recreation but not fragment
     * recreation.
     */
    private val viewModel: SignInViewModel = SignInViewModel()
    private lateinit var binding: SignInFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for onCreateOptionsMenu to be called and the close item to appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SignInFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model holds this edit view until onDestroyView sets it back to null, so it does
        // not outlive the view.
        viewModel.edtCollectorNumber = binding.inputEditView
        binding.viewModel = viewModel
        bindViewModel()

        // With a null bundle both error flags keep their false defaults.
        restoreState(savedInstanceState)
        setupEditorActionListener()
    }

    override fun onResume() {
        // Runs on every resume, including returns from the scanner, a browser or another activity.
        viewModel.tagScreenView()
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves what the input layouts currently show rather than the fragment's flags, so an
        // error visible on screen comes back as a pending flag.
        outState.putBoolean(STATE_COLLECTOR_ERROR, binding.inputLayout.isErrorEnabled)
        outState.putBoolean(STATE_PIN_ERROR, binding.secondInputLayout.isErrorEnabled)
        // Skipped when no toast listener is attached; restoreState then reads false.
        onToastListener?.let { outState.putBoolean(STATE_TOAST_ERROR, it.isToastVisible()) }
    }

    override fun onDestroyView() {
        disposables.clear()
        viewModel.edtCollectorNumber = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Both arrays are checked for emptiness before indexing, because they can be empty when
        // the request is interrupted. Only a granted camera permission in the first slot launches
        // the scanner, and a denial does nothing.
        if (requestCode == PERMISSION_REQUEST_CAMERA && permissions.isNotEmpty() &&
            permissions[0] == Manifest.permission.CAMERA && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            launchScanner()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.flow_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, so any selection is reported as consumed, not just close.
        super.onOptionsItemSelected(item)
        if (item.itemId == R.id.close) {
            viewModel.tagScreenClose()
            activity?.finish()
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled scan or missing data leaves the field untouched.
        if (requestCode == BARCODE_SCANNER_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            onScanResult(data.getStringExtra("SCAN_RESULT"))
        }
    }

    private fun bindViewModel() {
        // All subscriptions share one container and are cleared together in onDestroyView.
        disposables.add(viewModel.signInServerResponse.subscribe { handleSignInResponse(it) })
        disposables.add(viewModel.forgotPINClicked.subscribe { handleForgotPinClick() })
        disposables.add(viewModel.joinNowClicked.subscribe { handleJoinNowClick() })
        disposables.add(viewModel.cameraClicked.subscribe { handleCameraClick() })
        disposables.add(viewModel.collectorNumberTextChanged.subscribe { handleCollectorNumberChanged() })
        disposables.add(viewModel.pinTextChanged.subscribe { handlePinChanged() })
        disposables.add(viewModel.openDevOptionClicked.subscribe { handleDevOptionClick() })
    }

    private fun handleSignInResponse(result: ViewState<Unit>) {
        handleSignInResult(result)
    }

    private fun showLoading() {
        viewModel.startLoading = true
    }

    private fun hideLoading() {
        viewModel.startLoading = false
    }

    private fun handleSignInResult(state: ViewState<Unit>) {
        when (state.state) {
            ViewState.Status.LOADING -> showLoading()
            // An error state with no exception is ignored, so the loading flag stays set.
            ViewState.Status.ERROR -> state.exception?.let { error -> onSignInFailure(error) }
            else -> {
                // Every status other than LOADING and ERROR is treated as a successful sign-in.
                onSignInSuccess()
            }
        }
    }

    private fun handleForgotPinClick() {
        UiHelper.openURL(getString(R.string.signIn_link_forgotPIN_format, "androidLogin"), context)
    }

    private fun handleJoinNowClick() {
        val preferenceSettingsManager = PreferenceSettingsHolder.preferenceSettingsManager
        val redirectUrl = AppResources.serverInfoProvider.joinNowUrlResId

        // Native enrollment opens only when a settings manager exists and its flag is exactly
        // true; a null manager, or a null or false flag, opens the join-now URL.
        if (preferenceSettingsManager == null) {
            UiHelper.openURL(getString(redirectUrl), context)
        } else if (preferenceSettingsManager.supportNativeEnrollment == true) {
            startActivity(Intent(activity, JoinNowActivity::class.java))
        } else {
            UiHelper.openURL(getString(redirectUrl), context)
        }
    }

    private fun handleCameraClick() {
        // If no context is attached, the permission request branch is taken.
        if (context != null && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            launchScanner()
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), PERMISSION_REQUEST_CAMERA)
        }
    }

    private fun handleCollectorNumberChanged() {
        // After a restored error, the first edit validates with true and clears the flag. Later
        // edits dismiss any toast, disable the button and validate with false.
        if (collectorError) {
            viewModel.validateCollectorNumber(true)
            collectorError = false
        } else {
            disableSignIn()
            viewModel.validateCollectorNumber(false)
        }
        screenTagPending = true
    }

    private fun handlePinChanged() {
        if (pinError) {
            viewModel.validatePin(true)
            pinError = false
        } else {
            disableSignIn()
            viewModel.validatePin(false)
        }
    }

    private fun handleDevOptionClick() {
        startActivity(Intent(activity, PreferenceSettingsActivity::class.java))
    }

    private fun showErrorDialog(errorDialogContent: ErrorDialogContent, errCode: ErrorCode) {
        // Each dialog's action stream is kept in the shared container, so it is cleared together
        // with the view's subscriptions.
        val dialog = requireActivity().showErrorDialog(errorDialogContent)
        // Dialog action subscriptions go into the same container, so they are also cleared in
        // onDestroyView.
        disposables.add(dialog.actionButtonClicked.subscribe { handleErrorActionClick(errCode, it) })
    }

    private fun handleErrorActionClick(errorCode: ErrorCode, errorAction: ErrorAction) {
        handleErrorAction(errorAction, errorCode)
    }

    private fun handleErrorAction(errorAction: ErrorAction, errCode: ErrorCode) {
        when (errorAction) {
            ErrorAction.RETRY -> onRetry()
            // Custom actions run only while an activity is attached; inside run, this is the
            // activity, used as the context for the links.
            ErrorAction.CUSTOM -> activity?.run {
                when (errCode) {
                    ErrorCode.INACTIVE_MEMBER,
                    ErrorCode.INCOMPLETE_ENROLLMENT -> {
                        UiHelper.openURL(resources.getString(R.string.error_link_enrollment), this)
                    }
                    ErrorCode.LOCKED_MEMBER -> {
                        UiHelper.openURL(resources.getString(R.string.signIn_link_forgotPIN_format, "androidLogin"), this)
                    }
                    else -> {
                        // Codes without a link of their own are handed to onCustomAction.
                        onCustomAction(errCode)
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun disableSignIn() {
        // Any visible error toast is dismissed as soon as either input is edited.
        onToastListener?.dismissToast()
        binding.loadingButton.isEnabled = false
    }

    private fun handleSignInError(error: FendatiaException) {
        // Content is built for every error, but INVALID_CREDENTIALS uses only its message, and the
        // generic cases use a fixed string instead.
        val errorContent: ErrorDialogContent = error.toErrorDialogContent()
        val errorCode: ErrorCode? = error.errorCode
        // For example, TOO_MANY_REQUESTS shows a dialog whose action subscription carries that
        // code back into handleErrorAction. A null code falls to the else branch and shows the
        // generic toast.
        when (errorCode) {
            ErrorCode.INVALID_CREDENTIALS -> {
                // No toast is shown when the content has no message.
                errorContent.message?.run {
                    onToastListener?.showErrorToast(ErrorToastContainer(this, false))
                }
            }
            ErrorCode.INACTIVE_MEMBER,
            ErrorCode.INCOMPLETE_ENROLLMENT,
            ErrorCode.LOCKED_MEMBER,
            ErrorCode.MERGED_MEMBER,
            ErrorCode.NO_INTERNET_CONNECTION,
            ErrorCode.TOO_MANY_REQUESTS,
            ErrorCode.SERVER_UNREACHABLE -> {
                showErrorDialog(errorContent, errorCode)
            }
            ErrorCode.GENERIC_ERROR -> {
                onToastListener?.showErrorToast(ErrorToastContainer(getString(R.string.error_label_genericSignInerror), false))
            }
            else -> {
                onToastListener?.showErrorToast(ErrorToastContainer(getString(R.string.error_label_genericSignInerror), false))
            }
        }
        // Tagged for every error code, after the toast or dialog has been shown.
        viewModel.tagSignInFailed(screenTagPending, errorCode)
    }

    private fun onSignInSuccess() {
        // The animation touches binding only while the fragment is added; tagging still runs, with
        // a null notification state when no activity is attached.
        if (isAdded) {
            animateLoginSuccess()
        }
        activity?.run {
            val areNotificationsEnabled: Boolean = NotificationManagerCompat.from(this).areNotificationsEnabled()
            viewModel.tagLoginSuccess(screenTagPending, areNotificationsEnabled.toString())
        } ?: viewModel.tagLoginSuccess(screenTagPending, null)
    }

    private fun onSignInFailure(error: FendatiaException) {
        // While detached, the failure is dropped entirely, including tagging, and loading stays
        // set.
        if (isAdded) {
            hideLoading()
            handleSignInError(error)
        }
    }

    private fun animateLoginSuccess() {
        with(binding) {
            progressBar.visibility = View.VISIBLE
            // Alpha is zeroed before the visibility change can draw a frame, so the bar fades in
            // from nothing.
            progressBar.alpha = 0.0f
            val progressBarAnimator: ObjectAnimator = ObjectAnimator.ofFloat(progressBar, View.ALPHA, 0f, 1f)
            val contentAlphaAnimator: ObjectAnimator = ObjectAnimator.ofFloat(contentLayout, View.ALPHA, 1f, 0f)
            // The content slides up by the button's height; a 48-pixel button moves it from 0 to
            // -48 while it fades from 1 to 0.
            val contentTranslateAnimator: ObjectAnimator = ObjectAnimator.ofFloat(contentLayout, View.TRANSLATION_Y, 0f, -loadingButton.height.toFloat())

            AnimatorSet().run {
                playTogether(contentAlphaAnimator, contentTranslateAnimator, progressBarAnimator)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        activity?.run {
                            // Navigation happens only if the fragment is still added and the
                            // session manager reports a logged-in user; otherwise the faded screen
                            // stays as it is.
                            if (isAdded && ManagerRegistry.getSessionManager().isLoggedIn) {
                                this@SignInFragment.startActivity(MainLauncherActivity.getStartIntent(this, null))
                                overridePendingTransition(0, 0) // Skip the open/close transition
                                finish()
                            }
                        }
                    }
                })

                // The 200 ms duration applies to all three animators in the set.
                duration = 200
                start()
            }
        }
    }

    private fun launchScanner() {
        // Starts the scanner with the zxing scan action and a format list from resources; the
        // result comes back to onActivityResult under the scanner request code.
        Intent(activity, ScanCardActivity::class.java).apply {
            action = "com.google.zxing.client.android.SCAN"
            putExtra("SCAN_FORMATS", getString(R.string.signIn_barcode_types))
            startSingleTopActivityForResult(this@SignInFragment, this, BARCODE_SCANNER_ACTIVITY_REQUEST_CODE)
        }
    }

    private fun onScanResult(result: String?) {
        // The call is skipped when the view model holds no edit view, and a null scan result is
        // passed straight to setText.
        viewModel.edtCollectorNumber?.setText(result)
        viewModel.collectorNumberRequestFocus = true
        UiHelper.showSoftKeyboard(binding.inputEditView, activity)
        screenTagPending = false
    }

    private fun setupEditorActionListener() {
        binding.coreEditText.setOnEditorActionListener { view, actionId, _ ->
            if (binding.loadingButton.isEnabled && actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.onSignInClicked(view)
                true
            } else {
                false
            }
        }
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            collectorError = savedInstanceState.getBoolean(STATE_COLLECTOR_ERROR)
            pinError = savedInstanceState.getBoolean(STATE_PIN_ERROR)
            if (savedInstanceState.getBoolean(STATE_TOAST_ERROR)) {
                // Only visibility was saved, not the message, so the toast is restored through the
                // listener's boolean overload rather than with its original text.
                onToastListener?.showErrorToast(false)
            }
        }
    }

}
