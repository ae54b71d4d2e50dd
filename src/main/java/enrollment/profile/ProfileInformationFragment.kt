/*
 * Runs the profile step of enrollment. It inflates the data-bound layout, gives it a
 * ProfileInformationViewModel, and subscribes to the view model's three subjects. Those subjects
 * drive the loading, error and next-step handling, and they launch the address search and date
 * picker screens. Results from those screens return through onActivityResult, keyed by the two
 * request codes in the companion, and are pushed into the view model. Subscriptions are made in
 * onViewCreated, after the binding gets its view model, and they are all disposed together in
 * onDestroy.
 */
package enrollment.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.JoinNowProfileInfoFragmentBinding
import app.errordialog.ErrorDialogModel
import app.errordialog.ErrorToastContainer
import app.errordialog.SuccessToastContainer
import app.errors.ErrorCode
import app.state.ViewState
import app.ui.startSingleTopActivityForResult
import base.BaseFragment
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.address.search.ProfileSearchAddressActivity
import com.fendatia.modules.account.data.dao.result.HomeAddress
import com.fendatia.modules.account.profile.date.DatePickerActivity
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar

/**
 * Fragment for getting information for profile such as first name, last name, email, address, date of birth.
 */
class ProfileInformationFragment : BaseFragment() {

    override fun progressVisibility() = View.VISIBLE
    override fun getProgressTitle(): String = getString(R.string.joinNow_profile_information_progress_title)

    private lateinit var binding: JoinNowProfileInfoFragmentBinding
    private val disposables = CompositeDisposable()
    /**
     * Created together with the fragment, so the entered values and validation state last as long
     * as this fragment instance.
     */
    private val viewModel = ProfileInformationViewModel()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            ADDRESS_RESULT -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Only an OK result that carries a HomeAddress under this key updates the view
                    // model. Without one, the previous address stays in place.
                    data?.getParcelableExtra<HomeAddress>("UPDATED_HOME_ADDRESS")?.let {
                        viewModel.setUpdatedAddress(it)
                    }
                    // Focus moves to the submit button on any OK result, whether or not an address
                    // came back.
                    binding.submitButton.requestFocus()
                }
            }
            DATE_OF_BIRTH_RESULT -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.let {
                        val year = it.getIntExtra("year", 0)
                        val month = it.getIntExtra("month", 0)
                        val day = it.getIntExtra("day", 0)
                        // The month extra is lowered by one before it reaches the view model, so
                        // an extra of 3 becomes 2. Missing extras read as 0.
                        viewModel.updateDateOfBirth(year, month - 1, day)
                    }
                    binding.editText1.requestFocus()
                }
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = JoinNowProfileInfoFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        if (isAdded && !isHidden) viewModel.tagScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigning the view model lets layout expressions reach its bindable fields, click
        // handlers, watchers and listener factories.
        binding.apply {
            viewModel = this@ProfileInformationFragment.viewModel
        }
        // This call must follow the binding assignment. The subjects are PublishSubjects, so
        // events sent before subscribing are never seen here.
        subscribeToViewModel()
    }

    private fun subscribeToViewModel() {
        disposables.add(viewModel.saveState.subscribe { handleState(it) })
        disposables.add(viewModel.openAddressState.subscribe {
            openHomeAddressSearch()
        })
        disposables.add(viewModel.openDatePickerState.subscribe { openDatePicker() })
    }

    private fun handleState(state: ViewState<Unit>) {
        // The else branch covers CONTENT and any other status, and treats it as success.
        when (state.state) {
            ViewState.Status.LOADING -> showLoadingDialog()
            ViewState.Status.ERROR -> {
                hideLoadingDialog()
                // When the exception is null, the dialog is hidden but no message is shown.
                showError(state.exception)
            }
            else -> {
                hideLoadingDialog()
                onEnrollmentSucceeded()
            }
        }
    }

    private fun onEnrollmentSucceeded() {
        // The next fragment is requested first. The success toast is shown only if the fragment is
        // still added, since it needs getString.
        flowFragmentsHandler?.showNextFragment(tag)
        if (isAdded) {
            onToastListener?.showSuccessToast(SuccessToastContainer(getString(R.string.joinNow_profile_success_message), true))
        }
    }

    private fun showError(e: FendatiaException?) {
        e?.let {
            val errorModel = ErrorDialogModel(e)

            if (isAdded) {
                when (errorModel.errorCode) {
                    // Email-in-use gets its own message and field error. Every other code shows
                    // the error model's message and code in a toast.
                    ErrorCode.EMAIL_IN_USE -> showEmailInUseError()
                    else -> onToastListener?.showErrorToast(ErrorToastContainer(errorModel.message, true, errorModel.errorCode))
                }
            }
        }
    }

    private fun showEmailInUseError() {
        if (isAdded) {
            onToastListener?.showErrorToast(ErrorToastContainer(getString(R.string.joinNow_profile_error_email_in_use_message), true))
        }
        // Besides the toast, the error is set directly on inputLayout3, outside the view model's
        // bindable error fields.
        binding.editText1.requestFocus()
        binding.inputLayout3.error = getString(R.string.joinNow_profile_error_email_in_use_message)
    }

    private fun openHomeAddressSearch() {
        startSingleTopActivityForResult(this, ProfileSearchAddressActivity.getStartIntent(activity as Context, viewModel.homeAddressVM?.homeAddress, true),
                ADDRESS_RESULT)
    }

    private fun openDatePicker() {
        // Year, month and day are each null until a date has been chosen, because
        // dateOfBirthCalendar starts as null.
        startSingleTopActivityForResult(this, DatePickerActivity.getStartIntent(activity as Context,
                viewModel.dateOfBirthCalendar?.get(Calendar.YEAR), viewModel.dateOfBirthCalendar?.get(Calendar.MONTH),
                viewModel.dateOfBirthCalendar?.get(Calendar.DAY_OF_MONTH)), DATE_OF_BIRTH_RESULT)
    }

    companion object Factory {
        private const val DATE_OF_BIRTH_RESULT = 123
        private const val ADDRESS_RESULT = 0
        fun newInstance() = ProfileInformationFragment()
    }
}
