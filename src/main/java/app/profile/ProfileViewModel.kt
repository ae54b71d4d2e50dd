/*
 * Turns a ProfileResult into values for data binding. The constructor wraps each profile section
 * that is present in its own sub-model, once. Sections that are absent leave their sub-model null,
 * except preferences, which fall back to an empty PreferenceDetails. Each display property is
 * recomputed from those sub-models on every read, with missing data becoming empty strings or
 * default labels. Language and yes/no labels come from AppResources.resourcesProvider. The three
 * formatted phone values feed a count that decides which phone labels are visible and whether a
 * lone number is exposed by itself.
 */
package app.profile

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.fendatia.R
import com.fendatia.modules.account.data.dao.result.HomeAddress
import com.fendatia.modules.account.data.dao.result.PreferenceDetails
import com.fendatia.modules.account.data.dao.result.ProfileResult

import address.model.HomeAddressFormatter
import app.manager.ManagerRegistry
import app.profile.details.PersonalDetailsViewModel
import app.profile.language.PreferenceViewModel
import app.resources.AppResources

class ProfileViewModel(profileResult: ProfileResult) : BaseObservable() {

    /**
     * Only this class can assign these sub-models. Each stays null when its profile section is
     * missing, and the getters below treat that null as empty.
     */
    var personalDetailsVM: PersonalDetailsViewModel? = null
        private set
    var contactDetailsVM: ContactEditViewModel? = null
        private set
    var preferenceDetailsVM: PreferenceViewModel? = null
        private set
    var homeAddressVM: HomeAddressFormatter? = null
        private set
    var optInDetailsVM: OptInPreferences? = null
        private set
    private var additionalDetailsVM: AdditionalDetailsUi? = null
    private var companyAddressVM: CompanyAddressUi? = null
    private var companyDetailsVM: CompanyDetailsUi? = null


    init {
        populateFromProfile(profileResult)
    }

    /**
     * Each section gets a sub-model only when both profile and that section are non-null, so a
     * null profile leaves all sub-models null except preferences.
     */
    private fun populateFromProfile(result: ProfileResult) {
        result.profile?.additionalDetails?.let {
            additionalDetailsVM = AdditionalDetailsUi(it)
        }
        result.profile?.companyAddress?.let {
            companyAddressVM = CompanyAddressUi(it)
        }
        result.profile?.companyDetails?.let {
            companyDetailsVM = CompanyDetailsUi(it)
        }
        result.profile?.contactDetails?.let {
            contactDetailsVM = ContactEditViewModel(it)
        }
        result.profile?.homeAddress?.let {
            homeAddressVM = HomeAddressFormatter(it)
        }
        result.profile?.optInDetails?.let {
            optInDetailsVM = OptInPreferences(it)
        }
        result.profile?.personalDetails?.let {
            personalDetailsVM = PersonalDetailsViewModel(it)
        }
        // If the profile has no preference details, this builds a default PreferenceViewModel
        // instead of leaving the field null, so the language getters still have a sub-model to
        // read.
        preferenceDetailsVM = if (result.profile?.preferenceDetails == null) {
            PreferenceViewModel(PreferenceDetails())
        } else {
            result.profile?.preferenceDetails?.let {
                PreferenceViewModel(it)
            }
        }
    }

    /**
     * Formatting is delegated to ContactEditViewModel. With no contact details, the result is ""
     * rather than null.
     */
    @get:Bindable
    val homePhone: String
        get() = contactDetailsVM?.let { it.formatPhoneProfileText(it.contactDetails?.homePhone) }.orEmpty()

    @get:Bindable
    val workPhone: String
        get() = contactDetailsVM?.let { it.formatPhoneProfileText(it.contactDetails?.workPhone) }.orEmpty()

    @get:Bindable
    val mobilePhone: String
        get() = contactDetailsVM?.let { it.formatPhoneProfileText(it.contactDetails?.mobilePrimary) }.orEmpty()

    val homeAddress: HomeAddress?
        get() = homeAddressVM?.homeAddress

    @get:Bindable
    val address: String
        get() = homeAddressVM?.formattedAddress.orEmpty()

    @get:Bindable
    val emailStatus: EmailStatus get() {
        // The contact's own status wins when present. Otherwise the email decides: with no
        // contactDetailsVM the email is null, giving MISSING_EMAIL, while a non-empty email with
        // no status gives NO_EMAIL_STATUS.
        return this.contactDetailsVM?.emailStatus
            ?: if (this.contactDetailsVM?.email.isNullOrEmpty()) {
                EmailStatus.MISSING_EMAIL
            } else {
                EmailStatus.NO_EMAIL_STATUS
            }
    }

    val shownSelectedLanguage: String?
        get() {
            val resResolver = AppResources.resourcesProvider

            // Only the exact value "FRENCH" selects the French label. Any other value, including
            // null, shows English.
            return if (preferenceDetailsVM?.languagePreference == "FRENCH") {
                resResolver.getString(R.string.language_label_french)
            } else {
                resResolver.getString(R.string.language_label_english)
            }
        }

    val selectedLanguage: String?
        get() = preferenceDetailsVM?.languagePreference

    val hasOnlyOnePhoneVisible: Boolean
        get() {
            // Counts the non-empty formatted phones and is true only for exactly one. For example,
            // home and mobile set gives 2, so false; mobile alone gives 1, so true.
            var result = 0
            if (homePhone.isNotEmpty()) {
                result++
            }
            if (mobilePhone.isNotEmpty()) {
                result++
            }
            if (workPhone.isNotEmpty()) {
                result++
            }
            return result == 1
        }

    @get:Bindable
    val name: String
        get() {
            // A first name takes precedence and is joined to the last name with a space. A last
            // name alone is returned as is, and with neither name (or no personal details) the
            // result is "".
            personalDetailsVM?.let {
                it.firstName?.let { firstName ->
                    return firstName + " " + it.lastName
                }
                it.lastName?.let { lastName ->
                    return lastName
                }
            }
            return ""
        }

    @get:Bindable
    val email: String
        get() = this.contactDetailsVM?.email.orEmpty()

    @get:Bindable
    val pendingEmail: String
        get() = this.contactDetailsVM?.pendingEmail.orEmpty()

    /**
     * Each label shows only when its own number exists and at least one other number exists too.
     * With a single number, all three are hidden.
     */
    val isPhoneTextVisible: Boolean
        get() = homePhone.isNotEmpty() && !hasOnlyOnePhoneVisible

    val isWorkPhoneTextVisible: Boolean
        get() = workPhone.isNotEmpty() && !hasOnlyOnePhoneVisible

    val isMobilePhoneTextVisible: Boolean
        get() = mobilePhone.isNotEmpty() && !hasOnlyOnePhoneVisible

    @get:Bindable
    val dateOfBirth: String?
        get() = personalDetailsVM?.dateOfBirthText

    /**
     * Visible only when the date text is non-null and non-empty.
     */
    @get:Bindable
    val dateOfBirthVisible: Boolean
        get() = !dateOfBirth.isNullOrEmpty()

    val bmoPreApprovalOption: String
        get() {
            val resResolver = AppResources.resourcesProvider

            // Only an explicit true gives "yes". Both false and null (including missing opt-in
            // details) give "no".
            return if (optInDetailsVM?.bmoPreApproval == true) {
                resResolver.getString(R.string.core_label_yes)
            } else {
                resResolver.getString(R.string.core_label_no)
            }
        }

    val melvaVikOption: String
        get() {
            val resResolver = AppResources.resourcesProvider

            // Same yes/no rule as above, applied to the email opt-in flag.
            return if (optInDetailsVM?.email != null && optInDetailsVM?.email == true) {
                resResolver.getString(R.string.core_label_yes)
            } else {
                resResolver.getString(R.string.core_label_no)
            }
        }

    /**
     * For converted collectors the username is actually in the email field
     * - eliminate confusion on the screen
     * */
    @get:Bindable
    val emailLabel: String
        get() = if (ManagerRegistry.getSessionManager().isConvertedCollector()) {
            AppResources.resourcesProvider.getString(R.string.profile_label_username)
        } else {
            AppResources.resourcesProvider.getString(R.string.profile_label_email)
        }

    val singlePhoneNumberAvailable: String
        get() {
            if (hasOnlyOnePhoneVisible) {
                // With exactly one non-empty number, joining all three adds only empty strings.
                // For example, "" + "555 1234" + "" gives that number, and trim removes any
                // surrounding whitespace.
                return (homePhone + mobilePhone + workPhone).trim()
            }

            return ""
        }

    companion object {

    }
}
