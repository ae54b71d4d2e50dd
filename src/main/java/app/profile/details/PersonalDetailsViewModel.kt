/*
 * Backs a personal details edit screen built around a PersonalDetails object whose first and last
 * names are fixed at construction. The date of birth is held in two forms: a Calendar used for
 * validation and the date picker, and display text. Both are derived from a yyyy-MM-dd string at
 * init and replaced together by updateDateOfBirth. Saving writes the date back into
 * personalDetails, validates it, then sends the object to the profile information manager. Results
 * go out through two subjects: saveState carries loading, success or error, and birthDateError
 * carries message resource ids.
 */
package app.profile.details

import android.app.Activity
import android.view.View
import analytics.AnalyticsDataFactory
import analytics.AnalyticsItem
import analytics.ItemLinkTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import app.analytics.AnalyticsTracker
import analytics.AnalyticsProvider
import app.manager.ManagerRegistry
import app.resources.AppResources.getResourcesProvider
import app.state.ViewState
import app.support.DateFormatter
import callback.TaskCallback
import app.ui.startSingleTopActivityForResult
import greeting.AnalyticsDateFormatter
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.PersonalDetails
import com.fendatia.modules.account.profile.date.DatePickerActivity
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.regex.Pattern

class PersonalDetailsViewModel(val personalDetails: PersonalDetails) : PageViewTracker {

    override val screen: PageInfo = PersonalInfoScreen()

    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

    /**
     * Null when the stored date is missing or malformed; areFieldsValid then reports a birthdate
     * error.
     */
    private var dateOfBirthCalendar: Calendar? = null
    var dateOfBirthText: String = ""
        private set

    val firstName: String
    val lastName: String

    val saveState = PublishSubject.create<ViewState<Unit>>()

    val birthDateError = PublishSubject.create<Int>()

    var hasDataChanged = false
        private set

    init {
        firstName = personalDetails.firstName ?: ""
        lastName = personalDetails.lastName ?: ""

        dateOfBirthCalendar = parseDateOfBirth()
        dateOfBirthText = formatDateOfBirth()
    }

    private fun parseDateOfBirth(): Calendar? {
        val dateOfBirth = personalDetails.dateOfBirth
        // Only an exact four-two-two digit pattern is parsed. For 1990-07-15 the calendar gets
        // year 1990, month 6 (Calendar months start at 0) and day 15, while the other fields keep
        // the current time.
        if (dateOfBirth != null && Pattern.compile("\\d{4}-\\d{2}-\\d{2}").matcher(dateOfBirth).matches()) {
            val dateOfBirthSplit = dateOfBirth.split("-")
            val year = Integer.parseInt(dateOfBirthSplit[0])
            val month = Integer.parseInt(dateOfBirthSplit[1]) - 1
            val day = Integer.parseInt(dateOfBirthSplit[2])

            val cal = Calendar.getInstance()
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, month)
            cal.set(Calendar.DAY_OF_MONTH, day)
            return cal
        }
        return null
    }

    private fun formatDateOfBirth(): String {
        val dateOfBirth = personalDetails.dateOfBirth
        if (dateOfBirth != null && Pattern.compile("\\d{4}-\\d{2}-\\d{2}").matcher(dateOfBirth).matches()) {
            val dateOfBirthSplit = dateOfBirth.split("-")
            val year = dateOfBirthSplit[0]
            val month = dateOfBirthSplit[1]
            val day = dateOfBirthSplit[2]
            // For 1990-07-15 this gives 15/07/1990 in French and 07/15/1990 otherwise.
            return if (DateFormatter.isFrench()) "$day/$month/$year" else "$month/$day/$year"
        }

     // A missing or malformed date shows the empty-birthdate resource string instead.
     return getResourcesProvider().getString(R.string.personal_label_birthdate_empty)
    }

    private fun buildDateOfBirthString(): String {
        var year: String
        var month: String
        var day: String
        val calendar = dateOfBirthCalendar
        if (calendar != null) {
            year = calendar.get(Calendar.YEAR).toString()
            // Calendar months are zero-based, so 1 is added back. Single digits are then
            // zero-padded, turning year 1990, month 6, day 5 into 1990-07-05.
            month = (calendar.get(Calendar.MONTH) + 1).toString()
            day = calendar.get(Calendar.DAY_OF_MONTH).toString()
            month = if (month.length == 1) "0$month" else month
            day = if (day.length == 1) "0$day" else day
            return "$year-$month-$day"
        } else {
            // Without a calendar, the current display text is returned unchanged.
            return dateOfBirthText
        }
    }

    private fun fireSaveClickAnalytics() {
        val tag = analyticsFactory.profilePersonalEditSaveClickData
        analyticsManager.fireAnalyticsTag(tag)
    }

    private fun fireScreenAnalytics() {
        val tag = analyticsFactory.profilePersonalEditScreenData
        analyticsManager.fireAnalyticsTag(tag)
    }

    fun areFieldsValid(): Boolean {
        var isValid = true
        // Text containing YYYY is treated as an unset date.
        if (dateOfBirthText.isEmpty() || dateOfBirthText.contains("YYYY") || dateOfBirthCalendar == null) {
            birthDateError.onNext(R.string.personal_error_birthdate)
            isValid = false
        }
        // test for valid age
        dateOfBirthCalendar?.apply {
            // The cutoff is today's date moved back 16 years, and a positive compareDays result
            // against it emits the age error. Both checks run, so one call can emit two errors.
            val cal = Calendar.getInstance()
            cal[Calendar.YEAR] = cal[Calendar.YEAR] - 16
            val daysDiff = AnalyticsDateFormatter.compareDays(timeInMillis, cal.timeInMillis)
            if (daysDiff > 0) {
                birthDateError.onNext(R.string.personal_error_birthdateInvalidAge)
                isValid = false
            }
        }
        return isValid
    }

    override
    fun onResume() {
        super.onResume()
        fireScreenAnalytics()
    }

    fun onDateOfBirthClick(view: View) {
        val context = view.context
        if (context is Activity) {
            // Passes the current year, month and day to the picker, or nulls when no date is set.
            context.startSingleTopActivityForResult(
                DatePickerActivity.getStartIntent(
                    context, dateOfBirthCalendar?.get(Calendar.YEAR),
                    dateOfBirthCalendar?.get(Calendar.MONTH),
                    dateOfBirthCalendar?.get(Calendar.DAY_OF_MONTH)
                ), 123
            )
        }
    }

    fun onSaveClick(view: View) {
        fireSaveClickAnalytics()
        tagCTALinkClick(SaveClickEvent())
        // The built date is written into personalDetails before validation, so the object sent by
        // savePersonalDetails carries the latest date.
        saveDateOfBirth()
        if (areFieldsValid()) {
            // LOADING is emitted only when validation passes; savePersonalDetails later emits
            // CONTENT or an error state.
            saveState.onNext(ViewState(ViewState.Status.LOADING))
            savePersonalDetails()
        }
    }

    fun savePersonalDetails() {
        ManagerRegistry.getProfileInformationManager().updatePersonalDetails(personalDetails, object : TaskCallback<Unit> {
            override fun onTaskFailed(e: FendatiaException) {
                // A failure emits a ViewState carrying the exception and fires the save-error
                // analytics tag.
                saveState.onNext(ViewState(e))
                tagErrorOnSave()
            }

            override fun onTaskSuccess(result: Unit?) {
                saveState.onNext(ViewState(ViewState.Status.CONTENT))

            }
        })
    }

    fun tagErrorOnSave() {
        val tag = analyticsFactory.profilePersonalSaveErrorData
        analyticsManager.fireAnalyticsTag(tag)
    }

    fun updateDateOfBirth(year: Int, month: Int, day: Int) {
        // Both date forms are replaced together, so validation, the picker and saving all see the
        // same date.
        hasDataChanged = true
        dateOfBirthCalendar = DateFormatter.getDateObject(year, month, day)
        dateOfBirthText = DateFormatter.getFormattedDate(year, month, day)
    }

    private fun saveDateOfBirth() {
        personalDetails.dateOfBirth = buildDateOfBirthString()
    }

    /**
     * The names are joined with one space, so an empty name leaves a leading or trailing space.
     */
    val fullName: String
        get() = "$firstName $lastName"

    /**
     * Describes the save button tap for tagCTALinkClick as a link named save in the location
     * screen.
     */
    private class SaveClickEvent: ItemLinkTag<AnalyticsItem>() {

        private val ctaName = "save"
        private val ctaLocation = "screen"

        override val location: String
            get() = ctaLocation
        override val name: String
            get() = ctaName
    }

    private class PersonalInfoScreen : PageInfo() {
        override val pageName: String
            get() = "am_app:account:profile_information:personal_information"

        override val pageCategory: String
            get() = "account"
    }
}
