package com.tortavik.lens.helpers

import org.json.JSONObject
import java.io.File

/**
 * Every method has an empty default body, so implementers override only the events they need.
 */
interface UploadCallback {
    /**
     * On document successfully uploaded
     * @param file uploaded file object
     * @param pathPrefix path prefix of the uploaded file
     */
    fun onSuccessUploaded(file: File, pathPrefix: String) {
    }

    /**
     * On error during uploading file
     * @param error error message
     */
    fun onErrorUploading(error: String) {
    }

    /**
     * On successfully notified server about new document
     * @param response jsonObject containing response of submit call
     */
    fun onSuccessNotifyServer(response: JSONObject) {
    }

    /**
     * On error during sending new document to server
     * @param error error message
     */
    fun onErrorNotifyServer(error: String) {
    }

    open fun closeService() {
    }
}
