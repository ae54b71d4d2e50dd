/*
 * Holds the profile form's state for data binding. Text watchers and focus listeners store the
 * trimmed names and the email and validate them. Results from the address and date screens arrive
 * through setUpdatedAddress and updateDateOfBirth. Each check writes a bindable error string that
 * is empty when the value is valid. Navigation requests and save progress go to the fragment
 * through three PublishSubjects, so the fragment must subscribe before they fire. continueClicked
 * runs every check, then emits a loading state and calls the enrollment manager, whose callback
 * reports success or the exception on saveState and tags analytics on failure.
 */
package enrollment.profile

import address.model.HomeAddressFormatter
import analytics.AnalyticsProvider
import analytics.AnalyticsDataFactory
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.errors.ErrorCode
import app.state.ViewState
import app.support.DateFormatter
import app.support.EmailValidator
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.HomeAddress
import com.fendatia.modules.enrollment.data.domain.EnrollmentProfileDetails
import com.fendatia.modules.enrollment.data.domain.EnrollmentProfileRequest
import com.fendatia.modules.enrollment.data.domain.EnrollmentProfileResult
import greeting.AnalyticsDateFormatter
import app.enrollment.EnrollmentInformationProvider
import app.resources.AppResources.getResourcesProvider
import io.reactivex.subjects.PublishSubject
import callback.TaskCallback
import app.analytics.AnalyticsTracker
import java.util.Calendar

/**
 * ViewModel of fragment for getting information for profile such as first name, last name,
 * email, address, date of birth.
 */
class ProfileInformationViewModel : BaseObservable() {

    /**
     * Set only by setUpdatedAddress. Its formattedAddress feeds the address property, and its
     * homeAddress goes into the enrollment request.
     */
    var homeAddressVM: HomeAddressFormatter? = null
        private set
    /**
     * Null until updateDateOfBirth runs. The birth-date check and the date picker's starting
     * values both read it.
     */
    var dateOfBirthCalendar: Calendar? = null
        private set
    private var firstName = ""
    private var lastName = ""
    private var email = ""

    /**
     * The setter skips identical values, so repeated checks with the same outcome do not refresh
     * bindings. notifyChange refreshes every bound property, not only this one. The same pattern
     * is used for each error field below.
     */
    @set:Bindable
    var firstNameError: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyChange()
            }
        }

    @set:Bindable
    var lastNameError: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyChange()
            }
        }

    @set:Bindable
    var emailError: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyChange()
            }
        }

    @set:Bindable
    var birthdayError: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyChange()
            }
        }

    @set:Bindable
    var addressError: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyChange()
            }
        }

    /**
     * The formatted date string. It is also the value sent as the birth date in the enrollment
     * request.
     */
    @Bindable
    var dateOfBirth: String = ""
        private set

    /**
     * Computed on each read, so the notifyChange after homeAddressVM changes is what refreshes it
     * in the layout.
     */
    @get:Bindable
    val address: String?
        get() = homeAddressVM?.formattedAddress

    val saveState: PublishSubject<ViewState<Unit>> = PublishSubject.create()
    val openAddressState: PublishSubject<Unit> = PublishSubject.create()
    val openDatePickerState: PublishSubject<Unit> = PublishSubject.create()

    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

    fun firstNameTextWatcher(s: CharSequence, start: Int, before: Int, count: Int) {
        // Names are trimmed, so a field containing only spaces counts as empty.
        firstName = s.toString().trim()
        validateFirstName()
    }

    fun lastNameTextWatcher(s: CharSequence, start: Int, before: Int, count: Int) {
        lastName = s.toString().trim()
        validateLastName()
    }

    fun validateFirstName(): Boolean {
        return if (firstName.isNotEmpty()) {
            firstNameError = ""
            true
        } else {
            firstNameError = getResourcesProvider().getString(R.string.joinNow_profile_information_first_name_error)
            false
        }
    }

    fun validateLastName(): Boolean {
        return if (lastName.isNotEmpty()) {
            lastNameError = ""
            true
        } else {
            lastNameError = getResourcesProvider().getString(R.string.joinNow_profile_information_last_name_error)
            false
        }
    }

    fun emailTextWatcher(s: CharSequence, start: Int, before: Int, count: Int) {
        // The email is kept untrimmed and validated with publishError false while typing. A valid
        // entry clears the error, but an invalid one sets no error until focus leaves or continue
        // is pressed.
        email = s.toString()
        validateEmail(false)
    }

    //if publishError is true an error will be shown to the user if email is not valid
    fun validateEmail(publishError: Boolean): Boolean {
        return if (EmailValidator.isValidEmailFormat(email)) {
            emailError = ""
            true
        } else {
            if (publishError) {
                emailError = getResourcesProvider().getString(R.string.joinNow_profile_information_email_error)
            }
            false
        }

    }

    fun updateDateOfBirth(year: Int, month: Int, day: Int) {
        dateOfBirthCalendar = DateFormatter.getDateObject(year, month, day)
        // This notifyChange is what refreshes the bound dateOfBirth text, because its private
        // setter does not notify.
        dateOfBirth = DateFormatter.getFormattedDate(year, month, day)
        notifyChange()
        checkBirthDateIsValid()
    }

    fun checkBirthDateIsValid(): Boolean {
        dateOfBirthCalendar?.let {
            // The cutoff is the current date and time with only the year lowered by 16, keeping
            // the same day and month.
            val fiveteenth = Calendar.getInstance()
            fiveteenth[Calendar.YEAR] = (fiveteenth[Calendar.YEAR] - 16)
            // If compareDays returns a positive value for the birth date against the cutoff, the
            // age error is set and false is returned. Otherwise the date is accepted and the error
            // cleared.
            return if (AnalyticsDateFormatter.compareDays(it.timeInMillis, fiveteenth.timeInMillis) > 0) {
                birthdayError = getResourcesProvider().getString(R.string.personal_error_birthdateInvalidAge)
                false
            } else {
                birthdayError = ""
                true
            }
        } ?: run {
            birthdayError = getResourcesProvider().getString(R.string.joinNow_profile_information_birthdate_enter_error)
            return false
        }
    }

    fun checkAddressIsValid(): Boolean {
        // A null address and an empty one both end with the same error. The null case reaches it
        // by falling through to the lines after this let block.
        address?.let {
            return if (!it.isNullOrEmpty()) {
                addressError = ""
                true
            } else {
                addressError = getResourcesProvider().getString(R.string.joinNow_profile_information_address_enter_error)
                false
            }
        }
        addressError = getResourcesProvider().getString(R.string.joinNow_profile_information_address_enter_error)
        return false
    }

    fun onDateOfBirthClick(view: View) {
        openDatePickerState.onNext(Unit)
    }

    fun openSearchAddress(view: View) {
        openAddressState.onNext(Unit)
    }

    private fun validateAll(): Boolean {
        // Boolean.and is an ordinary function, not a short-circuit operator, so every check runs
        // and sets its error even after an earlier one fails. Email is checked with publishError
        // true, so an invalid email shows its error here.
        return validateFirstName()
                .and(validateLastName()
                        .and(validateEmail(true)
                                .and(checkBirthDateIsValid())
                                .and(checkAddressIsValid())))
    }

    fun continueClicked(view: View) {
        // Tagging happens on every click before validation, so invalid attempts are tagged too.
        tagContinueClicked()
        if (validateAll()) {
            // Nothing is emitted when validation fails. The field error strings are then the only
            // feedback.
            saveState.onNext(ViewState(ViewState.Status.LOADING))
            enrollUser(buildEnrollmentDetails())
        }
    }

    private fun buildEnrollmentDetails(): EnrollmentProfileDetails {
        return EnrollmentProfileDetails(email, dateOfBirth, homeAddressVM?.homeAddress, lastName, firstName)
    }

    private fun enrollUser(details: EnrollmentProfileDetails) {
        EnrollmentInformationProvider.enrollmentInformationManager.enrollNewUser(EnrollmentProfileRequest(details),
                object : TaskCallback<EnrollmentProfileResult> {
                    override fun onTaskFailed(e: FendatiaException) {
                        // The error state is emitted first. The analytics message uses the
                        // exception title, falling back to a string chosen by whether the code is
                        // EMAIL_IN_USE.
                        saveState.onNext(ViewState(e))
                        val errorMsg = e.title
                                ?: if (e.errorCode == ErrorCode.EMAIL_IN_USE) {
                                    getResourcesProvider().resources.getString(R.string.joinNow_profile_error_email_in_use_message)
                                } else {
                                    getResourcesProvider().resources.getString(R.string.joinNow_error_message)
                                }

                        tagContinueError(errorMsg)
                    }

                    override fun onTaskSuccess(result: EnrollmentProfileResult?) {
                        // The result value is not used; only the CONTENT status is emitted.
                        saveState.onNext(ViewState(ViewState.Status.CONTENT))
                    }
                })
    }

    fun setUpdatedAddress(homeAddress: HomeAddress) {
        homeAddressVM = HomeAddressFormatter(homeAddress)
        // Refreshes the bound address text before the check updates addressError.
        notifyChange()
        checkAddressIsValid()
    }

    // tagging ANALYTICS
    fun tagScreenView() {
        analyticsManager.fireAnalyticsTag(analyticsFactory.enrollProfileInformationScreenViewData)
    }

    fun tagContinueClicked() {
        analyticsManager.fireAnalyticsTag(analyticsFactory.enrollProfileInformationContinueClickData)
    }

    fun tagContinueError(errorMsg: String) {
        analyticsManager.fireAnalyticsTag(analyticsFactory.getEnrollProfileInformationSubmitErrorData(errorMsg))
    }

    fun getEmailFocusChangeListener() = View.OnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
            // Losing focus validates with publishError true. Apart from continue, this is the only
            // path that can show the email error.
            validateEmail(true)
        }
    }

    fun getFirstNameFocusChangeListener() = View.OnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
            validateFirstName()
        }
    }

    fun getLastNameFocusChangeListener() = View.OnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
            validateLastName()
        }
    }

    fun getLastNameNextKeyListener() =
            TextView.OnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    v.clearFocus()
                    openDatePickerState.onNext(Unit)
                    true
                } else false
            }

    fun getEmailNextKeyListener() =
            TextView.OnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // Same pattern as the last-name listener, except that Next here requests the
                    // address search.
                    v.clearFocus()
                    openAddressState.onNext(Unit)
                    true
                } else false
            }
}
