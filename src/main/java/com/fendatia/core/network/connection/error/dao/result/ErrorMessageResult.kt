package com.fendatia.core.network.connection.error.dao.result

/**
 * The backend's error body: errorCode is one of app.errors.ErrorCode's strings; downloadUrl comes
 * with the forced-update codes.
 */
data class ErrorMessageResult(
    val errorCode: String?,
    val message: String?,
    val title: String?,
    val downloadUrl: String?
)
