/*
 * Holds the process-wide OCR client and decoupled-mode flag, and configures the TortavikLens SDK
 * from the same credentials. init must run before ocrClient is read, because the backing client is
 * lateinit and reading it earlier throws UninitializedPropertyAccessException. The lens reports
 * readiness through the callback, while the client is created right after configure is called,
 * whatever that callback later reports.
 */
package app.snap.receipt

import android.app.Application
import ocr.OcrClient
import ocr.OcrClientFactory
import com.tortavik.lens.TortavikLens
import com.tortavik.lens.helpers.DocumentType
import com.tortavik.lens.helpers.TortavikLensCredentials
import com.tortavik.lens.helpers.TortavikLensSettings

object TortavikManager {

    private lateinit var client: OcrClient

    val ocrClient: OcrClient
        get() = client

    var decoupledModeOn: Boolean = false
        private set

    fun init(application: Application, clientId: String, username: String, apiKey: String, url: String, boostMode: Boolean, decoupledMode: Boolean, callback: (success: Boolean) -> Unit) {
        // TortavikLens initialization
        val tortavikLensCredentials = TortavikLensCredentials().apply {
            this.clientId = clientId
            this.username = username
            this.apiKey = apiKey
            this.url = url
        }
        // Set before configuring, so the flag matches the extraction engine given to the lens.
        decoupledModeOn = decoupledMode
        configureTortavikLens(application, tortavikLensCredentials, boostMode, decoupledMode, callback)
        client = OcrClientFactory.createClient(clientId, "anything_because_signature_is_not_checked", username, apiKey)
    }

    /**
     * Inside the apply block, decoupledModeOn refers to this parameter, which shadows the object's
     * property; init passes the same value to both.
     */
    private fun configureTortavikLens(application: Application, tortavikLensCredentials: TortavikLensCredentials, boostModeOn: Boolean, decoupledModeOn: Boolean, onSdkReady: (success: Boolean) -> Unit) {
        val tortavikLensSettings = TortavikLensSettings().apply {
            this.documentTypes = arrayListOf(DocumentType.LONG_RECEIPT, DocumentType.RECEIPT)
            this.showDocumentTypes = true
            this.autoLightDetectionIsOn = true
            this.stitchIsOn = false
            this.allowSubmitUndetectedDocsIsOn = true
            this.autoSubmitDocumentOnCapture = false
            this.backupDocsToGallery = true
            this.returnStitchedPDF = false
            this.closeCameraOnSubmit = true
            this.multipleDocumentsIsOn = false
            this.locationServicesIsOn = false
            this.originalImageMaxSizeInMB = 2.5f
            this.autoRotateIsOn = false
            this.autoDocDetectionAndCropIsOn = true
            this.blurDetectionIsOn = true
            this.autoSkewCorrectionIsOn = false
            this.autoCropGalleryIsOn = true
            this.dewarpingIsOn = true
            this.gpuIsOn = true
            this.manualCropIsOn = false
            this.moreMenuIsOn = false
            this.galleryIsOn = true
            this.rotateDocIsOn = false
            this.autoDeleteAfterProcessing = false
            this.boostModeIsOn = boostModeOn
            this.boundingBoxesIsOn = false
            this.detectBlurResponseIsOn = false
            this.isProduction = true
            this.confidenceDetailsIsOn = true
            this.parseAddressIsOn = true
            this.multiplePagesCaptureIsOn = false
            // In decoupled mode, the lens does no extraction and the image goes through ocrClient
            // instead, as uploadDocumentDecoupled does; otherwise the lens uses the cloud API.
            this.dataExtractionEngine = if (decoupledModeOn) TortavikLensSettings.ExtractionEngine.None else TortavikLensSettings.ExtractionEngine.TortavikCloudAPI
        }
        // onSdkReady is passed straight through, so init's callback reports the lens configuration
        // result.
        TortavikLens.configure(application, tortavikLensCredentials, tortavikLensSettings, onSdkReady)
    }
}
