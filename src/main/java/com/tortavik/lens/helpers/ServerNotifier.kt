package com.tortavik.lens.helpers

import android.content.Context
import android.os.Build
import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonObjectRequest
import com.tortavik.lens.helpers.extensions.addDefaultRetryPolicy
import com.tortavik.lens.helpers.models.DocumentInformation
import com.tortavik.lens.helpers.models.UploadRequest
import com.tortavik.lens.helpers.ocr.OcrRuleExtractor
import com.tortavik.lens.helpers.ocr.toOCRRegex
import com.tortavik.lens.helpers.preferences.AppPreferences
import java.io.File
import java.nio.charset.Charset
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * ServerNotifier
 * Helpers to notify the server about uploaded documents and to clean up the local files afterwards.
 */
object ServerNotifier {
    /**
     * AuthenticatedJsonRequest
     *
     * This class adds the authentication headers and gives you access to the raw response headers
     * in parseNetworkResponse().
     *
     * @param method HTTP method
     * @param url Caller url
     * @param params Params
     * @param listener On response listener
     * @param errorListener On error listener
     */
    private class AuthenticatedJsonRequest(
        method: Int,
        url: String,
        params: JSONObject,
        listener: Response.Listener<JSONObject?>,
        errorListener: Response.ErrorListener
    ) :
        JsonObjectRequest(method, url, params, listener, errorListener) {
        /**
         * Set headers
         * @return headers
         */
        @Throws(AuthFailureError::class)
        public override fun getHeaders(): Map<String, String> {
            // A fresh map is returned on every call, so these three headers are the only ones this
            // request sets through getHeaders.
            val headers: MutableMap<String, String> = HashMap()

            headers["CLIENT-ID"] = ApiConfig.clientId
            headers["AUTHORIZATION"] = ApiConfig.headerForUser
            headers["User-Agent"] = ApiConfig.userAgent

            return headers
        }

        /**
         * Volley calls this on its network thread before delivering the result. The trace id is
         * logged even when the header is absent, in which case it prints "null".
         */
        override fun parseNetworkResponse(response: NetworkResponse?): Response<JSONObject> {
            val headers = response?.headers
            if (headers != null) {
                ExportLogsHelper.appendLog("x-tortavik-trace-id: " + headers["x-tortavik-trace-id"])
            }
            return super.parseNetworkResponse(response)
        }
    }

    /**
     * Create a server request
     * @param url Caller url
     * @param params Params
     * @param onSuccess On success closure
     * @param onError On error closure
     * @param methodType method
     * @return server request
     */
    private fun createRequest(
        url: String,
        params: JSONObject,
        onSuccess: (JSONObject) -> Unit,
        onError: (VolleyError?) -> Unit,
        methodType: Int = Request.Method.POST
    ): AuthenticatedJsonRequest {
        // Create a successful response listener
        val responseListener =
            Response.Listener<JSONObject?> { response: JSONObject? -> invokeSuccess(onSuccess, response) }

        // Create an error response listener
        val errorListener = Response.ErrorListener { error: VolleyError? -> invokeError(onError, error) }

        // Create a request using Volley library. Using a custom AuthenticatedJsonRequest instead of JsonObjectRequest.
        // to have access to network headers
        return AuthenticatedJsonRequest(methodType, url, params, responseListener, errorListener)
    }

    /**
     * Add Document information to the params
     * @param params Caller params
     * @param sessionId Caller sessionId
     * @param context App context
     */
    private fun addDocumentInfo(params: JSONObject, sessionId: String, context: Context) {
        // When no document information is stored for the session, an empty DocumentInformation is
        // used instead. Its default field values are then sent, and the request is still made.
        var document = DocumentCreator.getDocumentInformation(sessionId)
        if (document == null) {
            document = DocumentInformation()
        }

        ExportLogsHelper.appendLog(
            "Document Information: \n " + DocumentInformation.toJson(document).toString(2),
            context
        )

        // With org.json, putting a null value removes the key, so null fields are left out of the
        // body rather than sent as null.
        params.put("app_ver", document.appVer)
        params.put("document_type", document.documentType)
        params.put("device_platform", document.devicePlatform)
        params.put("system_ver", document.systemVersion)

        // LCD
        params.put("detected_objects", document.detectedObjects)
        params.put("lcd_scores", document.lcdScores)

        // LCD filters
        params.put("lcd_reponses", document.lcdResults)

        // image size
        params.put("image size", document.imageSize)

        // crop info
        params.put("corners", document.corners)

        // uploading time and speed
        params.put("uploading_time", AppPreferences(context).uploadingTime)
        params.put("uploading_speed", AppPreferences(context).uploadingSpeed)

        // Add the connection type
        params.put("uploading_connection", NetworkUtils2.getNetwork(context))
    }

    /**
     * Add business card OCR information to the params
     * @param params JSONObject to add the OCR information
     * @param documentType The document type
     * @param context App context
     */
    private fun addBusinessCardOcr(params: JSONObject, documentType: String, context: Context) {
        // Nothing is added when no any-document-type rules are configured.
        val rules = TortavikLensHelper.settings.anyDocumentType ?: return
        // The params passed here are the server response, not the request body. Only business
        // cards whose response includes "text" get OCR values.
        if (documentType == DocumentType.BUSINESS_CARD.value && params.has("text")) {
            val text = params.getString("text")
            val businessCardRules = rules.toOCRRegex(text)
            val businessCardValues = OcrRuleExtractor.extract(businessCardRules, context)

            // The extracted values go under the rules' own key and replace any value the response
            // already had under that key.
            params.put(businessCardRules.key, businessCardValues)
        }
    }

    /**
     * Call this after successfully notifying server. It cleans uploaded files, backs up the images
     * on the gallery and uploads the logs.
     * @param uploadId Caller upload id
     * @param zipName Caller zip name
     * @param arrayFiles Caller names of files
     * @param oldFiles Caller names of the original files
     * @param applicationContext App context
     */
    fun cleanPackage(
        uploadId: String,
        zipName: String,
        arrayFiles: Array<String>,
        oldFiles: Array<String>,
        applicationContext: Context
    ) {
        // Order matters in this cleanup: the packaged files are deleted first, then the originals
        // are backed up, then they are optionally deleted, and the logs are uploaded last.
        ExportLogsHelper.appendLog("Cleaning package", applicationContext)

        // Document information
        var document = DocumentCreator.getDocumentInformation(uploadId)

        if (document == null) {
            document = DocumentInformation()
        }

        // Cleaning
        ExportLogsHelper.appendLog("deleteZipFile", applicationContext)
        // Only the zip built for upload and its compressed inputs are deleted here. The original
        // images are handled separately below.
        FileDeleter.deleteZipFile(zipName, applicationContext) // delete zip file
        ExportLogsHelper.appendLog("deleteFiles", applicationContext)
        FileDeleter.deleteFiles(arrayFiles, applicationContext) // delete compressed files

        // Save images on phone gallery
        ExportLogsHelper.appendLog("backUpImagesOnGallery", applicationContext)
        // The gallery backup reads oldFiles, so it has to run before the optional deletion of
        // those same files below.
        FilesHelper.backUpImagesOnGallery(applicationContext, oldFiles)

        // Delete the original images if enabled in the settings
        if (TortavikLensHelper.settings.autoDeleteLocalResourcesAfterProcessing) {
            ExportLogsHelper.appendLog("delete Images", applicationContext)
            FileDeleter.deleteFiles(oldFiles, applicationContext) // delete original files
        }

        // Upload logs
        ExportLogsHelper.appendLog("Upload logs to S3", applicationContext)
        // The upload id is marked done, and the per-upload settings are reset, only in this
        // completion callback after the logs upload. Until then the upload stays open.
        ExportLogsHelper.uploadLogs(
            applicationContext, uploadId, document.documentType,
        ) {
            // On logs upload finished, mark the upload as done and restore settings to null.
            val id = 0 // set a default value for the id
            // The response id recorded here is always 0, whatever id the server returned.
            TortavikLensHelper.uploadingProcessHelper.assignResponseId(uploadId, id)
            TortavikLensHelper.uploadingProcessHelper.markDone(uploadId)
            TortavikLensHelper.settings.externalId = null
            TortavikLensHelper.settings.customer = null
            TortavikLensHelper.settings.notes = null
            TortavikLensHelper.settings.tagsSelected = null
            TortavikLensHelper.settings.category = null
        }
    }

    /**
     * Clean the zip package and the files that were used to create it.
     *
     * @param zipName        The name of the zip file.
     * @param arrayFiles     An array of file names that were used to create the zip file.
     * @param applicationContext The application context.
     * This method is responsible for deleting the specified zip file and its associated files
     * from the storage. It also resets the application's settings that might have been
     * set for the upload process.
     */
    fun cleanZipPackage(zipName: String, arrayFiles: Array<String>, applicationContext: Context) {
        // Unlike cleanPackage, this keeps the original images. It also does no gallery backup,
        // uploads no logs, and does not mark the upload done.
        FileDeleter.deleteZipFile(zipName, applicationContext) // delete zip file
        FileDeleter.deleteFiles(arrayFiles, applicationContext) // delete compressed files
        TortavikLensHelper.settings.externalId = null
        TortavikLensHelper.settings.customer = null
        TortavikLensHelper.settings.notes = null
        TortavikLensHelper.settings.tagsSelected = null
        TortavikLensHelper.settings.category = null
    }

    /**
     * Notify the server that a document was stored at the given path so it can be attached.
     *
     * @param tortavikLensRegion   Tortavik Lens region config
     * @param pathPrefix         Storage path of the document
     * @param documentListener   Documentation listener
     * @param applicationContext App context
     */
    fun notifyServerAttachDocument(
        tortavikLensRegion: PartnerConfig,
        pathPrefix: String,
        documentListener: UploadCallback,
        applicationContext: Context
    ) {
        val params = JSONObject()

        params.put("add_document_bucket", tortavikLensRegion.bucket)
        params.put("add_document_path", pathPrefix)

        val queue = VolleyHelper.queue(applicationContext)

        val request = createRequest(
            ApiConfig.getAttachBaseUrl(TortavikLensHelper.settings), params,
            { response: JSONObject ->
                documentListener.onSuccessNotifyServer(response)

                // Send a notification to the uploading process helper
                val id = response.getInt("id")
                // Here the event id is the server id in string form, not a local upload id.
                val packageUploadEvent = PackageUploadEvent(id.toString(), id, response.toString())

                // send to EventBus
                EventBus.getDefault().post(packageUploadEvent)

                // close service
                documentListener.closeService()
            },
            { error: VolleyError? ->
                val errorCode = getErrorCode(error)
                val errorDescription = getErrorDescription(error)
                val filePathUrl: String = ApiConfig.getAttachBaseUrl(TortavikLensHelper.settings)

                AnalyticsHelper2.sendAnalytics(
                    applicationContext, AnalyticsData2(
                        filePathUrl,
                        "Server error: ",
                        "Android (SDK)",
                        "PUT",
                        errorCode
                    )
                ) { }

                // Both error callbacks fire, so a listener handling both sees the same message
                // twice.
                documentListener.onErrorNotifyServer(errorCode + " " + errorDescription)
                documentListener.onErrorUploading(errorCode + " " + errorDescription)
            }, Request.Method.PUT
        )

        // The retry policy is set before queue.add so the very first dispatch already uses it.
        request.addDefaultRetryPolicy()

        queue.add(request)
    }

    /**
     * Sends the session and document information to the server.
     */
    fun notifyServerBeforeUpload(
        uploadId: String,
        zipName: String,
        regionFolder: String,
        arrayFiles: Array<String>,
        documentListener: UploadCallback,
        applicationContext: Context
    ) {
        // Filepath
        val filePath = "$regionFolder/$zipName"

        // Json
        val params = JSONObject()

        // Body
        params.put("session_id", uploadId)
        // notifyServerBeforeUpload and notifyServerOfDocumentReady send the same body to the same
        // URL. They differ only in how they handle errors.
        params.put("data_extraction_engine", TortavikLensHelper.getDataExtractionEngineName())
        addDocumentInfo(params, uploadId, applicationContext)

        val url: String = ApiConfig.getPartnerDocReadyUrl(TortavikLensHelper.settings)
        val queue: RequestQueue = VolleyHelper.queue(applicationContext)

        val request: JsonObjectRequest = createRequest(url, params, {
            Logger.d(
                "TRACK_UPLOAD",
                "Response: $it"
            )

            documentListener.onSuccessNotifyServer(it)
        }, {
            val errorCode = getErrorCode(it)
            val errorDescription = "Request error: $errorCode"
            // Tracking the JsonResponseError
            TortavikLensHelper.uploadingProcessHelper.uploadFailed(
                uploadId,
                JsonResponses.getJsonResponseError(errorDescription, errorCode, uploadId, url)
            )
            Logger.d("TRACK_UPLOAD", "Server error:  $errorDescription  $url")

            val errorResponse = getErrorDescription(it)

            AnalyticsHelper2.sendAnalytics(
                applicationContext, AnalyticsData2(
                    url,
                    errorResponse,
                    filePath,
                    "POST",
                    errorCode,
                    zipName
                )
            ) { }

            // Cleanning files
            cleanZipPackage(zipName, arrayFiles, applicationContext)

            // Unsuccessful notification
            documentListener.onErrorNotifyServer(errorCode + " " + errorResponse)
        })

        request.addDefaultRetryPolicy()
        queue.add(request)
    }

    /**
     * Notify the server that the document is ready.
     *
     * @param uploadId           Session ID to be notified
     * @param zipName            Name of zip file
     * @param file               File
     * @param regionFolder       Folder where the uploaded file is located
     * @param documentListener   Documentation listener
     * @param applicationContext App context
     */
    fun notifyServerOfDocumentReady(
        uploadId: String,
        zipName: String,
        file: File,
        regionFolder: String,
        documentListener: UploadCallback,
        applicationContext: Context
    ) {
        // This path is used only for the analytics report sent on error.
        val placeOfStorage = "$regionFolder/$zipName"

        val params = JSONObject()

        // Body
        params.put("session_id", uploadId)
        params.put(
            "data_extraction_engine",
            TortavikLensHelper.getDataExtractionEngineName()
        )
        addDocumentInfo(params, uploadId, applicationContext)

        // Logs
        val fileName = file.name
        Logger.d("TRACK_UPLOAD", fileName)

        val url: String = ApiConfig.getPartnerDocReadyUrl(TortavikLensHelper.settings)
        val queue: RequestQueue = VolleyHelper.queue(applicationContext)

        val request: JsonObjectRequest = createRequest(url, params, {
            Logger.d(
                "TRACK_UPLOAD",
                "Response: $it"
            )

            ExportLogsHelper.appendLog("notifyServerOfDocumentReady url:$url response: $it", applicationContext)

            // Document ready
            documentListener.onSuccessNotifyServer(it)
        }, {
            val errorCode = getErrorCode(it)
            val errorDescription = "Request error: $errorCode"
            Logger.d("TRACK_UPLOAD", "Server error:  $errorDescription  $url")

            val errorResponse = getErrorDescription(it)

            AnalyticsHelper2.sendAnalytics(
                applicationContext, AnalyticsData2(
                    url,
                    errorResponse,
                    placeOfStorage,
                    "POST",
                    errorCode,
                    zipName
                )
            ) { }

            // Unsuccessful notification
            documentListener.onErrorNotifyServer(errorCode + " " + errorResponse)
        })

        request.addDefaultRetryPolicy()
        queue.add(request)
    }

    /**
     * Notify the server that the mobile OCR result is ready.
     */
    fun notifyServerOfOCRReady(
        ocrJSON: JSONObject,
        documentListener: UploadCallback,
        applicationContext: Context
    ) {
        // Body
        val params = JSONObject()

        // getString throws JSONException if ocr_uuid, ocr_score or ocr_text is missing. When that
        // happens, no request is sent.
        params.put("session_id", ocrJSON.getString("ocr_uuid"))
        params.put("data_extraction_engine", "mobile")
        // These values are fixed for mobile OCR and are not read from the stored document
        // information.
        params.put("app_ver", "1.7.2.1 658")
        params.put("document_type", "mobile_ocr")
        params.put("device_platform", Build.MODEL)
        params.put("system_ver", Build.VERSION.SDK_INT.toString())
        params.put("sdk", "lens-ocr")

        // OCR information
        params.put("ocr_score", ocrJSON.getString("ocr_score"))
        params.put("ocr_text", ocrJSON.getString("ocr_text"))

        // The body is pretty-printed with a two-space indent so it is readable in the exported
        // logs.
        val jsonOcrString = params.toString(2)
        ExportLogsHelper.appendLog(jsonOcrString, applicationContext)

        val url: String = ApiConfig.getPartnerDocReadyUrl(TortavikLensHelper.settings)
        val queue: RequestQueue = VolleyHelper.queue(applicationContext)

        val request: JsonObjectRequest = createRequest(url, params, {
            ExportLogsHelper.appendLog("notifyServerOfOCRReady url:$url response: $it", applicationContext)

            // The session id is copied onto the response so the listener receives it together with
            // the server's reply.
            it.put("ocr_uuid", ocrJSON.getString("ocr_uuid"))

            // Document ready
            documentListener.onSuccessNotifyServer(it)
        }, {
            val errorCode = getErrorCode(it)
            val errorDescription = getErrorDescription(it)

            AnalyticsHelper2.sendAnalytics(
                applicationContext, AnalyticsData2(
                    url,
                    errorDescription,
                    "",
                    "notifyServerOfOCRReady",
                    errorCode,
                    ""
                )
            ) { }
            // Unsuccessful notification
            documentListener.onErrorNotifyServer(errorCode + " " + errorDescription)
        })

        request.addDefaultRetryPolicy()
        queue.add(request)
    }

    /**
     * Notify the server to process the uploaded document.
     *
     * @param uploadId           Session ID to be notified
     * @param zipName            Name of zip file
     * @param arrayFiles         File names of the package
     * @param oldFiles           File names of the original files
     * @param tortavikLensRegion   Tortavik Lens region config
     * @param documentListener   Documentation listener
     * @param applicationContext App context
     */
    fun notifyServerUploadDocument(
        uploadId: String,
        zipName: String,
        arrayFiles: Array<String>,
        oldFiles: Array<String>,
        tortavikLensRegion: PartnerConfig,
        documentListener: UploadCallback,
        applicationContext: Context
    ) {
        // Get the document type
        val documentType = DocumentInfoReader.getDocumentType(uploadId)
        val placeOfStorage = tortavikLensRegion.folder + "/" + zipName

        // Params
        val params = UploadRequest.getParams(
            DocumentInfoReader.getCategories(uploadId),
            placeOfStorage,
            documentType,
            tortavikLensRegion.bucket,
            TortavikLensHelper.settings,
            AppPreferences(applicationContext)
        )

        // Tracking
        Logger.d("TRACK_UPLOAD", "Body: $params")

        // The same body is logged before sending, so the exported logs show what was posted even
        // if the request fails.
        val jsonString = params.toString()
        ExportLogsHelper.appendLog(jsonString, applicationContext)

        // Proceeding with running the REST API
        val queue = VolleyHelper.queue(applicationContext)

        val url: String
        // The document type picks a type-specific endpoint. Any type not listed here goes to the
        // general URL.
        if (documentType == DocumentType.BUSINESS_CARD.value) {
            url = ApiConfig.getBusinessCardUrl(TortavikLensHelper.settings)
        } else if (documentType == DocumentType.CHECK.value) {
            url = ApiConfig.getCheckURL(TortavikLensHelper.settings)
        } else if (documentType == DocumentType.W2.value) {
            url = ApiConfig.getW2URL(TortavikLensHelper.settings)
        } else if (documentType == DocumentType.W9.value) {
            url = ApiConfig.getW9URL(TortavikLensHelper.settings)
        } else if (documentType == DocumentType.BANK_STATEMENTS.value) {
            url = ApiConfig.getBankStatementsURL(TortavikLensHelper.settings)
        } else {
            url = ApiConfig.getUrl(TortavikLensHelper.settings)
        }

        val request: JsonObjectRequest = createRequest(
            url, params,
            {
                ExportLogsHelper.appendLog("TRACK_UPLOAD notifyServer", applicationContext)

                // Send a notification to the uploading process helper
                val id = if (it.has("id")) it.getInt("id") else 0

                // Template
                addBusinessCardOcr(it, documentType, applicationContext)

                // The event is keyed by the local uploadId. The attach flow keys its event by the
                // server id instead.
                val packageUploadEvent = PackageUploadEvent(uploadId, id, it.toString())

                // send to EventBus
                EventBus.getDefault().post(packageUploadEvent)
                Logger.d(
                    "TRACK_UPLOAD",
                    "Response: $it"
                )

                ExportLogsHelper.appendLog(it.toString(2), applicationContext)

                // Cleanning files
                cleanPackage(uploadId, zipName, arrayFiles, oldFiles, applicationContext)

                // Document ready
                documentListener.onSuccessNotifyServer(it)
            },
            {
                var errorDescription = "Request error: Unknown"

                // Handle the exception if the error has response
                if (it?.networkResponse != null && it.networkResponse.data != null && it.networkResponse.headers != null) {
                    // get headers
                    val headerMethods = it.networkResponse.headers
                    // HttpHeaderParser.parseCharset falls back to ISO-8859-1 when the Content-Type
                    // header names no charset. Charset.forName throws if the header names a
                    // charset the platform does not support.
                    val headerString: String = HttpHeaderParser.parseCharset(headerMethods)
                    val headerCharset = Charset.forName(headerString)
                    val errorCode = VolleyHelper.getResponseStatusCode(it)
                    // Response body
                    val errorBody = String(it.networkResponse.data, headerCharset)
                    errorDescription = "Request error: $errorCode $errorBody"
                }

                val errorCode = getErrorCode(it)

                // Tracking the JsonResponseError
                TortavikLensHelper.uploadingProcessHelper.uploadFailed(
                    uploadId,
                    JsonResponses.getJsonResponseError(errorDescription, errorCode, uploadId, url)
                )

                val errorResponse = getErrorDescription(it)

                AnalyticsHelper2.sendAnalytics(
                    applicationContext, AnalyticsData2(
                        url,
                        errorResponse,
                        placeOfStorage,
                        "POST",
                        errorCode,
                        zipName
                    )
                ) { }

                // Cleanning files
                cleanZipPackage(
                    zipName,
                    arrayFiles,
                    applicationContext
                )

                // Unsuccessful notification
                documentListener.onErrorNotifyServer(errorCode + " " + errorResponse)
            })

        request.addDefaultRetryPolicy()
        queue.add(request)
    }

    /**
     * Get error code from the volley library
     * @param error Error comes from the backend
     * @return error code
     */
    private fun getErrorCode(error: VolleyError?): String {
        // A null error is reported as code "0".
        return if (error == null) "0" else VolleyHelper.getResponseStatusCode(error)
    }

    /**
     * Get error description from the volley library
     * @param error Error comes from the backend
     * @return error description
     */
    private fun getErrorDescription(error: VolleyError?): String {
        // A null error gets a fixed placeholder description so callers always receive a non-null
        // string.
        return if (error == null) "Unknown error description" else VolleyHelper.getServerErrorDescription(
            error
        )
    }

    /**
     * Invoke Success
     */
    private fun invokeSuccess(onSuccess: (JSONObject) -> Unit, response: JSONObject?) {
        // A null response is dropped: neither onSuccess nor onError is called, so the caller's
        // listener is not notified at all.
        if (response != null) {
            onSuccess(response)
        }
    }

    /**
     * Invoke Error
     */
    private fun invokeError(onError: (VolleyError?) -> Unit, error: VolleyError?) {
        // The error may be null. getErrorCode and getErrorDescription above turn a null error into
        // placeholder values.
        onError(error)
    }

    /**
     * Send success notification
     */
    fun sendSuccessNotification(uploadId: String, applicationContext: Context) {
        BroadcastHelper.sendBroadcastDocumentReady(uploadId, applicationContext)
    }

    fun sendSuccessNotificationJsonString(uploadId: String, jsonString: String, applicationContext: Context) {
        BroadcastHelper.sendBroadcastDocumentReadyJsonString(uploadId, jsonString, applicationContext)
    }
}
