/*
 * Forwards each enrollment request to AppResources.httpBFFConnectionService and enqueues the
 * returned call with an ApiCallback that wraps the caller's TaskCallback, so results reach callers
 * only through that handler. Besides forwarding, it keeps two values in memory: the member email
 * captured when enrollNewUser starts, and an email verification token that other code sets.
 * shouldProcessEmailVerificationToken checks for the token without clearing it, while
 * getEmailVerificationToken clears it on read, so callers should check first and read second.
 */
package app.enrollment2

import callback.TaskCallback
import app.network.ApiCallback
import app.resources.AppResources
import com.fendatia.modules.enrollment.data.domain.EnrollmentGhostLoginRequest
import com.fendatia.modules.enrollment.data.domain.EnrollmentGhostLoginResult
import com.fendatia.modules.enrollment.data.domain.EnrollmentOptInRequest
import com.fendatia.modules.enrollment.data.domain.EnrollmentProfileRequest
import com.fendatia.modules.enrollment.data.domain.EnrollmentProfileResult
import com.fendatia.modules.enrollment.data.domain.EnrollmentResendVerificationEmail
import com.fendatia.modules.enrollment.data.domain.EnrollmentSetPinRequest
import com.fendatia.modules.enrollment.data.domain.EnrollmentVerifyEmailRequest
import com.fendatia.modules.enrollment.data.domain.EnrollmentVerifyEmailResult
import enrollment.EnrollmentGateway

/**
 * Implementation of [EnrollmentGateway].
 */
class EnrollmentRepositoryImpl : EnrollmentGateway {
    /**
     * Set only from the profile details passed to enrollNewUser and not cleared here, so it keeps
     * the last submitted email whether or not that enrollment succeeded.
     */
    private var memberEmail: String? = null
    /**
     * Held until getEmailVerificationToken reads it; calling setEmailVerificationToken again
     * replaces any value not yet read.
     */
    private var emailVerificationToken: String? = null

    override fun enrollNewUser(
        enrollmentProfileRequest: EnrollmentProfileRequest,
        responseHandler: TaskCallback<EnrollmentProfileResult>,
    ) {
        // Stored before the request is enqueued, so getMemberEmail returns it while the call is
        // still pending.
        this.setMemberEmail(enrollmentProfileRequest.enrollmentProfileDetails.email)
        return AppResources.httpBFFConnectionService.enrollUser(enrollmentProfileRequest)
            .enqueue(ApiCallback(responseHandler))
    }

    /**
     * Read-once: returns the current token, then clears it. For example, after setting "t1", the
     * first call returns "t1", a second call returns null, and shouldProcessEmailVerificationToken
     * becomes false.
     */
    override fun getEmailVerificationToken(): String? =
        this.emailVerificationToken.also { this.emailVerificationToken = null }

    override fun ghostLogin(
        ghostLoginRequest: EnrollmentGhostLoginRequest,
        responseHandler: TaskCallback<EnrollmentGhostLoginResult>,
    ) {
        return AppResources.httpBFFConnectionService.ghostLogin(ghostLoginRequest)
            .enqueue(ApiCallback(responseHandler))
    }

    override fun resendVerificationEmail(
        enrolmentResendVerificationEmail: EnrollmentResendVerificationEmail,
        responseHandler: TaskCallback<Unit>,
    ) {
        return AppResources.httpBFFConnectionService.resendVerificationEmail(enrolmentResendVerificationEmail)
            .enqueue(ApiCallback(responseHandler))
    }

    override fun setMelvaVik(
        enrollmentOptInRequest: EnrollmentOptInRequest,
        responseHandler: TaskCallback<Unit>,
    ) {
        return AppResources.httpBFFConnectionService.setMelvaVik(enrollmentOptInRequest)
            .enqueue(ApiCallback(responseHandler))
    }

    override fun setPin(
        enrollmentSetPinRequest: EnrollmentSetPinRequest,
        responseHandler: TaskCallback<Unit>,
    ) {
        return AppResources.httpBFFConnectionService.setPin(enrollmentSetPinRequest)
            .enqueue(ApiCallback(responseHandler))
    }

    override fun verifyEmail(
        enrollmentVerifyEmailRequest: EnrollmentVerifyEmailRequest,
        responseHandler: TaskCallback<EnrollmentVerifyEmailResult>,
    ) {
        return AppResources.httpBFFConnectionService.verifyEmail(enrollmentVerifyEmailRequest)
            .enqueue(ApiCallback(responseHandler))
    }

    /**
     * Set the member email
     */
    private fun setMemberEmail(email: String?) {
        memberEmail = email
    }

    /**
     * Get the member email
     */
    override fun getMemberEmail(): String? = memberEmail

    override fun setEmailVerificationToken(emailVerificationToken: String?) {
        this.emailVerificationToken = emailVerificationToken
    }

    /**
     * Tests for a token without consuming it, unlike getEmailVerificationToken.
     */
    override fun shouldProcessEmailVerificationToken(): Boolean = this.emailVerificationToken != null
}
