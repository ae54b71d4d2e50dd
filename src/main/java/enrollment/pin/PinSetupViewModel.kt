/*
 * Holds the state behind the PIN setup form. Two text-watcher callbacks store the trimmed PIN and
 * confirmation, and the validate methods turn them into bindable error texts. finishClick submits
 * the PIN to the enrollment manager. Results travel back through onFinishPressed as ViewState
 * values: LOADING before the request, then CONTENT or an error from the callback. Screen views,
 * finish clicks and failures each fire an analytics tag.
 */
package enrollment.pin

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.errors.ErrorCode
import app.state.ViewState
import app.resources.AppResources
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.enrollment.data.domain.EnrollmentSetPin
import com.fendatia.modules.enrollment.data.domain.EnrollmentSetPinRequest
import callback.TaskCallback
import analytics.AnalyticsProvider
import app.analytics.AnalyticsTracker
import analytics.AnalyticsDataFactory
import app.enrollment.EnrollmentInformationProvider
import io.reactivex.subjects.PublishSubject

class PinSetupViewModel(
  private val userToken: String?,
) : BaseObservable() {
  private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
  private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()


  /**
   * Both error setters skip equal values and call notifyChange, which refreshes every binding on
   * this object rather than one field.
   */
  @set:Bindable
  var pinError = ""
    set(value) {
      if (field != value) {
        field = value
        notifyChange()
      }
    }

  @set:Bindable
  var confirmPinError = ""
    set(value) {
      if (field != value) {
        field = value
        notifyChange()
      }
    }

  val title: Int = R.string.joinNow_pin_setup_description


  private var pin = ""

  private var confirmPin = ""

  val onFinishPressed: PublishSubject<ViewState<Unit>> = PublishSubject.create()

  /**
   * A new listener is built on each read. Losing focus publishes the error text, while typing
   * (publishError false) can only clear it.
   */
  val pinFocusChangeListener: View.OnFocusChangeListener
    get() = View.OnFocusChangeListener { _, hasFocus ->
      if (!hasFocus) {
        validatePinText(true)
      }
    }

  val confirmPinFocusChangeListener: View.OnFocusChangeListener
    get() = View.OnFocusChangeListener { _, hasFocus ->
      if (!hasFocus) {
        validateConfirmPinText(true)
      }
    }

  private fun submitPin(pin: EnrollmentSetPin) {
    val request = EnrollmentSetPinRequest(pin)
    EnrollmentInformationProvider.enrollmentInformationManager.setPin(
      request,
      object : TaskCallback<Unit> {
        override fun onTaskSuccess(result: Unit) {
          onFinishPressed.onNext(ViewState(ViewState.Status.CONTENT))
        }

        // The error state goes out before the message is computed. The exception's title wins when
        // present. Otherwise the not-strong code gets its own text and every other code gets the
        // generic one, and that text only feeds the analytics tag.
        override fun onTaskFailed(e: FendatiaException) {
          onFinishPressed.onNext(ViewState(e))
          val message = e.title ?: if (e.errorCode == ErrorCode.PIN_NOT_STRONG_ENOUGH) {
            AppResources.getResourcesProvider().resources.getString(R.string.joinNow_pin_setup_error_notStrong)
          } else {
            AppResources.getResourcesProvider().resources.getString(R.string.joinNow_error_message)
          }
          tagSetupPinError(message)
        }
      }
    )
  }

  fun pinTextWatcher(
    s: CharSequence,
    start: Int,
    before: Int,
    count: Int,
  ) {
    // Trimming stores " 1234 " as "1234". The start, before and count parameters are unused.
    pin = s.toString().trim()
    validatePinText(false)
  }

  fun confirmPinTextWatcher(
    s: CharSequence,
    start: Int,
    before: Int,
    count: Int,
  ) {
    confirmPin = s.toString().trim()
    validateConfirmPinText(false)
  }

  fun validatePinText(publishError: Boolean): Boolean {
    // A PIN needs exactly four characters that parse as an Int: "0042" passes, while "12a4" and
    // "123" fail.
    val isValid = pin.length == 4 && pin.toIntOrNull() != null
    if (isValid) {
      pinError = ""
      // A valid PIN rechecks the match once the confirmation is no longer empty.
      if (confirmPin.isNotEmpty()) checkPinMatch()
    } else if (publishError) {
      pinError = AppResources.getResourcesProvider().getString(R.string.joinNow_pin_setup_enter_pin_error)
    }

    return isValid
  }

  fun validateConfirmPinText(publishError: Boolean): Boolean {
    val confirmPinValid = confirmPin.length == 4 && confirmPin.toIntOrNull() != null
    if (confirmPinValid) {
      confirmPinError = ""
    } else if (publishError) {
      confirmPinError =
        AppResources.getResourcesProvider().getString(R.string.joinNow_pin_setup_enter_confirm_pin_error)
    }
    // For a well-formed confirmation the result is the match check, which overwrites the
    // just-cleared error. So "1234" against a PIN of "1243" returns false with the mismatch text,
    // even when publishError is false.
    return if (confirmPinValid) {
      checkPinMatch()
    } else {
      confirmPinValid
    }
  }

  /**
   * Always sets confirmPinError, so a mismatch is shown even from the silent text-watcher path.
   */
  fun checkPinMatch(): Boolean {
    val isMatch = pin == confirmPin
    confirmPinError = if (isMatch) "" else
      AppResources.getResourcesProvider().getString(R.string.joinNow_pin_setup_pin_match_error)
    return isMatch
  }

  private fun isInputValid(): Boolean {
    // && short-circuits: with an invalid PIN the confirmation is not checked, so its error text is
    // not published on this click.
    return validatePinText(true) && validateConfirmPinText(true)
  }

  fun tagScreenView() {
    val analyticsData = analyticsFactory.getEnrollPinSetupScreenViewData()
    analyticsManager.fireAnalyticsTag(analyticsData)
  }

  fun tagFinishClick() {
    val analyticsData = analyticsFactory.getEnrollPinSetupFinishClickData()
    analyticsManager.fireAnalyticsTag(analyticsData)
  }

  fun tagSetupPinError(errorMsg: String) {
    val analyticsData = analyticsFactory.getEnrollPinSetupSubmitErrorData(errorMsg)
    analyticsManager.fireAnalyticsTag(analyticsData)
  }

  //region Listeners
  fun finishClick(pin: String) {
    tagFinishClick()
    // Nothing is emitted when input is invalid, so the fragment sees no state change. The finish
    // click is tagged either way.
    if (isInputValid()) {
      onFinishPressed.onNext(ViewState(ViewState.Status.LOADING))
      // The request uses the pin argument passed in by the caller, not the field the text watchers
      // filled.
      submitPin(EnrollmentSetPin(pin, userToken))
    }
  }
  //endregion
}
