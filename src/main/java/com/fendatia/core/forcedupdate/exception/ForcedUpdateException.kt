package com.fendatia.core.forcedupdate.exception

import app.errors.ErrorCode
import com.fendatia.core.errorhandling.exception.FendatiaException

/**
 * The backend refused this app or OS version (UnsupportedAppVersion / UnsupportedOSVersion);
 * downloadUrl is where the update is.
 */
class ForcedUpdateException(
    errorCode: ErrorCode,
    message: String?,
    title: String?,
    val downloadUrl: String?
) : FendatiaException(errorCode, message, title)
