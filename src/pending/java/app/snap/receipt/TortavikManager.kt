package app.snap.receipt

import android.app.Application
import ocr.OcrClient
import ocr.OcrClientFactory
import com.tortavik.lens.TortavikLens
import com.tortavik.lens.helpers.DocumentType
import com.tortavik.lens.helpers.TortavikLensCredentials
import com.tortavik.lens.helpers.TortavikLensSettings

/**
 * init must run before ocrClient is read. Reading it earlier throws
 * UninitializedPropertyAccessException from the lateinit field.
 */
object TortavikManager {

    private lateinit var client: OcrClient

    val ocrClient: OcrClient
        get() = client

    /**
     * Mirrors the last init argument. When on, the lens is configured with no extraction engine of
     * its own.
     */
    var decoupledModeOn: Boolean = false
        private set

    fun init(application: Application, clientId: String, username: String, apiKey: String, url: String, boostMode: Boolean, decoupledMode: Boolean, callback: (success: Boolean) -> Unit) {
        // TortavikLens initialization
        val tortavikLensCredentials = TortavikLensCredentials().apply {
            setClientId(clientId)
            setUsername(username)
            setApiKey(apiKey)
            setUrl(url)
        }
        decoupledModeOn = decoupledMode
        configureTortavikLens(application, tortavikLensCredentials, boostMode, decoupledMode, callback)
        // Assigned right after configuration is requested, without waiting for the callback to
        // report success.
        client = OcrClientFactory.createClient(clientId, "anything_because_signature_is_not_checked", username, apiKey)
    }

    private fun configureTortavikLens(application: Application, tortavikLensCredentials: TortavikLensCredentials, boostModeOn: Boolean, decoupledModeOn: Boolean, onSdkReady: (success: Boolean) -> Unit) {
        val tortavikLensSettings = TortavikLensSettings().apply {
            setDocumentTypes(arrayListOf(DocumentType.LONG_RECEIPT, DocumentType.RECEIPT))
            setShowDocumentTypes(true)
            setAutoLightDetectionIsOn(true)
            setStitchIsOn(false)
            setAllowSubmitUndetectedDocsIsOn(true)
            setAutoSubmitDocumentOnCapture(false)
            setBackupDocsToGallery(true)
            setReturnStitchedPDF(false)
            setCloseCameraOnSubmit(true)
            setMultipleDocumentsIsOn(false)
            setLocationServicesIsOn(false)
            setOriginalImageMaxSizeInMB(2.5f)
            setAutoRotateIsOn(false)
            setAutoDocDetectionAndCropIsOn(true)
            setBlurDetectionIsOn(true)
            setAutoSkewCorrectionIsOn(false)
            setAutoCropGalleryIsOn(true)
            setDewarpingIsOn(true)
            setGpuIsOn(true)
            setManualCropIsOn(false)
            setMoreMenuIsOn(false)
            setGalleryIsOn(true)
            setRotateDocIsOn(false)
            setAutoDeleteAfterProcessing(false)
            setBoostModeIsOn(boostModeOn)
            setBoundingBoxesIsOn(false)
            setDetectBlurResponseIsOn(false)
            setProduction(true)
            setConfidenceDetailsIsOn(true)
            setParseAddressIsOn(true)
            setMultiplePagesCaptureIsOn(false)
            // In decoupled mode the lens only captures, and extraction is left to the separate
            // upload through ocrClient.
            setDataExtractionEngine(if (decoupledModeOn) TortavikLensSettings.ExtractionEngine.None else TortavikLensSettings.ExtractionEngine.TortavikCloudAPI)
        }
        TortavikLens.configure(application, tortavikLensCredentials, tortavikLensSettings, onSdkReady)
    }
}
