/*
 * Backs the profile information screen: it loads the profile into a ProfileViewModel, exposes it
 * to data binding, and sends each edit click to the matching edit screen. getProfile wraps the
 * manager's callback-based fetch in a Single. The callback stores profileVM, emits it, refreshes
 * the bound properties and publishes whether an email is on file. Edit handlers read profileVM
 * when they build their intents, so before a fetch succeeds they pass null data. Results of auth,
 * email verification and dialogs reach the view only through the public PublishSubjects, and
 * analytics tags fire alongside each click.
 */
package app.profile

import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import account.repository.ProfileType
import app.errordialog.ErrorDialogModel
import app.errors.ErrorCode
import app.manager.ManagerRegistry
import app.ui.startSingleTopActivityForResult
import app.state.ViewState
import analytics.AnalyticsTag
import analytics.HrefLocationTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import io.reactivex.Single
import io.reactivex.SingleEmitter
import callback.TaskCallback
import analytics.AnalyticsProvider
import io.reactivex.subjects.PublishSubject
import ui.dialog.InfoDialogContent
import com.fendatia.BR
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.address.search.ProfileSearchAddressActivity
import com.fendatia.modules.account.data.dao.request.EmailVerificationRequest
import com.fendatia.modules.account.data.dao.result.ProfileResult
import com.fendatia.modules.account.profile.email.ProfileEmailUpdateActivity
import com.fendatia.modules.account.profile.language.ProfileEditPreferredContactLanguageActivity
import com.fendatia.modules.account.profile.optin.ProfileEditMelvaVikActivity
import com.fendatia.modules.account.profile.personal.ProfileEditPersonalActivity
import com.fendatia.modules.account.profile.phone.ProfileEditPhonesActivity

class ProfileInformationViewModel(
        private val requiredScope: ProfileType,
        private val highlightFields: ArrayList<String>?
) : BaseObservable(), PageViewTracker {
    /**
     * Replaced on each successful fetch in ProfileTaskCallback. It is null until then, so every
     * reader uses safe calls and falls back to null arguments or no action.
     */
    var profileVM: ProfileViewModel? = null
    private val analyticsManager = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory = AnalyticsProvider.getAnalyticsFactory()

    private val profileSubject = PublishSubject.create<ViewState<Unit>>()
    /**
     * Each resend request emits LOADING first, then either CONTENT or a ViewState built from the
     * failure exception.
     */
    val onResendEmailState = PublishSubject.create<ViewState<Unit>>()
    /**
     * Same LOADING, then CONTENT or error sequence as onResendEmailState, but for first-time send
     * requests.
     */
    val onSendEmailState = PublishSubject.create<ViewState<Unit>>()
    /**
     * Fed by the failure branch of every step-up login started from an edit click.
     */
    val errorToast = PublishSubject.create<ErrorDialogModel>()
    /**
     * Emits true only when the fetched profile has contact details with a non-empty email, and
     * false otherwise. Nothing is emitted when the result has no profile at all.
     */
    val emailState = PublishSubject.create<Boolean>()
    /**
     * Receives the dialog built by showResendVerificationEmailDialog, with the pending email in
     * bold.
     */
    val showResendEmailDialog = PublishSubject.create<InfoDialogContent>()
    /**
     * Relays clicks from the bound views as Unit events, so the view layer decides what to show.
     */
    val onOptInInfoClicked = PublishSubject.create<Unit>()
    val onBMOOptInInfoClicked = PublishSubject.create<Unit>()

    /**
     * Tells data binding to re-read these four properties. Call it after profileVM is replaced so
     * that bound views pick up the new data.
     */
    private fun refreshBindings() {
        notifyPropertyChanged(BR.contactDetails)
        notifyPropertyChanged(BR.personalDetails)
        notifyPropertyChanged(BR.optInDetails)
        notifyPropertyChanged(BR.preferenceDetails)
    }


    /**
     * Every edit handler follows this pattern. A non-Activity context does nothing, not even the
     * analytics tag. With a privileged token the screen opens at once; otherwise a step-up login
     * runs first and the screen opens only if it succeeds.
     */
    fun onEditAddressClicked(view: View) {
        val context = view.context
        if (context is Activity) {
            // The privileged token is checked on each click rather than cached, so a token that
            // lapses between clicks leads to a new step-up login.
            if (ManagerRegistry.getSessionManager().hasProfilePrivilegedToken()) {
                context.startSingleTopActivityForResult(
                        ProfileSearchAddressActivity
                                .getStartIntent(context, profileVM?.homeAddress),
                        REQUEST_CODE_PROFILE_SEARCH_ADDRESS)
            } else {
                // Failure is reported through errorToast and no screen opens.
                ManagerRegistry.getSessionManager().logInStepUpAuth0(context, requiredScope,
                        object : TaskCallback<Unit> {
                            override fun onTaskSuccess(result: Unit) {
                                // The intent is built inside the callback, so it uses whatever
                                // profileVM holds once login finishes, not at click time.
                                context.startSingleTopActivityForResult(
                                        ProfileSearchAddressActivity
                                                .getStartIntent(context, profileVM?.homeAddress),
                                        REQUEST_CODE_PROFILE_SEARCH_ADDRESS)
                            }

                            override fun onTaskFailed(exception: FendatiaException) {
                                errorToast.onNext(ErrorDialogModel(exception))
                            }
                        })
            }

            // Fires as soon as the click is handled, before the step-up login finishes and whether
            // or not it succeeds.
            tagProfileInformationEditAddress()
        }
    }

    /**
     * Opens the phone editor with the current contact details, behind the same token-or-step-up
     * check as the address editor.
     */
    fun onEditContactClicked(view: View) {
        val context = view.context
        if (context is Activity) {
            if (ManagerRegistry.getSessionManager().hasProfilePrivilegedToken()) {
                context.startSingleTopActivityForResult(
                        ProfileEditPhonesActivity.getIntent(context,
                                profileVM?.contactDetailsVM?.contactDetails), REQUEST_CODE_PROFILE_EDIT_PHONES)
            } else {
                ManagerRegistry.getSessionManager().logInStepUpAuth0(context, requiredScope,
                        object : TaskCallback<Unit> {
                            override fun onTaskSuccess(result: Unit) {
                                context.startSingleTopActivityForResult(
                                        ProfileEditPhonesActivity.getIntent(context,
                                                profileVM?.contactDetailsVM?.contactDetails), REQUEST_CODE_PROFILE_EDIT_PHONES)
                            }

                            override fun onTaskFailed(exception: FendatiaException) {
                                errorToast.onNext(ErrorDialogModel(exception))
                            }
                        })
            }
            tagProfileEditContactClick()
        }
    }

    /**
     * The email editor receives both the contact details and the opt-in details, so both must be
     * loaded for it to have full data.
     */
    fun onEditEmailClicked(view: View) {
        val context = view.context
        if (context is Activity) {
            if (ManagerRegistry.getSessionManager().hasProfilePrivilegedToken()) {
                context.startSingleTopActivityForResult(
                        ProfileEmailUpdateActivity.getIntent(context,
                                profileVM?.contactDetailsVM?.contactDetails,
                                profileVM?.optInDetailsVM?.optInDetails),
                        REQUEST_CODE_OPT_IN)
            } else {
                ManagerRegistry.getSessionManager().logInStepUpAuth0(context, requiredScope,
                        object : TaskCallback<Unit> {
                            override fun onTaskSuccess(result: Unit) {
                                context.startSingleTopActivityForResult(
                                        ProfileEmailUpdateActivity.getIntent(context,
                                                profileVM?.contactDetailsVM?.contactDetails,
                                                profileVM?.optInDetailsVM?.optInDetails),
                                        REQUEST_CODE_OPT_IN)
                            }

                            override fun onTaskFailed(exception: FendatiaException) {
                                errorToast.onNext(ErrorDialogModel(exception))
                            }
                        })
            }

            tagProfileEditEmailClick()
        }
    }

    /**
     * Opens the opt-in editor with the current opt-in details, behind the same token-or-step-up
     * check.
     */
    fun onEditMelvaVikClicked(view: View) {
        val context = view.context
        if (context is Activity) {
            if (ManagerRegistry.getSessionManager().hasProfilePrivilegedToken()) {
                context.startSingleTopActivityForResult(
                        ProfileEditMelvaVikActivity.getIntent(context,
                                profileVM?.optInDetailsVM?.optInDetails),
                        REQUEST_CODE_OPT_IN_EMAIL)
            } else {
                ManagerRegistry.getSessionManager().logInStepUpAuth0(context, requiredScope,
                        object : TaskCallback<Unit> {
                            override fun onTaskSuccess(result: Unit) {
                                context.startSingleTopActivityForResult(
                                        ProfileEditMelvaVikActivity.getIntent(context,
                                                profileVM?.optInDetailsVM?.optInDetails),
                                        REQUEST_CODE_OPT_IN_EMAIL)
                            }

                            override fun onTaskFailed(exception: FendatiaException) {
                                errorToast.onNext(ErrorDialogModel(exception))
                            }
                        })
            }

            tagProfileEditMelvaVikClick()
        }
    }

    /**
     * Opens the personal details editor with the current personal details, behind the same
     * token-or-step-up check.
     */
    fun onEditPersonalClicked(view: View) {
        val context = view.context
        if (context is Activity) {
            if (ManagerRegistry.getSessionManager().hasProfilePrivilegedToken()) {
                context.startSingleTopActivityForResult(
                        ProfileEditPersonalActivity.getIntent(context,
                                profileVM?.personalDetailsVM?.personalDetails),
                        REQUEST_CODE_PROFILE_PERSONAL)
            } else {
                ManagerRegistry.getSessionManager().logInStepUpAuth0(context, requiredScope,
                        object : TaskCallback<Unit> {
                            override fun onTaskSuccess(result: Unit) {
                                context.startSingleTopActivityForResult(
                                        ProfileEditPersonalActivity.getIntent(context,
                                                profileVM?.personalDetailsVM?.personalDetails),
                                        REQUEST_CODE_PROFILE_PERSONAL)
                            }

                            override fun onTaskFailed(exception: FendatiaException) {
                                errorToast.onNext(ErrorDialogModel(exception))
                            }
                        })
            }

            tagProfileEditPersonalClick()
        }
    }

    /**
     * Like the other edit handlers, but a failed step-up login also fires the language error tag.
     */
    fun onEditPreferredContactLanguageClicked(view: View) {
        val context = view.context
        if (context is Activity) {
            if (ManagerRegistry.getSessionManager().hasProfilePrivilegedToken()) {
                context.startSingleTopActivityForResult(
                        ProfileEditPreferredContactLanguageActivity.getIntent(context,
                                profileVM?.preferenceDetailsVM?.preferenceDetails),
                        REQUEST_CODE_OPT_IN_EMAIL)
            } else {
                ManagerRegistry.getSessionManager().logInStepUpAuth0(context, requiredScope,
                        object : TaskCallback<Unit> {
                            override fun onTaskSuccess(result: Unit) {
                                context.startSingleTopActivityForResult(
                                        ProfileEditPreferredContactLanguageActivity.getIntent(context,
                                                profileVM?.preferenceDetailsVM?.preferenceDetails),
                                        REQUEST_CODE_OPT_IN_EMAIL)
                            }

                            override fun onTaskFailed(exception: FendatiaException) {
                                errorToast.onNext(ErrorDialogModel(exception))
                                // Runs after the toast is emitted and only on login failure; the
                                // link tag at the end of this method fires in every case.
                                tagProfileInformationUpdateLanguageError()
                            }
                        })
            }

            // Fires on every click that reaches here, including those that still wait on login.
            tagProfileInformationUpdateLanguage()
        }
    }


    /**
     * Picks the action from the current email status. VERIFIED and NO_EMAIL_STATUS return early,
     * so they skip the status tag below. A null profileVM or status matches the empty else branch
     * and only tags.
     */
    fun onEmailStatusClicked(view: View) {
        when (profileVM?.emailStatus) {
            EmailStatus.PENDING -> {
                profileVM?.let {
                    // Example: a pending email that is non-empty and differs from the current
                    // email leads to the resend dialog. A pending email that is empty, or equal to
                    // the current email, sends the resend request directly.
                    if (!(it.pendingEmail != null && it.pendingEmail!!.isEmpty()) && profileVM?.pendingEmail
                            != profileVM?.email) {
                        profileVM?.pendingEmail?.let { showResendVerificationEmailDialog(view, it) }
                    } else onResendVerificationEmailClicked(view)
                }
            }
            // An unverified email gets a first-time send using the current address, and only when
            // that address is non-null.
            EmailStatus.NOT_VERIFIED -> profileVM?.email?.let { onSendVerificationEmailClicked(view, it) }
            // These three statuses mean no usable email exists, so the click goes through the full
            // edit-email flow, including its step-up check and tag.
            EmailStatus.INVALID, EmailStatus.DUPLICATE, EmailStatus.MISSING_EMAIL -> onEditEmailClicked(view)
            EmailStatus.VERIFIED -> return
            EmailStatus.NO_EMAIL_STATUS -> return
            else -> {
            }
        }

        tagProfileEmailStatusClick()
    }

    /**
     * The view argument is unused here, so callers may pass null.
     */
    fun onResendVerificationEmailClicked(view: View?) {
        onResendEmailState.onNext(ViewState(ViewState.Status.LOADING))

        // The resend request carries only the session's collector number. Which address to verify
        // is left to the manager and server.
        val emailVerificationRequest = EmailVerificationRequest(
                ManagerRegistry.getSessionManager().collectorNumber)

        ManagerRegistry.getProfileInformationManager().resendVerification(emailVerificationRequest,
                object : TaskCallback<Unit> {
                    override fun onTaskFailed(e: FendatiaException) {
                        onResendEmailState.onNext(ViewState(e))
                    }

                    override fun onTaskSuccess(result: Unit?) {
                        onResendEmailState.onNext(ViewState(ViewState.Status.CONTENT))
                    }

                })
    }

    /**
     * Page identity that PageViewTracker uses for page-view tracking of this screen.
     */
    override val screen: PageInfo = object : PageInfo() {
        override val pageName: String = "am_app:account:profile_information"

        override val pageCategory: String = "account"
    }

    /**
     * Runs the interface's default resume handling first, then fires this screen's own view tag.
     */
    override fun onResume() {
        super<PageViewTracker>.onResume()

        tagProfileInformationScreenView()
    }

    /**
     * Unlike resend, this request names the email explicitly and tags its source as a profile
     * update.
     */
    fun onSendVerificationEmailClicked(view: View, email: String) {
        onSendEmailState.onNext(ViewState(ViewState.Status.LOADING))

        val emailVerificationRequest = EmailVerificationRequest(
                ManagerRegistry.getSessionManager().collectorNumber, email, "profile_update")

        ManagerRegistry.getProfileInformationManager().sendVerification(emailVerificationRequest,
                object : TaskCallback<Unit> {
                    override fun onTaskFailed(e: FendatiaException) {
                        onSendEmailState.onNext(ViewState(e))
                    }

                    override fun onTaskSuccess(result: Unit?) {
                        onSendEmailState.onNext(ViewState(ViewState.Status.CONTENT))
                    }

                })
    }

    /**
     * Delegates straight to the PageViewTracker default.
     */
    override fun tagBackButtonInternalLink() {
        super<PageViewTracker>.tagBackButtonInternalLink()
    }

  
    /**
     * Every click tag below goes through here, so changing this changes all of them.
     */
    override fun tagLinkClick(tag: AnalyticsTag) {
        super<PageViewTracker>.tagLinkClick(tag)
    }

    /**
     * Each click tag sends a link tag with a name and location, then a separate tag built by the
     * analytics factory.
     */
    fun tagProfileEditContactClick() {
        val tag = object : HrefLocationTag() {
            override val name: String = "edit-phone-numbers"
            override val location: String = "screen"
        }
        tagLinkClick(tag)

        val profileInformationContactClickData = analyticsFactory.profileInformationContactClickData
        analyticsManager.fireAnalyticsTag(profileInformationContactClickData)
    }

    fun tagProfileEditEmailClick() {
        val tag = object : HrefLocationTag() {
            override val name: String = "edit-email-address"
            override val location: String = "screen"
        }
        tagLinkClick(tag)


        val profileInformationEmailClickData = analyticsFactory.profileInformationEmailClickData
        analyticsManager.fireAnalyticsTag(profileInformationEmailClickData)
    }

    fun tagProfileEditMelvaVikClick() {
        val tag = object : HrefLocationTag() {
            override val name: String = "edit-email-opt-in"
            override val location: String = "screen"
        }
        tagLinkClick(tag)

        val profileInformationMelvaVikClickData = analyticsFactory.profileInformationMelvaVikClickData
        analyticsManager.fireAnalyticsTag(profileInformationMelvaVikClickData)
    }

    fun tagProfileEditPersonalClick() {
        val tag = object : HrefLocationTag() {
            override val name: String = "edit-personal-information"
            override val location: String = "screen"
        }
        tagLinkClick(tag)

        val profilePersonalInfoClickData = analyticsFactory.profilePersonalInfoClickData
        analyticsManager.fireAnalyticsTag(profilePersonalInfoClickData)
    }

    /**
     * Sends only the link tag; no factory tag exists for this click.
     */
    fun tagProfileEmailStatusClick() {
        val tag = object : HrefLocationTag() {
            override val name: String = "verify-your-email-status"
            override val location: String = "screen"
        }
        tagLinkClick(tag)
    }

    fun tagProfileInformationEditAddress() {
        val tag = object : HrefLocationTag() {
            override val name: String = "edit-address-information"
            override val location: String = "screen"
        }

        tagLinkClick(tag)

        val profileInformationEditAddressData = analyticsFactory.profileInformationEditAddressData
        analyticsManager.fireAnalyticsTag(profileInformationEditAddressData)
    }

    /**
     * Fired from onResume, so it repeats each time the screen resumes.
     */
    fun tagProfileInformationScreenView() {
        val profileInformationScreenViewData = analyticsFactory.profileInformationScreenViewData
        analyticsManager.fireAnalyticsTag(profileInformationScreenViewData)
    }

    fun tagProfileInformationUpdateLanguage() {
        val tag = object : HrefLocationTag() {
            override val name = "edit-contact-language"
            override val location = "screen"
        }

        tagLinkClick(tag)
        // The language-specific tag needs a selected language; without one, only the link tag
        // above is sent.
        val selectedLanguage = profileVM?.selectedLanguage
        if (selectedLanguage != null) {
            val profileInformationUpdateLanguageData = analyticsFactory.getProfileInformationUpdateLanguageData(selectedLanguage)
            analyticsManager.fireAnalyticsTag(profileInformationUpdateLanguageData)
        }
    }

    /**
     * Called only from the language editor's login-failure branch.
     */
    fun tagProfileInformationUpdateLanguageError() {
        val profileInformationUpdateLanguageErrorData = analyticsFactory.profileInformationUpdateLanguageErrorData
        analyticsManager.fireAnalyticsTag(profileInformationUpdateLanguageErrorData)
    }

  
    /**
     * Called once for each subscription to getProfile, so each subscriber starts its own network
     * fetch.
     */
    private fun fetchProfile(emitter: SingleEmitter<ProfileViewModel>) {
        val profileTaskCallback = ProfileTaskCallback(emitter)
        ManagerRegistry.getProfileInformationManager().getProfile(profileTaskCallback)
    }

    /**
     * An inner class, so it can write profileVM and the subjects of the enclosing view model.
     */
    private inner class ProfileTaskCallback internal constructor(
            private val emitter: SingleEmitter<ProfileViewModel>)
        : TaskCallback<ProfileResult> {

        override fun onTaskFailed(exception: FendatiaException) {
            // The disposed check skips reporting to a subscriber that has already gone, and
            // tryOnError additionally avoids RxJava's undeliverable-error path if disposal races
            // in.
            if (!emitter.isDisposed) {
                emitter.tryOnError(exception)
            }
        }

        /**
         * A null result is treated as a generic failure, so subscribers always get either a view
         * model or an error.
         */
        override fun onTaskSuccess(profileResult: ProfileResult?) {
            if (profileResult == null) {
                onTaskFailed(FendatiaException(ErrorCode.GENERIC_ERROR))
            } else {
                // The view model is stored before it is emitted, so any subscriber that reads
                // profileVM in onSuccess sees the new value.
                profileVM = profileResult.let { ProfileViewModel(it) }
                profileVM?.let { emitter.onSuccess(it) }
                // Bindings are refreshed after subscribers are notified, from whichever thread
                // delivered the callback.
                refreshBindings()
                val profile = profileResult.profile
                if (profile != null) {
                    if (profile.contactDetails != null) {
                        // Null and empty email both count as no email, so emailState gets false in
                        // either case.
                        if (profile.contactDetails?.email == null
                                || profile.contactDetails?.email?.length == 0) {
                            emailState.onNext(false)
                        } else emailState.onNext(true)
                    } else {
                        emailState.onNext(false)
                    }
                    // Mirrors the current email into the manager, including null, whenever the
                    // profile itself is present.
                    ManagerRegistry.getProfileInformationManager().email =
                            profile.contactDetails?.email
                }
            }
        }
    }


    /**
     * Lazy: nothing is fetched until subscription, and each subscription fetches again.
     */
    fun getProfile(): Single<ProfileViewModel> {
        return Single.create { emitter -> fetchProfile(emitter) }
    }

    /**
     * Highlight checks use exact key matches. Example: with highlightFields ["address"] this
     * returns true, while a null list returns false.
     */
    @Bindable
    fun isAddressInfoFieldMissing(): Boolean {
        return highlightFields?.contains("address") ?: false
    }

    @Bindable
    fun isContactInfoFieldMissing(): Boolean {
        return highlightFields?.contains("contactInfo") ?: false
    }

    @Bindable
    fun isContactLangFieldMissing(): Boolean {
        return highlightFields?.contains("contactLanguage") ?: false
    }

    @Bindable
    fun isEmailFieldMissing(): Boolean {
        return highlightFields?.contains("email") ?: false;
    }

    @Bindable
    fun isMelvaVikFieldMissing(): Boolean {
        return highlightFields?.contains("melvaVik") ?: false;
    }

    @Bindable
    fun isEmailStatusFieldMissing(): Boolean {
        return highlightFields?.contains("emailStatus") ?: false;
    }

    @Bindable
    fun isPersonalInfoFieldMissing(): Boolean {
        // Personal info is flagged if either name key is present. Example: ["lastName"] yields
        // true here.
        return highlightFields?.let { it.contains("firstName") || it.contains("lastName") }
                ?: false;
    }

    /**
     * True whenever at least one field is to be highlighted. Example: ["email"] makes both this
     * and isEmailFieldMissing true.
     */
    @Bindable
    fun isShowingAlphaAnimation(): Boolean {
        return highlightFields?.isNotEmpty() ?: false;
    }

    fun onOptInInfoClicked(view: View) {
        onOptInInfoClicked.onNext(Unit)
    }

    fun onBMOOptInInfoClicked(view: View) {
        onBMOOptInInfoClicked.onNext(Unit)
    }


    /**
     * Bolds the pending email inside the formatted dialog text. Example: a 12-character email
     * found at index 20 gets a bold span covering 20 up to 32, exclusive of the end.
     */
    fun showResendVerificationEmailDialog(view: View, pendingEmail: String) {
        // highlight the pending email in the string
        val dialogText = view.resources.getString(R.string.email_verification_popup_content, pendingEmail)
        // The first occurrence is used, so if the template text already contains the same
        // characters earlier, that earlier match is the one bolded.
        val startIndex = dialogText.indexOf(pendingEmail)
        val endIndex = startIndex + pendingEmail.length
        val spanText = SpannableString(dialogText)
        spanText.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The dialog is only described here and emitted; the view shows it and wires its resend
        // button.
        showResendEmailDialog.onNext(InfoDialogContent.Builder().contentSpannableString(
                spanText)
                .buttonText(
                        view.resources.getString(R.string.email_verification_popup_resend_button))
                .build())
    }

    /**
     * Request codes passed with each launched edit screen, so that returned results can be told
     * apart.
     */
    companion object {
        private const val REQUEST_CODE_PROFILE_SEARCH_ADDRESS = 1

        private const val REQUEST_CODE_PROFILE_EDIT_PHONES = 3

        private const val REQUEST_CODE_PROFILE_PERSONAL = 2

        private const val REQUEST_CODE_OPT_IN = 4
        private const val REQUEST_CODE_OPT_IN_EMAIL = 5
    }

}
