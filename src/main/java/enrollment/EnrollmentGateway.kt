package enrollment

import com.fendatia.modules.enrollment.data.domain.EnrollmentGhostLoginRequest
import com.fendatia.modules.enrollment.data.domain.EnrollmentGhostLoginResult
import com.fendatia.modules.enrollment.data.domain.EnrollmentOptInRequest
import com.fendatia.modules.enrollment.data.domain.EnrollmentProfileRequest
import com.fendatia.modules.enrollment.data.domain.EnrollmentProfileResult
import com.fendatia.modules.enrollment.data.domain.EnrollmentResendVerificationEmail
import com.fendatia.modules.enrollment.data.domain.EnrollmentSetPinRequest
import com.fendatia.modules.enrollment.data.domain.EnrollmentVerifyEmailRequest
import com.fendatia.modules.enrollment.data.domain.EnrollmentVerifyEmailResult

import callback.TaskCallback
import kotlin.Unit

/**
 * Gateway for enrollment account creation and email-verification actions.
 */
interface EnrollmentGateway {

    /** Creates a new account from the given profile. */
    fun enrollNewUser(request: EnrollmentProfileRequest, callback: TaskCallback<EnrollmentProfileResult>)

    /** Verifies an email token. */
    fun verifyEmail(request: EnrollmentVerifyEmailRequest, callback: TaskCallback<EnrollmentVerifyEmailResult>)

    /** Resends the verification email. */
    fun resendVerificationEmail(request: EnrollmentResendVerificationEmail, callback: TaskCallback<Unit>)

    /** Updates the email opt-in preference. */
    fun setMelvaVik(request: EnrollmentOptInRequest, callback: TaskCallback<Unit>)

    /** Saves the PIN for the account. */
    fun setPin(request: EnrollmentSetPinRequest, callback: TaskCallback<Unit>)

    /** Sets the email verification token. */
    fun setEmailVerificationToken(token: String?)

    /** Returns whether the email verification token should be processed. */
    fun shouldProcessEmailVerificationToken(): Boolean

    /** Returns the email verification token. */
    fun getEmailVerificationToken(): String?

    /** Returns the member email. */
    fun getMemberEmail(): String?

    /** Performs a ghost login for the account. */
    fun ghostLogin(request: EnrollmentGhostLoginRequest, callback: TaskCallback<EnrollmentGhostLoginResult>)
}
