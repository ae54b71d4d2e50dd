/*
 * Lets the user edit a home address. onViewCreated builds an AddressEditViewModel from the
 * fragment arguments, binds it to the layout, wires the listeners and starts loading the address.
 * A province is picked in a separate activity and comes back through onActivityResult. Save
 * validates the fields and then either hands the address straight back to the calling activity or
 * sends it through the view model. Text watchers set the view model's hasAnyFieldBeenUpdated flag.
 * All Rx subscriptions share one CompositeDisposable, which is cleared when the view is destroyed.
 */
package address.edit

import v3.AddressEditViewModel
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import app.ui.startSingleTopActivityForResult
import app.manager.ManagerRegistry
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.HomeAddress
import com.fendatia.modules.account.profile.province.ProfileProvinceActivity
import com.fendatia.modules.location.data.domain.ProvinceCode
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import base.BaseFragment2
import callback.TaskCallback
import ui.dialog.AlertDialogContent
import ui.listener.BackPressHandler
import account.repository.ProfileType
import app.errors.ErrorCode
import app.errordialog.ErrorToastContainer
import app.ui2.showAlertDialog
import app.databinding.ProfileEditAddressBinding

class ProfileAddressEditFragment : BaseFragment2(), BackPressHandler {
  private lateinit var binding: ProfileEditAddressBinding
  private lateinit var viewModel: AddressEditViewModel
  /**
   * Holds every subscription made here (load, save, dialog buttons, cancel prompt), so their
   * callbacks stop once the view and its binding are gone.
   */
  private val subscriptions = CompositeDisposable()
  private var pendingRequest: Disposable? = null

  companion object FragmentFactory {
    private const val HOME_ADDRESS_BUNDLE_KEY = "HOME_ADDRESS"
    private const val ADDRESS_ID_BUNDLE_KEY = "ADDRESS_ID"

    // Request code used when picking a province
    private const val PROVINCE_REQUEST_CODE = 1

    /**
     * The address id is stored even when null, but the HomeAddress is only put when non-null, so
     * getParcelable later returns null for a missing address.
     */
    fun createFragmentParams(addressId: String?, homeAddress: HomeAddress?): Bundle {
      return Bundle().apply {
        putString(ADDRESS_ID_BUNDLE_KEY, addressId)
        homeAddress?.let {
          putParcelable(HOME_ADDRESS_BUNDLE_KEY, it)
        }
      }
    }

    fun newInstance(args: Bundle?): ProfileAddressEditFragment {
      return ProfileAddressEditFragment().apply {
        arguments = args
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Needed for the Up arrow (android.R.id.home) to reach onOptionsItemSelected.
    setHasOptionsMenu(true)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = ProfileEditAddressBinding.inflate(inflater)
    return binding.root
  }

  override fun onDestroyView() {
    // clear() disposes the current subscriptions but leaves the container usable, so a view
    // recreated for this same fragment instance can add new ones.
    subscriptions.clear()
    pendingRequest?.dispose()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setUseStates(R.id.content_profileEdit_state)

    val defaultHomeAddress = arguments?.getParcelable<HomeAddress>(HOME_ADDRESS_BUNDLE_KEY)
    val addressId = arguments?.getString(ADDRESS_ID_BUNDLE_KEY)

    // A new view model is made each time the view is created. It must exist before the watchers
    // and listeners below run, because they read it.
    viewModel = AddressEditViewModel(addressId, defaultHomeAddress)
    binding.viewModel = viewModel

    // Each emission of onCancelConfirmationPrompt opens the unsaved-changes dialog.
    subscriptions.add(viewModel.onCancelConfirmationPrompt.subscribe {
      showUnsavedChangesDialog()
    })

    attachTextWatchers()

    binding.saveButton.setOnClickListener {
      onSaveClicked()
    }

    // The province field is filled only through the picker, so taps on the field or its layout
    // open it.
    binding.textProvince.setOnClickListener { launchProvincePicker() }
    binding.textLayoutProvince.setOnClickListener { launchProvincePicker() }
    binding.textLayoutProvince.setOnClickListener { launchProvincePicker() }
    doRequest()
  }

  override fun onResume() {
    super.onResume()
    viewModel.onResume()
  }

  /**
   * The Up arrow is tagged and then handled like back. Any other item is reported as consumed.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        viewModel.tagBackButtonInternalLink()
        return onBackPressed()
      }
    }
    return true
  }

  /**
   * Loads the current address
   */
  override fun doRequest() {
    // Success and failure both end the loading state, so the form stays usable after a failed
    // load. A FendatiaException with NO_INTERNET_CONNECTION gets the no-internet message, and
    // every other error gets the generic address-failed toast.
    startLoadingRequest()
    val request = viewModel
      .getAddress()
      .subscribe(
        {
          endLoadingSuccess()
          binding.addressLine2.requestFocus()
        },
        {
          val message = if (it is FendatiaException && it.errorCode == ErrorCode.NO_INTERNET_CONNECTION) {
            getString(R.string.error_label_addressNoInternet)
          } else {
            getString(R.string.error_label_addressFailed)
          }

          onToastListener?.showErrorToast(ErrorToastContainer(message, true))
          endLoadingSuccess()
        })

    subscriptions.add(request)
  }

  override fun onBackPressed(): Boolean {
    view?.let { view ->
      viewModel.onBackButtonClick(view)
    }

    return true
  }

  /**
   * Both extras must be present: the picker's resource id gives the display text and the string
   * gives the acronym. updateHomeAddressVM gets the current text of every field, so the typed
   * values are kept and only the province changes. Reassigning binding.viewModel pushes the result
   * back into the layout. Other request codes only hide the loading dialog.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == PROVINCE_REQUEST_CODE) {
      val provinceResourceId = data?.extras?.getInt("selected_province_resource_id")
      val provinceName = data?.extras?.getString("selected_province")
      if (provinceResourceId != null && provinceName != null) {
        val provinceText = resources.getText(provinceResourceId).toString()
        viewModel.provinceAcronym = provinceName
        viewModel.updateHomeAddressVM(
          binding.textCity.text.toString(),
          binding.textLine1.text.toString(),
          binding.textLine2.text.toString(),
          binding.textLine3.text.toString(),
          binding.textPostalCode.text.toString(),
          provinceText
        )
        binding.viewModel = viewModel
      }

    } else {
      hideLoadingDialog()
    }
  }

  /**
   * Does nothing while detached (null context). The intent carries the value derived from the
   * current viewModel.provinceAcronym.
   */
  private fun launchProvincePicker() {
    context?.let {
      val provinceIntent = ProfileProvinceActivity.getIntent(
        it,
        ProvinceCode.mapStringWithAcronym(
          viewModel.provinceAcronym
        )
      )

      startSingleTopActivityForResult(this, provinceIntent, PROVINCE_REQUEST_CODE)
    }
  }

  /**
   * Exit tags the click and finishes the whole activity. Stay here only tags the click. Both
   * subscriptions go into the shared container, so they are cleared with the view.
   */
  private fun showUnsavedChangesDialog() {
    val alertDialogContent = AlertDialogContent.Builder()
      .title(getString(R.string.unsave_exit_Title))
      .message(getString(R.string.unsave_content_text))
      .positiveButtonText(getString(R.string.unsave_button_exit))
      .negativeButtonText(getString(R.string.unsave_btn_stayHere))
      .build()

    val alertDialog = requireActivity().showAlertDialog(alertDialogContent)
    subscriptions.add(alertDialog.positiveButtonClicked.subscribe {
      viewModel.tagConfirmDialogExitButtonClick()
      requireActivity().finish()
    })
    subscriptions.add(alertDialog.negativeButtonClicked.subscribe {
      viewModel.tagConfirmDialogContinueEditingButtonClick()
    })
  }

  /**
   * `and` is the non-short-circuit infix function, so all four validators run and every bad field
   * shows its error at once. errorExists stays true only if every check passed. Example: a blank
   * city gives false, every later `and` keeps it false, and nothing is submitted.
   */
  private fun onSaveClicked() {
    viewModel.tagSaveAddressClick()
    var errorExists = validateNotBlank(binding.textCity, binding.textLayoutCity, getStringOrEmpty(R.string.address_error_city))
    errorExists = errorExists and validateNotBlank(binding.textLine1, binding.textLayoutLine1, getStringOrEmpty(R.string.address_error_streetLine1))
    errorExists = errorExists and validateNotBlank(binding.textProvince, binding.textLayoutProvince, getStringOrEmpty(R.string.address_error_province))
    errorExists = errorExists and validatePostalCode(binding.textPostalCode, binding.textLayoutPostalCode)

    if (errorExists) {
      showLoadingDialog()
      submitAddress()
    }
  }

  private fun submitAddress() {
    val homeAddress = HomeAddress(
      binding.textCity.text.toString(),
      binding.textLine1.text.toString(),
      binding.textLine2.text.toString(),
      binding.textLine3.text.toString(),
      binding.textPostalCode.text.toString(),
      binding.textProvince.text.toString()
    )

    // createFragmentParams never writes this flag, so it is false unless the caller's bundle adds
    // it. When true, nothing is sent through the view model: the address goes back to the caller
    // as the UPDATED_HOME_ADDRESS extra.
    if (arguments != null && arguments?.getBoolean("coming_from_enrollment", false) == true) {
      val intent = Intent().apply {
        putExtra("UPDATED_HOME_ADDRESS", homeAddress)
      }
      activity?.setResult(Activity.RESULT_OK, intent)
      activity?.finish()
    } else {
      // On success the activity returns the same UPDATED_HOME_ADDRESS extra as the enrollment
      // path. Failures go to handleSaveError.
      val request = viewModel.updateAddress(homeAddress).subscribe(
        {
          activity?.let {
            val intent = Intent().apply {
              putExtra("UPDATED_HOME_ADDRESS", homeAddress)
            }
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
          }
        },
        {
          handleSaveError(it)
        })
      subscriptions.add(request)
    }
  }

  /**
   * Returns true when the text has any non-whitespace character. The message is shown on the
   * TextInputLayout, and a valid field clears any earlier error.
   */
  private fun validateNotBlank(editText: EditText, textInputLayout: TextInputLayout, customErrorMsg: String): Boolean {
    return if (editText.text.toString().isBlank()) {
      textInputLayout.error = customErrorMsg
      textInputLayout.isErrorEnabled = true
      editText.setError(null, getErrorIcon())
      false
    } else {
      textInputLayout.error = null
      textInputLayout.isErrorEnabled = false
      editText.setError(null, null)
      true
    }
  }

  /**
   * Falls back to "" while detached, so building error messages never throws for lack of a
   * context.
   */
  private fun getStringOrEmpty(@StringRes resourceId: Int): String {
    return context?.resources?.getString(resourceId) ?: ""
  }

  /**
   * Expects letter, digit, letter, an optional whitespace, then digit, letter, digit. Case
   * matters: "K1A 0B1" and "K1A0B1" pass, but "k1a 0b1" fails.
   */
  private fun validatePostalCode(editText: TextInputEditText, textInputLayout: TextInputLayout): Boolean {
    val POSTAL_CODE_REGEX = "^[A-Z]\\d[A-Z]\\s?\\d[A-Z]\\d$"
    val postalCodeEntered = editText.text.toString()
    return if (POSTAL_CODE_REGEX.toRegex().matches(postalCodeEntered)) {
      textInputLayout.error = null
      textInputLayout.isErrorEnabled = false
      editText.setError(null, null)
      true
    } else {
      textInputLayout.error = getString(R.string.address_error_postalCode)
      textInputLayout.isErrorEnabled = true
      editText.setError(null, getErrorIcon())
      false
    }
  }

  /**
   * The icon is sized to its intrinsic bounds because EditText.setError with a Drawable expects
   * the bounds to be set already.
   */
  private fun getErrorIcon(): Drawable? {
    val icon = AppCompatResources.getDrawable(requireContext(), R.drawable.inline_error)
    if (icon != null) {
      icon.bounds = Rect(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
    }
    return icon
  }

  /**
   * Every field except the postal code gets the plain watcher. The postal code watcher also
   * rewrites the text.
   */
  private fun attachTextWatchers() {
    binding.textLine1.addTextChangedListener(createAddressLineWatcher(binding.textLine1))
    binding.textLine2.addTextChangedListener(createAddressLineWatcher(binding.textLine2))
    binding.textLine3.addTextChangedListener(createAddressLineWatcher(binding.textLine3))

    binding.textCity.addTextChangedListener(createAddressLineWatcher(binding.textCity))

    binding.textProvince.addTextChangedListener(createAddressLineWatcher(binding.textProvince))
    binding.textPostalCode.addTextChangedListener(createPostalCodeWatcher(binding.textPostalCode))
  }

  private fun createPostalCodeWatcher(editText: EditText): TextWatcher {
    return PostalCodeWatcher(editText, this)
  }

  private fun createAddressLineWatcher(editText: EditText): TextWatcher {
    return AddressLineWatcher(editText, this)
  }

  /**
   * The flag is set only while the edited field has focus, so text filled in by code into an
   * unfocused field does not count as a user edit.
   */
  private class AddressLineWatcher(private val editText: EditText, private val fragment: ProfileAddressEditFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
      if (editText.hasFocus()) {
        fragment.viewModel.hasAnyFieldBeenUpdated = true
      }

      when (editText.id) {
        fragment.binding.textLine1.id -> {
          editText.requestFocus()
        }
      }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
  }

  private class PostalCodeWatcher(private val editText: EditText, private val fragment: ProfileAddressEditFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
      if (editText.hasFocus()) {
        fragment.viewModel.hasAnyFieldBeenUpdated = true
      }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * When the view model returns replacement text, the watcher is removed around setText.
     * Otherwise setText would call this method again and could loop. The cursor is then moved to
     * the end of the new text.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      fragment.viewModel.validatePostalCode(editText.text.toString(), start, before, count)?.let {
        editText.removeTextChangedListener(this)
        editText.setText(it)
        editText.addTextChangedListener(this)

        editText.setSelection(it.length)
      }
    }
  }

  /**
   * For an expired or invalid token, a step-up login is started. The loading dialog is hidden
   * right away, without waiting for the callback. On success, submitAddress re-reads the fields
   * and tries again; on failure, a generic error toast is shown. Any other error hides the dialog
   * and shows the save-profile error.
   */
  private fun handleSaveError(e: Throwable) {
    if (e is FendatiaException) {
      if (e.errorCode == ErrorCode.TOKEN_EXPIRED || e.errorCode == ErrorCode.TOKEN_INVALID) {
        val sessionManager = ManagerRegistry.getSessionManager()
        sessionManager.logInStepUpAuth0(requireActivity(), ProfileType.PROFILE, object : TaskCallback<Unit> {
          override fun onTaskFailed(e: FendatiaException) {
            onToastListener?.showErrorToast(ErrorToastContainer(resources.getString(R.string.error_label_generic_text), true))
          }

          override fun onTaskSuccess(result: Unit) {
            submitAddress()
          }
        })
        hideLoadingDialog()
        return
      }
    }
    hideLoadingDialog()
    onToastListener?.showErrorToast(ErrorToastContainer(getString(R.string.error_label_saveProfileError), true))
  }
}
