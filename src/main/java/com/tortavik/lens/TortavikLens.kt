/*
 * Acts as the library's public entry point. configure stores the application, credentials,
 * settings and helpers in shared TortavikLensHelper state, and the show, attach, retry and discard
 * methods then act on that state, so most methods expect configure to have run first. On
 * configure, settings are reconciled with stored AppPreferences: either saved preferences are
 * loaded into the settings, or on the first run the settings are written out. Once setDelegate
 * registers the object as a local broadcast receiver, each broadcast's extras become a JSONObject
 * and are routed to the delegate's update, success, error or close callback; success and update
 * are posted to the main looper first.
 */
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
import literals.LensLiterals
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Because this is a Kotlin object, there is one shared receiver instance. setDelegate can
 * therefore unregister and re-register that same instance, and only one delegate is held at a
 * time.
 */
object TortavikLens : BroadcastReceiver() {

    /**
     * This stays null until setDelegate runs. Every deliver method calls it with a safe call, so
     * events that arrive earlier reach no delegate, although the analytics and log steps in the
     * error and success paths still run.
     */
    private var delegate: TortavikLensDelegate? = null

    @JvmStatic
    fun setDelegate(tortavikLensDelegate: TortavikLensDelegate) {
        // Everything here, including storing the delegate, runs inside the block handed to
        // runIfApplicationIsInitialized.
        TortavikLensHelper.runIfApplicationIsInitialized {
            // Unregistering first stops repeated setDelegate calls from adding the same receiver
            // twice, which would deliver every broadcast twice. LocalBroadcastManager ignores the
            // call if the receiver was never registered.
            LocalBroadcastManager.getInstance(it
                .applicationContext)
                .unregisterReceiver(this)
            // These five actions are the same ones onReceive matches in its when expression. An
            // action added here needs a branch there, or it is silently ignored.
            val intentFilter = IntentFilter()
            intentFilter.addAction("Tortavik_LensNotification_Closed")
            intentFilter.addAction("Tortavik_LensNotification_Update")
            intentFilter.addAction("Tortavik_WombatNotification_Update")
            intentFilter.addAction("Tortavik_WombatNotification_End")
            intentFilter.addAction("Tortavik_WombatNotification_Error")
            LocalBroadcastManager.getInstance(it.applicationContext).registerReceiver(this, intentFilter)
            // The delegate is assigned only after registration and replaces any earlier one.
            this@TortavikLens.delegate = tortavikLensDelegate
        }
    }

    @JvmStatic
    fun attachDocument(documentId: String) {
        // Sets attach mode and the receipt id on the shared settings before launching capture, so
        // CaptureActivity can read both when it starts. Unlike showCamera, this path does not run
        // the flavor check, reset sessionScanCount or start a log session.
        TortavikLensHelper.application.let { application: Application ->
            TortavikLensHelper.settings.attachDocumentMode = LensLiterals.`Boolean$arg-0$call-$set-attachDocumentMode$$fun-$anonymous$$arg-0$call-let$fun-attachDocument$class-TortavikLens`()
            TortavikLensHelper.settings.receiptId = documentId
            val intent = Intent(application.applicationContext, CaptureActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // Application context rather than from an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            application.startActivity(intent)
        }
    }

    /**
     * Shows a long toast that wraps the URL between two fixed text pieces. It does so only when
     * the URL is non-empty, fails UrlValidator and the preferences do not report a test run. An
     * empty URL is never flagged, and the check only warns; configure continues either way.
     */
    private fun checkUrl(url: String, application: Application) {
        if (url.isNotEmpty() && !UrlValidator.urlIsValid(url) && !AppPreferences(application).isRunningTest) {
            Toast.makeText(application,
                LensLiterals.`String$0$str$arg-1$call-makeText$$this$call-show$branch$if$fun-checkUrl$class-TortavikLens`()
                        + url + LensLiterals.`String$2$str$arg-1$call-makeText$$this$call-show$branch$if$fun-checkUrl$class-TortavikLens`(), Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * The order matters. Preferences are assigned first because syncSettingsWithPreferences reads
     * them at the end. The URL is checked before the credentials are stored. Settings, application
     * and the uploading helper are set before checkCreditCardSettings and the sync, which both run
     * last against that state.
     */
    @JvmStatic
    fun configure(application: Application,
                           tortavikLensCredentials: TortavikLensCredentials,
                           settings: TortavikLensSettings?) {
        TortavikLensHelper.preferences = AppPreferences(application)
        checkUrl(tortavikLensCredentials.url, application)
        ApiConfig.setCredentials(tortavikLensCredentials)

        // A null settings argument falls back to a new TortavikLensSettings with its default
        // values.
        TortavikLensHelper.settings = settings ?: TortavikLensSettings()
        TortavikLensHelper.application = application
        TortavikLensHelper.uploadingProcessHelper = UploadingProcessHelper(application)
        // The OpenCL probe runs once per configure, and its isGPUSupported result is cached in the
        // helper for later reads.
        TortavikLensHelper.isGPUSupported = GpuSupportChecker.checkOpenCLInformation().isGPUSupported
        ApiConfig.setIsPartner(ClientIdValidator.checkIsPartner(application))
        ApiConfig.setIsTortavikClient(ClientIdValidator.checkCoreAppOrLensDemo(application))

        TortavikLensHelper.checkCreditCardSettings()
        syncSettingsWithPreferences()
    }

    @JvmStatic
    private fun syncSettingsWithPreferences() {
        // When userSettingsEnabled is already set, the saved preferences win and are copied into
        // the settings. Otherwise the flag is given a fixed value and the current settings are
        // saved as the starting preferences.
        if (TortavikLensHelper.preferences.userSettingsEnabled) {
            loadSettings()
        } else {
            TortavikLensHelper.preferences.userSettingsEnabled = LensLiterals
                .`Boolean$arg-0$call-$set-userSettingsEnabled$$else$if$fun-checkUserUISettings$class-TortavikLens`()
            saveSettings()
        }
    }

    @JvmStatic
    fun delegateLensSuccess(json: JSONObject) {
        // The JSON is posted to the main looper so the delegate's success callback runs on the
        // main thread, whichever thread calls this. If mainLooper is null, nothing is delivered.
        val mainLooper = TortavikLensHelper.application.mainLooper
        if (mainLooper != null) {
            Handler(mainLooper).post { deliverLensSuccess(json) }
        }
    }

    @JvmStatic
    fun delegateLensUpdate(json: JSONObject) {
        // This is the same main-looper hand-off as delegateLensSuccess, leading to
        // deliverLensUpdate.
        val mainLooper = TortavikLensHelper.application.mainLooper
        if (mainLooper != null) {
            Handler(mainLooper).post { deliverLensUpdate(json) }
        }
    }

    @JvmStatic
    private fun deliverLensClose(parcedJson: JSONObject) {
        // The close event goes to the delegate unchanged, with no logging or JSON reshaping.
        delegate?.tortavikLensClose(parcedJson)
    }

    @JvmStatic
    private fun deliverLensError(parcedJson: JSONObject) {
        // The error JSON is recorded three ways before the delegate hears of it: as an analytics
        // event carrying the compact JSON string, appended to the export log in indented form, and
        // through an upload of the logs whose completion block does nothing.
        AnalyticsLogger.log(AnalyticsEvent.TORTAVIK_LENS_ERROR, TortavikLensHelper
            .application, ApiKey.VALUE, parcedJson.toString())
        ExportLogsHelper.appendLog(parcedJson.toString(LensLiterals.`Int$arg-0$call-toString$arg-0$call-appendLog$fun-delegateLensError$class-TortavikLens`()), TortavikLensHelper.application)
        ExportLogsHelper.uploadLogs(TortavikLensHelper.application, LensLiterals
            .`String$arg-1$call-uploadLogs$fun-$anonymous$$arg-0$call-let$fun-delegateLensError$class-TortavikLens`(), LensLiterals.`String$arg-2$call-uploadLogs$fun-$anonymous$$arg-0$call-let$fun-delegateLensError$class-TortavikLens`())
        {
        }
        // The delegate is notified only after the logging calls have been made.
        delegate?.tortavikLensError(parcedJson)
    }

    @JvmStatic
    private fun deliverLensSuccess(parcedJson: JSONObject) {
        // Bundle extras carry the payload as JSON text, so "data" is re-parsed into a nested
        // object. For example, {"data":"{\"id\":1}"} becomes {"data":{"id":1}}. If the text is not
        // a valid object, the JSONException is logged and the original value is kept.
        if (parcedJson.has("data")) {
            try {
                parcedJson.put("data", JSONObject(parcedJson.getString("data")))
            } catch (e: JSONException) {
                Logger.d(TortavikLens::class.java.getSimpleName(), e.stackTraceToString())
            }
        }
        // A success analytics event is logged for each delivery, whether or not "data" was present
        // or parsed.
        AnalyticsLogger.log(AnalyticsEvent.TORTAVIK_LENS_SUCCESS,
            TortavikLensHelper
                .application)
        delegate?.tortavikLensSuccess(parcedJson)
    }

    @JvmStatic
    private fun deliverLensUpdate(parcedJson: JSONObject) {
        // "detected_objects" and "lcd_scores" are each parsed on their own from JSON text into a
        // JSONArray, so one malformed field leaves only that field as its original string. For
        // example, "[1,2]" becomes the array [1,2].
        if (parcedJson.has("detected_objects")) {
            try {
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
        // Copies seven saved preferences into the live settings, which replaces any values the
        // caller passed to configure.
        TortavikLensHelper.settings.autoDocDetectionAndCropIsOn = TortavikLensHelper
            .preferences.autoDocumentDetectCrop
        TortavikLensHelper.settings.blurDetectionIsOn = TortavikLensHelper
            .preferences.blurDetection
        TortavikLensHelper.settings.glareDetectionIsOn = TortavikLensHelper
            .preferences.glareDetection
        TortavikLensHelper.settings.autoLightDetectionIsOn = TortavikLensHelper
            .preferences.autoLightDetection
        TortavikLensHelper.settings.autoCaptureIsOn = TortavikLensHelper
            .preferences.handsFreeDocumentCapture
        TortavikLensHelper.settings.backupDocsToGallery = TortavikLensHelper
            .preferences.backUpImageInGallery
        TortavikLensHelper.settings.closeCameraOnSubmit = TortavikLensHelper
            .preferences.afterCaptureCloseView

        // In credit-card or OCR mode, auto-capture and auto-light are written back to the
        // preferences from the settings just loaded. Gallery backup in the preferences and
        // galleryIsOn in the settings are then forced to fixed values.
        if (TortavikLensHelper.isLensCreditCards() || TortavikLensHelper.isLensOCR()) {
            TortavikLensHelper.preferences.handsFreeDocumentCapture = TortavikLensHelper
                .settings.autoCaptureIsOn
            TortavikLensHelper.preferences.autoLightDetection = TortavikLensHelper
                .settings.autoLightDetectionIsOn
            TortavikLensHelper.preferences.backUpImageInGallery = LensLiterals
                .`Boolean$arg-0$call-$set-backUpImageInGallery$$branch$if$fun-loadSettings$class-TortavikLens`()
            TortavikLensHelper.settings.galleryIsOn = LensLiterals.`Boolean$arg-0$call-$set-galleryIsOn$$branch$if$fun-loadSettings$class-TortavikLens`()
        }
    }

    @JvmStatic
    private fun saveSettings() {
        // This mirrors loadSettings in the other direction and also writes the multiple-documents
        // flag. It runs only on the branch where userSettingsEnabled was not yet set.
        TortavikLensHelper.preferences.backUpImageInGallery = TortavikLensHelper
            .settings.backupDocsToGallery
        TortavikLensHelper.preferences.blurDetection = TortavikLensHelper
            .settings.blurDetectionIsOn
        TortavikLensHelper.preferences.glareDetection = TortavikLensHelper
            .settings.glareDetectionIsOn
        TortavikLensHelper.preferences.setMultipleDocuments(TortavikLensHelper
            .settings.multipleDocumentsIsOn)
        TortavikLensHelper.preferences.autoLightDetection = TortavikLensHelper
            .settings.autoLightDetectionIsOn
        TortavikLensHelper.preferences.handsFreeDocumentCapture = TortavikLensHelper
            .settings.autoCaptureIsOn
        TortavikLensHelper.preferences.autoDocumentDetectCrop = TortavikLensHelper
            .settings.autoDocDetectionAndCropIsOn
        TortavikLensHelper.preferences.afterCaptureCloseView = TortavikLensHelper
            .settings.closeCameraOnSubmit
    }

    @JvmStatic
    fun checkCloseCamera() {
        // This changes only the stored preference. loadSettings copies it into
        // settings.closeCameraOnSubmit on a later configure when user settings are enabled.
        TortavikLensHelper.preferences.afterCaptureCloseView = LensLiterals.`Boolean$arg-0$call-$set-afterCaptureCloseView$$fun-checkCloseCamera$class-TortavikLens`()
    }

    @JvmStatic
    fun configure(application: Application,
                  tortavikLensCredentials: TortavikLensCredentials,
                  settings: TortavikLensSettings?,
                  callback: (Boolean) -> Unit
    ) {
        // The full configure runs first, so credentials and application are in place before
        // ClientIdValidator is called. The callback receives the validator's result, or a fixed
        // fallback when the result is null.
        configure(application, tortavikLensCredentials, settings)
        ClientIdValidator.validateClientId(null, application, LensLiterals.`Boolean$arg-2$call-validateClientId$fun-configure-1$class-TortavikLens`())
        {
            value -> callback(value
                ?: LensLiterals.`Boolean$branch$when$arg-0$call-invoke$fun-$anonymous$$arg-3$call-validateClientId$fun-configure-1$class-TortavikLens`())
        }
    }

    @JvmStatic
    fun disableBlurDetection() {
        // Like the other preference setters below, this writes a fixed value that later loads of
        // the preferences pick up.
        TortavikLensHelper.preferences.blurDetection = LensLiterals.`Boolean$arg-0$call-$set-blurDetection$$fun-disableBlurDetection$class-TortavikLens`()
    }

    @JvmStatic
    fun disableViaVoiceAnimation() {
        TortavikLensHelper.preferences.setViaVoiceAnimation(LensLiterals.`Boolean$arg-0$call-$set-viaVoiceAnimation$$fun-disableViaVoiceAnimation$class-TortavikLens`())
    }

    @JvmStatic
    fun discardAll() {
        // This depends on the uploadingProcessHelper created in configure.
        TortavikLensHelper.uploadingProcessHelper.discardAll()
    }

    @JvmStatic
    fun discardUpload(packageId: String) {
        // The package id is passed through to the uploading helper unchanged.
        TortavikLensHelper.uploadingProcessHelper.discard(packageId)
    }

    @JvmStatic
    fun removeHandsFree() {
        TortavikLensHelper.preferences.handsFreeDocumentCapture = LensLiterals
            .`Boolean$arg-0$call-$set-handsFreeDocumentCapture$$fun-removeHandsFree$class-TortavikLens`()
    }

    @JvmStatic
    fun retryAll() {
        // From Android O onward, a service started while the app may be in the background must be
        // started as a foreground service. That service must then call startForeground soon after
        // it starts, or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TortavikLensHelper.application.startForegroundService(
                UploadDocumentsService.createRetryAllIntent(TortavikLensHelper
                    .application.applicationContext))
        } else {
            TortavikLensHelper.application.startService(
                UploadDocumentsService.createRetryAllIntent(TortavikLensHelper
                    .application.applicationContext))
        }
    }

    @JvmStatic
    fun retryUpload(packageId: String) {
        // This uses the same version split as retryAll, but the intent targets a single package
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TortavikLensHelper.application.startForegroundService(
                UploadDocumentsService.createRetryIntent(TortavikLensHelper
                    .application.applicationContext, packageId))
        } else {
            TortavikLensHelper.application.startService(
                UploadDocumentsService.createRetryIntent(TortavikLensHelper
                    .application.applicationContext, packageId))
        }
    }

    @JvmStatic
    fun showCamera() {
        // Nothing happens unless FlavorCheckerHelper accepts the current settings. On success, the
        // method logs a session start, resets sessionScanCount, sets attach mode and opens a new
        // log session, and only then launches capture.
        TortavikLensHelper.application.let { application: Application ->
            if (FlavorCheckerHelper(application.applicationContext).checkLensFlavor(
                    TortavikLensHelper.settings)) {
                AnalyticsLogger.log(AnalyticsEvent.SESSION_START, application, ApiKey.SOURCE, LensLiterals.`String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`())
                TortavikLensHelper.sessionScanCount = LensLiterals.`Int$arg-0$call-$set-sessionScanCount$$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`()
                TortavikLensHelper.settings.attachDocumentMode = LensLiterals
                    .`Boolean$arg-0$call-$set-attachDocumentMode$$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`()
                val intent = Intent(TortavikLensHelper.getContext(), CaptureActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The new log session is started before the appendLog calls, so the two entries
                // that follow, including the OpenCL information text, belong to this session.
                ExportLogsHelper.startNewLogSession(TortavikLensHelper.getContext(), TortavikLensHelper.settings)
                ExportLogsHelper.appendLog(LensLiterals.`String$arg-0$call-appendLog$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`(),
                    TortavikLensHelper.getContext())
                ExportLogsHelper.appendLog(LensLiterals.`String$0$str$arg-0$call-appendLog-1$branch$if$fun-$anonymous$$arg-0$call-let$fun-showCamera$class-TortavikLens`() + GpuSupportChecker.checkOpenCLInformation(), TortavikLensHelper.getContext())
                application.startActivity(intent)
            }
        }
    }

    @JvmStatic
    fun showDocumentBrowser() {
        // There is no flavor check here. The session is logged and state is reset as in
        // showCamera, but no new log session is started, and the log line is appended after the
        // activity start call.
        TortavikLensHelper.application.let { application: Application ->
            AnalyticsLogger.log(
                AnalyticsEvent.SESSION_START,
                application, ApiKey.SOURCE,
                LensLiterals.`String$arg-3$call-log$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`())
            TortavikLensHelper.sessionScanCount = LensLiterals.`Int$arg-0$call-$set-sessionScanCount$$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`()
            TortavikLensHelper.settings.attachDocumentMode = LensLiterals
                .`Boolean$arg-0$call-$set-attachDocumentMode$$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`()
            application.startActivity(Intent(TortavikLensHelper.getContext(),
                DocumentBrowserActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            ExportLogsHelper.appendLog(LensLiterals.`String$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-let$fun-showDocumentBrowser$class-TortavikLens`(),
                TortavikLensHelper.getContext())
        }
    }

    @JvmStatic
    fun showGallery() {
        // This follows the same steps and order as showDocumentBrowser, but it launches
        // GalleryActivity instead.
        TortavikLensHelper.application.let { application: Application ->
            AnalyticsLogger.log(AnalyticsEvent.SESSION_START,
                application,
                ApiKey.SOURCE,
                LensLiterals.`String$arg-3$call-log$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`())
            TortavikLensHelper.sessionScanCount = LensLiterals.`Int$arg-0$call-$set-sessionScanCount$$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`()
            TortavikLensHelper.settings.attachDocumentMode = LensLiterals.`Boolean$arg-0$call-$set-attachDocumentMode$$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`()
            application.startActivity(
                Intent(
                    TortavikLensHelper.getContext(),
                    GalleryActivity::class.java
                ).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
            ExportLogsHelper.appendLog(LensLiterals.`String$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-let$fun-showGallery$class-TortavikLens`(), TortavikLensHelper.getContext())
        }
    }

    // Copies the broadcast extras into a JSON object and forwards it to the delegate by action.
    override fun onReceive(context: Context?, intent: Intent) {
        // A broadcast without extras produces no callback at all.
        val bundle = intent.extras
        if (bundle != null) {
            val json = JSONObject()
            for (key in bundle.keySet()) {
                // Null extras are skipped. Each remaining value goes through JSONObject.wrap, and
                // a JSONException drops only that key, so one bad extra does not block the rest.
                if (bundle[key] != null) {
                    try {
                        json.put(key, JSONObject.wrap(bundle[key]))
                    } catch (ignored: JSONException) {
                    }
                }
            }
            if (intent.action != null) {
                // WombatNotification_Update goes to the update path. WombatNotification_End and
                // LensNotification_Update both go to the success path. Errors are delivered
                // directly rather than posted, Closed goes to close, and any other action is
                // ignored.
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
