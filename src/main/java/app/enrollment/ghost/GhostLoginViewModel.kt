/*
 * Drives a ghost-login enrollment screen: it checks a collector number read from a bound edit view
 * and a four-character PIN, shows inline errors through data binding, and submits the credentials
 * to the enrollment manager. Text watchers recheck input quietly while the user types, and focus
 * loss and the continue click recheck it and publish error text. Results reach the screen as
 * ViewState values on saveState (LOADING, then CONTENT or the exception). Camera taps are
 * forwarded on cameraState. setEdtCollectorNumber must be called first, because a null view never
 * validates.
 */
package app.enrollment.ghost

import analytics.AnalyticsProvider
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.core.ui.view.FendatiaEditView
import com.fendatia.modules.enrollment.data.domain.EnrollmentGhostLoginCredentials
import com.fendatia.modules.enrollment.data.domain.EnrollmentGhostLoginRequest
import com.fendatia.modules.enrollment.data.domain.EnrollmentGhostLoginResult
import app.enrollment.EnrollmentInformationProvider
import app.errors.ErrorCode
import app.resources.AppResources
import io.reactivex.subjects.PublishSubject
import app.state.ViewState
import callback.TaskCallback

class GhostLoginViewModel : BaseObservable() {
    private val analyticsManager = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory = AnalyticsProvider.getAnalyticsFactory()

    /**
     * Validation reads isFull from this view and submission reads absoluteText from it. It stays
     * null until setEdtCollectorNumber runs.
     */
    private var collectorNumberView: FendatiaEditView? = null

    /**
     * A PublishSubject replays nothing, so the screen must subscribe before continueClicked or it
     * misses the LOADING and result states.
     */
    val saveState: PublishSubject<ViewState<Unit>> = PublishSubject.create()
    val cameraState: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Only pinTextWatcher updates this, and validatePin checks its length.
     */
    private var pin: String = ""
    private var collectorNumberError: String = ""
    private var pinError: String = ""

    fun getCollectorNumberError(): String {
        return collectorNumberError
    }

    fun getPinError(): String {
        return pinError
    }

    fun setEdtCollectorNumber(edtCollectorNumber: FendatiaEditView?) {
        this.collectorNumberView = edtCollectorNumber
    }

    private fun submitGhostLogin(credentials: EnrollmentGhostLoginCredentials) {
        EnrollmentInformationProvider.enrollmentInformationManager
                .ghostLogin(EnrollmentGhostLoginRequest(credentials), object : TaskCallback<EnrollmentGhostLoginResult> {
                    override fun onTaskFailed(e: FendatiaException) {
                        saveState.onNext(ViewState(e))
                        // The analytics message prefers the exception title, then the
                        // invalid-credentials text for INVALID_CREDENTIALS, then a generic
                        // message. For example, a null title with INVALID_CREDENTIALS tags the
                        // invalid-credentials string.
                        val errorMsg = when {
                            e.title != null -> e.title
                            e.errorCode == ErrorCode.INVALID_CREDENTIALS ->
                                AppResources.getResourcesProvider().resources.getString(R.string.error_label_invalidCredentials_text)
                            else -> AppResources.getResourcesProvider().resources.getString(R.string.joinNow_error_message)
                        }
                        tagContinueError(errorMsg)
                    }

                    override fun onTaskSuccess(result: EnrollmentGhostLoginResult) {
                        saveState.onNext(ViewState(ViewState.Status.CONTENT))
                    }
                })
    }

    private fun validateCollectorNumber(publishError: Boolean): Boolean {
        // A missing view counts as invalid, so the form cannot pass without one.
        val isValid = collectorNumberView?.isFull ?: false
        if (isValid) {
            setCollectorNumberError("")
        } else if (publishError) {
            setCollectorNumberError(AppResources.getResourcesProvider().getString(
                    R.string.joinNow_ghost_kit_collector_number_description))
        }
        return isValid
    }

    fun validatePin(publishError: Boolean): Boolean {
        // This counts characters, not digits, so "12a4" passes.
        val isValid = pin.length == 4
        if (isValid) {
            setPinError("")
        } else if (publishError) {
            setPinError(AppResources.getResourcesProvider().getString(R.string.joinNow_ghost_kit_temporary_pin_description))
        }
        return isValid
    }

    private fun isInputValid(): Boolean {
        // The non-short-circuit and runs both validators, so both fields show their errors at
        // once. With && an invalid collector number would skip the PIN check and hide its error.
        return validateCollectorNumber(true) and validatePin(true)
    }

    fun continueClicked(view: View) {
        tagContinueClicked()
        if (isInputValid()) {
            saveState.onNext(ViewState(ViewState.Status.LOADING))
            // isInputValid only succeeds when the view is non-null, so LOADING is always followed
            // by a submission here.
            collectorNumberView?.let { collectorNumberView ->
                submitGhostLogin(EnrollmentGhostLoginCredentials(collectorNumberView.absoluteText, pin))
            }
        }
    }

    fun cameraClicked(view: View) {
        cameraState.onNext(Unit)
    }

    fun getCollectorNumberFocusChangeListener(): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validateCollectorNumber(true)
            }
        }
    }

    fun getPinFocusChangeListener(): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validatePin(true)
            }
        }
    }

    @Bindable
    fun setCollectorNumberError(error: String) {
        // Equal values are skipped to avoid redundant refreshes. notifyChange refreshes every
        // bindable property of this object, not only this one.
        if (this.collectorNumberError != error) {
            this.collectorNumberError = error
            notifyChange()
        }
    }

    @Bindable
    fun setPinError(error: String) {
        if (this.pinError != error) {
            this.pinError = error
            notifyChange()
        }
    }

    fun pinTextWatcher(s: CharSequence, start: Int, before: Int, count: Int) {
        // The text is stored before validating so validatePin sees the new length.
        this.pin = s.toString()
        validatePin(false)
    }

    fun collectorNumberTextWatcher(s: CharSequence, start: Int, before: Int, count: Int) {
        // The collector number text is not stored here. It is read from the view at submit time.
        validateCollectorNumber(false)
    }

    fun tagScreenView() {
        val data = analyticsFactory.enrollGhostLoginScreenViewData
        analyticsManager.fireAnalyticsTag(data)
    }

    fun tagContinueClicked() {
        val data = analyticsFactory.enrollGhostLoginContinueClickData
        analyticsManager.fireAnalyticsTag(data)
    }

    fun tagContinueError(errorMsg: String) {
        val data = analyticsFactory.getEnrollGhostLoginSubmitErrorData(errorMsg)
        analyticsManager.fireAnalyticsTag(data)
    }
}
