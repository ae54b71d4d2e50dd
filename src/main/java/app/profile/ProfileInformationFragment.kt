/*
 * Shows a profile screen bound to a ProfileInformationViewModel, which is built from the bundle
 * arguments in onViewCreated. Streams from the view model are subscribed into one
 * CompositeDisposable before doRequest loads the profile, and the loaded ProfileViewModel is set
 * on the data binding. Sending a verification email shows a loading dialog and then a toast. A
 * success on onSendEmailState sets a companion flag and reloads, so its success toast waits for
 * the fresh profile. Activity results with RESULT_OK either re-run a view-model edit handler or
 * reload the profile.
 */
package app.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.databinding.ProfileInformationBinding
import app.errordialog.ErrorDialogModel
import app.errordialog.ErrorToastContainer
import app.errordialog.SuccessToastContainer
import app.state.ViewState
import app.preferences2.AccountPrefs
import app.ui2.showInfoDialog
import account.repository.ProfileType
import base.BaseFragment2
import io.reactivex.disposables.CompositeDisposable
import ui.dialog.InfoDialogContent
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import app.resources.AppResources

class ProfileInformationFragment : BaseFragment2() {

  private val disposables = CompositeDisposable()
  private lateinit var viewModel: ProfileInformationViewModel
  private lateinit var binding: ProfileInformationBinding

  /**
   * Null when no list was passed; it is handed to the view model unchanged.
   */
  private val highlightFields: ArrayList<String>?
    get() = arguments?.getStringArrayList("HIGHLIGHT_FIELDS")

  /**
   * Needs arguments built by createFragmentParams: a null bundle throws IllegalStateException, and
   * a missing or non-ProfileType value fails the cast.
   */
  private val requiredScope: ProfileType
    get() = (arguments ?: throw IllegalStateException("Auth scope not provided"))
      .get("REQUIRED_SCOPE") as ProfileType

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = ProfileInformationBinding.inflate(inflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setUseStates(R.id.content_profile_information_contentstate)
    // A fresh view model replaces any earlier one each time the view is created.
    viewModel = ProfileInformationViewModel(requiredScope, highlightFields)
    binding.viewModel = viewModel
    // The subscriptions are made before doRequest runs, so the handlers are in place when the
    // first load starts.
    disposables.add(viewModel.errorToast.subscribe { showErrorToast(it) })
    disposables.add(viewModel.emailState.subscribe { persistHasEmail(it) })
    // Success on this stream sets the pending flag and reloads, while success on the next stream
    // shows the toast at once.
    disposables.add(viewModel.onSendEmailState.subscribe { handleOnResendEmailState(it) })
    disposables.add(viewModel.onResendEmailState.subscribe { handleOnSendEmailState(it) })
    disposables.add(viewModel.showResendEmailDialog.subscribe { showResendEmailDialog(it) })
    disposables.add(viewModel.onOptInInfoClicked.subscribe { showFendatiaOptInInfoDialog() })
    disposables.add(viewModel.onBMOOptInInfoClicked.subscribe { showBmoOptInInfoDialog() })

    doRequest()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only RESULT_OK results act: codes 7 to 12 each call one view-model edit handler with the
    // root view, codes 1 to 6 reload the profile, and any other code is ignored.
    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        7 -> viewModel.onEditAddressClicked(binding.root)
        8 -> viewModel.onEditPersonalClicked(binding.root)
        10 -> viewModel.onEditEmailClicked(binding.root)
        9 -> viewModel.onEditContactClicked(binding.root)
        11 -> viewModel.onEditMelvaVikClicked(binding.root)
        12 -> viewModel.onEditPreferredContactLanguageClicked(binding.root)
        1, 2, 3, 4, 5, 6 -> doRequest()
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Calling clear rather than dispose keeps the composite usable. A disposed CompositeDisposable
    // disposes anything added later, and onViewCreated adds again when the view is recreated.
    disposables.clear()
  }

  override fun onDestroy() {
    super.onDestroy()

    // Every subscription, including each doRequest call and each resend dialog, is cleared when the
    // view is destroyed and disposed for good when the fragment is destroyed.
    disposables.dispose()
  }

  override fun doRequest() {
    startLoadingRequest()

    // Each call adds another subscription, and it is released only by onDestroyView or onDestroy.
    disposables.add(viewModel.getProfile().subscribe(
      { onProfileLoaded(it) },
      { onProfileLoadFailed(it) })
    )
  }

  private fun onProfileLoaded(model: ProfileViewModel?) {
    // A null model is ignored, which leaves the loading state as it was.
    model?.let {
      endLoadingSuccess()
      binding.resultViewModel = model
      binding.emailStatus = model.emailStatus
      if (pendingEmailVerification) {
        showResendEmailSuccessToast()
        pendingEmailVerification = false
      }
    }
  }

  private fun onProfileLoadFailed(e: Throwable) {
    // Any Throwable that is not an FendatiaException makes this cast throw ClassCastException.
    with(e as FendatiaException) { endLoadingFailure(ErrorDialogModel(this)) }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    super.onOptionsItemSelected(item)
    when (item.itemId) {
      android.R.id.home -> viewModel.tagBackButtonInternalLink()
    }
    // Returns false even for home, so normal menu handling still runs after the tag.
    return false
  }

  override fun onResume() {
    super.onResume()

    viewModel.onResume()
  }

  private fun persistHasEmail(it: Boolean?) {
    AccountPrefs.saveHasEmail(context, it)
  }

  private fun showResendEmailDialog(it: InfoDialogContent) {
    val resendEmailDialog = requireActivity().showInfoDialog(it)
    // The confirmation subscription joins disposables, so it is released along with the other
    // subscriptions.
    disposables.add(resendEmailDialog.doneButtonClicked.subscribe { confirmed ->
      if (confirmed) {
        viewModel.onResendVerificationEmailClicked(binding.root)
      }
    })
  }

  private fun handleOnResendEmailState(it: ViewState<Unit>) {
    // LOADING shows the dialog, and ERROR hides it and shows an error toast. Any other status
    // counts as success: it sets the pending flag and reloads, and onProfileLoaded then shows the
    // success toast.
    when (it.state) {
      ViewState.Status.LOADING -> showLoadingDialog()
      ViewState.Status.ERROR -> {
        hideLoadingDialog()
        showResendEmailErrorToast()
      }
      else -> {
        hideLoadingDialog()
        pendingEmailVerification = true
        doRequest()
      }
    }
  }

  private fun handleOnSendEmailState(it: ViewState<Unit>) {
    // Works like handleOnResendEmailState, except that success shows the toast at once without
    // reloading.
    when (it.state) {
      ViewState.Status.LOADING -> showLoadingDialog()
      ViewState.Status.ERROR -> {
        hideLoadingDialog()
        showResendEmailErrorToast()
      }
      else -> {
        hideLoadingDialog()
        showResendEmailSuccessToast()
      }
    }
  }

  private fun showErrorToast(errorInfo: ErrorDialogModel) {
    val errorToast = ErrorToastContainer(
      errorInfo.message,
      autoDismiss = false,
      errorCode = errorInfo.errorCode,
      interaction = R.string.paramValue_interaction_homeScreen
    )
    onToastListener?.showErrorToast(errorToast)
  }

  private fun showResendEmailSuccessToast() {
    // getString needs an attached fragment, so when the fragment is not added the toast is
    // dropped.
    if (isAdded) onToastListener?.showSuccessToast(SuccessToastContainer(
      getString(R.string.email_address_verification_success_message),
        /*autoDismiss=*/false))
  }

  private fun showResendEmailErrorToast() {
    if (isAdded) onToastListener?.showErrorToast(ErrorToastContainer(
      getString(R.string.email_address_verification_error_message),
        /*autoDismiss=*/false))
  }

  private fun showFendatiaOptInInfoDialog() {
    val text = getString(R.string.profile_tooltip_optin_fendatia_contents)
    val spannableString = SpannableString(text)
    // Bolds the text up to the first newline: for "Title\nBody" the span covers 0 to 5. The string
    // needs a newline, because indexOf returns -1 otherwise and setSpan rejects that range.
    spannableString.setSpan(StyleSpan(Typeface.BOLD), 0,
        text.indexOf("\n"),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    val infoDialog = InfoDialogContent.Builder()
      .contentSpannableString(spannableString)
      .buttonText(AppResources.getResourcesProvider().getString(R.string.core_button_close))
      .contentGravity(Gravity.LEFT)
      .build()

    requireActivity().showInfoDialog(infoDialog)
  }

  private fun showBmoOptInInfoDialog() {
    val text = getString(R.string.profile_tooltip_optin_bmo_contents)
    val spannableString = SpannableString(text)
    // Bolds the text from 0 up to the first newline, the same way as the Fendatia dialog.
    spannableString.setSpan(StyleSpan(Typeface.BOLD), 0,
        text.indexOf("\n"),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    val infoDialog = InfoDialogContent.Builder()
      .contentSpannableString(spannableString)
      .buttonText(AppResources.getResourcesProvider().getString(R.string.core_button_close))
      .contentGravity(Gravity.LEFT)
      .build()

    requireActivity().showInfoDialog(infoDialog)
  }

  companion object {

    /**
     * Set by handleOnResendEmailState on success and cleared by the next non-null profile load.
     * Because it lives in the companion object, all instances share it, and it stays set if the
     * fragment is recreated before the reload completes.
     */
    private var pendingEmailVerification = false

    /**
     * Writes the two keys that requiredScope and highlightFields read back.
     */
    fun createFragmentParams(requiredScope: ProfileType, highlightFieldsList: ArrayList<String>?): Bundle {
      return Bundle().apply {
        putSerializable("REQUIRED_SCOPE", requiredScope)
        putStringArrayList("HIGHLIGHT_FIELDS", highlightFieldsList)
      }
    }

    fun newInstance(args: Bundle?) : ProfileInformationFragment {
      val fragment = ProfileInformationFragment()
      fragment.arguments = args
      return fragment
    }
  }
}
