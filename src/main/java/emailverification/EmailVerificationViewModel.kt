/*
 * Holds the email-verification screen's state and server calls as a data-binding observable.
 * Layout click handlers push Unit into PublishSubjects. The two server calls go through the
 * enrollment manager with TaskCallbacks, emit LOADING first, and then emit either content or an
 * exception as a ViewState on their own subject. Failures also send an analytics tag whose message
 * comes from the exception title or its error code. Only subscribers present at the time of
 * emission see a state, because nothing is replayed.
 */
package emailverification

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.analytics.AnalyticsTracker
import app.enrollment.EnrollmentInformationProvider
import app.errors.ErrorCode
import app.state.ViewState
import app.resources.AppResources
import analytics.AnalyticsDataFactory
import com.fendatia.R
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.enrollment.data.domain.EnrollmentResendVerificationEmail
import com.fendatia.modules.enrollment.data.domain.EnrollmentVerifyEmailDetails
import com.fendatia.modules.enrollment.data.domain.EnrollmentVerifyEmailRequest
import com.fendatia.modules.enrollment.data.domain.EnrollmentVerifyEmailResult
import callback.TaskCallback
import analytics.AnalyticsProvider
import io.reactivex.subjects.PublishSubject

class EmailVerificationViewModel : BaseObservable() {

    /**
     * Both analytics helpers are fetched once, when the model is constructed.
     */
    private val analyticsManager: AnalyticsTracker = AnalyticsProvider.getAnalyticsManager()
    private val analyticsFactory: AnalyticsDataFactory = AnalyticsProvider.getAnalyticsFactory()

    /**
     * The email is read once when this model is created. Later changes in the enrollment manager
     * don't show up here; the profile's e-mail flow sets the address it saved.
     */
    @Bindable
    var email = EnrollmentInformationProvider.enrollmentInformationManager.getMemberEmail()
    /**
     * The click subjects are fed only by the onXClick handlers the layout calls.
     */
    private val resendEmailClicks: PublishSubject<Unit> = PublishSubject.create()
    private val successClicks: PublishSubject<Unit> = PublishSubject.create()
    private val errorClicks: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Emits LOADING, then either CONTENT with no data or a ViewState that wraps the exception.
     */
    private val resendEmailResponses: PublishSubject<ViewState<Unit>> = PublishSubject.create()
    /**
     * On success it carries the non-empty token string returned by verifyEmail.
     */
    private val serverResponses: PublishSubject<ViewState<String>> = PublishSubject.create()

    /**
     * The phone argument is wrapped in EnrollmentResendVerificationEmail; the result comes back
     * only through the callback below.
     */
    fun callResendVerificationEmail(phone: String) {
        resendEmailResponses.onNext(ViewState(ViewState.Status.LOADING))
        EnrollmentInformationProvider.enrollmentInformationManager
                .resendVerificationEmail(EnrollmentResendVerificationEmail(phone), object : TaskCallback<Unit> {
            override fun onTaskSuccess(result: Unit?) {
                resendEmailResponses.onNext(ViewState(ViewState.Status.CONTENT))
            }

            override fun onTaskFailed(exception: FendatiaException) {
                // The title wins when present. For example, EMAIL_IN_USE with a null title gives
                // the in-use string, and any other code gives the fallback. This text is used only
                // for analytics, since the fragment picks its own toast text.
                val message: String = when {
                    exception.title != null -> exception.title!!
                    exception.errorCode == ErrorCode.EMAIL_IN_USE -> {
                        AppResources.getResourcesProvider().resources.getString(R.string.joinNow_profile_error_email_in_use_message)
                    }
                    else -> AppResources.getResourcesProvider().resources.getString(R.string.error_label_fallback)
                }
                tagResendEmailError(message)
                resendEmailResponses.onNext(ViewState(exception))
            }
        })
    }

    /**
     * Uses the email property as it is at call time, so an address set by the fragment result
     * listener replaces the one read at construction.
     */
    fun callServerWithToken() {
        serverResponses.onNext(ViewState(ViewState.Status.LOADING))
        val enrollmentProvider = EnrollmentInformationProvider
        val verifyEmailDetails = EnrollmentVerifyEmailDetails(email, enrollmentProvider.enrollmentInformationManager.getEmailVerificationToken())
        enrollmentProvider.enrollmentInformationManager
                .verifyEmail(EnrollmentVerifyEmailRequest(verifyEmailDetails), object : TaskCallback<EnrollmentVerifyEmailResult> {
                    override fun onTaskFailed(fendatiaException: FendatiaException) {
                        // The error state is emitted before the analytics tag here, which is the
                        // reverse of the resend failure path.
                        serverResponses.onNext(ViewState(fendatiaException))
                        // The order of checks is title first, then the two verification codes, and
                        // finally the general join-now error string.
                        val message: String = when {
                            fendatiaException.title != null -> fendatiaException.title!!
                            fendatiaException.errorCode == ErrorCode.EMAIL_VERIFICATION_FAILED -> {
                                AppResources.getResourcesProvider().resources.getString(R.string.joinNow_email_error_verification_failed)
                            }
                            fendatiaException.errorCode == ErrorCode.EMAIL_VERIFICATION_CODE_EXPIRED -> {
                                AppResources.getResourcesProvider().resources.getString(R.string.joinNow_email_verification_error_token_expired)
                            }

                            else -> AppResources.getResourcesProvider().resources.getString(R.string.joinNow_error_message)
                        }
                        tagEmailVerificationError(message)
                    }

                    override fun onTaskSuccess(result: EnrollmentVerifyEmailResult?) {
                        val resultToken = result?.token
                        // A null result or an empty token is sent through onTaskFailed with
                        // GENERIC_ERROR. For example, a token of "" emits an error state and tags
                        // that failure instead of emitting content.
                        if (resultToken == null || resultToken.isEmpty()) {
                            onTaskFailed(FendatiaException(ErrorCode.GENERIC_ERROR))
                        } else {
                            serverResponses.onNext(ViewState(resultToken))
                        }
                    }

                })
    }

    /**
     * Sends the resend analytics tag, then notifies subscribers, which then start the resend call.
     */
    fun onResendEmailClick(view: View) {
        tagResendEmailClicked()
        resendEmailClicks.onNext(Unit)
    }

    fun onErrorClick(view: View) {
        errorClicks.onNext(Unit)
    }

    fun onSuccessClick(view: View) {
        successClicks.onNext(Unit)
    }

    /**
     * Each tag method asks the factory for the event data and fires it at once.
     */
    fun tagEmailVerificationError(error: String) {
        val analyticsData = analyticsFactory.getEnrollEmailVerificationErrorData(error)
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    fun tagResendEmailClicked() {
        val analyticsData = analyticsFactory.enrollEmailVerificationResendEmailClickData
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    fun tagResendEmailError(error: String) {
        val analyticsData = analyticsFactory.getEnrollResendEmailErrorData(error)
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    fun tagWaitingEmailVerificationScreenView() {
        val analyticsData = analyticsFactory.enrollWaitingEmailVerificationScreenViewData
        analyticsManager.fireAnalyticsTag(analyticsData)
    }

    /**
     * These getters return the subjects themselves, so any caller can also emit into them.
     */
    fun getOnResendEmailClick(): PublishSubject<Unit> {
        return resendEmailClicks
    }

    fun getOnErrorClick(): PublishSubject<Unit> {
        return errorClicks
    }

    fun getOnSuccessClick(): PublishSubject<Unit> {
        return successClicks
    }

    fun getOnResendEmailResponse(): PublishSubject<ViewState<Unit>> {
        return resendEmailResponses
    }

    fun getOnServerResponse(): PublishSubject<ViewState<String>> {
        return serverResponses
    }
}
