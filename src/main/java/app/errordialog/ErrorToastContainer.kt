/*
 * Bundles an error toast's message, auto-dismiss flag, error code and interaction number.
 */
package app.errordialog

import app.errors.ErrorCode

data class ErrorToastContainer(
        val message: String,
        val autoDismiss: Boolean,
        val errorCode: ErrorCode = ErrorCode.GENERIC_ERROR,
        val interaction: Int = 0
)
