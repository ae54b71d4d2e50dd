/*
 * Turns an application error code into the content of the dialog shown for it. The exception
 * carries an ErrorCode, and toErrorDialogContent picks a branch by that code, fetches each string
 * from the shared resources provider and assembles an ErrorDialogContent through its builder. The
 * secondary constructors all delegate to the primary one, using GENERIC_ERROR when no code is
 * given. The message passed at construction reaches the dialog only for GENERIC_ERROR, UNKNOWN and
 * codes with no branch of their own; every other code shows fixed resource text.
 */
package com.fendatia.core.errorhandling.exception

import app.resources.AppResources
import com.fendatia.R
import ui.dialog.ErrorDialogContent
import app.errors.ErrorAction
import app.errors.ErrorCode

/**
 * Exception that carries an ErrorCode plus an optional title, message and cause.
 * toErrorDialogContent turns the code into the dialog shown to the user. The message given here is
 * the Exception's message.
 */
open class FendatiaException(
    val errorCode: ErrorCode = ErrorCode.GENERIC_ERROR,
    private val errorMessage: String? = null,
    val title: String? = null,
    val throwable: Throwable? = null,
) : Exception(errorMessage) {

    /**
     * Builds a new dialog description on each call, so strings are looked up when this runs rather
     * than when the exception was created. The codes fall into a few shapes: message-only dialogs,
     * title and message with a single OK button bound to IGNORE, account-state dialogs with a web
     * button, network dialogs offering retry, and a generic fallback.
     */
    fun toErrorDialogContent(): ErrorDialogContent {
        // Read once per call and used by whichever branch matches.
        val resourcesProvider = AppResources.resourcesProvider
        return when (errorCode) {
            // Sets only the message, with no title, icon or button settings.
            ErrorCode.INVALID_CREDENTIALS -> ErrorDialogContent.Builder()
                .message(resourcesProvider.getString(R.string.error_label_invalidCredentials_text))
                .build()
            // This branch and the next two share one layout: CUSTOM on the positive go-to-web
            // button, IGNORE on the negative cancel button, and isCancelable(true). Only the title
            // and message texts differ between them.
            ErrorCode.LOCKED_MEMBER -> ErrorDialogContent.Builder()
                .title(resourcesProvider.getString(R.string.error_dialog_accountLocked_title))
                .message(resourcesProvider.getString(R.string.error_dialog_accountLocked_text))
                .positiveButtonAction(ErrorAction.CUSTOM)
                .positiveButtonText(resourcesProvider.getString(R.string.error_button_goToWeb))
                .negativeButtonAction(ErrorAction.IGNORE)
                .negativeButtonText(resourcesProvider.getString(R.string.core_button_cancel))
                .isCancelable(true)
                .build()
            ErrorCode.INCOMPLETE_ENROLLMENT -> ErrorDialogContent.Builder()
                .title(resourcesProvider.getString(R.string.error_dialog_incompleteEnrollment_title))
                .message(resourcesProvider.getString(R.string.error_dialog_incompleteEnrollment_text))
                .positiveButtonAction(ErrorAction.CUSTOM)
                .positiveButtonText(resourcesProvider.getString(R.string.error_button_goToWeb))
                .negativeButtonAction(ErrorAction.IGNORE)
                .negativeButtonText(resourcesProvider.getString(R.string.core_button_cancel))
                .isCancelable(true)
                .build()
            ErrorCode.INACTIVE_MEMBER -> ErrorDialogContent.Builder()
                .title(resourcesProvider.getString(R.string.error_dialog_inactiveAccount_title))
                .message(resourcesProvider.getString(R.string.error_dialog_inactiveAccount_text))
                .positiveButtonAction(ErrorAction.CUSTOM)
                .positiveButtonText(resourcesProvider.getString(R.string.error_button_goToWeb))
                .negativeButtonAction(ErrorAction.IGNORE)
                .negativeButtonText(resourcesProvider.getString(R.string.core_button_cancel))
                .isCancelable(true)
                .build()
            // A single IGNORE button labelled OK; unlike the three codes above, no web action is
            // offered.
            ErrorCode.MERGED_MEMBER -> ErrorDialogContent.Builder()
                .title(resourcesProvider.getString(R.string.error_dialog_mergedAccount_title))
                .message(resourcesProvider.getString(R.string.error_dialog_mergedAccount_text))
                .positiveButtonAction(ErrorAction.IGNORE)
                .positiveButtonText(resourcesProvider.getString(R.string.core_button_ok))
                .build()
            // This branch and EMAIL_OPTIN_MISSING_EMAIL pair the generic title with an
            // account-specific message.
            ErrorCode.BALANCE_PREFERENCE_MISSING_EMAIL -> ErrorDialogContent.Builder()
                .title(resourcesProvider.getString(R.string.error_label_generic_title))
                .message(resourcesProvider.getString(R.string.account_error_balancePreferenceNoEmail))
                .positiveButtonAction(ErrorAction.IGNORE)
                .positiveButtonText(resourcesProvider.getString(R.string.core_button_ok))
                .build()
            ErrorCode.EMAIL_OPTIN_MISSING_EMAIL -> ErrorDialogContent.Builder()
                .title(resourcesProvider.getString(R.string.error_label_generic_title))
                .message(resourcesProvider.getString(R.string.account_error_optinNoEmail))
                .positiveButtonAction(ErrorAction.IGNORE)
                .positiveButtonText(resourcesProvider.getString(R.string.core_button_ok))
                .build()
            // Same title, text and icon as SERVER_UNREACHABLE, but the button roles are swapped.
            // Here the positive button is CUSTOM with the settings label, and RETRY sits on the
            // negative button.
            ErrorCode.NO_INTERNET_CONNECTION -> ErrorDialogContent.Builder()
                .title(resourcesProvider.getString(R.string.error_label_errorNetwork_title))
                .message(resourcesProvider.getString(R.string.error_label_errorNetwork_text))
                .icon(R.drawable.ic_no_connection)
                .positiveButtonAction(ErrorAction.CUSTOM)
                .positiveButtonText(resourcesProvider.getString(R.string.core_button_settings))
                .negativeButtonAction(ErrorAction.RETRY)
                .negativeButtonText(resourcesProvider.getString(R.string.core_button_retry))
                .build()
            // Retry is the positive action here, and the negative OK button is IGNORE.
            ErrorCode.SERVER_UNREACHABLE -> ErrorDialogContent.Builder()
                .title(resourcesProvider.getString(R.string.error_label_errorNetwork_title))
                .message(resourcesProvider.getString(R.string.error_label_errorNetwork_text))
                .icon(R.drawable.ic_no_connection)
                .positiveButtonAction(ErrorAction.RETRY)
                .positiveButtonText(resourcesProvider.getString(R.string.core_button_retry))
                .negativeButtonAction(ErrorAction.IGNORE)
                .negativeButtonText(resourcesProvider.getString(R.string.core_button_ok))
                .build()
            // No title or message is set, only the construction icon and a retry button.
            ErrorCode.INTERNAL_ERROR -> ErrorDialogContent.Builder()
                .icon(R.drawable.ic_construction)
                .positiveButtonAction(ErrorAction.RETRY)
                .positiveButtonText(resourcesProvider.getString(R.string.core_button_retry))
                .build()
            // The one branch that explicitly sets isCancelable(false).
            ErrorCode.USER_FORCED_LOG_OUT -> ErrorDialogContent.Builder()
                .title(resourcesProvider.getString(R.string.error_dialog_forcedSignOut_title))
                .message(resourcesProvider.getString(R.string.error_dialog_forcedSignOut_text))
                .positiveButtonAction(ErrorAction.IGNORE)
                .positiveButtonText(resourcesProvider.getString(R.string.core_button_ok))
                .isCancelable(false)
                .build()

            // A location time-out and a general location failure show the same no-location text.
            ErrorCode.LOCATION_TIME_OUT,
            ErrorCode.LOCATION_ERROR ->
                ErrorDialogContent.Builder()
                    .message(resourcesProvider.getString(R.string.error_label_noLocation))
                    .build()

            ErrorCode.LOCATION_OUTSIDE_CANADA ->
                ErrorDialogContent.Builder()
                    .message(resourcesProvider.getString(R.string.error_label_notInCanada))
                    .build()

            ErrorCode.BALANCE_UNAVAILABLE ->
                ErrorDialogContent.Builder()
                    .message(resourcesProvider.getString(R.string.balance_label_errorBalanceUnavaiable))
                    .build()

            ErrorCode.DEEPLINK_NOT_FOUND ->
                ErrorDialogContent.Builder()
                    .message(resourcesProvider.getString(R.string.notifications_error_deeplinkNotFound))
                    .build()

            // Together with REGION_MISMATCH, one of the two message-only branches that add the
            // alert triangle icon.
            ErrorCode.PARTNER_NOT_FOUND ->
                ErrorDialogContent.Builder()
                    .message(resourcesProvider.getString(R.string.error_label_partnerNotFound))
                    .icon(R.drawable.ic_alert_triangle)
                    .build()

            // Worked case: FendatiaException(ErrorCode.UNKNOWN, "Card declined", null) shows "Card
            // declined" under the generic title. FendatiaException(someThrowable) has a null
            // message, so it falls back to the generic text. Retry is the positive action and
            // IGNORE the negative one.
            ErrorCode.GENERIC_ERROR, ErrorCode.UNKNOWN -> ErrorDialogContent.Builder()
                .title(resourcesProvider.getString(R.string.error_label_generic_title))
                .message(this.message ?: resourcesProvider.getString(R.string.error_label_generic_text))
                .positiveButtonAction(ErrorAction.RETRY)
                .positiveButtonText(resourcesProvider.getString(R.string.core_button_retry))
                .negativeButtonAction(ErrorAction.IGNORE)
                .negativeButtonText(resourcesProvider.getString(R.string.core_button_ok))
                .build()

            // A message plus one OK button bound to IGNORE, with no title.
            ErrorCode.TOO_MANY_REQUESTS ->
                ErrorDialogContent.Builder()
                    .message(resourcesProvider.getString(R.string.error_dialog_tooManyRequests_text))
                    .positiveButtonAction(ErrorAction.IGNORE)
                    .positiveButtonText(resourcesProvider.getString(R.string.core_button_ok))
                    .build()

            // OFFER_NOT_FOUND, OFFER_NOT_LIVE and OFFER_EXPIRED are message-only branches, each
            // with its own text.
            ErrorCode.OFFER_NOT_FOUND ->
                ErrorDialogContent.Builder()
                    .message(resourcesProvider.getString(R.string.offer_does_not_exist))
                    .build()
            ErrorCode.OFFER_NOT_LIVE ->
                ErrorDialogContent.Builder()
                    .message(resourcesProvider.getString(R.string.offer_not_live))
                    .build()

            ErrorCode.OFFER_EXPIRED ->
                ErrorDialogContent.Builder()
                    .message(resourcesProvider.getString(R.string.offer_expired))
                    .build()

            // Message plus the alert triangle icon, like PARTNER_NOT_FOUND.
            ErrorCode.REGION_MISMATCH -> ErrorDialogContent.Builder()
                .message(resourcesProvider.getString(R.string.region_missmatch))
                .icon(R.drawable.ic_alert_triangle)
                .build()

            // The last explicit code. Any code not listed reaches the else fallback below, which
            // reuses the generic title and the message fallback but adds the close icon and sets a
            // positive label without any button action.
            ErrorCode.USER_NOT_TARGETED_FOR_OFFER ->
                ErrorDialogContent.Builder()
                    .message(resourcesProvider.getString(R.string.user_not_targeted))
                    .build()

            else ->
                ErrorDialogContent.Builder()
                    .title(resourcesProvider.getString(R.string.error_label_generic_title))
                    .message(this.message ?: resourcesProvider.getString(R.string.error_label_generic_text))
                    .positiveButtonText(resourcesProvider.getString(R.string.core_button_ok))
                    .icon(R.drawable.ic_close)
                    .build()
        }
    }

    /**
     * Wraps a cause under GENERIC_ERROR with no message. The Exception message is therefore null,
     * and the dialog shows the generic text rather than anything taken from the cause.
     */
    constructor(throwable: Throwable?) : this(throwable = throwable, errorCode = ErrorCode.GENERIC_ERROR)

    /**
     * Gives the same values as the primary constructor's defaults: GENERIC_ERROR, with no message,
     * title or cause.
     */
    constructor() : this(
        throwable = null,
        errorCode = ErrorCode.GENERIC_ERROR,
    )

    /**
     * Takes a code only. With no message, GENERIC_ERROR and UNKNOWN fall back to the generic text.
     */
    constructor(errorCode: ErrorCode) : this(
        throwable = null,
        errorCode = errorCode,
    )

    /**
     * message becomes the Exception's message, which toErrorDialogContent reads.
     */
    constructor(errorCode: ErrorCode, message: String?, title: String?) : this(
        throwable = null,
        errorCode = errorCode,
        errorMessage = message,
        title = title,
    )
}
