/*
 * Backs the purchase-information screen that submits the inquiry. The view supplies partnerName
 * and a date through updatePurchaseDate, and submitMelreVo validates both, tags the submission and
 * sends a request built from the constructor values and those fields. Results come back through
 * the manager's callback and go out on successScreen or errorScreen. Field problems go out as
 * string resource IDs on dateError and partnerError. Every output is a PublishSubject, so events
 * emitted before the view subscribes are lost.
 */
package app.melrevo

import android.text.Editable
import android.view.View
import androidx.databinding.BaseObservable
import analytics.AnalyticsDataFactory
import analytics.AnalyticsItem
import analytics.ItemLinkTag
import analytics.PageInfo
import analytics.tracking.PageViewTracker
import app.analytics.AnalyticsTracker
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.request.MelreVoRequest
import com.fendatia.modules.account.data.dao.result.IssuanceType
import com.fendatia.modules.account.data.dao.result.MelreVoResult
import app.manager.ManagerRegistry
import callback.TaskCallback
import analytics.AnalyticsProvider
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.Locale

class MelreVoSubmitViewModel(
    private val email: String?,
    private val collectorName: String?,
    private val collectorNumber: String?,
    private val melreVoAmount: Int
) : BaseObservable(), PageViewTracker {

    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

    private val partnerError = PublishSubject.create<Int>()
    private val dateError = PublishSubject.create<Int>()

    private val successScreen = PublishSubject.create<IssuanceType>()
    private val errorScreen = PublishSubject.create<FendatiaException>()

    private val loading = PublishSubject.create<Unit>()

    private val onDateClicked = PublishSubject.create<Unit>()

    override val screen: PageInfo = PurchaseInfoPage()

    /**
     * Set by the view; null or blank fails validation in validateForm.
     */
    var partnerName: String? = null
    /**
     * Display text in day/month/year form from formatDate; only updatePurchaseDate writes it,
     * together with selectedDate.
     */
    var dateOfPurchaseText: Editable? = null
        private set
    /**
     * Drives date validation and decides whether a date string is sent; null until the first pick.
     */
    private var selectedDate: Calendar? = null

    override fun onResume() {
        super.onResume()
        tagPageOnResume()
    }

    /**
     * Only emits on onDateClicked; nothing is stored until updatePurchaseDate is called.
     */
    fun onDateOfPurchaseClick(view: View) {
        onDateClicked.onNext(Unit)
    }

    /**
     * Validation runs at once, so an out-of-range pick shows its error before any submit.
     */
    fun updatePurchaseDate(year: Int, month: Int, day: Int) {
        selectedDate = createCalendar(year, month, day)
        dateOfPurchaseText = Editable.Factory.getInstance().newEditable(formatDate(year, month, day))

        validateDate()
    }

    private fun formatDate(year: Int, month: Int, day: Int): String {
        var dateStr = day.toString()
        // Calendar months start at 0, so 1 is added, and both fields are zero-padded: (year, 0, 5)
        // gives 05/01/year.
        var monthStr = (month + 1).toString()

        if (monthStr.length == 1) {
            monthStr = "0" + monthStr
        }

        if (dateStr.length == 1) {
            dateStr = "0" + dateStr
        }

        return "$dateStr/$monthStr/$year"
    }

    /**
     * Starts from the current instant, so hour, minute and time zone stay those of now; only year,
     * month and day change.
     */
    private fun createCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)

        return calendar
    }

    private fun getDateOfPurchaseString(): String? {
        // The request gets the displayed text only after a date was picked, and null before that.
        return if (selectedDate == null) null else dateOfPurchaseText.toString()
    }

    // Returns true when the date is missing or out of the allowed range
    private fun validateDate(): Boolean {
        val date = selectedDate
        var hasError = true

        // Only the first failing case emits. For example, 30 days back gets the min-days error,
        // 400 days back the max-days error, and 100 days back passes.
        if (date == null) {
            dateError.onNext(R.string.missing_miles_transaction_info_date_validation_error)
        } else if (isAfterSixtyDaysAgo(date)) { // Date must be at least some days old
            dateError.onNext(R.string.missing_miles_transaction_info_date_validation_min_days_error)
        } else if (isBeforeOneYearAgo(date)) {
            dateError.onNext(R.string.missing_miles_transaction_info_date_validation_max_days_error)
        } else {
            hasError = false
        }

        return hasError
    }

    // Returns true when any field has an error
    private fun validateForm(): Boolean {
        // validateDate runs first and the partner check always runs, so one submit can show both
        // field errors.
        val dateInvalid = validateDate()

        val partner = partnerName
        val partnerNameValid = !partner.isNullOrBlank()
        if (!partnerNameValid) {
            partnerError.onNext(R.string.missing_miles_field_error)
        }

        return dateInvalid || !partnerNameValid
    }

    fun onSubmitInquiryButtonClicked(view: View) {
        submitMelreVo()
    }

    fun submitMelreVo() {
        // Any form error returns before the loading event, the tags and the request.
        if (validateForm()) {
            return
        }

        loading.onNext(Unit)

        // A missing collector name or email is replaced with a default.
        val submitRequest = MelreVoRequest(
            collectorName ?: "Collector",
            email ?: "",
            melreVoAmount,
            false,
            getDateOfPurchaseString(),
            partnerName,
            ""
        )

        // Tags fire before the request is sent, so they are recorded whatever the outcome.
        fireInquiryTag()
        tagCTALinkClick(SubmitInquiryCtaLink())
        fireSubmittedTag(melreVoAmount, getDateOfPurchaseString(), partnerName)

        // On success the result's issuance type goes to successScreen; on failure the exception
        // goes to errorScreen unchanged.
        ManagerRegistry.getMelreVoRequestManager().submitMelreVoRequest(
            submitRequest,
            object : TaskCallback<MelreVoResult> {
                override fun onTaskSuccess(result: MelreVoResult) {
                    successScreen.onNext(resolveIssuanceType(result))
                }

                override fun onTaskFailed(e: FendatiaException) {
                    errorScreen.onNext(e)
                }
            }
        )
    }

    private fun resolveIssuanceType(result: MelreVoResult): IssuanceType {
        // Any value other than AUTOMATED is reported as MANUAL.
        return if (result.issuanceType == IssuanceType.AUTOMATED) {
            IssuanceType.AUTOMATED
        } else {
            IssuanceType.MANUAL
        }
    }

    /**
     * Compares against this instant one year back, time of day included.
     */
    private fun isBeforeOneYearAgo(dateToCheck: Calendar): Boolean {
        val today = Calendar.getInstance(Locale.getDefault())
        today.add(Calendar.YEAR, -1)
        return dateToCheck.before(today)
    }

    private fun fireSubmittedTag(amount: Int, dateOfPurchase: String?, partnerName: String?) {
        val submitTag = analyticsFactory.getMelreVoAmountSubmitted(
            amount,
            dateOfPurchase,
            partnerName,
            false,
            ""
        )
        analyticsManager.fireAnalyticsTag(submitTag)
    }

    private fun tagPageOnResume() {
        val mainLandingScreen = analyticsFactory.melreVoSubmitScreenLoad
        analyticsManager.fireAnalyticsTag(mainLandingScreen)
    }

    private fun fireInquiryTag() {
        val inquiryTag = analyticsFactory.getMelreVoSubmitInquiryClick()
        analyticsManager.fireAnalyticsTag(inquiryTag)
    }

    /**
     * True for dates in the last 60 days, counted from this instant; such dates fail with the
     * min-days error.
     */
    private fun isAfterSixtyDaysAgo(dateToCheck: Calendar): Boolean {
        val today = Calendar.getInstance(Locale.getDefault())
        today.add(Calendar.DAY_OF_YEAR, -60)
        return dateToCheck.after(today)
    }

    fun getDateError(): PublishSubject<Int> {
        return dateError
    }

    fun getPartnerError(): PublishSubject<Int> {
        return partnerError
    }

    fun getErrorScreen(): PublishSubject<FendatiaException> {
        return errorScreen
    }

    fun getLoading(): PublishSubject<Unit> {
        return loading
    }

    fun getOnDateClicked(): PublishSubject<Unit> {
        return onDateClicked
    }

    fun getSuccessScreen(): PublishSubject<IssuanceType> {
        return successScreen
    }

    private class PurchaseInfoPage : PageInfo() {
        override val pageName: String = "am_app:help:missing_miles:purchase_information"

        override val pageCategory: String = "account"
    }

    private class SubmitInquiryCtaLink : ItemLinkTag<AnalyticsItem>() {
        override val name: String = "submit-inquiry-btn"

        override val location: String = "screen"
    }
}
