/*
 * Backs a sign-in screen through data binding. Bindable properties expose field errors, focus
 * hints, the sign-in button state and a loading flag, while PublishSubjects pass clicks, text
 * changes and the login result to whoever subscribes. Text watchers and focus listeners wired from
 * the layout drive validation: the collector number counts as valid when edtCollectorNumber
 * reports isFull, and the PIN when it has exactly four characters. onSignInClicked emits LOADING,
 * calls the session manager, then emits CONTENT or the failure. Helper methods fire analytics tags
 * for screen views, clicks, and login success or failure.
 */
package app.signin

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.analytics.AnalyticsTracker
import app.analyticsreport.AnalyticsErrorReporter
import app.errors.ErrorCode
import app.manager.ManagerRegistry
import app.state.ViewState
import analytics.AnalyticsDataFactory
import com.adobe.marketing.mobile.edge.identity.AuthenticatedState
import com.fendatia.BR
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.core.ui.view.FendatiaEditView
import callback.TaskCallback
import analytics.AnalyticsProvider
import app.resources.AppResources
import io.reactivex.subjects.PublishSubject

class SignInViewModel : BaseObservable() {

    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

    val cameraClicked = PublishSubject.create<Unit>()
    val openDevOptionClicked = PublishSubject.create<Unit>()
    val forgotPINClicked = PublishSubject.create<Unit>()
    val joinNowClicked = PublishSubject.create<Unit>()
    val signInServerResponse = PublishSubject.create<ViewState<Unit>>()
    val collectorNumberTextChanged = PublishSubject.create<Unit>()
    val pinTextChanged = PublishSubject.create<Unit>()
    /**
     * Only pinTextWatcher writes this field; validatePin, isSignInButtonEnabled and the login call
     * all read it.
     */
    private var pin: String = ""
    /**
     * Must be assigned before onSignInClicked, which dereferences it with !!. While it is null,
     * the collector number is treated as incomplete, so the button stays disabled and validation
     * fails.
     */
    var edtCollectorNumber: FendatiaEditView? = null

    @set:Bindable
    var collectorNumberErrorMsg: String = ""
        set(value) {
            // notifyChange refreshes every bindable property, not just this one, so it is skipped
            // when the value is unchanged.
            if (field != value) {
                field = value; notifyChange()
            }
        }
    @set:Bindable
    var collectorNumberRequestFocus: Boolean = false
        set(value) {
            if (field != value) {
                field = value; notifyChange()
            }
        }
    @set:Bindable
    var pinErrorMsg: String = ""
        set(value) {
            if (field != value) {
                field = value; notifyChange()
            }
        }
    /**
     * This property has no backing field, so bindings see a new value only when
     * collectorNumberTextWatcher raises BR.pinTextRequestFocus. It turns true once the collector
     * number is full.
     */
    @get:Bindable
    val pinTextRequestFocus: Boolean
        get() = edtCollectorNumber?.isFull ?: false

    /**
     * For example, a full collector number with pin "123" gives false, and with "1234" gives true.
     * Both text watchers raise BR.signInButtonEnabled so this value is re-read.
     */
    @get:Bindable
    val isSignInButtonEnabled: Boolean
        get() = (edtCollectorNumber?.isFull ?: false) && pin.length == 4
    @set:Bindable
    var startLoading: Boolean = false
        set(value) {
            if (field != value) {
                field = value; notifyChange()
            }
        }
    /**
     * The startLoading setter calls notifyChange, which also refreshes this derived flag.
     */
    val isViewEnabled: Boolean
        @Bindable get() = !startLoading

    fun onCameraClicked(view: View) {
        cameraClicked.onNext(Unit)
    }

    fun onForgotPINClicked(view: View) {
        // The analytics tag fires before subscribers hear about the click.
        tagSignInForgotPINClicked()
        forgotPINClicked.onNext(Unit)
    }

    fun onJoinNowClicked(view: View) {
        tagJoinNowClicked()
        joinNowClicked.onNext(Unit)
    }

    fun onDevOptionClicked(view: View) {
        openDevOptionClicked.onNext(Unit)
    }
    fun devOptionButtonVisibility():Int{
        return View.GONE
    }

    fun onSignInClicked(view: View) {
        // LOADING is emitted before the request starts, and the callback later emits either
        // CONTENT or a ViewState built from the exception.
        signInServerResponse.onNext(ViewState(ViewState.Status.LOADING))
        ManagerRegistry.getSessionManager().logIn(edtCollectorNumber!!.absoluteText, pin.toCharArray(), object : TaskCallback<Unit> {
            override fun onTaskSuccess(unit: Unit) {
                signInServerResponse.onNext(ViewState(ViewState.Status.CONTENT))
            }
            override fun onTaskFailed(exception: FendatiaException) {
                signInServerResponse.onNext(ViewState(exception))
            }
        })
    }
    fun collectorNumberTextWatcher(s: CharSequence, start: Int, before: Int, count: Int) {
        // Passing false clears an existing error once the number becomes full, but shows no new
        // error while the user is still typing. Errors appear only on focus loss.
        validateCollectorNumber(false)
        notifyPropertyChanged(BR.signInButtonEnabled)
        notifyPropertyChanged(BR.pinTextRequestFocus)
        collectorNumberTextChanged.onNext(Unit)
    }

    fun pinTextWatcher(s: CharSequence, start: Int, before: Int, count: Int) {
        // The pin must be stored first, because validatePin and the button binding both read it.
        pin = s.toString()
        validatePin(false)
        notifyPropertyChanged(BR.signInButtonEnabled)
        pinTextChanged.onNext(Unit)
    }
    fun collectorNumberFocusChangeListener(): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { view, hasFocus ->
            onCollectorNumberFocusChanged(view, hasFocus)
        }
    }
    private fun onCollectorNumberFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            validateCollectorNumber(true)
        }
    }
    /**
     * Returns the validity either way. With publishError false, an invalid number leaves any
     * message already shown in place.
     */
    fun validateCollectorNumber(publishError: Boolean): Boolean {
        val isValid: Boolean = edtCollectorNumber?.isFull ?: false
        if (isValid) {
            collectorNumberErrorMsg = ""
        } else if (publishError) {
            collectorNumberErrorMsg = AppResources.getResourcesProvider().getString(R.string.signIn_error_enter11digits)
        }
        return isValid
    }

    fun pinFocusChangeListener(): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { view, hasFocus ->
            onPinFocusChanged(view, hasFocus)
        }
    }
    private fun onPinFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            this.validatePin(true)
        }
    }

    /**
     * For example, pin "12" with publishError true sets the enter-PIN message and returns false.
     * With false it returns false and leaves pinErrorMsg untouched.
     */
    fun validatePin(publishError: Boolean): Boolean {
        val isPinValid = pin.length == 4
        if (isPinValid) {
            pinErrorMsg = ""
        } else if (publishError) {
            pinErrorMsg = AppResources.getResourcesProvider().getString(R.string.signIn_label_enterPIN)
        }
        return isPinValid
    }

    fun tagScreenView() {
        analyticsManager.fireAnalyticsTag(analyticsFactory.loginScreenViewData)
    }

    fun tagSignInForgotPINClicked() {
        analyticsManager.fireAnalyticsTag(analyticsFactory.signInForgotPinClickData)
    }

    fun tagJoinNowClicked() {
        analyticsManager.fireAnalyticsTag(analyticsFactory.joinNowClickData)
    }

    fun tagScreenClose() {
        analyticsManager.fireAnalyticsTag(analyticsFactory.loginScreenClosedData)
    }

    /**
     * Fires two events. First it fires a screen_interaction tag on the default data, where
     * isInputMode chooses login-via-input or login-via-scan. Then it sets the Adobe identity to
     * the session's collector number as AUTHENTICATED before firing the logged-in event, so that
     * event carries the identity.
     */
    fun tagLoginSuccess(isInputMode: Boolean, pushOptin: String?) {
        val analyticsDefaultData = AnalyticsProvider.getAnalyticsManager().getAnalyticsDefaultData()
        analyticsDefaultData.type = "screen_interaction"
        analyticsDefaultData.category = "login"
        analyticsDefaultData.interaction = if (isInputMode) "login-via-input" else "login-via-scan"
        analyticsDefaultData.pushOptin = pushOptin
        analyticsDefaultData.screenName = "login-screen"
        analyticsManager.fireAnalyticsTag(analyticsDefaultData)
        //------------Adobe Analytics------------------------
        val analyticsMap = AnalyticsProvider.getAdobeAnalyticsFactory().getLoggedInEventData()
        val collectorNumber = ManagerRegistry.getSessionManager().collectorNumber.toString()
        AnalyticsProvider.getAdobeAnalyticsManager().setIdentity(collectorNumber, AuthenticatedState.AUTHENTICATED)
        AnalyticsProvider.getAdobeAnalyticsManager().fireAnalyticsEvent(analyticsMap)
    }

    /**
     * Only the interaction is set on the default data. It is forwarded, with the login category,
     * data type and screen name, to the error reporter. A null errorCode is passed through as is.
     */
    fun tagSignInFailed(isInputMode: Boolean, errorCode: ErrorCode?) {
        val resources = AppResources.getResourcesProvider()
        val analyticsDefaultData = AnalyticsProvider.getAnalyticsManager().getAnalyticsDefaultData()
        analyticsDefaultData.interaction = if (isInputMode) resources.getString(R.string.paramValue_interaction_loginInput) else resources.getString(R.string.paramValue_interaction_loginScan)
        AnalyticsErrorReporter.fireRequestDataFailed(errorCode, resources.getString(R.string.paramValue_category_login), analyticsDefaultData.interaction, resources.getString(R.string.paramValue_dataTypeLogin), "login-screen")
    }

}
