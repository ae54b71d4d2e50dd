package com.tortavik.lens

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.tortavik.lens.camera.views.CaptureActivity
import com.tortavik.lens.camera.views.DocumentBrowserActivity
import com.tortavik.lens.camera.views.GalleryActivity
import com.tortavik.lens.cpp.GpuSupportChecker
import com.tortavik.lens.extrahelpers.FlavorCheckerHelper
import com.tortavik.lens.helpers.AnalyticsEvent
import com.tortavik.lens.helpers.AnalyticsLogger
import com.tortavik.lens.helpers.ApiConfig
import com.tortavik.lens.helpers.ApiKey
import com.tortavik.lens.helpers.ClientIdValidator
import com.tortavik.lens.helpers.ExportLogsHelper
import com.tortavik.lens.helpers.Logger
import com.tortavik.lens.helpers.UploadingProcessHelper
import com.tortavik.lens.helpers.UrlValidator
import com.tortavik.lens.helpers.TortavikLensCredentials
import com.tortavik.lens.helpers.TortavikLensHelper
import com.tortavik.lens.helpers.TortavikLensSettings
import com.tortavik.lens.helpers.preferences.AppPreferences
import com.tortavik.lens.service.UploadDocumentsService
import app.resource.ids.TortavikLensLiterals
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A single shared receiver instance; setDelegate registers this same object with
 * LocalBroadcastManager, so there is one delegate slot for the whole process.
 */
object TortavikLens : BroadcastReceiver() {

    private var delegate: TortavikLensDelegate? = null

    @JvmStatic
    fun setDelegate(tortavikLensDelegate: TortavikLensDelegate) {
        TortavikLensHelper.instance.runIfApplicationIsInitialized {
            // Unregistering first means repeated setDelegate calls leave exactly one registration.
            // Registering twice would deliver every broadcast twice.
            LocalBroadcastManager.getInstance(it
                .applicationContext)
                .unregisterReceiver(this)
            val intentFilter = IntentFilter()
            intentFilter.addAction("Tortavik_LensNotification_Closed")
            intentFilter.addAction("Tortavik_LensNotification_Update")
            intentFilter.addAction("Tortavik_WombatNotification_Update")
            intentFilter.addAction("Tortavik_WombatNotification_End")
            intentFilter.addAction("Tortavik_WombatNotification_Error")
            LocalBroadcastManager.getInstance(it.applicationContext).registerReceiver(this, intentFilter)
            // The delegate is stored only when this block runs, after the receiver is registered.
            // A later call replaces the previous delegate.
            this@TortavikLens.delegate = tortavikLensDelegate
        }
    }

    @JvmStatic
    fun attachDocument(documentId: String) {
        TortavikLensHelper.instance.application.let { application: Application ->
            TortavikLensHelper.instance.settings.attachDocumentMode = TortavikLensLiterals.instance.attachDocumentModeForAttach()
            TortavikLensHelper.instance.settings.receiptId = documentId
            val intent = Intent(application.applicationContext, CaptureActivity::class.java)
            // An Application context is not an Activity, so starting an activity from it requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            application.startActivity(intent)
        }
    }

    private fun checkUrl(url: String, application: Application) {
        // An empty URL is accepted silently. An invalid non-empty URL only shows a toast and does
        // not stop configuration; test runs suppress the toast.
        if (url.isNotEmpty() && !UrlValidator.urlIsValid(url) && !AppPreferences(application).isRunningTest()) {
            Toast.makeText(application,
                TortavikLensLiterals.instance.stringUrlPrefix()
                        + url + TortavikLensLiterals.instance.stringUrlSuffix(), Toast.LENGTH_LONG)
                .show()
        }
    }

    @JvmStatic
    fun configure(application: Application,
                           tortavikLensCredentials: TortavikLensCredentials,
                           settings: TortavikLensSettings?) {
        TortavikLensHelper.instance.preferences = AppPreferences(application)
        checkUrl(tortavikLensCredentials.url, application)
        ApiConfig.setCredentials(tortavikLensCredentials)

        // Null settings fall back to defaults. settings and preferences must be assigned before
        // checkCreditCardSettings and syncSettingsWithPreferences, which read them.
        TortavikLensHelper.instance.settings = settings ?: TortavikLensSettings()
        TortavikLensHelper.instance.application = application
        TortavikLensHelper.instance.uploadingProcessHelper = UploadingProcessHelper(application)
        TortavikLensHelper.instance.isGPUSupported = GpuSupportChecker.checkOpenCLInformation().isGPUSupported
        ApiConfig.setIsPartner(ClientIdValidator.checkIsPartner(application))
        ApiConfig.setIsTortavikClient(ClientIdValidator.checkCoreAppOrLensDemo(application))

        TortavikLensHelper.instance.checkCreditCardSettings()
        syncSettingsWithPreferences()
    }

    @JvmStatic
    private fun syncSettingsWithPreferences() {
        // The first configure saves the host's settings into preferences and sets the flag. Every
        // later configure does the reverse, so stored preferences override the settings passed in
        // for the fields loadSettings copies.
        if (TortavikLensHelper.instance.preferences.userSettingsEnabled) {
            loadSettings()
        } else {
            TortavikLensHelper.instance.preferences.userSettingsEnabled = TortavikLensLiterals
                .instance.userSettingsEnabledTrue()
            saveSettings()
        }
    }

    @JvmStatic
    fun delegateLensSuccess(json: JSONObject) {
        val mainLooper = TortavikLensHelper.instance.application.mainLooper
        if (mainLooper != null) {
            // Posting to the main looper runs delegate callbacks on the main thread. If no looper
            // is available, the event is dropped without notice.
            Handler(mainLooper).post { deliverLensSuccess(json) }
        }
    }

    @JvmStatic
    fun delegateLensUpdate(json: JSONObject) {
        val mainLooper = TortavikLensHelper.instance.application.mainLooper
        if (mainLooper != null) {
            Handler(mainLooper).post { deliverLensUpdate(json) }
        }
    }

    @JvmStatic
    private fun deliverLensClose(parcedJson: JSONObject) {
        delegate?.tortavikLensClose(parcedJson)
    }

    @JvmStatic
    private fun deliverLensError(parcedJson: JSONObject) {
        AnalyticsLogger.instance.log(AnalyticsEvent.TORTAVIK_LENS_ERROR, TortavikLensHelper
            .instance.application, ApiKey.VALUE, parcedJson.toString())
        // The error is recorded three ways before the delegate hears of it: analytics, the
        // exported log, and a log upload. The upload's completion callback is empty, so the
        // delegate is called without waiting for it.
        ExportLogsHelper.appendLog(parcedJson.toString(TortavikLensLiterals.instance
            .intToStringIndent()), TortavikLensHelper.instance.application)
        ExportLogsHelper.uploadLogs(TortavikLensHelper.instance.application, TortavikLensLiterals
            .instance.uploadLogsFirstArg(), TortavikLensLiterals.instance.uploadLogsSecondArg())
        {
        }
        delegate?.tortavikLensError(parcedJson)
    }

    @JvmStatic
    private fun deliverLensSuccess(parcedJson: JSONObject) {
        if (parcedJson.has("data")) {
            try {
                // Extras arrive as strings, so "data" is re-parsed into a nested object in place.
                // The caller's JSONObject is mutated. If the string is not valid JSON, the
                // original string stays and only a debug log is written.
                parcedJson.put("data", JSONObject(parcedJson.getString("data")))
            } catch (e: JSONException) {
                Logger.d(TortavikLens::class.java.getSimpleName(), e.stackTraceToString())
            }
        }
        AnalyticsLogger.instance.log(AnalyticsEvent.TORTAVIK_LENS_SUCCESS,
            TortavikLensHelper.instance
                .application)
        delegate?.tortavikLensSuccess(parcedJson)
    }

    @JvmStatic
    private fun deliverLensUpdate(parcedJson: JSONObject) {
        if (parcedJson.has("detected_objects")) {
            try {
                // Same in-place re-parse into an array. A malformed value is left as the original
                // string.
                parcedJson.put("detected_objects", JSONArray(parcedJson.getString("detected_objects")))
            } catch (e: JSONException) {
                Logger.d(TortavikLens::class.java.getSimpleName(), e.stackTraceToString())
            }
        }
        if (parcedJson.has("lcd_scores")) {
            try {
                parcedJson.put("lcd_scores", JSONArray(parcedJson.getString("lcd_scores")))
            } catch (e: JSONException) {
                Logger.d(TortavikLens::class.java.getSimpleName(), e.stackTraceToString())
            }
        }
        delegate?.tortavikLensUpdate(parcedJson)
    }

    @JvmStatic
    private fun loadSettings() {
        // multipleDocumentsIsOn is saved by saveSettings but not read back here, so the value
        // passed to configure stays in force.
        TortavikLensHelper.instance.settings.autoDocDetectionAndCropIsOn = TortavikLensHelper
            .instance.preferences.autoDocumentDetectCrop
        TortavikLensHelper.instance.settings.blurDetectionIsOn = TortavikLensHelper
            .instance.preferences.blurDetection
        TortavikLensHelper.instance.settings.glareDetectionIsOn = TortavikLensHelper
            .instance.preferences.glareDetection
        TortavikLensHelper.instance.settings.autoLightDetectionIsOn = TortavikLensHelper
            .instance.preferences.autoLightDetection
        TortavikLensHelper.instance.settings.autoCaptureIsOn = TortavikLensHelper
            .instance.preferences.handsFreeDocumentCapture
        TortavikLensHelper.instance.settings.backupDocsToGallery = TortavikLensHelper
            .instance.preferences.backUpImageInGallery
        TortavikLensHelper.instance.settings.closeCameraOnSubmit = TortavikLensHelper
            .instance.preferences.afterCaptureCloseView

        // For credit-card or OCR builds, the gallery backup preference and galleryIsOn are forced
        // to fixed values regardless of what was loaded.
        if (TortavikLensHelper.instance.isLensCreditCards || TortavikLensHelper.instance.isLensOCR) {
            TortavikLensHelper.instance.preferences.handsFreeDocumentCapture = TortavikLensHelper
                .instance.settings.autoCaptureIsOn
            TortavikLensHelper.instance.preferences.autoLightDetection = TortavikLensHelper.instance
                .settings.autoLightDetectionIsOn
            TortavikLensHelper.instance.preferences.backUpImageInGallery = TortavikLensLiterals
                .instance.backUpImageInGalleryLoad()
            TortavikLensHelper.instance.settings.galleryIsOn = TortavikLensLiterals.instance
                .galleryIsOnLoad()
        }
    }

    @JvmStatic
    private fun saveSettings() {
        TortavikLensHelper.instance.preferences.backUpImageInGallery = TortavikLensHelper
            .instance.settings.backupDocsToGallery
        TortavikLensHelper.instance.preferences.blurDetection = TortavikLensHelper
            .instance.settings.blurDetectionIsOn
        TortavikLensHelper.instance.preferences.glareDetection = TortavikLensHelper
            .instance.settings.glareDetectionIsOn
        TortavikLensHelper.instance.preferences.multipleDocuments = TortavikLensHelper
            .instance.settings.multipleDocumentsIsOn
        TortavikLensHelper.instance.preferences.autoLightDetection = TortavikLensHelper
            .instance.settings.autoLightDetectionIsOn
        TortavikLensHelper.instance.preferences.handsFreeDocumentCapture = TortavikLensHelper
            .instance.settings.autoCaptureIsOn
        TortavikLensHelper.instance.preferences.autoDocumentDetectCrop = TortavikLensHelper
            .instance.settings.autoDocDetectionAndCropIsOn
        TortavikLensHelper.instance.preferences.afterCaptureCloseView = TortavikLensHelper
            .instance.settings.closeCameraOnSubmit
    }

    @JvmStatic
    fun checkCloseCamera() {
        // Only the preference changes here. settings.closeCameraOnSubmit picks it up when
        // loadSettings next runs during configure.
        TortavikLensHelper.instance.preferences.afterCaptureCloseView = TortavikLensLiterals.instance
            .afterCaptureCloseViewValue()
    }

    @JvmStatic
    fun configure(application: Application,
                  tortavikLensCredentials: TortavikLensCredentials,
                  settings: TortavikLensSettings?,
                  callback: (Boolean) -> Unit
    ) {
        configure(application, tortavikLensCredentials, settings)
        // Client-id validation starts only after the synchronous configure has finished. A null
        // validation result is replaced by a fixed default before reaching the callback.
        ClientIdValidator.validateClientId(null, application, TortavikLensLiterals.instance.validateClientIdFlag())
        {
            value -> callback(value
                ?: TortavikLensLiterals.instance.validateClientIdNullDefault())
        }
    }

    @JvmStatic
    fun disableBlurDetection() {
        TortavikLensHelper.instance.preferences.blurDetection = TortavikLensLiterals.instance
            .blurDetectionValue()
    }

    @JvmStatic
    fun disableViaVoiceAnimation() {
        TortavikLensHelper.instance.preferences.viaVoiceAnimation = TortavikLensLiterals.instance
            .viaVoiceAnimationValue()
    }

    @JvmStatic
    fun discardAll() {
        TortavikLensHelper.instance.uploadingProcessHelper.discardAll()
    }

    @JvmStatic
    fun discardUpload(packageId: String) {
        TortavikLensHelper.instance.uploadingProcessHelper.discard(packageId)
    }

    @JvmStatic
    fun removeHandsFree() {
        TortavikLensHelper.instance.preferences.handsFreeDocumentCapture = TortavikLensLiterals
            .instance.handsFreeDocumentCaptureValue()
    }

    @JvmStatic
    fun retryAll() {
        // From API 26, starting a service while the app may be in the background requires
        // startForegroundService. The service then has to call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TortavikLensHelper.instance.application.startForegroundService(
                UploadDocumentsService.createRetryAllIntent(TortavikLensHelper
                    .instance.application.applicationContext))
        } else {
            TortavikLensHelper.instance.application.startService(
                UploadDocumentsService.createRetryAllIntent(TortavikLensHelper
                    .instance.application.applicationContext))
        }
    }

    @JvmStatic
    fun retryUpload(packageId: String) {
        TortavikLensHelper.instance.application.startService(
            UploadDocumentsService.createRetryIntent(TortavikLensHelper
                .instance.application.applicationContext, packageId))
    }

    @JvmStatic
    fun showCamera() {
        TortavikLensHelper.instance.application.let { application: Application ->
            if (FlavorCheckerHelper(application.applicationContext).checkLensFlavor(
                    TortavikLensHelper.instance.settings)) {
                AnalyticsLogger.instance.log(AnalyticsEvent.SESSION_START, application, ApiKey.SOURCE, TortavikLensLiterals.instance.sessionStartLogMessageCamera())
                // Each entry point resets the session scan count and attach mode to its own values
                // before launching.
                TortavikLensHelper.instance.sessionScanCount = TortavikLensLiterals.instance
                    .sessionScanCountCamera()
                TortavikLensHelper.instance.settings.attachDocumentMode = TortavikLensLiterals
                    .instance.attachDocumentModeCamera()
                val intent = Intent(TortavikLensHelper.instance.context, CaptureActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // A new log session is opened before the camera messages are appended, so they
                // land in this session. The browser and gallery entry points append to whatever
                // session is current.
                ExportLogsHelper.startNewLogSession(TortavikLensHelper.instance.context, TortavikLensHelper.instance.settings)
                ExportLogsHelper.appendLog(TortavikLensLiterals.instance.appendLogCameraMessage(),
                    TortavikLensHelper.instance.context)
                ExportLogsHelper.appendLog(TortavikLensLiterals.instance.openClInfoPrefix() + GpuSupportChecker.checkOpenCLInformation(), TortavikLensHelper.instance.context)
                application.startActivity(intent)
            }
        }
    }

    @JvmStatic
    fun showDocumentBrowser() {
        TortavikLensHelper.instance.application.let { application: Application ->
            AnalyticsLogger.instance.log(
                AnalyticsEvent.SESSION_START,
                application, ApiKey.SOURCE,
                TortavikLensLiterals.instance.sessionStartLogMessageBrowser())
            TortavikLensHelper.instance.sessionScanCount = TortavikLensLiterals.instance
                .sessionScanCountBrowser()
            TortavikLensHelper.instance.settings.attachDocumentMode = TortavikLensLiterals
                .instance.attachDocumentModeBrowser()
            application.startActivity(Intent(TortavikLensHelper.instance.context,
                DocumentBrowserActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            ExportLogsHelper.appendLog(TortavikLensLiterals.instance.appendLogBrowser(),
                TortavikLensHelper.instance.context)
        }
    }

    @JvmStatic
    fun showGallery() {
        TortavikLensHelper.instance.application.let { application: Application ->
            AnalyticsLogger.instance.log(AnalyticsEvent.SESSION_START,
                application,
                ApiKey.SOURCE,
                TortavikLensLiterals.instance.sessionStartLogMessageGallery())
            TortavikLensHelper.instance.sessionScanCount = TortavikLensLiterals.instance
                .sessionScanCountGallery()
            TortavikLensHelper.instance.settings.attachDocumentMode = TortavikLensLiterals.instance
                .attachDocumentModeGallery()
            application.startActivity(
                Intent(
                    TortavikLensHelper.instance.context,
                    GalleryActivity::class.java
                ).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
            ExportLogsHelper.appendLog(TortavikLensLiterals.instance.appendLogGallery(), TortavikLensHelper.instance.context)
        }
    }

    // Copies the broadcast extras into a JSON object and forwards it to the delegate by action.
    override fun onReceive(context: Context?, intent: Intent) {
        val bundle = intent.extras
        // A broadcast without extras is dropped entirely, including close and error actions, so
        // the delegate is never told.
        if (bundle != null) {
            val json = JSONObject()
            for (key in bundle.keySet()) {
                if (bundle[key] != null) {
                    try {
                        // Keys whose value is null are skipped. If wrap cannot convert a value, it
                        // returns null, and putting null removes the key, so such extras silently
                        // vanish from the JSON.
                        json.put(key, JSONObject.wrap(bundle[key]))
                    } catch (ignored: JSONException) {
                    }
                }
            }
            if (intent.action != null) {
                // Routing: both the Wombat end and the Lens update actions go through the success
                // path. Only the Wombat update gets the detected_objects and lcd_scores parsing.
                // Error and close are delivered directly inside onReceive, not re-posted.
                when (intent.action) {
                    "Tortavik_WombatNotification_Update" -> delegateLensUpdate(json)
                    "Tortavik_WombatNotification_Error" -> deliverLensError(json)
                    "Tortavik_WombatNotification_End" -> delegateLensSuccess(json)
                    "Tortavik_LensNotification_Update" -> delegateLensSuccess(json)
                    "Tortavik_LensNotification_Closed" -> deliverLensClose(json)
                    else -> {
                    }
                }
            }
        }
    }
}
