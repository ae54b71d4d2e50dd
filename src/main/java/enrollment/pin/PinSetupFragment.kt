/*
 * Hosts the PIN setup form: it inflates a data-bound layout, gives it a PinSetupViewModel built
 * from the "token" argument, and feeds each ViewState from the view model's onFinishPressed stream
 * into handleState. handleState drives the loading dialog, an error toast, or completion of the
 * surrounding flow. The token is read in onCreate, before onViewCreated builds the view model that
 * onResume later uses.
 */
package enrollment.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ContentStateFormBinding
import app.errordialog.ErrorDialogModel
import app.errordialog.ErrorToastContainer
import app.errors.ErrorCode
import app.state.ViewState
import base.BaseFragment
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import io.reactivex.disposables.CompositeDisposable

class PinSetupFragment : BaseFragment() {
  private lateinit var binding: ContentStateFormBinding
  private lateinit var viewModel: PinSetupViewModel
  private val disposables = CompositeDisposable()
  private var token: String? = ""

  /**
   * Maps each emission to UI. LOADING shows the dialog. ERROR hides it and reports the exception.
   * Every other status, such as the CONTENT sent after a successful submit, hides it and completes
   * the flow.
   */
  private fun handleState(state: ViewState<Unit>) {
    when (state.state) {
      ViewState.Status.LOADING -> {
        showLoadingDialog()
      }

      ViewState.Status.ERROR -> {
        hideLoadingDialog()
        showError(state.exception)
      }

      else -> {
        hideLoadingDialog()
        flowFragmentsHandler?.completeFlow()
      }
    }
  }

  /**
   * A null exception shows nothing. Nothing is shown once the fragment is detached either, since
   * getString needs an attached context.
   */
  private fun showError(exception: FendatiaException?) {
    exception?.let {
      val errorDialogModel = ErrorDialogModel(it)
      if (isAdded) {
        // For this code a fixed local message replaces the one carried by the exception.
        if (errorDialogModel.errorCode == ErrorCode.PIN_NOT_STRONG_ENOUGH) {
          onToastListener?.showErrorToast(
            ErrorToastContainer(
              getString(R.string.joinNow_pin_setup_error_notStrong),
              true,
              errorDialogModel.errorCode
            )
          )
        } else {
          onToastListener?.showErrorToast(
            ErrorToastContainer(
              errorDialogModel.message,
              true,
              errorDialogModel.errorCode
            )
          )
        }
      }
    }
  }

  //region Fragment Lifecycle
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This is null when there are no arguments or no "token" key, and it replaces the empty-string
    // default; newInstance passes no arguments.
    token = arguments?.getString("token")
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.enroll_pin_setup_fragment, container, false)
    return binding.root
  }


  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing rather than disposing keeps the container usable for the subscription added when
    // the view is created again.
    disposables.clear()
  }

  override fun onDestroy() {
    super.onDestroy()
    // After dispose the container is finished for good, and anything added later would be disposed
    // at once.
    disposables.dispose()
  }

  override fun onResume() {
    super.onResume()
    // viewModel is assigned in onViewCreated, which runs before onResume, so it is initialised
    // here.
    if (isAdded && !isHidden) {
      viewModel.tagScreenView()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setUseStates(R.id.content_pin_prompt_state)
    // A fresh view model with empty fields is built each time the view is created.
    viewModel = PinSetupViewModel(token)
    binding.viewModel = viewModel
    observeFinish()
  }
  //endregion

  private fun observeFinish() {
    // The subscription is cleared in onDestroyView and disposed in onDestroy.
    disposables.add(viewModel.onFinishPressed.subscribe { handleState(it) })
  }

  override fun shouldShowBackButton(): Boolean = false

  override fun progressVisibility(): Int = View.VISIBLE

  override fun getProgressTitle(): String = getString(R.string.joinNow_pin_setup_title)

  companion object {

    fun newInstance(): PinSetupFragment {
      return PinSetupFragment()
    }
  }
}
