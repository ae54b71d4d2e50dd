/*
 * Backs the profile screen that edits the member's e-mail address and e-mail opt-in, and reports
 * results to the view through three subjects. The view edits newEmail and the opt-in toggle, then
 * calls onSaveClick. onSaveClick either emits an error message resource id on emailError, emits
 * false on dataChanged when nothing differs from the stored details, or calls
 * saveContactAndOptinDetails. saveContactAndOptinDetails emits LOADING on saveState and then the
 * result of the manager request. In this class only onOptInChecked sets hasDataChanged, so an edit
 * to the address text counts as a change only if the view also sets that flag.
 */
package account.email

import analytics.HrefLocationTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import android.view.View
import android.widget.CompoundButton
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.manager.ManagerRegistry
import app.state.ViewState
import app.support.EmailValidator
import callback.TaskCallback
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.ContactDetails
import com.fendatia.modules.account.data.dao.result.OptInDetails
import com.fendatia.modules.account.data.dao.result.OptInPreference
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The change-e-mail form of the profile: a new address (checked before anything is sent) and,
 * for a member not yet opted in, the e-mail opt-in, saved together.
 */
class ProfileEmailViewModel(
    private val contactDetails: ContactDetails,
    private val optInDetails: OptInDetails
) : BaseObservable(), PageViewTracker {

    /**
     * Page identity that PageViewTracker reports for this screen.
     */
    override val screen: PageInfo = UpdateEmailScreen()

    /**
     * For each save, this subject emits LOADING and then one success or failure state; being a
     * PublishSubject, it gives nothing earlier to a late subscriber.
     */
    val saveState: PublishSubject<ViewState<Unit>> = PublishSubject.create()
    val dataChanged: PublishSubject<Boolean> = PublishSubject.create()
    val emailError: PublishSubject<Int> = PublishSubject.create()

    /**
     * Nothing in this class resets this flag, so once set it stays true for the life of the model.
     */
    var hasDataChanged = false
    /**
     * Starts as the stored address, or empty when none is stored, and holds the raw input;
     * trimming happens only when it is read for saving.
     */
    var newEmail: String = contactDetails.email.orEmpty()

    /**
     * Always the stored address, never the edited one, so bound views can show the original value.
     */
    @get:Bindable
    val email: String
        get() = contactDetails.email.orEmpty()

    /** A member already receiving e-mails is not asked again. */
    @get:Bindable
    val isOptInHidden: Boolean
        get() = optInDetails.email == true

    /**
     * Starts checked when the member is already opted in; a null stored value counts as not opted
     * in.
     */
    @get:Bindable
    var hasMelvaVik: Boolean = optInDetails.email == true

    /**
     * Carries only the e-mail, trimmed, so whitespace typed around the address is never sent.
     */
    val emailContactDetails: ContactDetails
        get() = ContactDetails(email = newEmail.trim())

    /**
     * Sends the stored pre-approval value back unchanged, with null treated as false, so saving
     * the e-mail form does not alter it.
     */
    val melvaVikDetails: OptInPreference
        get() = OptInPreference(hasMelvaVik, optInDetails.bmoPreApproval == true)

    fun onOptInChecked(button: CompoundButton, checked: Boolean) {
        // Marks a change only when the value actually flips, so a checked-state callback that
        // repeats the current value does not mark the form changed.
        if (hasMelvaVik != checked) hasDataChanged = true
        hasMelvaVik = checked
    }

    fun onSaveClick(view: View) {
        val email = newEmail.trim()
        when {
            // Emptiness is checked before format, so a blank field gets the empty-field message
            // rather than the format message.
            email.isEmpty() -> emailError.onNext(R.string.contact_error_emailEmpty)
            !EmailValidator.isValidEmailFormat(email) -> emailError.onNext(R.string.contact_error_emailFormat)
            // A form toggled on and then off again has hasDataChanged true but matches the stored
            // state, so nothing is saved. With no stored e-mail the equality check never holds, so
            // any flagged change is saved.
            !hasDataChanged || (email == contactDetails.email && hasMelvaVik == (optInDetails.email == true)) ->
                dataChanged.onNext(false)
            else -> saveContactAndOptinDetails(emailContactDetails, melvaVikDetails)
        }
    }

    /**
     * Inside this method the contactDetails parameter shadows the constructor property of the same
     * name.
     */
    fun saveContactAndOptinDetails(contactDetails: ContactDetails, melvaVik: OptInPreference) {
        // LOADING is pushed before the request starts so the view can show progress while it
        // waits.
        saveState.onNext(ViewState(ViewState.Status.LOADING))
        ManagerRegistry.getProfileInformationManager().updateContactAndOptInRequest(contactDetails, melvaVik,
            object : TaskCallback<Unit> {
                override fun onTaskSuccess(result: Unit?) {
                    saveState.onNext(ViewState(Unit))
                }

                // On failure the exception itself is wrapped in the state so the view can decide
                // what message to show.
                override fun onTaskFailed(exception: FendatiaException) {
                    saveState.onNext(ViewState(exception))
                }
            })
    }

    fun tagCloseButton() = tagLinkClick(CloseLink())

    /**
     * Negative button of the exit confirmation: the member stays on the form.
     */
    fun tagConfirmDialogNegativeButtonClick() = tagLinkClick(ContinueEditingLink())

    /**
     * Positive button of the exit confirmation: the member leaves without saving.
     */
    fun tagConfirmDialogPositiveButtonClick() = tagLinkClick(ExitLink())

    class UpdateEmailScreen : PageInfo() {
        override val pageName = "am_app:account:profile_information:email"
        override val pageCategory = "account"
    }

    class CloseLink : HrefLocationTag() {
        override val name = "close"
        override val location = "screen"
    }

    class ExitLink : HrefLocationTag() {
        override val name = "exit"
        override val location = "confirm-exit-modal"
    }

    class ContinueEditingLink : HrefLocationTag() {
        override val name = "continue-editing"
        override val location = "confirm-exit-modal"
    }
}
