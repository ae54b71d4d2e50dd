/*
 * Backs a contact edit screen that edits either the email or the three phone numbers, chosen by
 * isUpdatingEmail. Phones arrive from ContactDetails and are masked into "(AAA) PPP-NNNN" form in
 * mutable properties the UI edits. onSaveClick validates the chosen half, pushing string resource
 * ids to per-field error subjects. If all pass it emits LOADING, builds a ContactDetails holding
 * only that half, and sends it to the profile information manager, whose callback emits CONTENT or
 * the error. Analytics tags fire on resume, save, save failure and exit-dialog buttons.
 */
package app.profile

import analytics.AnalyticsDataFactory
import analytics.AnalyticsItem
import analytics.HrefLocationTag
import analytics.ItemLinkTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import app.analytics.AnalyticsTracker
import app.resources.AppResources
import app.manager.ManagerRegistry
import analytics.AnalyticsProvider
import app.state.ViewState
import app.support.EmailValidator
import callback.TaskCallback
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.ContactDetails
import io.reactivex.subjects.PublishSubject
import android.view.View

class ContactEditViewModel(
        val contactDetails: ContactDetails,
        private val isUpdatingEmail: Boolean = false
) : PageViewTracker {

    companion object {
        /**
         * Matches runs of non-digits; used both to detect and to strip them.
         */
        private const val NON_DIGIT_REGEX = "[^0-9]+"

        private const val EMPTY_STRING = ""

        private const val OBJECT_START = 0

        private const val OPEN_PAREN_INDEX = 0

        private const val OPEN_PAREN = '('

        private const val PHONE_SECOND_INDEX = 1

        /**
         * In the masked form index 1 is the first area-code digit and index 6 the first prefix
         * digit.
         */
        private const val PHONE_SEVEN_INDEX = 6

        /**
         * After "(" is inserted at 0, the area digits sit at 1 to 3, so ") " goes at 4; "(AAA)
         * PPP" then ends at 8, so the dash goes at 9.
         */
        private const val CLOSE_PAREN_INDEX = 4

        private const val SECOND_PREFIX_INDEX = 9

        /**
         * Matches only the complete masked form, e.g. "(555) 123-4567".
         */
        private val matchesFormattedPhoneRegex = Regex("[(][0-9]{3}[)] [0-9]{3}[-][0-9]{4}")

        private const val PHONE_MIN_LENGTH = 11

        private const val PHONE_LENGTH = 10

        private const val PHONE_AREA_CODE_END_INDEX = 3

        private const val PHONE_END_INDEX = 6
    }

    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()

    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

    override val screen: PageInfo = PhoneNumbersScreen()

    var email: String? = contactDetails.email

    val pendingEmail: String? = contactDetails.pendingEmail

    val emailStatus: EmailStatus? = contactDetails.emailStatus

    /**
     * Masked once at construction; null or empty becomes "".
     */
    var homePhone = maskPhoneIfPresent(contactDetails.homePhone)

    var mobilePhone = maskPhoneIfPresent(contactDetails.mobilePrimary)

    var workPhone = maskPhoneIfPresent(contactDetails.workPhone)

    /**
     * The phone prefix label followed by two spaces and a bar.
     */
    val countryCodeText = "${AppResources.getResourcesProvider().getString(R.string.contact_label_phonePrefixOne)}  |"

    var hasDataChanged = false

    /**
     * Emits string resource ids, as the phone error subjects do.
     */
    private val emailError: PublishSubject<Int> = PublishSubject.create<Int>()

    val homePhoneError: PublishSubject<Int> = PublishSubject.create<Int>()

    val mobilePhoneError: PublishSubject<Int> = PublishSubject.create<Int>()

    val workPhoneError: PublishSubject<Int> = PublishSubject.create<Int>()

    /**
     * Emits LOADING when a validated save starts, then CONTENT or an error state from the manager
     * callback.
     */
    val saveState: PublishSubject<ViewState<Unit>> = PublishSubject.create<ViewState<Unit>>()

    // Emits a format error for malformed numbers and a start error for numbers starting with 0 or 1.
    private fun validatePhones(): Boolean {
        // The outer with makes the start-error id receivable as this@phoneStartError; the inner
        // one makes the format-error id plain this. Each phone is checked separately, so up to
        // three errors emit in one pass, at most one per phone, format first.
        with (R.string.contact_error_phoneStart) phoneStartError@{

            val homePhone = this@ContactEditViewModel.homePhone
            val mobilePhone = this@ContactEditViewModel.mobilePhone
            val workPhone = this@ContactEditViewModel.workPhone
            var isValid = true

            with(R.string.contact_error_phoneFormat) {
                if (!isValidPhoneFormat(homePhone)) {
                    homePhoneError.onNext(this)
                    isValid = false
                } else if (phoneStartsWith0or1(homePhone)) {
                    homePhoneError.onNext(this@phoneStartError)
                    isValid = false
                }

                if (!isValidPhoneFormat(mobilePhone)) {
                    mobilePhoneError.onNext(this)
                    isValid = false
                } else if (phoneStartsWith0or1(mobilePhone)) {
                    mobilePhoneError.onNext(this@phoneStartError)
                    isValid = false
                }

                if (!isValidPhoneFormat(workPhone)) {
                    workPhoneError.onNext(this)
                    isValid = false
                } else if (phoneStartsWith0or1(workPhone)) {
                    workPhoneError.onNext(this@phoneStartError)
                    isValid = false
                }

            }

            return isValid
        }
    }

    fun isValidPhoneFormat(phone: String?): Boolean {
        // An empty phone counts as valid, so a number can be cleared.
        return if (phone.isNullOrEmpty()) {
            true
        }
        else {
            val match = phone.matches(matchesFormattedPhoneRegex)
            match
        }
    }

    fun phoneStartsWith0or1(phone: String?): Boolean {
        // validatePhones calls this only after the format check passes, so both indices exist;
        // e.g. "(155) 123-4567" is rejected by index 1.
        return !phone.isNullOrEmpty() && (phone[PHONE_SECOND_INDEX] == '0' || phone[PHONE_SECOND_INDEX] == '1'
                || phone[PHONE_SEVEN_INDEX] == '0' || phone[PHONE_SEVEN_INDEX] == '1')
    }

    private fun maskPhoneIfPresent(phone: String?): String {
        return if (phone.isNullOrEmpty()) {
            EMPTY_STRING
        } else {
            applyPhoneNumberMask(phone)
        }
    }

    private fun validateEmail(): Boolean {
        with(R.string.contact_error_emailEmpty) emailEmptyError@{
            with(email) {
                return when {
                    // Null, empty or blank emails emit the empty error; otherwise EmailValidator
                    // decides, and a valid email emits nothing.
                    this.isNullOrEmpty() || this.isBlank() -> {
                        emailError.onNext(this@emailEmptyError)
                        false
                    }
                    EmailValidator.isValidEmailFormat(this).not() -> {
                        emailError.onNext(R.string.contact_error_emailFormat)
                        false
                    }
                    else -> true
                }
            }
        }
    }

    /**
     * Undoes the mask: "(555) 123-4567" becomes "5551234567"; "" stays "".
     */
    private fun stripPhoneFormatting(phone: String) =
            phone.replace("(", "").replace(")", "").replace(" ", "").replace("-", "")

    fun formatPhoneProfileText(phoneNumber: String?): String {
        var phone = phoneNumber ?: EMPTY_STRING

        if (phone.isNotEmpty()) {
            // Any non-digit means the value is already formatted or unknown, so it is returned
            // unchanged.
            if (phone.contains(NON_DIGIT_REGEX.toRegex())) {
                return phone
            } else {
                when {
                    // An 11-digit value drops its first digit; any length other than 10 or 11 is
                    // returned as is.
                    phone.length == PHONE_MIN_LENGTH -> phone = phone.takeLast(PHONE_LENGTH)

                    phone.length == PHONE_LENGTH -> phone

                    else -> return phone
                }

                val areaCode = phone.substring(OBJECT_START, PHONE_AREA_CODE_END_INDEX)
                val prefix = phone.substring(PHONE_AREA_CODE_END_INDEX, PHONE_END_INDEX)
                val number = phone.substring(PHONE_END_INDEX, phone.length)
                phone = "($areaCode) $prefix-$number"
            }
        }
        return phone
    }

    fun applyPhoneNumberMask(phoneNumber: String): String {
        // Example: "1-555-123-4567" strips to "15551234567", keeps "5551234567", then becomes
        // "(5551234567", "(555) 1234567" and "(555) 123-4567"; partial input "5551" stops at
        // "(555) 1".
        var phone = phoneNumber.replace(NON_DIGIT_REGEX.toRegex(), EMPTY_STRING)
        phone = phone.takeLast(10)

        val builder = StringBuilder(phone)
        if (builder.isNotEmpty()) {
            builder.insert(OPEN_PAREN_INDEX, OPEN_PAREN)
        }

        if (builder.length > CLOSE_PAREN_INDEX) {
            builder.insert(CLOSE_PAREN_INDEX, ") ")
        }

        if (builder.length > SECOND_PREFIX_INDEX) {
            builder.insert(SECOND_PREFIX_INDEX, '-')
        }
        return builder.toString()
    }

    override fun onResume() {
        super.onResume()
        // Fires the phones edit tag even when the screen edits email.
        tagPhonesEditScreenView()
    }

    fun onSaveClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The save link is tagged before validation, so rejected attempts are tagged too.
        tagCTALinkClick(SaveButtonLink())

        if (isUpdatingEmail) {
            tagEmailSaveClicked()

            if (validateEmail()) {
                // LOADING is emitted only after validation passes; failures only push field
                // errors.
                saveState.onNext(ViewState(ViewState.Status.LOADING))
                saveContactDetails(getEmailContactDetails())
            }
        }
        else {
            tagPhonesSaveClicked()

            if (validatePhones()) {
                saveState.onNext(ViewState(ViewState.Status.LOADING))
                saveContactDetails(getPhonesContactDetails())
            }
        }
    }

    fun getEmailContactDetails(): ContactDetails {
        // Only email is set; the three phones are null.
        val newEmail = ContactDetails().apply {
            email = this@ContactEditViewModel.email
            homePhone = null
            mobilePrimary = null
            workPhone = null
        }
        return newEmail
    }

    fun getPhonesContactDetails(): ContactDetails {
        // Phones are stripped back to digits; cleared fields are sent as empty strings, not null.
        val newPhones = ContactDetails().apply {
            email = null
            homePhone = stripPhoneFormatting(this@ContactEditViewModel.homePhone)
            mobilePrimary = stripPhoneFormatting(mobilePhone)
            workPhone = stripPhoneFormatting(this@ContactEditViewModel.workPhone)
        }
        return newPhones
    }

    fun saveContactDetails(contactDetails: ContactDetails) {
        ManagerRegistry.getProfileInformationManager().updateContactDetails(contactDetails, object : TaskCallback<Unit> {
            override fun onTaskFailed(exception: FendatiaException) {
                // Failure emits the exception state, then the error tag for whichever half was
                // being saved.
                saveState.onNext(ViewState(exception))

                if (isUpdatingEmail) {
                    tagEmailErrorOnSave()
                }
                else {
                    tagPhonesErrorOnSave()
                }
            }

            override fun onTaskSuccess(result: Unit?) {
                saveState.onNext(ViewState(ViewState.Status.CONTENT))
            }
        })
    }

    fun tagPhonesSaveClicked() {
        val analyticsData = analyticsFactory.profileInformationPhonesSaveClickData
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    fun tagPhonesErrorOnSave() {
        val analyticsData = analyticsFactory.profileInformationPhonesErrorOnSaveData
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    private fun tagPhonesEditScreenView() {
        val analyticsData = analyticsFactory.profileInformationPhonesEditScreenViewData
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    fun tagEmailSaveClicked() {
        val analyticsData = analyticsFactory.profileInformationEmailSaveClickData
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    fun tagEmailErrorOnSave() {
        val analyticsData = analyticsFactory.profileInformationEmailErrorOnSaveData
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    /**
     * Page name and category for this view model's screen tag.
     */
    class PhoneNumbersScreen : PageInfo() {
        override val pageName: String
            get() = "am_app:account:profile_information:phone_numbers"

        override val pageCategory: String
            get() = "account"
    }

    class SaveButtonLink : ItemLinkTag<AnalyticsItem>() {
        override val name: String
            get() = "save"

        override val location: String
            get() = "screen"
    }

    /**
     * ExitLink and ContinueEditingLink tag the two buttons of the confirm-exit modal.
     */
    class ExitLink : HrefLocationTag() {
        override val name: String
            get() = "exit"

        override val location: String
            get() = "confirm-exit-modal"
    }

    class ContinueEditingLink : HrefLocationTag() {
        override val name: String
            get() = "continue-editing"

        override val location: String
            get() = "confirm-exit-modal"
    }

    fun tagConfirmDialogExitButtonClick() {
        tagLinkClick(ExitLink())
    }

    fun tagConfirmDialogContinueEditingButtonClick() {
        tagLinkClick(ContinueEditingLink())
    }
}
