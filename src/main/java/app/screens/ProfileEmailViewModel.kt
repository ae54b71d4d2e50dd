/*
 * Holds the email typed on a profile screen and checks that the fetched profile is complete.
 * fetchEmail wraps the callback-based profile lookup in a Single. On a complete profile it emits
 * true, keeps the profile and may prefill the email; otherwise it emits false and publishes the
 * missing-field names collected by isProfileValid. Text-watcher input updates email, checks its
 * format and pushes validity changes through the validity subject. emailLoading and notifyChange
 * keep bound views in step with the request.
 */
package app.screens

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.Profile
import com.fendatia.modules.account.data.dao.result.ProfileResult

import app.manager.ManagerRegistry
import app.region.AnalyticsTrackable
import app.resources.AppResources
import app.support.EmailValidator
import callback.TaskCallback
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.subjects.PublishSubject

class ProfileEmailViewModel : BaseObservable(), AnalyticsTrackable {

    /**
     * Emits only when emailValid actually changes value, not on every keystroke.
     */
    private val emailValidSubject = PublishSubject.create<Boolean>()
    private val missingFieldsSubject = PublishSubject.create<ArrayList<String>>()
    var userProfile: Profile? = null
    /**
     * Starts true, so bound views show loading before the first fetch.
     */
    var emailLoading: Boolean = true

    /**
     * fetchEmail publishes this same list object, and isProfileValid clears and refills it on each
     * call.
     */
    private val missingFieldNames = arrayListOf<String>()

    @set:Bindable
    var email: String = ""
        set(value) {
            // The equality check skips notifyChange when the same string is set again.
            if (field != value) {
                field = value
                notifyChange()
            }
        }

    @set:Bindable
    var emailValid: Boolean = false
        set(value) {
            // Starting from false, keystrokes that stay invalid emit nothing, and the first valid
            // one emits true.
            if (field != value) {
                field = value
                emailValidSubject.onNext(value)
            }
        }

    /**
     * This has no custom setter, so a new value reaches bound views only on a later notifyChange.
     */
    @Bindable
    var emailError: String = ""

    private var enabled: Boolean = true


    // Collects the names of missing required fields; true only when none is missing.
    fun isProfileValid(profile: Profile?): Boolean {
        profile?.let {
            val address = profile.homeAddress
            val details = profile.personalDetails
            // Clearing first keeps names from piling up across repeated fetches.
            missingFieldNames.clear()
            // A null homeAddress fails the check and records the "address" name.
            val addressIsEmpty = address?.run {
                (line1.isNotEmpty()
                        && city.isNotEmpty()
                        && postalCode.isNotEmpty()
                        && province.isNotEmpty()).not()
                    .also { addMissingField(it, "address") }
            } ?: true.also { addMissingField(it, "address") }

            // A null personalDetails likewise fails both name checks and records both names.
            val firstNameIsEmpty = details?.run {
                firstName.isNullOrEmpty().also { addMissingField(it, "firstName") }
            } ?: true.also { addMissingField(it, "firstName") }
            val lastNameIsEmpty = details?.run {
                lastName.isNullOrEmpty().also { addMissingField(it, "lastName") }
            } ?: true.also { addMissingField(it, "lastName") }

            // For example, a filled address with firstName "" and lastName null leaves
            // ["firstName", "lastName"] in the list and returns false.
            return !addressIsEmpty && !firstNameIsEmpty && !lastNameIsEmpty
        }
        // A null profile returns false without clearing, so the list from the previous call stays.
        return false
    }

    private fun addMissingField(missing: Boolean, fieldName: String) {
        if (missing) {
            missingFieldNames.add(fieldName)
        }
    }

    fun checkEmailIsValid(publishError: Boolean): Boolean {
        val validEmail = EmailValidator.isValidEmailFormat(email)
        // With publishError false, an invalid email leaves the previous emailError as it was.
        if (validEmail) emailError = "" else if (publishError) {
            emailError = AppResources.resourcesProvider.getString(R.string.contact_error_emailFormat)
        }
        return validEmail
    }


    fun emailTextWatcher(s: CharSequence, start: Int, before: Int, count: Int) {
        email = s.toString()
        // The email is set before validation, so the check reads the new text; passing true shows
        // a format message as soon as it is invalid.
        emailValid = checkEmailIsValid(true)
    }


    fun getEmailValidState(): PublishSubject<Boolean> {
        return emailValidSubject
    }

    fun getMissingFields(): PublishSubject<ArrayList<String>> {
        return missingFieldsSubject
    }

    fun fetchEmail(updateEmail: Boolean = true): Single<Boolean> {
        // This is set eagerly, while the profile request itself starts only when the returned
        // Single is subscribed to.
        emailLoading = true
        notifyChange()
        return Single.create<Boolean> { emitter: SingleEmitter<Boolean> ->
            ManagerRegistry.getProfileInformationManager().getProfile(object :
                TaskCallback<ProfileResult> {
                override fun onTaskFailed(e: FendatiaException) {
                    emailLoading = false
                    emitter.onError(e)
                    notifyChange()
                }

                override fun onTaskSuccess(result: ProfileResult?) {
                    // A null result counts as incomplete and takes the false branch.
                    if (result != null && isProfileValid(result.profile)) {
                        emailLoading = false
                        emitter.onSuccess(true)
                        userProfile = result.profile
                        // The email is stored on the shared manager whether or not updateEmail is
                        // set.
                        ManagerRegistry.getProfileInformationManager().email =
                            result.profile?.contactDetails?.email

                        if (updateEmail) {
                            val profileEmail = result.profile?.contactDetails?.email
                            if (profileEmail != null && profileEmail.isNotEmpty()) {
                                // Setting email triggers notifyChange, and setting emailValid to
                                // true emits on the validity subject if it was false.
                                email = profileEmail
                                emailValid = true
                                emailError = ""
                            }
                        }

                    } else {
                        emitter.onSuccess(false)
                        // Subscribers receive the names recorded by the isProfileValid call just
                        // above.
                        getMissingFields().onNext(missingFieldNames)
                    }
                    // Runs after either branch, so bound views refresh with the outcome.
                    notifyChange()
                }
            })
        }
    }

}
