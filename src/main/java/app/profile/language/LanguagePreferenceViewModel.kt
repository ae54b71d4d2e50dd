/*
 * Backs a screen where the user picks English or French as their language and saves the choice.
 * The current choice is held in a PreferenceViewModel. Each language tap updates it, sets
 * hasDataChanged and notifies all six derived bindable properties. Saving emits LOADING on
 * saveState and calls the profile information manager; the callback then emits CONTENT, or on
 * failure emits an error model on errorToast and an error ViewState. Analytics tags record the
 * screen view on each onResume, save clicks, save errors and the two confirm-exit buttons.
 */
package app.profile.language

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import analytics.AnalyticsDataFactory
import analytics.HrefLocationTag
import analytics.ItemLinkTag
import analytics.AnalyticsItem
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import analytics.AnalyticsProvider
import app.analytics.AnalyticsTracker
import app.errordialog.ErrorDialogModel
import app.errors.ErrorCode
import app.manager.ManagerRegistry
import app.resources.AppResources
import app.state.ViewState
import callback.TaskCallback
import com.fendatia.BR
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.LanguagePreference
import com.fendatia.modules.account.data.dao.result.LanguagePreferenceRequest
import com.fendatia.modules.account.data.dao.result.PreferenceDetails
import io.reactivex.subjects.PublishSubject

class LanguagePreferenceViewModel(
    private val preferenceDetails: PreferenceDetails?
) : BaseObservable(), PageViewTracker {
    override val screen: PageInfo = LanguageScreenInfo()

    /**
     * Emits LOADING when a save starts, followed by CONTENT on success or a ViewState built from
     * the exception on failure.
     */
    val saveState: PublishSubject<ViewState<Unit>> = PublishSubject.create<ViewState<Unit>>()
    val errorToast: PublishSubject<ErrorDialogModel> = PublishSubject.create<ErrorDialogModel>()

    /**
     * Only this class can set the flag, and it never goes back to false. Tapping the language that
     * is already selected still sets it.
     */
    var hasDataChanged = false
        private set

    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

    /**
     * Both branches yield a non-null PreferenceViewModel, and this is the only assignment. The ?.
     * calls below therefore never skip because of languageState itself.
     */
    private var languageState: PreferenceViewModel? = preferenceDetails?.let {
        PreferenceViewModel(it)
    } ?: PreferenceViewModel(PreferenceDetails())

    /**
     * Builds a new GENERIC_ERROR dialog model with the language-change error text for each
     * failure.
     */
    private fun createGenericError() = ErrorDialogModel(FendatiaException(ErrorCode.GENERIC_ERROR)).apply {
        message = AppResources.getResourcesProvider().getString(R.string.language_error_languageChange)
    }

    /**
     * All six bindables derive from languageState.languagePreference, so every change must notify
     * all of them to keep both options consistent.
     */
    private fun refreshSelectionBindings() {
        notifyPropertyChanged(BR.englishSelected)
        notifyPropertyChanged(BR.frenchSelected)
        notifyPropertyChanged(BR.englishBackgroundColor)
        notifyPropertyChanged(BR.frenchBackgroundColor)
        notifyPropertyChanged(BR.englishSelectedDrawable)
        notifyPropertyChanged(BR.frenchSelectedDrawable)
    }

    private fun saveLanguagePreference(languagePreferenceRequest: LanguagePreferenceRequest) {
        // LOADING is emitted before the request is made, so subscribers see it before either
        // callback result.
        saveState.onNext(ViewState(ViewState.Status.LOADING))

        ManagerRegistry.getProfileInformationManager().updateLanguagePreferenceRequest(
                languagePreferenceRequest, object : TaskCallback<Unit> {
            override fun onTaskSuccess(value: Unit) {
                // Refresh the language selection UI.
                refreshSelectionBindings()
                saveState.onNext(ViewState(ViewState.Status.CONTENT))
            }

            // On failure, the error tag fires first, then the error toast, then the error
            // ViewState.
            override fun onTaskFailed(e: FendatiaException) {
                tagErrorOnSave()
                errorToast.onNext(createGenericError())
                saveState.onNext(ViewState(e))
            }
        })
    }

    override fun onResume() {
        super.onResume()
        tagScreenView()
    }

    @Bindable
    fun getEnglishBackgroundColor(): Int {
        // With "ENGLISH" stored, English gets functional_blue and French gets base_grey; the
        // French getter below mirrors this.
        return if (isEnglishSelected())
            R.color.functional_blue
        else
            R.color.base_grey
    }

    @Bindable
    fun getFrenchBackgroundColor(): Int {
        return if (isFrenchSelected())
            R.color.functional_blue
        else
            R.color.base_grey
    }

    @Bindable
    fun getEnglishSelectedDrawable(): Int? {
        // Returns null when English is not selected, so only the selected option gets
        // core_check_blue_small.
        return if (isEnglishSelected())
            R.drawable.core_check_blue_small
        else
            null
    }

    @Bindable
    fun getFrenchSelectedDrawable(): Int? {
        return if (isFrenchSelected())
            R.drawable.core_check_blue_small
        else
            null
    }

    @Bindable
    fun isEnglishSelected(): Boolean {
        // Uses an exact, case-sensitive match. A null value or "english" leaves both options
        // unselected.
        return languageState?.languagePreference == "ENGLISH"
    }

    @Bindable
    fun isFrenchSelected(): Boolean {
        return languageState?.languagePreference == "FRENCH"
    }

    fun onSelectEnglishLanguageClick(view: View) {
        hasDataChanged = true
        languageState?.updateLanguage("ENGLISH")
        refreshSelectionBindings()
    }

    fun onSelectFrenchLanguageClick(view: View) {
        hasDataChanged = true
        languageState?.updateLanguage("FRENCH")
        refreshSelectionBindings()
    }

    /**
     * The two tags fire before the null check. If no language is set, the click is still tagged,
     * but no request is sent and saveState emits nothing.
     */
    fun onSaveClick(view: View) {
        tagSaveClicked()
        tagCTALinkClick(SaveCtaLink())

        languageState?.languagePreference?.let {
            saveLanguagePreference(LanguagePreferenceRequest(LanguagePreference(it)))
        }
    }

    private fun tagScreenView() {
        val screenViewData = analyticsFactory.getProfileEditPreferredContactLanguageScreenViewData()
        analyticsManager.fireAnalyticsTag(screenViewData)
    }

    fun tagSaveClicked() {
        val saveClicksData = analyticsFactory.getProfileEditPreferredContactLanguageSaveClickData()
        analyticsManager.fireAnalyticsTag(saveClicksData)
    }

    /**
     * These are the two confirm-exit modal tags; this class never calls them itself, so they are
     * meant to be called by the screen that shows the modal.
     */
    fun tagConfirmDialogExitButtonClick(){
        tagLinkClick(ExitLink())
    }

    fun tagConfirmDialogContinueEditingButtonClick(){
        tagLinkClick(ContinueEditingLink())
    }
    fun tagErrorOnSave() {
        val errorOnSaveClicksData = analyticsFactory.getProfileEditPreferredContactLanguageErrorOnSaveData()
        analyticsManager.fireAnalyticsTag(errorOnSaveClicksData)
    }

    /**
     * Each link tag returns fixed strings, for example name "save" at location "screen".
     */
    private class SaveCtaLink: ItemLinkTag<AnalyticsItem>() {
        private val ctaName = "save"
        private val ctaLocation = "screen"

        override val location: String
            get() = ctaLocation

        override val name: String
            get() = ctaName
    }

    private class ExitLink: HrefLocationTag() {
        private val ctaName = "exit"
        private val ctaLocation = "confirm-exit-modal"

        override val location: String
            get() = ctaLocation

        override val name: String
            get() = ctaName
    }

    private class ContinueEditingLink: HrefLocationTag() {
        private val ctaName = "continue-editing"
        private val ctaLocation = "confirm-exit-modal"

        override val location: String
            get() = ctaLocation

        override val name: String
            get() = ctaName
    }

    /**
     * Supplies the constant page name and category used by PageViewTracker for this screen.
     */
    private class LanguageScreenInfo : PageInfo() {
        override val pageName: String
            get() = "am_app:account:profile_information:contact_language"

        override val pageCategory: String
            get() = "account"
    }
}
